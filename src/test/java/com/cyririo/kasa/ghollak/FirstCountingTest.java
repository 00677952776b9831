package com.cyririo.kasa.ghollak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyririo.kasa.ghollak.Activities.FirstCountingActivity;
import com.cyririo.kasa.ghollak.Activities.ReadyToFirstCountActivity;
import com.cyririo.kasa.ghollak.Util.ShamsiDateUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The first count, opened from the list of boxes to count first, saved, then a receipt printed. */
@RunWith(RobolectricTestRunner.class)
public class FirstCountingTest {

    @Before
    public void setUp() throws Exception {
        Stubs.quietSnackbars();
        Stubs.startApi();
        Stubs.startPrinter();
        Stubs.logIn("09120000001");
        Master.PREFERENCES.edit().putString("ip_address", "127.0.0.1").commit();
    }

    @Test
    public void countSavedAndMediumReceiptPrinted() throws Exception {
        List<JSONObject> posted = saveBodies();
        Activity count = openFirstCount(0);
        assertEquals("۱۰۱", text(count, R.id.ghollak_num));
        type(count, R.id.bill_10000_num, "2");
        type(count, R.id.coin_500_num, "3");
        type(count, R.id.o_bill_1000_num, "5");
        type(count, R.id.other_item_name, "کتاب");
        type(count, R.id.edt_other_price, "5000");
        count.findViewById(R.id.save_button).performClick();
        Stubs.await(() -> Stubs.snackbars(count).contains("قلک با موفقیت ذخیره شد"));

        assertEquals("1", posted.get(0).getString("GholakTypeId"));
        assertEquals("101", posted.get(0).getString("GholakNo"));
        assertEquals("1001", posted.get(0).getString("GholakId"));
        JSONObject saved = record(1);
        assertEquals(2, saved.getInt("Bill10000"));
        assertEquals(3, saved.getInt("Coin5000"));
        assertEquals(5, saved.getInt("oBill1000"));
        assertEquals("کتاب", saved.getString("OtherPriceName"));
        assertEquals(5000, saved.getInt("OtherPriceValue"));
        assertEquals(220000, saved.getLong("SumPrice"));
        assertEquals(50000, saved.getLong("OldSumPrice"));
        assertEquals(270000, saved.getLong("TotalPrice1"));
        assertEquals(ShamsiDateUtil.getCurrentShamsiDate(), saved.getString("Shomaresh1Date"));
        assertEquals(2, saved.getInt("ShomareshGholakStateId"));

        Stubs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        int from = PrinterSettingsTest.printed().length();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_print_medium).performClick();
        Stubs.await(() -> rasterRows(PrinterSettingsTest.printed().substring(from)) == 2200);
        assertTrue(count.isFinishing());
    }

    /** The totals: each denomination's value, old money apart, the other item, and sum mode (typed totals, counts not sent). */
    @Test
    public void totalsAndSumMode() throws Exception {
        int[] newIds = {R.id.check1000_num, R.id.check500_num, R.id.check200_num, R.id.check100_num, R.id.check50_num,
                R.id.bill_10000_num, R.id.bill_5000_num, R.id.bill_2000_num, R.id.bill_1000_num, R.id.bill_500_num,
                R.id.bill_200_num, R.id.bill_100_num, R.id.bill_50_num,
                R.id.coin_500_num, R.id.coin_200_num, R.id.coin_100_num, R.id.coin_50_num};
        int[] oldIds = {R.id.o_check1000_num, R.id.o_check500_num, R.id.o_check200_num, R.id.o_check100_num, R.id.o_check50_num,
                R.id.o_bill_10000_num, R.id.o_bill_5000_num, R.id.o_bill_2000_num, R.id.o_bill_1000_num, R.id.o_bill_500_num,
                R.id.o_bill_200_num, R.id.o_bill_100_num, R.id.o_bill_50_num,
                R.id.o_coin_500_num, R.id.o_coin_200_num, R.id.o_coin_100_num, R.id.o_coin_50_num};
        long[] values = {10000000, 5000000, 2000000, 1000000, 500000, 100000, 50000, 20000, 10000, 5000, 2000, 1000, 500,
                5000, 2000, 1000, 500};
        Activity count = openFirstCount(1);
        long newSum = 7000, oldSum = 0;
        for (int i = 0; i < values.length; i++) {
            type(count, newIds[i], String.valueOf(i + 1));
            type(count, oldIds[i], String.valueOf(i + 2));
            newSum += (i + 1) * values[i];
            oldSum += (i + 2) * values[i];
        }
        type(count, R.id.edt_other_price, "7000");
        assertEquals("7,000", text(count, R.id.edt_other_price));
        assertEquals(Lib.formatAmount(String.valueOf(newSum)), text(count, R.id.edt_sumtotal));
        assertEquals(Lib.formatAmount(String.valueOf(oldSum)), text(count, R.id.edt_sumOldMoney));
        String countTotal = Lib.formatAmount(String.valueOf(newSum + oldSum));
        assertEquals(countTotal, text(count, R.id.Txt_finaltotal));

        View sumMode = count.findViewById(R.id.sum_checkbox);
        sumMode.performClick();
        assertEquals("", text(count, R.id.Txt_finaltotal));
        assertEquals(View.GONE, count.findViewById(R.id.bill_layout).getVisibility());
        sumMode.performClick();
        assertEquals(countTotal, text(count, R.id.Txt_finaltotal));
        sumMode.performClick();
        type(count, R.id.edt_sumtotal, "1500000");
        type(count, R.id.edt_sumOldMoney, "200000");
        assertEquals("1,500,000", text(count, R.id.edt_sumtotal));
        assertEquals("1,700,000", text(count, R.id.Txt_finaltotal));
        count.findViewById(R.id.save_button).performClick();
        Stubs.await(() -> Stubs.snackbars(count).contains("قلک با موفقیت ذخیره شد"));

        JSONObject saved = record(2);
        assertEquals(1500000, saved.getLong("SumPrice"));
        assertEquals(200000, saved.getLong("OldSumPrice"));
        assertEquals(1700000, saved.getLong("TotalPrice1"));
        assertEquals(0, saved.getInt("Check1000") + saved.getInt("Bill50") + saved.getInt("oCoin500") + saved.getInt("OtherPriceValue"));
    }

    /** Sum mode after counting: only the typed totals count (a blank one is 0), and no other item is sent. */
    @Test
    public void sumModeAfterCountingSendsOnlyTheTypedTotals() throws Exception {
        Activity count = openFirstCount(1);
        type(count, R.id.o_bill_1000_num, "5");
        count.findViewById(R.id.sum_checkbox).performClick();
        type(count, R.id.edt_sumtotal, "300000");
        assertEquals("300,000", text(count, R.id.Txt_finaltotal));
        type(count, R.id.edt_sumOldMoney, "80000");
        type(count, R.id.edt_sumOldMoney, "");
        assertEquals("300,000", text(count, R.id.Txt_finaltotal));
        count.findViewById(R.id.save_button).performClick();
        Stubs.await(() -> Stubs.snackbars(count).contains("قلک با موفقیت ذخیره شد"));

        JSONObject saved = record(2);
        assertEquals(0, saved.getLong("OldSumPrice"));
        assertEquals(300000, saved.getLong("TotalPrice1"));
        assertEquals("", saved.getString("OtherPriceName"));
    }

    /** Leaving the screen right after a save: no print dialog opens on the closed screen. */
    @Test
    public void leavingRightAfterSaveOpensNoPrintDialog() throws Exception {
        Activity count = openFirstCount(0);
        type(count, R.id.bill_10000_num, "2");
        count.findViewById(R.id.save_button).performClick();
        Stubs.await(() -> Stubs.snackbars(count).contains("قلک با موفقیت ذخیره شد"));
        count.onBackPressed();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Opens the list of boxes to count first and taps the row's count button, as the user does. */
    private static Activity openFirstCount(int row) throws Exception {
        Activity list = Robolectric.buildActivity(ReadyToFirstCountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadyToFirstCountActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.ghollak_recyclerView);
        Stubs.await(() -> rows.getChildCount() == 2);
        rows.getChildAt(row).findViewById(R.id.btn_edit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next.getComponent().getClassName().endsWith("GhollakInfoActivity")) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(FirstCountingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FirstCountingActivity.class, next).setup().get();
    }

    /** The JSON bodies the app posts to Save_Ghollak, as Volley sends them. */
    private static List<JSONObject> saveBodies() {
        List<JSONObject> bodies = new ArrayList<>();
        Master.REQUEST_QUEUE.addRequestFinishedListener(request -> {
            try {
                if (request.getUrl().endsWith("api/Save_Ghollak")) bodies.add(new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return bodies;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The counting record as the API stand-in holds it. */
    static JSONObject record(long id) throws Exception {
        return new JSONObject(api("GET_Ghollak_Details", "{\"ShomareshGholakId\": " + id + "}"));
    }

    /** Posts a JSON body to the API stand-in and returns its answer. */
    static String api(String name, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(Stubs.API_HOST + "api/" + name).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The rows of the GS v 0 raster images (1D 76 30 00 xL xH yL yH, then x * y bytes) printed one after another. */
    static int rasterRows(String printed) {
        int at = printed.indexOf("\u001dv0\u0000"), rows = 0;
        while (at >= 0 && at + 8 <= printed.length() && printed.startsWith("\u001dv0\u0000", at)) {
            int x = printed.charAt(at + 4) + 256 * printed.charAt(at + 5);
            int y = printed.charAt(at + 6) + 256 * printed.charAt(at + 7);
            if (at + 8 + x * y > printed.length()) break;
            rows += y;
            at += 8 + x * y;
        }
        return rows;
    }
}
