/*
 * Drives LoginActivity against the HTTP API that Stubs starts before each test and stops after it,
 * with Master.API_HOST_NAME pointed at that API. Taps go through tap, which reports the toast a
 * click raised, and started screens go through nextStarted, which waits for the request's answer
 * to open one. The cases cover a known mobile typed in Persian digits, the empty and short-number
 * messages, and a ten-second throttle timed on the wall clock. They also cover an unknown mobile
 * and a server failure that reveals the emergency link.
 */
package com.cyririo.kasa.ghollak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyririo.kasa.ghollak.Activities.LoginActivity;
import com.cyririo.kasa.ghollak.Activities.VerificationCodeActivity;
import com.cyririo.kasa.ghollak.CustomView.CustomInput1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** LoginActivity asks the API stand-in for a code and opens VerificationCodeActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;
    private CustomInput1 mobile;

    @Before
    public void setUp() throws Exception {
        Stubs.startApi();
        // Set directly instead of downloading the settings file, so the activity's requests go to
        // the server just started.
        Master.API_HOST_NAME = Stubs.API_HOST;
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        mobile = login.findViewById(R.id.customInput1_a_identify_mobile);
    }

    @After
    public void tearDown() throws Exception {
        Stubs.stopApi();
    }

    /** Taps the view; the text of the toast it shows, or null when it shows none. */
    private String tap(int id) {
        // Comparing toast counts before and after, rather than reading the latest toast, tells a
        // new toast apart from one left by an earlier tap with the same text.
        int shown = ShadowToast.shownToastCount();
        login.findViewById(id).performClick();
        return ShadowToast.shownToastCount() > shown ? ShadowToast.getTextOfLatestToast() : null;
    }

    private Intent nextStarted() throws InterruptedException {
        // The start follows the request's answer, so the test waits. Peek looks without consuming
        // the intent, and get then takes it off the queue.
        Stubs.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void knownMobileGetsCodeAndOpensVerification() throws Exception {
        // Persian digits go into the field; the MOBILE extra below shows they were converted to
        // ASCII before being passed on.
        mobile.setText("۰۹۱۲۰۰۰۰۰۰۱");
        assertNull(tap(R.id.btn_a_login_submit));
        Intent next = nextStarted();
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("09120000001", next.getStringExtra("MOBILE"));
        // The server holds a code for this mobile, so the request really reached it.
        assertNotNull(Stubs.lastCode("09120000001"));
    }

    @Test
    public void mobileChecksAndTenSecondThrottle() throws Exception {
        String wait = "عملیات هر 10 ثانیه امکان پذیر میباشد. لطفا صبر کنید";
        // An empty field and then a ten-digit number each raise their own toast.
        assertEquals("تلفن همراه وارد نشده است", tap(R.id.btn_a_login_submit));
        mobile.setText("0912000000");
        assertEquals("شماره موبایل باید 11 کاراکتر باشد", tap(R.id.btn_a_login_submit));
        mobile.setText("09120000001");
        long sent = System.currentTimeMillis();
        assertNull(tap(R.id.btn_a_login_submit));
        // A second tap right after a send is refused with the wait message.
        assertEquals(wait, tap(R.id.btn_a_login_submit));
        // The throttle runs on the wall clock: tap until a request is let through again.
        boolean[] sentAgain = {false};
        // sentAgain latches once a tap raises no toast. The assignment inside the condition
        // records that success, and the short-circuit stops further taps while await keeps calling
        // the check.
        Stubs.await(() -> sentAgain[0] || (sentAgain[0] = tap(R.id.btn_a_login_submit) == null));
        long waited = System.currentTimeMillis() - sent;
        // Ten seconds must pass; the two extra seconds allow for polling and request time.
        assertTrue("waited " + waited, waited > 10000 && waited < 12000);
        // Two screens were started, one for the first send and one for the send let through after
        // the wait, so both are taken in order.
        assertEquals(VerificationCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(VerificationCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownMobileIsReported() throws Exception {
        mobile.setText("09129999999");
        tap(R.id.btn_a_login_submit);
        Stubs.await(() -> "شخصی با این تلفن همراه یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The server's report of an unknown mobile does not reveal the emergency link.
        assertEquals(View.GONE, login.findViewById(R.id.lyt_EmergencyOtp).getVisibility());
    }

    @Test
    public void afterServerErrorEmergencyLinkOpensVerification() throws Exception {
        View emergency = login.findViewById(R.id.lyt_EmergencyOtp);
        // With the server stopped the request fails, which reveals the link and shows the error
        // toast.
        Stubs.stopApi();
        mobile.setText("09120000001");
        tap(R.id.btn_a_login_submit);
        Stubs.await(() -> emergency.getVisibility() == View.VISIBLE);
        assertEquals("در روند عملیات خطایی رخ داد", ShadowToast.getTextOfLatestToast());

        mobile.setText("0912000000");
        // The link runs the same length check as the submit button and starts nothing when it
        // fails.
        assertEquals("شماره موبایل باید 11 کاراکتر باشد", tap(R.id.lyt_EmergencyOtp));
        assertNull(shadowOf(login).getNextStartedActivity());
        mobile.setText("۰۹۱۲۰۰۰۰۰۰۱");
        assertNull(tap(R.id.lyt_EmergencyOtp));
        // No wait is needed here, because the screen is started within the click itself.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("09120000001", next.getStringExtra("MOBILE"));
    }
}
