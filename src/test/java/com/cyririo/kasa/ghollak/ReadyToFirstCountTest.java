/*
 * Drives ReadyToFirstCountActivity under Robolectric against the API started by Stubs.startApi. It
 * checks the list of boxes waiting for a first count as an officer logs in, adds boxes by typed
 * number or scanned code, deletes and reorders rows, and opens a box. Loading is asynchronous, so
 * each step acts only through views, dialogs and the scanner's result intent, then waits with
 * Stubs.await until the RecyclerView or the newest snackbar shows the expected text. The static
 * helpers here, such as typeNumber, scan, awaitDialog, rows, holders and snack, are imported by
 * the other screen tests. The activity's static GhollakList is also read directly to check that
 * the data order matches the rows shown.
 */
package com.cyririo.kasa.ghollak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyririo.kasa.ghollak.Activities.FirstCountingActivity;
import com.cyririo.kasa.ghollak.Activities.GhollakInfoActivity;
import com.cyririo.kasa.ghollak.Activities.ReadyToFirstCountActivity;
import com.cyririo.kasa.ghollak.Model.GhollakUnCountedListViewModel;
import com.google.zxing.client.android.Intents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The boxes waiting for a first count (ReadyToFirstCountActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // room for every row of the list
public class ReadyToFirstCountTest {

    @Before
    public void setUp() throws Exception {
        // The screen requests its list as soon as open sets it up, so the API has to be listening
        // before any test builds one.
        Stubs.quietSnackbars();
        Stubs.startApi();
    }

    @Test
    public void listAddDeleteReorderAndOpen() throws Exception {
        // This officer starts with two listed boxes. The await only matches once every adapter
        // item has a laid-out row and the names are in this order.
        ReadyToFirstCountActivity screen = open("09120000001");
        Stubs.await(() -> holders(screen).equals(List.of("محمد حسینی", "زهرا موسوی")));

        // by number: 103 belongs to two boxes, the officer picks the second (id 1004)
        typeNumber(screen, "103");
        // Number 103 matches two boxes, so the screen opens a picker dialog with its own
        // RecyclerView instead of adding a box straight away.
        Dialog pick = awaitDialog(R.id.recycler_ghollak_list);
        RecyclerView choices = pick.findViewById(R.id.recycler_ghollak_list);
        // The picker fills asynchronously, so both rows must be laid out before child 1 is read or
        // clicked.
        Stubs.await(() -> choices.getChildCount() == 2);
        assertTrue(text(choices.getChildAt(1), R.id.txt_ghollak_serial).endsWith("1004"));
        // Picking the second choice adds the box whose serial ends in 1004. The new holder
        // appearing in the main list shows that this choice, not the first, was taken.
        choices.getChildAt(1).performClick();
        Stubs.await(() -> holders(screen).contains("رضا کاظمی"));

        // Both a numeric box id and a six-character short link resolve to a box, and each added
        // box is appended after the existing rows.
        scan(screen, "1005");   // a box id
        Stubs.await(() -> holders(screen).contains("اداره پست مرکزی"));
        scan(screen, "Ty4Gk0"); // a short link
        Stubs.await(() -> holders(screen).equals(List.of("محمد حسینی", "زهرا موسوی", "رضا کاظمی", "اداره پست مرکزی", "نانوایی سنگک")));

        // Delete only asks for confirmation. The row goes away only after btn_yes in the
        // confirmation dialog is clicked, leaving four rows.
        rows(screen).getChildAt(0).findViewById(R.id.btn_delete).performClick();
        awaitDialog(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();
        Stubs.await(() -> holders(screen).equals(List.of("زهرا موسوی", "رضا کاظمی", "اداره پست مرکزی", "نانوایی سنگک")));

        // a drag of the first row over the third, as ItemTouchHelper reports it to the screen's callback
        RecyclerView list = rows(screen);
        // onMove removes the item at position 0 and reinserts it at position 2 rather than
        // swapping. Rows A, B, C, D become B, C, A, D, which the asserted order below shows.
        new ReadyToFirstCountActivity.GhollakListRecyclerVieItemMoveCallback(ReadyToFirstCountActivity.AdapterUnCountedGollaklist)
                .onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        List<String> order = new ArrayList<>();
        // The static GhollakList is checked first to prove the data moved, and the await after it
        // proves the rows redraw in the same order.
        for (GhollakUnCountedListViewModel box : ReadyToFirstCountActivity.GhollakList) order.add(box.TahvilGirandeh);
        assertEquals(List.of("رضا کاظمی", "اداره پست مرکزی", "زهرا موسوی", "نانوایی سنگک"), order);
        Stubs.await(() -> holders(screen).equals(order));

        // After the move, position 2 holds box 1002 of record 2, and its edit button starts two
        // activities.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_edit).performClick();
        // the box info is started last, on top of the counting screen (the newest start comes first)
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent count = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GhollakInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(FirstCountingActivity.class.getName(), count.getComponent().getClassName());
        // These are the extras the counting screen is opened with: record 2, box 1002 and type 1.
        assertEquals(2L, count.getLongExtra("ShomareshGholakId", 0));
        assertEquals(1002L, count.getLongExtra("GholakId", 0));
        assertEquals(1, count.getIntExtra("GholakTypeId", 0));
        // Building both started intents into real activities checks that each screen loads box 102
        // and shows its number in Persian digits.
        Activity counting = Robolectric.buildActivity(FirstCountingActivity.class, count).setup().get();
        assertEquals("۱۰۲", text(counting.getWindow().getDecorView(), R.id.ghollak_num));
        Activity infoScreen = Robolectric.buildActivity(GhollakInfoActivity.class, info).setup().get();
        assertEquals("۱۰۲", text(infoScreen.getWindow().getDecorView(), R.id.txt_ghollak_no));
        assertEquals("زهرا موسوی", text(infoScreen.getWindow().getDecorView(), R.id.txt_ghollak_receiver));
    }

    @Test
    public void emptyListUnknownNumberRefusedAddsAndServerDown() throws Exception {
        // With no boxes for this officer, the screen shows a snackbar instead of rows.
        ReadyToFirstCountActivity screen = open("09120000003"); // an officer with no boxes
        Stubs.await(() -> snack(screen).equals("هیچ اطلاعاتی یافت نشد"));

        // An empty number is refused with a toast and the dialog stays open, so the test closes it
        // with btn_cancel itself.
        typeNumber(screen, "");
        Stubs.await(() -> "لطفاً مقدار وارد کنید".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

        // A number that matches no box gives a snackbar, not a picker.
        typeNumber(screen, "999");
        Stubs.await(() -> snack(screen).equals("هیچ قلکی یافت نشد"));

        // The two failure texts differ only by a space before the comma. Exact equals tells the
        // unknown-id path apart from the unknown-link path.
        scan(screen, "999999"); // no such box: the server answers false
        Stubs.await(() -> snack(screen).equals("در اضافه کردن قلک ، مشکلی پیش آمد"));
        scan(screen, "Zz0000"); // no such short link; a later scan is still taken
        Stubs.await(() -> snack(screen).equals("در اضافه کردن قلک، مشکلی پیش آمد"));
        // A valid id after two failed scans is still added, so a failure does not block later
        // scans.
        scan(screen, "1003");
        Stubs.await(() -> holders(screen).equals(List.of("فروشگاه نور")));

        // With the API stopped, the request fails. The screen must show the server-error snackbar
        // and hide its progress bar again.
        Stubs.stopApi();
        scan(screen, "1004");
        Stubs.await(() -> snack(screen).equals("هنگام دریافت اطلاعات از سرور خطایی رخ داد"));
        assertEquals(View.GONE, screen.findViewById(R.id.prgBar_loading).getVisibility());
    }

    /** Back on the screen before and after its list came: listed once, and a drag moves what shows. */
    @Test
    public void resumedListIsListedOnceAndDragged() throws Exception {
        // This test drives the lifecycle by hand instead of using open, so the officer is logged
        // in here.
        Stubs.logIn("09120000001");
        // The extra pause and resume before visible make the screen request its list twice while
        // the first answer may still be pending.
        ActivityController<ReadyToFirstCountActivity> screen = Robolectric.buildActivity(ReadyToFirstCountActivity.class).create().start().resume().pause().resume().visible();
        // Waiting for two rows and then sleeping lets the second answer arrive. The exact equality
        // that follows would then catch a duplicated list of four.
        Stubs.await(() -> holders(screen.get()).size() >= 2);
        Thread.sleep(500); // both loads answered
        Stubs.await(() -> holders(screen.get()).equals(List.of("محمد حسینی", "زهرا موسوی")));

        // A further pause and resume with the list already loaded must still leave exactly two
        // rows.
        screen.pause().resume();
        Stubs.await(() -> holders(screen.get()).size() == 2);
        // A real touch drag of row 0 onto row 1 must swap the two names, and the static list must
        // match what shows.
        drag(rows(screen.get()), rows(screen.get()).getChildAt(0), rows(screen.get()).getChildAt(1));
        List<String> order = new ArrayList<>();
        for (GhollakUnCountedListViewModel box : ReadyToFirstCountActivity.GhollakList) order.add(box.TahvilGirandeh);
        assertEquals(List.of("زهرا موسوی", "محمد حسینی"), holders(screen.get()));
        assertEquals(order, holders(screen.get()));
    }

    /** A long press on the row and a move to the bottom of the row below, as a finger does. */
    static void drag(RecyclerView list, View row, View onto) {
        // x and y are the centre of the dragged row. "to" stops one pixel above onto's bottom so
        // the finger ends inside the target: a row spanning 0–100 gives y = 50, and an onto ending
        // at 200 gives to = 199.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f, to = onto.getBottom() - 1;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling past the long-press timeout lets the long press start the drag before any move
        // arrives.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // Ten equal steps from y to "to", e.g. 14.9 px each for 50 → 199, each followed by idle
        // time so ItemTouchHelper can move the row as it crosses its neighbour.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 10, 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        // The idle second lets the drop settle and the adapter update before the caller reads the
        // rows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * setup() creates, starts, resumes and shows the screen, so its list load starts at once.
     */
    private static ReadyToFirstCountActivity open(String mobile) {
        Stubs.logIn(mobile);
        return Robolectric.buildActivity(ReadyToFirstCountActivity.class).setup().get();
    }

    /**
     * typeNumber does not wait for the outcome; callers await the rows, a snackbar or a toast
     * afterwards.
     */
    static void typeNumber(Activity screen, String number) throws Exception {
        tap(screen, R.id.lyt_addWithCode);
        Dialog dialog = awaitDialog(R.id.editNumber);
        ((EditText) dialog.findViewById(R.id.editNumber)).setText(number);
        dialog.findViewById(R.id.btn_yes).performClick();
    }

    /** Taps the scan button and answers the scanner's intent with the text, as the camera would. */
    static void scan(Activity screen, String contents) {
        tap(screen, R.id.lyt_addWithScan);
        // The scanner intent is taken from the screen's startActivityForResult record, and the
        // manifest must resolve it.
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertNotNull("the scanner screen is in the manifest", screen.getPackageManager().resolveActivity(scanner, 0));
        // The reply carries Intents.Scan.RESULT, the extra the ZXing scanner returns its text in,
        // with RESULT_OK.
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
    }

    /** Taps a control as a user can: only one that shows with a visible area on the screen. */
    private static void tap(Activity screen, int id) {
        View control = screen.findViewById(id);
        // getGlobalVisibleRect returns false for a control that is hidden, zero-sized or off
        // screen, so a control the layout pushes out of view fails here.
        assertTrue("control shows with a visible area", control.getGlobalVisibleRect(new Rect()));
        control.performClick();
    }

    static Dialog awaitDialog(int viewId) throws Exception {
        // The dialog must both show and contain viewId. That keeps an earlier dialog, still the
        // latest on record, from being taken for the expected one.
        Stubs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    static RecyclerView rows(Activity screen) {
        return screen.findViewById(R.id.ghollak_recyclerView);
    }

    /** The holders shown in the list's rows, once every row is laid out. */
    static List<String> holders(Activity screen) {
        List<String> names = new ArrayList<>();
        RecyclerView list = rows(screen);
        // An empty list is returned until every adapter item has a child. This keeps awaits from
        // matching a partly drawn list, and the tall @Config screen lets every row become a child.
        if (list.getAdapter() == null || list.getChildCount() != list.getAdapter().getItemCount()) return names;
        for (int i = 0; i < list.getChildCount(); i++) names.add(text(list.getChildAt(i), R.id.ghollak_holder));
        return names;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the newest snackbar on the screen, or "". */
    static String snack(Activity screen) {
        List<TextView> found = new ArrayList<>();
        // The depth-first walk takes the last snackbar text in view order as the newest.
        collect(screen.getWindow().getDecorView(), found);
        return found.isEmpty() ? "" : found.get(found.size() - 1).getText().toString();
    }

    private static void collect(View view, List<TextView> found) {
        // Matching the Material library's snackbar_text id finds snackbars anywhere in the window,
        // whatever layout hosts them.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
