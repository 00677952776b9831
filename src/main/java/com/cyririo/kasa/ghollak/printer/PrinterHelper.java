/*
 * Reads the printer IP stored under "ip_address" in Master.PREFERENCES and connects to it through
 * a new PrinterManager. A missing or blank IP, or a failed connect, posts an error message on view
 * through the UI thread, while a successful connect does nothing further.
 */
package com.cyririo.kasa.ghollak.printer;

import android.app.Activity;
import android.view.View;

import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.Master;

public class PrinterHelper {

    // اتصال به پرینتر ذخیره‌شده
    public static void connectToSavedPrinter(Activity activity, View view) {
        String saved = Master.PREFERENCES.getString("ip_address", "");

        if (saved == null || saved.trim().isEmpty()) {
                activity.runOnUiThread(() ->
                        Lib.topErrorMessage(view, "آی‌پی پرینتر ذخیره نشده است")
                );
            return;
        }

        new PrinterManager().connect(saved,
                () -> activity.runOnUiThread(() -> {}),
                () -> activity.runOnUiThread(() -> Lib.topErrorMessage(view, "اتصال به پرینتر برقرار نشد")));
    }
}
