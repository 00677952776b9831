package com.cyririo.kasa.ghollak;

import static com.cyririo.kasa.ghollak.FirstCountingTest.record;
import static com.cyririo.kasa.ghollak.FirstCountingTest.text;
import static com.cyririo.kasa.ghollak.FirstCountingTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyririo.kasa.ghollak.Activities.CountedActivity;
import com.cyririo.kasa.ghollak.Activities.DetailsActivity;
import com.cyririo.kasa.ghollak.Activities.FirstCountingActivity;
import com.cyririo.kasa.ghollak.AdapterRecyclerView.AdapterCountedGhollakList;
import com.cyririo.kasa.ghollak.Util.ShamsiDateUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The counted boxes. The data: record 5 (box 1003) first-counted today, record 3 (box
 * 1005) first-counted on the 10th of another month of this year, both with the seed's counts.
 */
@RunWith(RobolectricTestRunner.class)
public class CountedTest {
    /**
     * Unpadded month number of the earlier record, reused by the filter test as the month of its
     * date range.
     */
    private String otherMonth;

    @Before
    public void setUp() throws Exception {
        Stubs.quietSnackbars();
        String today = ShamsiDateUtil.getCurrentShamsiDate();
        // One past today's month, wrapping: month 12 gives 1, month 7 gives 8, so it is never the
        // current month.
        otherMonth = String.valueOf(Integer.parseInt(today.split("/")[1]) % 12 + 1);
        JSONObject data = new JSONObject(Files.readString(Path.of("stubs/api_data.json")));
        JSONArray records = data.getJSONArray("records");
        // The third seed record becomes the earlier count, dated YYYY/MM/10 with the month
        // zero-padded to two digits.
        JSONObject earlier = records.getJSONObject(2).put("Shomaresh1Date",
                ShamsiDateUtil.GetCurrentShamsiYear() + "/" + (otherMonth.length() == 1 ? "0" : "") + otherMonth + "/10");
        // Copied through its JSON text so that changing the copy leaves earlier alone; the copy
        // gets id 5, box 1003 and today's date.
        records.put(new JSONObject(earlier.toString()).put("ShomareshGholakId", 5).put("GholakId", 1003).put("Shomaresh1Date", today));
        // Written under target/ so the seed file in stubs/ stays unchanged for the other tests.
        Files.writeString(Path.of("target/counted_data.json"), data.toString());
        Stubs.startApi("target/counted_data.json");
        Stubs.startPrinter();
        Stubs.logIn("09120000001");
        Master.PREFERENCES.edit().putString("ip_address", "127.0.0.1").commit();
    }

    @Test
    public void detailsReceiptAndEditOfTodaysCount() throws Exception {
        Activity counted = open();
        // Only today's record 5 shows at first; 470,000 is its 420,000 count plus 50,000 old
        // money.
        Stubs.await(() -> rows(counted).equals("5 ۴۷۰,۰۰۰;"));
        View row = ((RecyclerView) counted.findViewById(R.id.ghollak_recyclerView)).getChildAt(0);

        row.findViewById(R.id.lyt_detail).performClick();
        // The click only queues an intent, so the details screen is built from it here.
        Activity details = Robolectric.buildActivity(DetailsActivity.class, nextStarted()).setup().get();
        Stubs.await(() -> text(details, R.id.Txt_finaltotal1).equals("۴۷۰,۰۰۰"));
        assertEquals("۱۰۳", text(details, R.id.ghollak_num));
        assertEquals("۳", text(details, R.id.bill_10000_num));
        assertEquals("۵۰,۰۰۰", text(details, R.id.Txt_finalOld));

        row.findViewById(R.id.lyt_print).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        // The length before printing, so that only this receipt's bytes are measured; the short
        // size comes to 1720 raster rows.
        int from = PrinterSettingsTest.printed().length();
        sizes.findViewById(R.id.btn_print_short).performClick();
        Stubs.await(() -> FirstCountingTest.rasterRows(PrinterSettingsTest.printed().substring(from)) == 1720);

        assertEquals(View.VISIBLE, row.findViewById(R.id.lyt_edit).getVisibility());
        row.findViewById(R.id.lyt_edit).performClick();
        Intent edit = nextStarted();
        // The extras hold longs, so long literals are needed for the Object compare to match.
        assertEquals(1003L, edit.getExtras().get("GholakId"));
        assertEquals(103L, edit.getExtras().get("GholakNo"));
        Activity count = Robolectric.buildActivity(FirstCountingActivity.class, edit).setup().get();
        assertEquals("۳", text(count, R.id.bill_10000_num));
        // The fields show Persian digits with separators, which are turned back into plain digits
        // before comparing.
        assertEquals("420000", Lib.englishNumber(Lib.removeFormatting(text(count, R.id.edt_sumtotal))));
        assertEquals("50000", Lib.englishNumber(Lib.removeFormatting(text(count, R.id.edt_sumOldMoney))));
        // Three bills become four at 100,000 each, so the sum goes from 420,000 to 520,000 and the
        // total with old money to 570,000.
        type(count, R.id.bill_10000_num, "4");
        count.findViewById(R.id.save_button).performClick();
        Stubs.await(() -> Stubs.snackbars(count).contains("قلک با موفقیت ذخیره شد"));
        JSONObject saved = record(5);
        assertEquals(4, saved.getInt("Bill10000"));
        assertEquals(4, saved.getInt("Coin5000"));
        assertEquals(520000, saved.getLong("SumPrice"));
        assertEquals(570000, saved.getLong("TotalPrice1"));
        // The already open list shows the new total without being reopened.
        Stubs.await(() -> rows(counted).equals("5 ۵۷۰,۰۰۰;"));
    }

