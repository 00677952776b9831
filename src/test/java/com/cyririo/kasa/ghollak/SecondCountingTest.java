/*
 * Exercises SecondCountingActivity on counting record 3, which setUp takes for the logged-in
 * officer through the API. The tests check that the first count loads into the screen and that
 * totals follow changed counts and old money. They also cover saving by per-note counts or by
 * typed sums, plus failures at load and at save. A save is confirmed by the screen finishing and
 * by reading record 3 back, through DetailsActivity or the API's GET_Ghollak_Details. Snackbars
 * are read with ReadyToFirstCountTest.snack.
 */
package com.cyririo.kasa.ghollak;

import static com.cyririo.kasa.ghollak.ReadyToFirstCountTest.snack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cyririo.kasa.ghollak.Activities.DetailsActivity;
import com.cyririo.kasa.ghollak.Activities.SecondCountingActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The second count (SecondCountingActivity) of counting record 3 (box 104), counted once
 * (bills 3 × 10,000 + 2 × 5,000, coins 4 × 5,000 = 420,000; old bills 5 × 1,000 = 50,000) and
 * taken for a second count by the logged-in officer.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondCountingTest {

    @Before
    public void setUp() throws Exception {
        Stubs.quietSnackbars();
        Stubs.startApi();
        Stubs.logIn("09120000001");
        // Posting to Add_With_BarCode2 takes record 3 for this officer without going through the
        // ready screen. The answer must be "true" or every test fails here.
        assertEquals("true", call("Add_With_BarCode2", "{\"MamorMobile\":\"09120000001\",\"ShomareshGholakId\":3}"));
    }

    @Test
    public void loadsFirstCountTakesNewCountsAndSaves() throws Exception {
        SecondCountingActivity screen = open(3);
        // The box number arrives from the API. Once it shows, the first-count figures and the
        // first counter's name are filled in too.
        Stubs.await(() -> text(screen, R.id.ghollak_num).equals("۱۰۴"));
        assertEquals("۳", text(screen, R.id.txt_bill_10000_num));
        assertEquals("۵", text(screen, R.id.o_bill_1000_num));
        assertEquals("علی رضایی", text(screen, R.id.mamoor_name2));

        // Only the 10,000 bills change, from 3 to 4, so the saved second total should differ from
        // the first total only by that one bill.
        setText(screen, R.id.n_bill_10000_num, "4"); // the other counts stay as in the first count
        screen.findViewById(R.id.save_button).performClick();
        Stubs.await(screen::isFinishing);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("ShomareshGhollakId", 3L);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The details screen shows both totals in Persian digits. The second total is awaited
        // because it loads asynchronously.
        Stubs.await(() -> text(details, R.id.Txt_finaltotal2).equals("۵۷۰,۰۰۰"));
        assertEquals("۴۷۰,۰۰۰", text(details, R.id.Txt_finaltotal1));
        assertEquals("۴", text(details, R.id.n_bill_10000_num));
        assertEquals("۲", text(details, R.id.n_bill_5000_num));
    }

    @Test
    public void oldMoneyTakesFromTheNewCount() throws Exception {
        SecondCountingActivity screen = open(3);
        Stubs.await(() -> text(screen, R.id.ghollak_num).equals("۱۰۴"));

        // Marking one 10,000 bill as old moves it out of the new count. New bills drop from 3 to
        // 2, the new sum falls from 420,000 to 320,000 and the old sum rises from 50,000 to
        // 150,000, so the final total stays 470,000.
        setText(screen, R.id.o_bill_10000_num, "1"); // one of the three 10,000 bills is old money
        assertEquals("2", text(screen, R.id.n_bill_10000_num));
        assertEquals("320,000", text(screen, R.id.edt_sumtotal));
        assertEquals("150,000", text(screen, R.id.edt_sumOldMoney));
        assertEquals("470,000", text(screen, R.id.Txt_finaltotal));
    }

    @Test
    public void sumModeSavesTheTypedTotals() throws Exception {
        SecondCountingActivity screen = open(3);
        Stubs.await(() -> text(screen, R.id.ghollak_num).equals("۱۰۴"));

        // In sum mode, the two typed totals replace the counts: 600,000 + 80,000 gives a final of
        // 680,000.
        screen.findViewById(R.id.sum_checkbox).performClick();
        setText(screen, R.id.edt_sumtotal, "600000");
        setText(screen, R.id.edt_sumOldMoney, "80000");
        assertEquals("680,000", text(screen, R.id.Txt_finaltotal));
        screen.findViewById(R.id.save_button).performClick();
        Stubs.await(screen::isFinishing);
        // Reading back shows that TotalPrice2 holds the typed total and that per-note counts are
        // saved as zero in sum mode.
        JSONObject saved = new JSONObject(call("GET_Ghollak_Details", "{\"ShomareshGholakId\":\"3\"}"));
        assertEquals(680000, saved.getLong("TotalPrice2"));
        assertEquals(0, saved.getInt("nBill10000"));
    }

    @Test
    public void noIdUnknownRecordAndServerDownAtSave() throws Exception {
        // Record id 0 shows an invalid-number snackbar. The unknown record 99 shows the generic
        // error followed by the server's error after "error:".
        SecondCountingActivity none = open(0);
        Stubs.await(() -> snack(none).equals("شماره قبض نامعتبر است"));

        SecondCountingActivity unknown = open(99);
        Stubs.await(() -> snack(unknown).startsWith("در روند عملیات خطایی پیش آمده است\nerror:"));

        SecondCountingActivity screen = open(3);
        Stubs.await(() -> text(screen, R.id.ghollak_num).equals("۱۰۴"));
        // The API stops after loading, so only the save fails, and the screen must stay open
        // instead of finishing.
        Stubs.stopApi();
        setText(screen, R.id.n_bill_10000_num, "4");
        screen.findViewById(R.id.save_button).performClick();
        Stubs.await(() -> snack(screen).endsWith("لطفا بعدا اقدام نمایید3"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void refusedSaveShowsTheServersAnswer() throws Exception {
        // Record 1 was never counted once, so it loads but the save is refused. The snackbar ends
        // with the server's own message and the screen stays open.
        SecondCountingActivity screen = open(1); // not counted once: the server refuses a second count
        Stubs.await(() -> text(screen, R.id.ghollak_num).equals("۱۰۱"));
        setText(screen, R.id.n_bill_10000_num, "4");
        screen.findViewById(R.id.save_button).performClick();
        Stubs.await(() -> snack(screen).endsWith("no first-counted record 1"));
        assertFalse(screen.isFinishing());
    }

    /** Opens the second count the way ReadyToSecondCountActivity does. */
    private static SecondCountingActivity open(long recordId) {
        // The record id goes in as a long extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondCountingActivity.class)
                .putExtra("ShomareshGhollakId", recordId).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(SecondCountingActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void setText(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A call to the API stand-in, for the setup and for reading back what was saved. */
    private static String call(String name, String json) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST with the JSON body, and the response
        // body is returned as UTF-8 text. An HTTP error status makes getInputStream throw, which
        // fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(Stubs.API_HOST + "api/" + name).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
