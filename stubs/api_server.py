#!/usr/bin/env python3
# Stand-in for the charity's API server (the api/<Name> calls the app makes through Volley)
# and for the settings/update server the app reads at start
# (/app/kassa/ghollak_enumeration/settings.ini and version.txt).
# The SMS side is a stand-in too: it "sends" a login code by printing it with the mobile.
# State (officers, boxes, counting records, codes) lives in memory, loaded from a data file.
#
# Run: python3 stubs/api_server.py PORT [DATA_FILE]   (DATA_FILE defaults to api_data.json here)
# Listens on 127.0.0.1 only.

import datetime
import json
import os
import random
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

SETTINGS_DIR = "/app/kassa/ghollak_enumeration/"

DENOMS = ["Check1000", "Check500", "Check200", "Check100", "Check50",
          "Bill10000", "Bill5000", "Bill2000", "Bill1000", "Bill500", "Bill200", "Bill100", "Bill50",
          "Coin5000", "Coin2000", "Coin1000", "Coin500"]
FIRST_COUNTS = DENOMS
NEW_COUNTS = ["n" + k for k in DENOMS]
OLD_COUNTS = ["o" + k for k in DENOMS]

# ShomareshGholakStateId values used by this server.
WAITING, COUNTED1, IN_LIST2, COUNTED2 = 1, 2, 3, 4

# Every key a counting record carries in a full answer; unset ones are sent as null.
RECORD_KEYS = (["ShomareshGholakId", "Date", "Time", "GholakId", "GholakPersonId", "GholakNo",
                "GholakTypeId", "GholakTypeName", "TahvilGirandeh",
                "MamorId", "MamorName", "MamorFamily", "MamorMobile",
                "MamorId2", "MamorName2", "MamorFamily2", "MamorMobile2",
                "SumPrice", "Details", "Accepted"] + FIRST_COUNTS +
               ["OtherPriceName", "OtherPriceValue", "TotalPrice1", "TotalPrice2",
                "ShomareshGholakStateId", "OldSumPrice"] + NEW_COUNTS + OLD_COUNTS +
               ["AutoPrint", "Shomaresh1Date", "Shomaresh1StartTime", "Shomaresh1EndTime",
                "Shomaresh2Date", "Shomaresh2StartTime", "Shomaresh2EndTime", "OTP", "OTPCreatedAt"])

DIGITS = str.maketrans("۰۱۲۳۴۵۶۷۸۹٠١٢٣٤٥٦٧٨٩", "01234567890123456789")

lock = threading.Lock()
data = {}          # "version", "officers", "boxes", "records" from the data file
codes = {}         # mobile -> last code sent


def shamsi_date(d):
    """Gregorian -> Shamsi "yyyy/MM/dd", the same arithmetic as the app's ShamsiDateUtil."""
    gy, gm, gd = d.year, d.month, d.day
    leap = gy % 4 == 0
    days = ([0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335] if leap else
            [0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334])[gm - 1] + gd
    start = 80 if leap and gy < 1996 else 79
    if days > start:
        days -= start
        if days <= 186:
            month, day = (days - 1) // 31 + 1, (days - 1) % 31 + 1
        else:
            days -= 186
            month, day = (days - 1) // 30 + 7, (days - 1) % 30 + 1
        year = gy - 621
    else:
        days += 11 if not leap and gy > 1996 and gy % 4 == 1 else 10
        month, day = (days - 1) // 30 + 10, (days - 1) % 30 + 1
        year = gy - 622
    return "%d/%02d/%02d" % (year, month, day)


def now_date_time():
    now = datetime.datetime.now()
    return shamsi_date(now), now.strftime("%H:%M:%S")


def text(v):
    return str(v if v is not None else "").translate(DIGITS).strip()


def num(v):
    """The app sends most numbers as strings of digits; store them as numbers."""
    try:
        return int(text(v).replace(",", ""))
    except ValueError:
        return 0


def officer_by_mobile(mobile):
    return next((o for o in data["officers"] if o["MamorMobile"] == text(mobile)), None)


def officer_by_id(mamor_id):
    return next((o for o in data["officers"] if o["MamorId"] == mamor_id), None)


def box_by_id(gholak_id):
    return next((b for b in data["boxes"] if b["GholakId"] == gholak_id), None)


def record_by_id(sid):
    return next((r for r in data["records"] if r["ShomareshGholakId"] == num(sid)), None)


