/*
 * Checks the home screen after Stubs.logIn has stored a logged-in user: the mobile and version
 * texts, the screen each button opens, and the logout dialog. Each navigation tap is followed by
 * running the main looper forward, since the start is delayed, and the started intent is then read
 * from the activity's shadow. The logout case tells the two answers apart through
 * Master.PREFERENCES. No leaves LOGGED_IN true and the activity running, while Yes clears the
 * login flag and the mobile and finishes into LoginActivity.
 */
package com.cyririo.kasa.ghollak;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.cyririo.kasa.ghollak.Activities.CountedActivity;
import com.cyririo.kasa.ghollak.Activities.LoginActivity;
import com.cyririo.kasa.ghollak.Activities.MainActivity;
import com.cyririo.kasa.ghollak.Activities.PrinterSettingsActivity;
import com.cyririo.kasa.ghollak.Activities.ReadyToFirstCountActivity;
import com.cyririo.kasa.ghollak.Activities.ReadyToSecondCountActivity;
import com.cyririo.kasa.ghollak.logger.LogViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The home screen, MainActivity, of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Stubs.logIn("09120000001");
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // views are filled before any test reads them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen a tap on the view opens, after the click animation's delay. */
    private String opens(int id) {
        main.findViewById(id).performClick();
        // 100 ms of looper time covers the delay before the click starts the next screen. Without
        // it, getNextStartedActivity finds nothing and the call on its result fails.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private Dialog openLogout() {
        main.findViewById(R.id.lyt_logout).performClick();
        // 50 ms of looper time is run so the dialog has shown before it is read as the latest one.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void showsMobileAndVersionAndOpensScreens() {
        assertEquals("09120000001", ((TextView) main.findViewById(R.id.txt_mobile_num)).getText().toString());
        assertEquals("Version : 1.0", ((TextView) main.findViewById(R.id.txt_version_main)).getText().toString());
        assertEquals(PrinterSettingsActivity.class.getName(), opens(R.id.btn_printer_settings));
        assertEquals(ReadyToFirstCountActivity.class.getName(), opens(R.id.ready_to_first_count_button));
        assertEquals(ReadyToSecondCountActivity.class.getName(), opens(R.id.ready_to_second_count_button));
        assertEquals(CountedActivity.class.getName(), opens(R.id.counted_button));
        assertEquals(LogViewerActivity.class.getName(), opens(R.id.txt_version_main));
    }

    @Test
    public void logoutNoStaysAndYesLogsOut() {
        Dialog dialog = openLogout();
        // No only closes the dialog: the flag stays, no screen starts and the activity keeps
        // running.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Master.PREFERENCES.getBoolean("LOGGED_IN", false));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        // A fresh dialog is opened, because the first one was dismissed.
        dialog = openLogout();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(Master.PREFERENCES.getBoolean("LOGGED_IN", true));
        // A null default comes back, so the mobile was removed from the preferences and not just
        // blanked.
        assertNull(Master.PREFERENCES.getString("MOBILE_NUM", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
