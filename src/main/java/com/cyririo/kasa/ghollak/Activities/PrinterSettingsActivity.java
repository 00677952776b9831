/*
 * Lets the user enter a printer IP address, saves it only after PrinterManager.connect reports
 * success, and offers a test print through the same PrinterManager instance. The field is
 * prefilled from the ip_address preference in Master.PREFERENCES.
 */
package com.cyririo.kasa.ghollak.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.R;
import com.cyririo.kasa.ghollak.printer.PrinterManager;

public class PrinterSettingsActivity extends AppCompatActivity {

    private EditText etIp;
    private PrinterManager printerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_settings);

        etIp = findViewById(R.id.et_ip_address);
        Button btnSaveAndTest = findViewById(R.id.btn_save_and_test);
        Button btnPrintTest = findViewById(R.id.btn_print_test);

        printerManager = new PrinterManager();

        SharedPreferences prefs = Master.PREFERENCES;
        etIp.setText(prefs.getString("ip_address", ""));

        btnSaveAndTest.setOnClickListener(v -> {
            String ip = etIp.getText().toString();
            if (ip.isEmpty()) {
                Lib.bottomErrorMessage(v, "آی‌پی را وارد کنید");
                return;
            }

            // connect takes a success callback and a failure callback. Each is wrapped in
            // runOnUiThread, so the view messages run on the main thread whichever thread calls
            // back. The IP is saved only on success, so a failed attempt keeps the previously
            // saved address.
            printerManager.connect(ip,
                    () -> runOnUiThread(() -> {
                        prefs.edit().putString("ip_address", ip).apply();
                        Lib.topInfoMessage(v, "اتصال با موفقیت برقرار شد");
                    }),
                    () -> runOnUiThread(() -> {
                        Lib.topErrorMessage(v, "اتصال به پرینتر برقرار نشد");
                    })
            );
        });

        btnPrintTest.setOnClickListener(v -> printerManager.printTest());
    }
}