def full(rec):
    """A record joined with its box and officers, with every key the screens read."""
    out = dict.fromkeys(RECORD_KEYS)
    box = box_by_id(rec["GholakId"]) or {}
    for k in ("GholakNo", "GholakPersonId", "GholakTypeId", "GholakTypeName", "TahvilGirandeh"):
        out[k] = box.get(k)
    for suffix, key in (("", "MamorId"), ("2", "MamorId2")):
        off = officer_by_id(rec.get(key))
        if off:
            for k in ("MamorId", "MamorName", "MamorFamily", "MamorMobile"):
                out[k + suffix] = off[k]
    out.update({k: v for k, v in rec.items() if k in out})
    return out


def new_record(box, officer):
    date, time = now_date_time()
    rec = {"ShomareshGholakId": max([r["ShomareshGholakId"] for r in data["records"]] + [0]) + 1,
           "Date": date, "Time": time, "GholakId": box["GholakId"], "MamorId": officer["MamorId"],
           "ShomareshGholakStateId": WAITING, "Details": "", "Accepted": False, "AutoPrint": False}
    data["records"].append(rec)
    return "true"


# ---- the calls -------------------------------------------------------------------------------

def ping(p):
    return "true"


def login(p):
    mobile = text(p.get("Mobile"))
    if not officer_by_mobile(mobile):
        return "Mobile Not Found"
    code = "%05d" % random.randint(0, 99999)
    codes[mobile] = code
    print("SMS stand-in: code %s sent to %s" % (code, mobile), flush=True)
    return "Active Code is Send"


def check_code(p):
    mobile = text(p.get("Mobile"))
    return "true" if mobile in codes and codes[mobile] == text(p.get("Code")) else "false"


def uncounted(p):
    return [full(r) for r in data["records"]
            if r["ShomareshGholakStateId"] == WAITING and full(r)["MamorMobile"] == text(p.get("Mobile"))]


def uncounted_2(p):
    return [full(r) for r in data["records"]
            if r["ShomareshGholakStateId"] == IN_LIST2 and full(r)["MamorMobile2"] == text(p.get("Mobile"))]


def boxes_with_no(p):
    return [{k: b[k] for k in ("GholakId", "GholakNo", "GholakTypeId", "GholakTypeName", "Year", "Cmnt")}
            for b in data["boxes"] if b["GholakNo"] == num(p.get("gholakNo"))]


def add_with_barcode(p):
    box, officer = box_by_id(num(p.get("GholakId"))), officer_by_mobile(p.get("MamorMobile"))
    return new_record(box, officer) if box and officer else "false"


def add_with_shortlink(p):
    box = next((b for b in data["boxes"] if b["ShortLink"] == str(p.get("ShortLink", "")).strip()), None)
    officer = officer_by_mobile(p.get("MamorMobile"))
    return new_record(box, officer) if box and officer else "false"


def delete_1(p):
    rec = record_by_id(p.get("ShomareshGholakId"))
    if not rec or rec["ShomareshGholakStateId"] != WAITING:
        return "false"
    data["records"].remove(rec)
    return "true"


def save_1(p):
    """First count: FirstCountingActivity's body, or ReadyToCountActivity's older one."""
    rec = record_by_id(p.get("ShomareshGholakId"))
    if not rec:
        return "ERROR: no counting record %s" % text(p.get("ShomareshGholakId"))
    today, time = now_date_time()
    # A first count can be redone the same day while no second count has been saved.
    if not (rec["ShomareshGholakStateId"] == WAITING or
            (rec["ShomareshGholakStateId"] in (COUNTED1, IN_LIST2) and rec.get("Shomaresh1Date") == today)):
        return "ERROR: counting record %s can no longer take a first count" % rec["ShomareshGholakId"]
    for k in FIRST_COUNTS + OLD_COUNTS:
        rec[k] = num(p.get(k))
    rec["SumPrice"] = num(p.get("SumPrice"))
    rec["OldSumPrice"] = num(p.get("OldSumPrice"))
    rec["TotalPrice1"] = num(p["TotalPrice1"]) if "TotalPrice1" in p else rec["SumPrice"]
    rec["OtherPriceName"] = p.get("OtherPriceName")
    rec["OtherPriceValue"] = num(p.get("OtherPriceValue"))
    rec["Details"] = p.get("Details", "")
    rec["Shomaresh1Date"] = text(p.get("Shomaresh1Date")) or today
    rec["Shomaresh1StartTime"] = p.get("Shomaresh1StartTime") or p.get("Time") or time
    rec["Shomaresh1EndTime"] = p.get("Shomaresh1EndTime") or p.get("Time") or time
    rec["ShomareshGholakStateId"] = max(rec["ShomareshGholakStateId"], COUNTED1)
    return "SUCCESS"


