/*
 * Shows a record's number and receiver, both passed in as intent extras, on a screen that closes
 * when its main layout is tapped. onCreate must read the extras before setDetails writes them to
 * the views. A missing number is displayed as 0.
 */
package com.cyririo.kasa.ghollak.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.databinding.ActivityGhollakInfoBinding;

public class GhollakInfoActivity extends AppCompatActivity {

    private ActivityGhollakInfoBinding binding;

    /**
     * Keeps its default of 0 when the GholakNo extra is absent.
     */
    private long GhollakNo;
    private String GhollakReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGhollakInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getExtras();
        setDetails();

        binding.mainLayout.setOnClickListener(v -> finish());
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("GholakNo")) this.GhollakNo = bundle.getLong("GholakNo");
            if (bundle.containsKey("TahvilGirandeh"))
                this.GhollakReceiver = bundle.getString("TahvilGirandeh");
        }
    }

    private void setDetails() {
        binding.txtGhollakNo.setText(Lib.persianNumber(String.valueOf(GhollakNo)));
        binding.txtGhollakReceiver.setText(GhollakReceiver);
    }
}
