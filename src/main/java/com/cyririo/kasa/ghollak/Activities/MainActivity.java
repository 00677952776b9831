/*
 * Home screen after login: it shows the stored mobile number and the app version, and routes to
 * the counting screens, the printer settings and the log viewer. Each navigation control first
 * plays the button_click animation and starts the next activity 100 ms later. Logout goes through
 * a confirmation dialog that clears LOGGED_IN and MOBILE_NUM in Master.PREFERENCES, resets
 * IsChecked, and replaces this activity with LoginActivity.
 */
package com.cyririo.kasa.ghollak.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.R;
import com.cyririo.kasa.ghollak.databinding.ActivityMainBinding;
import com.cyririo.kasa.ghollak.logger.LogViewerActivity;

public class MainActivity extends AppCompatActivity {
    public static String LatestVersion;
    static Boolean IsChecked = false;

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Log.i("APIAddress",Master.API_HOST_NAME);

        binding.btnPrinterSettings.setOnClickListener(v -> startActivity(new Intent(this, PrinterSettingsActivity.class)));

        binding.readyToFirstCountButton.setOnClickListener(view -> {
            view.startAnimation(AnimationUtils.loadAnimation(this,R.anim.button_click));
            // The 100 ms delay lets the click animation play before the new screen covers it. The
            // same pattern repeats for every navigation control below.
            new Handler().postDelayed(() -> {
                startActivity(new Intent(MainActivity.this, ReadyToFirstCountActivity.class));
            },100);
        });

        // The version label also works as an entry point to the log viewer.
        binding.txtVersionMain.setOnClickListener(view -> {
            view.startAnimation(AnimationUtils.loadAnimation(this,R.anim.button_click));
            new Handler().postDelayed(() -> {
                startActivity(new Intent(MainActivity.this, LogViewerActivity.class));
            },100);
        });

        binding.readyToSecondCountButton.setOnClickListener(view -> {
            view.startAnimation(AnimationUtils.loadAnimation(this,R.anim.button_click));
            new Handler().postDelayed(() -> {
                startActivity(new Intent(MainActivity.this, ReadyToSecondCountActivity.class));
            },100);
        });

        binding.countedButton.setOnClickListener(view -> {
            view.startAnimation(AnimationUtils.loadAnimation(this,R.anim.button_click));
            new Handler().postDelayed(() -> {
                startActivity(new Intent(MainActivity.this, CountedActivity.class));
            },100);
        });

        // The empty default covers the case where no number is stored, including after logout.
        String mobileNumber = Master.PREFERENCES.getString("MOBILE_NUM","");
        binding.txtMobileNum.setText(mobileNumber);

        binding.lytLogout.setOnClickListener(view -> {
        final Dialog  dialog = new Dialog(MainActivity.this);
            dialog.setContentView(R.layout.logout_dialog);
            // The dialog cannot be dismissed by back or outside taps, so only the Yes or No
            // buttons close it.
            dialog.setCancelable(false);
            Button btnYes = dialog.findViewById(R.id.btn_yes);
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = Master.PREFERENCES.edit();
                    editor.putBoolean("LOGGED_IN", false);
                    // In SharedPreferences, putting null removes the key, so the next read falls
                    // back to the empty default.
                    editor.putString("MOBILE_NUM",null);
                    editor.apply();
                    MainActivity.IsChecked=false;

                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    // Finishing here keeps Back on the login screen from returning to this one.
                    MainActivity.this.finish();

                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.btn_no).setOnClickListener(v -> dialog.dismiss());

            // The dialog is shown 50 ms after the tap, through the shared Master.HANDLER rather
            // than immediately.
            Master.HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                }
            },50);
        });
        try
        {
            // Reads versionName from the package manager. If the lookup fails, the label keeps its
            // layout text.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            binding.txtVersionMain.setText("Version : "+version);
        } catch (PackageManager.NameNotFoundException e){e.printStackTrace();}
    }
}
