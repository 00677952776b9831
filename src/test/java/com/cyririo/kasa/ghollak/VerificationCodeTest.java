/*
 * Drives VerificationCodeActivity's keypad against the API server that Stubs runs. The screen is
 * usually reached the way the app reaches it: LoginActivity submits MOBILE, the server logs a
 * five-digit code, and the intent that login started builds the screen. Codes are read back from
 * the server's output with Stubs.lastCode and typed by clicking the KEYS views. Results are read
 * from the CELLS views, the next started activity and the LOGGED_IN and MOBILE_NUM preferences.
 * The countdown test instead opens the screen with only a MOBILE extra and steps the looper clock.
 */
package com.cyririo.kasa.ghollak;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyririo.kasa.ghollak.Activities.LoginActivity;
import com.cyririo.kasa.ghollak.Activities.MainActivity;
import com.cyririo.kasa.ghollak.Activities.VerificationCodeActivity;
import com.cyririo.kasa.ghollak.CustomView.CustomInfo1;
import com.cyririo.kasa.ghollak.CustomView.CustomInput1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The code typed on VerificationCodeActivity's keypad is checked with the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeTest {
    /**
     * Used both as the number typed on the login screen and as the key for finding its code in the
     * server's output.
     */
    private static final String MOBILE = "09120000001";
    /**
     * Indexed by digit value, so KEYS[3] is the key for 3. type relies on that and accepts only
     * the characters 0 to 9.
     */
    private static final int[] KEYS = {R.id.txt_a_verificationCode_digit0, R.id.txt_a_verificationCode_digit1,
            R.id.txt_a_verificationCode_digit2, R.id.txt_a_verificationCode_digit3, R.id.txt_a_verificationCode_digit4,
            R.id.txt_a_verificationCode_digit5, R.id.txt_a_verificationCode_digit6, R.id.txt_a_verificationCode_digit7,
            R.id.txt_a_verificationCode_digit8, R.id.txt_a_verificationCode_digit9};
    /**
     * Five cells, matching the five digits that Stubs.lastCode matches.
     */
    private static final int[] CELLS = {R.id.customInfo1_a_verificationCode_number1, R.id.customInfo1_a_verificationCode_number2,
            R.id.customInfo1_a_verificationCode_number3, R.id.customInfo1_a_verificationCode_number4,
            R.id.customInfo1_a_verificationCode_number5};
    /**
     * Set by openFromLogin or by the countdown test; every helper below reads it, so one of those
     * must run first.
     */
    private VerificationCodeActivity screen;

    @Before
    public void setUp() throws Exception {
        Stubs.startApi();
        // Set directly here because no splash runs before these screens.
        Master.API_HOST_NAME = Stubs.API_HOST;
    }

    @After
    public void tearDown() throws Exception {
        Stubs.stopApi();
    }

    /** As the app gets here: LoginActivity has the server send a code and opens this screen. */
    private void openFromLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CustomInput1) login.findViewById(R.id.customInput1_a_identify_mobile)).setText(MOBILE);
        login.findViewById(R.id.btn_a_login_submit).performClick();
        Stubs.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Built from the exact intent login started, so the screen gets whatever extras login put
        // in it.
        screen = Robolectric.buildActivity(VerificationCodeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private void type(String digits) {
        // A character outside 0 to 9 would index past KEYS and throw.
        for (char c : digits.toCharArray()) screen.findViewById(KEYS[c - '0']).performClick();
    }

    /** The cells' shown digits, after their flip animations. */
    private String cells() {
        // Advances the looper clock 400 ms so the flip animations end before the values are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        StringBuilder shown = new StringBuilder();
        // An empty cell adds nothing before its bar, so "|||||" means all five cells are empty.
        for (int id : CELLS) shown.append(((CustomInfo1) screen.findViewById(id)).getValue()).append('|');
        return shown.toString();
    }

    private Intent nextStarted() throws InterruptedException {
        Stubs.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void rightCodeLogsInAndOpensHome() throws Exception {
        openFromLogin();
        // lastCode returns the latest code logged for MOBILE; if none was logged it returns null
        // and type would throw.
        type(Stubs.lastCode(MOBILE));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(Master.PREFERENCES.getBoolean("LOGGED_IN", false));
        assertEquals(MOBILE, Master.PREFERENCES.getString("MOBILE_NUM", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongCodeIsRejectedAndClearRemovesLastDigit() throws Exception {
        openFromLogin();
        String code = Stubs.lastCode(MOBILE);
        // Keeps four digits and bumps the last modulo 10: for 12345 it types 12346, and a final 9
        // becomes 0.
        type(code.substring(0, 4) + (char) ('0' + (code.charAt(4) - '0' + 1) % 10));
        Stubs.await(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("کد تایید وارد شده صحیح نمی‌باشد",
                ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // After a rejected code every cell is cleared and nothing is saved or opened.
        assertEquals("|||||", cells());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(Master.PREFERENCES.getBoolean("LOGGED_IN", false));

        // For 12345 this types 1 then 3. Clear removes the 3, leaving the first digit shown in
        // Persian digits.
        type(code.substring(0, 1) + (char) ('0' + (code.charAt(1) - '0' + 1) % 10));
        screen.findViewById(R.id.txt_a_verificationCode_clear).performClick();
        assertEquals(Lib.persianNumber(code.substring(0, 1)) + "|||||", cells());
        // Types 2345 after the kept 1, completing the right code.
        type(code.substring(1));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void countdownEnablesResend() throws Exception {
        // Opened as the emergency link opens it, without a code sent.
        screen = Robolectric.buildActivity(VerificationCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class).putExtra("MOBILE", MOBILE)).setup().get();
        TextView countDown = screen.findViewById(R.id.txt_a_verificationCode_countDown);
        TextView resend = screen.findViewById(R.id.btn_a_verificationCode_reSendCode);
        // Runs the tasks already posted, so the first tick shows the full two minutes.
        shadowOf(getMainLooper()).idle();
        assertEquals("۰۲:۰۰", countDown.getText().toString());
        // After 119 of the 120 seconds one second is left and resend stays disabled; the next
        // second enables it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals("۰۰:۰۱", countDown.getText().toString());
        assertFalse(resend.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("۰۰:۰۰", countDown.getText().toString());
        assertTrue(resend.isEnabled());

        resend.performClick();
        // The click disables resend again. Since this screen was opened without any code sent, a
        // logged code shows the resend reached the server.
        Stubs.await(() -> !resend.isEnabled());
        assertNotNull(Stubs.lastCode(MOBILE));
    }
}