    /** The bottom sheet: id filter, date range, a half-entered date refused, filters cleared. */
    @Test
    public void filters() throws Exception {
        Activity counted = open();
        Stubs.await(() -> rows(counted).equals("5 ۴۷۰,۰۰۰;"));

        Dialog sheet = openSheet(counted);
        EditText day = sheet.findViewById(R.id.edt_bts_filterDateFrom_day); // today's, selected and typed over
        // The field starts with today's day; replacing its whole text stands in for typing over a
        // selection.
        day.getText().replace(0, day.length(), "5");
        assertEquals("5", day.getText().toString());
        sheet.findViewById(R.id.delete_date).performClick();
        ((TextView) sheet.findViewById(R.id.edt_bts_filterDateFrom_month)).setText(otherMonth);
        ((TextView) sheet.findViewById(R.id.edt_bts_filterDateFrom_day)).setText("1");
        ((TextView) sheet.findViewById(R.id.edt_bts_filterDateTo_month)).setText(otherMonth);
        // The To day is still blank, so the filter is refused and the warning appears in the
        // sheet's own window.
        sheet.findViewById(R.id.btn_bts_filter).performClick();
        View sheetWindow = sheet.getWindow().getDecorView();
        Stubs.await(() -> Stubs.snackbars(sheetWindow).contains("لطفا تاریخ را به صورت کامل وارد کنید"));
        ((TextView) sheet.findViewById(R.id.edt_bts_filterDateTo_day)).setText("31");
        sheet.findViewById(R.id.btn_bts_filter).performClick();
        // The range from the 1st to the 31st of otherMonth holds only record 3, which is dated the
        // 10th.
        Stubs.await(() -> rows(counted).equals("3 ۴۷۰,۰۰۰;"));
        View earlierRow = ((RecyclerView) counted.findViewById(R.id.ghollak_recyclerView)).getChildAt(0);
        // Unlike today's row, the earlier count's row hides its edit button.
        assertEquals(View.GONE, earlierRow.findViewById(R.id.lyt_edit).getVisibility());

        sheet = openSheet(counted);
        sheet.findViewById(R.id.delete_date).performClick();
        ((TextView) sheet.findViewById(R.id.edt_bts_filter_enumId)).setText("5");
        sheet.findViewById(R.id.btn_bts_filter).performClick();
        Stubs.await(() -> rows(counted).equals("5 ۴۷۰,۰۰۰;"));

        openSheet(counted).findViewById(R.id.btn_bts_clear_filter).performClick();
        // With no filter, both records show, with the earlier record 3 first.
        Stubs.await(() -> rows(counted).equals("3 ۴۷۰,۰۰۰;5 ۴۷۰,۰۰۰;"));
    }

    /** A filter pressed offline while rows show: no row of the emptied list is left to drag. */
    @Test
    public void filterOfflineLeavesNoRowToDrag() throws Exception {
        Activity counted = open();
        openSheet(counted).findViewById(R.id.btn_bts_clear_filter).performClick();
        Stubs.await(() -> rows(counted).equals("3 ۴۷۰,۰۰۰;5 ۴۷۰,۰۰۰;"));
        RecyclerView list = counted.findViewById(R.id.ghollak_recyclerView);
        // These views are captured while both rows show, so the drag below acts on rows the
        // offline filter then removes.
        View first = list.getChildAt(0), second = list.getChildAt(1);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openSheet(counted).findViewById(R.id.btn_bts_filter).performClick();
        ReadyToFirstCountTest.drag(list, first, second);
        // The offline filter empties the list, and the drag over the old views ends without an
        // exception.
        assertEquals("", rows(counted));
    }

    /** The other adapter of counted boxes: a row shows its box and opens its record's details. */
    @Test
    public void countedAdapterRow() throws Exception {
        Activity counted = open();
        Stubs.await(() -> rows(counted).equals("5 ۴۷۰,۰۰۰;"));
        RecyclerView list = counted.findViewById(R.id.ghollak_recyclerView);
        list.setAdapter(new AdapterCountedGhollakList(CountedActivity.GhollakList));
        // Runs the main looper so the new adapter's rows are laid out before they are read.
        ShadowLooper.idleMainLooper();
        // This adapter shows the box number and the count sum in plain digits, not the record id
        // and total.
        assertEquals("103 420000;", rows(counted));
        list.getChildAt(0).findViewById(R.id.lyt_detail).performClick();
        assertEquals(5L, nextStarted().getLongExtra("ShomareshGhollakId", 0));
    }

    private static Activity open() {
        return Robolectric.buildActivity(CountedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CountedActivity.class)).setup().get();
    }

    private static Dialog openSheet(Activity counted) {
        counted.findViewById(R.id.txt_showFilter).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet keeps its dialog in a static field, which holds the sheet just opened.
        return CountedActivity.FilterCountedGhollakBottomSheet.dialog;
    }

    private static Intent nextStarted() {
        // Each call takes one intent off the queue of started activities, so the calls must match
        // the clicks one for one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The rows shown: "id total;" each. */
    private static String rows(Activity counted) {
        RecyclerView list = counted.findViewById(R.id.ghollak_recyclerView);
        StringBuilder rows = new StringBuilder();
        // Only the rows the RecyclerView has laid out are read, in screen order; an empty list
        // gives an empty string.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.ghollak_num)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.ghollak_sum1)).getText()).append(';');
        }
        return rows.toString();
    }
}
