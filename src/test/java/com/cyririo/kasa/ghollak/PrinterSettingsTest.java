package com.cyririo.kasa.ghollak;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyririo.kasa.ghollak.Activities.PrinterSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The printer settings screen against the printer stand-in on 127.0.0.1:9100. */
@RunWith(RobolectricTestRunner.class)
public class PrinterSettingsTest {

    @Before
    public void setUp() throws Exception {
        Stubs.quietSnackbars();
        Stubs.startPrinter();
    }

    @Test
    public void savesAddressAfterConnectingAndPrintsTestPage() throws Exception {
        Activity activity = open();
        ((EditText) activity.findViewById(R.id.et_ip_address)).setText("127.0.0.1");
        activity.findViewById(R.id.btn_save_and_test).performClick();
        Stubs.await(() -> Stubs.snackbars(activity).contains("اتصال با موفقیت برقرار شد"));
        assertEquals("127.0.0.1", Master.PREFERENCES.getString("ip_address", null));

        int from = printed().length();
        activity.findViewById(R.id.btn_print_test).performClick();
        String page = "\u001b@===== TEST =====\n\n \n\n\n\u001dV\u0001";
        Stubs.await(() -> printed().substring(from).contains(page));
    }

    @Test
    public void failedConnectionKeepsSavedAddress() throws Exception {
        Master.PREFERENCES.edit().putString("ip_address", "127.0.0.9").commit();
        Activity activity = open();
        assertEquals("127.0.0.9", ((EditText) activity.findViewById(R.id.et_ip_address)).getText().toString());
        Stubs.stopPrinter();
        try {
            ((EditText) activity.findViewById(R.id.et_ip_address)).setText("127.0.0.1");
            activity.findViewById(R.id.btn_save_and_test).performClick();
            Stubs.await(() -> Stubs.snackbars(activity).contains("اتصال به پرینتر برقرار نشد"));
            assertEquals("127.0.0.9", Master.PREFERENCES.getString("ip_address", null));
        } finally {
            Stubs.startPrinter();
        }
    }

    private static Activity open() {
        return Robolectric.buildActivity(PrinterSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrinterSettingsActivity.class)).setup().get();
    }

    /** Everything the printer stand-in has received, one char a byte, connection markers taken out. */
    static String printed() {
        try {
            if (!Stubs.PRINTER_OUT.exists()) return "";
            return new String(Files.readAllBytes(Stubs.PRINTER_OUT.toPath()), StandardCharsets.ISO_8859_1)
                    .replaceAll("\n--- connection \\d+ ---\n", "");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
