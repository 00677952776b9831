package com.cyririo.kasa.ghollak;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the stand-ins of stubs/ on this machine for the tests and the start: the API server
 * (at the address of the ghollak.server setting, with fresh data on each start) and the
 * receipt printer on port 9100, which stores what it receives in PRINTER_OUT.
 */
public final class Stubs {
    public static final String SERVER = System.getProperty("ghollak.server");
    public static final String API_HOST = SERVER + "/";
    public static final File PRINTER_OUT = new File("target/printer_out.bin");
    private static final File API_OUT = new File("target/api_server.out");
    private static Process api;
    private static Process printer;

    private Stubs() {}

    public static void startApi() throws Exception {
        startApi("stubs/api_data.json");
    }

    public static synchronized void startApi(String dataFile) throws Exception {
        stopApi();
        api = new ProcessBuilder("python3", "-u", "stubs/api_server.py", String.valueOf(URI.create(SERVER).getPort()), dataFile)
                .redirectErrorStream(true).redirectOutput(API_OUT).start();
        Runtime.getRuntime().addShutdownHook(new Thread(api::destroy));
        waitFor(URI.create(SERVER).getPort(), true);
    }

    public static synchronized void stopApi() throws Exception {
        if (api != null) {
            api.destroy();
            api.waitFor();
            api = null;
            waitFor(URI.create(SERVER).getPort(), false);
        }
    }

    public static synchronized void startPrinter() throws Exception {
        if (printer == null) {
            PRINTER_OUT.delete();
            printer = start("python3", "stubs/printer.py", "9100", PRINTER_OUT.getPath());
            waitFor(9100, true);
        }
    }

    public static synchronized void stopPrinter() throws Exception {
        if (printer != null) {
            printer.destroy();
            printer.waitFor();
            printer = null;
        }
    }

    /** The state of a user logged in with this mobile, the API's address as the settings file gives it. */
    public static void logIn(String mobile) {
        Master.API_HOST_NAME = API_HOST;
        Master.PREFERENCES.edit().putBoolean("LOGGED_IN", true).putString("MOBILE_NUM", mobile).commit();
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until the condition holds
     * (answers come from other threads), at most 20 s.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting");
    }

    /** The last code that the server's SMS stand-in printed for the mobile. */
    public static String lastCode(String mobile) throws Exception {
        Matcher m = Pattern.compile("code (\\d{5}) sent to " + mobile).matcher(Files.readString(API_OUT.toPath()));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    private static Process start(String... command) throws Exception {
        Process process = new ProcessBuilder(command).inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        return process;
    }

    private static void waitFor(int port, boolean open) throws Exception {
        for (int i = 0; i < 100; i++) {
            boolean isOpen;
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                isOpen = true;
            } catch (Exception e) {
                isOpen = false;
            }
            if (isOpen == open) return;
            Thread.sleep(50);
        }
        throw new IllegalStateException("port " + port + (open ? " did not open" : " did not close"));
    }

    /**
     * Material's SnackbarManager is a static singleton that outlives a test while the main
     * looper's queue does not, so a snackbar still up when a test ended would hold back the next
     * test's; and it holds a waiting snackbar only weakly, so a message queued behind another
     * one's slide-out can be collected and never shown. Each test starts with a new manager and
     * with snackbars that show and hide at once, as with a spoken-feedback service on.
     */
    public static void quietSnackbars() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        AccessibilityServiceInfo spoken = new AccessibilityServiceInfo();
        spoken.feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN;
        shadowOf((AccessibilityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(List.of(spoken));
    }

    /** The texts of the snackbars shown in the activity's window. */
    public static String snackbars(Activity activity) {
        return snackbars(activity.getWindow().getDecorView());
    }

    public static String snackbars(View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