def counted(p):
    mobile, date_from, date_to = text(p.get("MamorMobile")), text(p.get("DateFrom")), text(p.get("DateTo"))
    sid = text(p.get("ShomareshGholakId"))
    rows = []
    for r in data["records"]:
        row = full(r)
        if r["ShomareshGholakStateId"] < COUNTED1 or row["MamorMobile"] != mobile:
            continue
        day = row["Shomaresh1Date"] or ""
        if (date_from and day < date_from) or (date_to and day > date_to):
            continue
        if sid and num(sid) != r["ShomareshGholakId"]:
            continue
        rows.append(row)
    return rows


def details(p):
    rec = record_by_id(p.get("ShomareshGholakId"))
    return full(rec) if rec else (404, "no counting record %s" % text(p.get("ShomareshGholakId")))


def add_with_barcode_2(p):
    rec, officer = record_by_id(p.get("ShomareshGholakId")), officer_by_mobile(p.get("MamorMobile"))
    if not rec or not officer or rec["ShomareshGholakStateId"] != COUNTED1:
        return "false"
    rec["ShomareshGholakStateId"], rec["MamorId2"] = IN_LIST2, officer["MamorId"]
    return "true"


def delete_2(p):
    rec = record_by_id(p.get("ShomareshGholakId"))
    if not rec or rec["ShomareshGholakStateId"] != IN_LIST2:
        return "false"
    rec["ShomareshGholakStateId"], rec["MamorId2"] = COUNTED1, None
    return "true"


def save_2(p):
    rec = record_by_id(p.get("ShomareshGholakId"))
    if not rec or rec["ShomareshGholakStateId"] < COUNTED1:
        return "ERROR: no first-counted record %s" % text(p.get("ShomareshGholakId"))
    today, time = now_date_time()
    for k in NEW_COUNTS + OLD_COUNTS:
        rec[k] = num(p.get(k))
    rec["TotalPrice2"] = num(p.get("TotalPrice2"))
    rec["OldSumPrice"] = num(p.get("OldSumPrice"))
    rec["Details"] = p.get("Details", rec.get("Details", ""))
    rec["Shomaresh2Date"] = text(p.get("Shomaresh2Date")) or today
    rec["Shomaresh2StartTime"] = p.get("Shomaresh2StartTime") or time
    rec["Shomaresh2EndTime"] = p.get("Shomaresh2EndTime") or time
    officer2 = officer_by_mobile(p.get("MamorMobile2"))
    if officer2:
        rec["MamorId2"] = officer2["MamorId"]
    rec["ShomareshGholakStateId"] = COUNTED2
    return "SUCCESS"


CALLS = {"Ping": ping, "Login": login, "Check_Code": check_code,
         "Get_UnCounted_Gholaks": uncounted, "Get_UnCounted_Gholaks_2": uncounted_2,
         "GET_Ghollak_Details": details, "GET_Ghollak_Details_With_NO": boxes_with_no,
         "Add_With_BarCode": add_with_barcode, "Add_With_BarCode2": add_with_barcode_2,
         "Add_With_ShortLink": add_with_shortlink,
         "Delete_Ghollak_1": delete_1, "Delete_Ghollak_2": delete_2,
         "Save_Ghollak": save_1, "Save_Ghollak_2": save_2, "Get_Counted_Gholaks": counted}


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body, ctype):
        raw = body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype + "; charset=utf-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def handle_any(self):
        url = urlsplit(self.path)
        if url.path == SETTINGS_DIR + "settings.ini":
            port = self.server.server_address[1]
            return self.answer(200, "API_HOST_NAME=http://127.0.0.1:%d/\n" % port, "text/plain")
        if url.path == SETTINGS_DIR + "version.txt":
            return self.answer(200, data["version"] + "\n", "text/plain")
        name = url.path[len("/api/"):] if url.path.startswith("/api/") else None
        if name not in CALLS:
            return self.answer(404, "not found", "text/plain")
        params = dict(parse_qsl(url.query))
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length).decode("utf-8") if length else ""
        if raw.strip():
            try:
                params.update(json.loads(raw))
            except (ValueError, TypeError):
                return self.answer(400, "body is not a JSON object", "text/plain")
        with lock:
            result = CALLS[name](params)
        if isinstance(result, tuple):
            return self.answer(result[0], result[1], "text/plain")
        if isinstance(result, str):
            return self.answer(200, result, "text/plain")
        return self.answer(200, json.dumps(result), "application/json")

    do_GET = do_POST = handle_any


def main():
    port = int(sys.argv[1])
    path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "api_data.json")
    with open(path, encoding="utf-8") as f:
        data.update(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("API server stand-in on 127.0.0.1:%d, data %s, today %s" % (port, path, now_date_time()[0]), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
