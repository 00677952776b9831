/*
 * Drives ReadyToSecondCountActivity for one officer against the API, reusing
 * ReadyToFirstCountTest's helpers. Boxes are taken by a scanned or typed counting-record id,
 * deleted after confirmation, and opened into SecondCountingActivity. A bad scan, a bad typed
 * number and a stopped server each show their own snackbar or toast, and later scans are still
 * taken.
 */
package com.cyririo.kasa.ghollak;

import static com.cyririo.kasa.ghollak.ReadyToFirstCountTest.awaitDialog;
import static com.cyririo.kasa.ghollak.ReadyToFirstCountTest.holders;
import static com.cyririo.kasa.ghollak.ReadyToFirstCountTest.rows;
import static com.cyririo.kasa.ghollak.ReadyToFirstCountTest.scan;
import static com.cyririo.kasa.ghollak.ReadyToFirstCountTest.snack;
import static com.cyririo.kasa.ghollak.ReadyToFirstCountTest.typeNumber;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyririo.kasa.ghollak.Activities.ReadyToSecondCountActivity;
import com.cyririo.kasa.ghollak.Activities.SecondCountingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The first-counted boxes taken for a second count (ReadyToSecondCountActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReadyToSecondCountTest {
    /**
     * This snackbar text shows whenever the list is empty: at start, after a delete, and after the
     * server refuses a record.
     */
    private static final String NO_DATA = "هیچ اطلاعاتی یافت نشد";

    @Before
    public void setUp() throws Exception {
        Stubs.quietSnackbars();
        Stubs.startApi();
        // Every test here acts as the same officer, so the login happens once per test in setUp.
        Stubs.logIn("09120000001");
    }

    @Test
    public void addByScanDeleteAddByNumberAndOpen() throws Exception {
        ReadyToSecondCountActivity screen = Robolectric.buildActivity(ReadyToSecondCountActivity.class).setup().get();
        Stubs.await(() -> snack(screen).equals(NO_DATA)); // nothing taken yet

        // On this screen, scans and typed numbers are counting-record ids, not box ids.
        scan(screen, "3"); // the counting record of box 104, counted once
        Stubs.await(() -> holders(screen).equals(List.of("اداره پست مرکزی")));

        rows(screen).getChildAt(0).findViewById(R.id.btn_delete).performClick();
        awaitDialog(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();
        // Both conditions are awaited because the empty-list snackbar and the emptied rows can
        // update at different times.
        Stubs.await(() -> snack(screen).equals(NO_DATA) && holders(screen).isEmpty());

        typeNumber(screen, "3");
        Stubs.await(() -> holders(screen).equals(List.of("اداره پست مرکزی")));

        rows(screen).getChildAt(0).findViewById(R.id.btn_edit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SecondCountingActivity.class.getName(), next.getComponent().getClassName());
        // The second count screen receives the record id as a long extra, 3 here.
        assertEquals(3L, next.getLongExtra("ShomareshGhollakId", 0));
    }

    @Test
    public void badScanRefusedAddBadNumberAndServerDown() throws Exception {
        ReadyToSecondCountActivity screen = Robolectric.buildActivity(ReadyToSecondCountActivity.class).setup().get();
        Stubs.await(() -> snack(screen).equals(NO_DATA));

        // A non-numeric scan is refused with a snackbar, and the next scan is still accepted.
        scan(screen, "abc");
        Stubs.await(() -> snack(screen).equals("شماره قلک معتبر نمیباشد"));
        scan(screen, "99"); // taken even after the bad scan; the server refuses an unknown record
        Stubs.await(() -> snack(screen).equals(NO_DATA));

        // A non-numeric typed number is refused with a toast rather than a snackbar.
        typeNumber(screen, "x");
        Stubs.await(() -> "عدد وارد شده معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));

        Stubs.stopApi();
        // With the API stopped, even a valid record id ends in the server-error snackbar.
        scan(screen, "3");
        Stubs.await(() -> snack(screen).equals("هنگام دریافت اطلاعات از سرور خطایی رخ داد"));
    }
}
