/*
 * Checks the start path that begins at the launcher activity against the API server that Stubs
 * runs. Each test launches SplashActivity from the package's launch intent and drives the main
 * looper with Stubs.await until the splash starts another activity or shows a view, toast or
 * dialog. The tests cover routing to login or home by the LOGGED_IN preference, the retry button
 * when the server is down, and the update dialog for a newer server version. compareVersions is
 * called directly on an activity that was built but never set up.
 */
package com.cyririo.kasa.ghollak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cyririo.kasa.ghollak.Activities.LoginActivity;
import com.cyririo.kasa.ghollak.Activities.MainActivity;
import com.cyririo.kasa.ghollak.Activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/** The start from the manifest's launcher, SplashActivity, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Stubs.startApi();
        // Blanked so the test can check that the splash itself fills in the API address from the
        // server's data.
        Master.API_HOST_NAME = "";
    }

    @After
    public void tearDown() throws Exception {
        // Stops the server so the next test's startApi begins with fresh data. stopApi does
        // nothing if a test has already stopped it.
        Stubs.stopApi();
    }

    private static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Requires the manifest's launcher to be SplashActivity; if the package had no launch
        // intent this line would throw.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static String nextScreen(Activity activity) throws InterruptedException {
        // peek leaves the started intent queued, and the get below consumes it. Because of that,
        // later calls on the same activity see only activities started after this one.
        Stubs.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startOpensLoginOrHomeWhenLoggedIn() throws Exception {
        SplashActivity splash = launch();
        assertEquals(LoginActivity.class.getName(), nextScreen(splash));
        assertEquals(Stubs.API_HOST, Master.API_HOST_NAME);
        assertTrue(splash.isFinishing());

        // The second launch reads the same preferences, so with LOGGED_IN set it routes to
        // MainActivity instead of LoginActivity.
        Master.PREFERENCES.edit().putBoolean("LOGGED_IN", true).commit();
        assertEquals(MainActivity.class.getName(), nextScreen(launch()));
    }

    @Test
    public void serverDownShowsErrorAndRetryGoesOn() throws Exception {
        Stubs.stopApi();
        SplashActivity splash = launch();
        // The retry button only turns visible once the failed download has been handled on the
        // main looper, so the test waits for it.
        View retry = splash.findViewById(R.id.btn_retry);
        Stubs.await(() -> retry.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("خطای شبکه در دانلود فایل نسخه"));
        assertNull(shadowOf(splash).getNextStartedActivity());

        Stubs.startApi();
        retry.performClick();
        // The button hides as soon as it is clicked, before the restarted server has answered.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(LoginActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        Path data = Path.of("target/start_newer_version.json");
        // Copies the stock data with only the exact text "version": "1.0" changed to 1.0.1. If
        // that text is absent, the copy is unchanged and no dialog appears.
        Files.writeString(data, Files.readString(Path.of("stubs/api_data.json"))
                .replace("\"version\": \"1.0\"", "\"version\": \"1.0.1\""));
        // startApi stops the server that setUp started and serves this copy instead.
        Stubs.startApi(data.toString());
        SplashActivity splash = launch();
        Stubs.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.download).performClick();
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Master.UPDATE_SERVER + "/app/kassa/ghollak_enumeration/ghollak_Enumeration.apk", download.getDataString());
    }

    @Test
    public void compareVersions() {
        // Built without setup, so no lifecycle runs and nothing is fetched. Only compareVersions
        // is exercised.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // Parts compare as numbers, not text: 9 < 10 gives -1. A missing part counts as 0, so "1"
        // vs "1.0.1" gives -1 and "1.0" equals "1.0.0".
        assertEquals(-1, splash.compareVersions("1.9", "1.10"));
        assertEquals(-1, splash.compareVersions("1", "1.0.1"));
        assertEquals(1, splash.compareVersions("2.0.1", "2"));
        assertEquals(1, splash.compareVersions("2.0", "1.9.9"));
        assertEquals(0, splash.compareVersions("1.0", "1.0.0"));
        assertNull(ShadowToast.getTextOfLatestToast());
        // A part that is not a number ("1-beta") makes the method return 0 and show a toast; the
        // earlier assert shows no toast came before this call.
        assertEquals(0, splash.compareVersions("1.0", "1.1-beta"));
        assertEquals("خطا در مقایسه نسخه‌ها", ShadowToast.getTextOfLatestToast());
    }
}
