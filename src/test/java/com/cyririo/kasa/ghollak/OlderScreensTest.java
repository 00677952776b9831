/*
 * Exercises UnCountedActivity and ReadyToCountActivity against the HTTP API that Stubs starts,
 * logged in as officer 1 with snackbars quieted. Counts typed on ReadyToCountActivity are checked
 * twice. On screen, amounts are grouped as they are typed and the total follows each field. On the
 * server, the record is read back by details through a POST to GET_Ghollak_Details. The list cases
 * reload on resume, list each box once however many loads answer, drag a row, and explain an empty
 * or failed load. The count cases cover a record opened without a person, an empty save,
 * total-only mode, a failed save that is retried, and a save the server refuses.
 */
package com.cyririo.kasa.ghollak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyririo.kasa.ghollak.Activities.ReadyToCountActivity;
import com.cyririo.kasa.ghollak.Activities.UnCountedActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The older list and count screens (UnCountedActivity, ReadyToCountActivity), started directly. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Before
    public void setUp() throws Exception {
        // A message queued behind a showing one is held only weakly (see quietSnackbars), so the
        // tests also let a message's time run out before the next one that they check.
        Stubs.quietSnackbars();
        Stubs.startApi();
        Stubs.logIn("09120000001");
    }

    @After
    public void tearDown() throws Exception {
        Stubs.stopApi();
    }

    @Test
    public void listedBoxIsCountedAndSaved() throws Exception {
        ActivityController<UnCountedActivity> list = Robolectric.buildActivity(UnCountedActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.recyclerView_a_ghollak);
        // The adapter and a laid-out first row must both exist before the row's views are read; an
        // adapter can be set before layout gives it any children.
        Stubs.await(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("101", text(row, R.id.ghollak_num));
        assertEquals("محمد حسینی", text(row, R.id.ghollak_holder));

        row.findViewById(R.id.btn_edit).performClick();
        // The intent started by the edit button is replayed to build the count screen with the
        // same extras the list put in it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReadyToCountActivity count = Robolectric.buildActivity(ReadyToCountActivity.class, next).setup().get();
        assertEquals("علی رضایی", text(count, R.id.mamoor_name));
        // The count screen shows the box number in Persian digits, while the list row shows it in
        // ASCII.
        assertEquals("۱۰۱", text(count, R.id.ghollak_num));

        // 3 x 100,000 + 2 coins x 5,000 + other 12,000 (formatted as typed)
        edit(count, R.id.bill_10000_num).setText("3");
        edit(count, R.id.coin_500_num).setText("2");
        edit(count, R.id.other_item_name).setText("سکه طلا");
        edit(count, R.id.edt_other_price).setText("12000");
        assertEquals("12,000", text(count, R.id.edt_other_price));
        // The total updates from every typed field before any save and is shown grouped.
        assertEquals("322,000", text(count, R.id.edt_sumtotal));
        count.findViewById(R.id.save_button).performClick();
        // The screen finishes only after the save is answered, so the record can be read back once
        // this wait ends.
        Stubs.await(count::isFinishing);

        JSONObject saved = details(1);
        // State 2 marks the record as counted. Record 2 still reads 1 before its own save in
        // another case, so 1 is the state before counting.
        assertEquals(2, saved.getInt("ShomareshGholakStateId"));
        assertEquals(322000, saved.getLong("SumPrice"));
        assertEquals(3, saved.getInt("Bill10000"));
        assertEquals(2, saved.getInt("Coin5000"));
        assertEquals(12000, saved.getLong("OtherPriceValue"));
        assertEquals("سکه طلا", saved.getString("OtherPriceName"));

        // back on the list, it is loaded again without the counted box
        list.pause().resume();
        Stubs.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        Stubs.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("102", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.ghollak_num));
    }

    /** Resumed before and after its list came: each box listed once, and a drag moves what shows. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void resumedListIsListedOnceAndDragged() throws Exception {
        // Resuming, pausing and resuming again before any answer starts two loads that overlap;
        // the h2000dp qualifier makes the screen tall enough for both rows to be laid out as
        // children.
        ActivityController<UnCountedActivity> list = Robolectric.buildActivity(UnCountedActivity.class).create().start().resume().pause().resume().visible();
        RecyclerView rows = list.get().findViewById(R.id.recyclerView_a_ghollak);
        Stubs.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        Thread.sleep(500); // both loads answered
        // Runs whatever the answers posted to the main looper, so a duplicate add would show in
        // the count below.
        ShadowLooper.idleMainLooper();
        assertEquals(2, rows.getAdapter().getItemCount());

        list.pause().resume();
        // The wait is on laid-out child views, not on adapter items, because the drag needs two
        // real children.
        Stubs.await(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        // After the first row is dragged onto the second, the second box's holder leads both
        // UnCountedActivity.GhollakList and the first shown row.
        ReadyToFirstCountTest.drag(rows, rows.getChildAt(0), rows.getChildAt(1));
        assertEquals("زهرا موسوی", UnCountedActivity.GhollakList.get(0).TahvilGirandeh);
        assertEquals("زهرا موسوی", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.ghollak_holder));
    }

    @Test
    public void listShowsWhyNothingIsListed() throws Exception {
        // Officer 3 has no boxes, which gives the nothing-found snackbar and hides the progress
        // bar.
        Stubs.logIn("09120000003");
        UnCountedActivity none = Robolectric.buildActivity(UnCountedActivity.class).setup().get();
        Stubs.await(() -> Stubs.snackbars(none).contains("هیچ اطلاعاتی یافت نشد"));
        assertEquals(View.GONE, none.findViewById(R.id.prgBar_loading).getVisibility());
        // The test waits for the message's time to run out, so it does not sit in front of the
        // failure message checked next.
        Stubs.await(() -> !Stubs.snackbars(none).contains("هیچ اطلاعاتی یافت نشد"));

        // With the server stopped the load fails; the progress bar is hidden on this path too.
        Stubs.stopApi();
        UnCountedActivity failed = Robolectric.buildActivity(UnCountedActivity.class).setup().get();
        Stubs.await(() -> Stubs.snackbars(failed).contains("هنگام دریافت اطلاعات از سرور خطایی رخ داد"));
        assertEquals(View.GONE, failed.findViewById(R.id.prgBar_loading).getVisibility());
    }

    @Test
    public void countChecksTotalModeAndFailures() throws Exception {
        // launched without the box's person: no details (its error snackbar, queued behind the
        // loading one before the screen is laid out, is not checked: a collection may drop it)
        ReadyToCountActivity bare = Robolectric.buildActivity(ReadyToCountActivity.class,
                countIntent(1).putExtra("GholakPersonId", 0L)).setup().get();
        // A person id of 0 loads no details, so the officer name stays empty.
        assertEquals("", text(bare, R.id.mamoor_name));

        ReadyToCountActivity count = Robolectric.buildActivity(ReadyToCountActivity.class, countIntent(2)).setup().get();
        // nothing counted: not sent
        count.findViewById(R.id.save_button).performClick();
        Stubs.await(() -> Stubs.snackbars(count).contains("مقداری وارد نشده است"));
        // The record is still in state 1, which shows the empty save sent nothing to the server.
        assertEquals(1, details(2).getInt("ShomareshGholakStateId"));
        Stubs.await(() -> !Stubs.snackbars(count).contains("مقداری وارد نشده است"));

        // total-only mode: the typed total is sent, the counts typed before are not
        edit(count, R.id.bill_5000_num).setText("4");
        // Ticking total-only hides the bill fields and enables the total field. The 4 typed before
        // it is not sent, as Bill5000 reads 0 after the save.
        count.findViewById(R.id.sum_checkbox).performClick();
        assertEquals(View.GONE, count.findViewById(R.id.bill_layout).getVisibility());
        assertTrue(edit(count, R.id.edt_sumtotal).isEnabled());
        // Persian digits typed into the total are converted and grouped: the value becomes
        // 250,000.
        edit(count, R.id.edt_sumtotal).setText("۲۵۰۰۰۰");
        assertEquals("250,000", text(count, R.id.edt_sumtotal));

        Stubs.stopApi();
        // The server is stopped, so this save fails and the screen stays open, which lets the same
        // save be retried once the server is back.
        count.findViewById(R.id.save_button).performClick();
        Stubs.await(() -> Stubs.snackbars(count).contains("در روند عملیات خطایی پیش آمده است\nلطفا بعدا اقدام نمایید3"));

        Stubs.startApi();
        count.findViewById(R.id.save_button).performClick();
        Stubs.await(count::isFinishing);
        JSONObject saved = details(2);
        assertEquals(2, saved.getInt("ShomareshGholakStateId"));
        assertEquals(250000, saved.getLong("SumPrice"));
        assertEquals(0, saved.getInt("Bill5000"));
    }

    @Test
    public void refusedSaveShowsTheServersAnswer() throws Exception {
        // record 3 was counted once on an earlier day, so the server refuses another first count
        ReadyToCountActivity count = Robolectric.buildActivity(ReadyToCountActivity.class, countIntent(3)).setup().get();
        // One bill is typed so the save passes the empty check and really reaches the server.
        edit(count, R.id.bill_10000_num).setText("1");
        count.findViewById(R.id.save_button).performClick();
        Stubs.await(() -> Stubs.snackbars(count).contains("can no longer take a first count"));
        // The sending message has gone by the time the refusal shows.
        assertFalse(Stubs.snackbars(count).contains("در حال ارسال اطلاعات"));
    }

    /** The extras UnCountedActivity puts for a counting record of officer 1's data. */
    private static Intent countIntent(long id) {
        // GholakPersonId is the extra the bare case overrides with 0; the other extras are left as
        // they are here, so the record id alone picks which record a case works on.
        return new Intent(RuntimeEnvironment.getApplication(), ReadyToCountActivity.class)
                .putExtra("ShomareshGhollakId", id).putExtra("Date", "1405/09/26").putExtra("Time", "14:40:10")
                .putExtra("GholakNo", 102L).putExtra("GholakPersonId", 5002L).putExtra("GholakTypeId", 1L)
                .putExtra("GholakTypeName", "قلک خانگی").putExtra("TahvilGirandeh", "زهرا موسوی").putExtra("Details", "")
                .putExtra("MamorName", "علی").putExtra("MamorFamily", "رضایی").putExtra("MamorId", 1L)
                .putExtra("MamorMobile", "09120000001");
    }

    /** The stand-in's record, read with its GET_Ghollak_Details call. */
    private static JSONObject details(long id) throws Exception {
        // The record id goes in a JSON body under ShomareshGholakId, and the answer is the record
        // as one JSON object.
        HttpURLConnection c = (HttpURLConnection) new URL(Stubs.API_HOST + "api/GET_Ghollak_Details").openConnection();
        // setDoOutput makes the connection send the body written below, which turns the request
        // into a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"ShomareshGholakId\":" + id + "}").getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole answer as UTF-8 and parses it as one JSON object; a status of 400 or
        // more makes getInputStream throw instead.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static EditText edit(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as the activity version, but it looks inside one list row, whose ids repeat across
     * rows.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
