/*
 * Runs the splash screen's startup checks and then chooses where the app goes next. Three checks
 * run in parallel with the UI: a version-file download, a settings download through IniDownloader,
 * and a server ping that starts only after the settings succeed. Each check sets its own
 * completion flag and calls checkAndNavigate, which does nothing until all three flags are set.
 * After that it shows a retry button if any check failed, forces an update dialog if the installed
 * version is older than the published one, or otherwise opens the main or login screen.
 */
package com.cyririo.kasa.ghollak.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.cyririo.kasa.ghollak.IniDownloader;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.R;
import com.cyririo.kasa.ghollak.databinding.ActivitySplashBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.Scanner;

public class SplashActivity extends Activity {

    private ActivitySplashBinding binding;
    /**
     * Completion flags, one per startup check. Each is set whether its check succeeded or failed,
     * so the gate in checkAndNavigate can open even when a check fails.
     */
    private boolean versionDownloaded = false;
    private boolean iniDownloaded = false;
    private boolean apiTested = false; // API test flag
    /**
     * Set by any failing check. Once set it stays set until retryConnection, so one failure blocks
     * navigation even if the other checks succeed.
     */
    private boolean hasError = false; // Track if any error occurred
    private String lastErrorMessage = ""; // Store last error message

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Get app version with explicit error handling
        try {
            // Only fills the version label; checkAndNavigate reads the package info again for the
            // comparison.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            binding.txtVersion.setText("Version : " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "خطا در خواندن نسخه برنامه", Toast.LENGTH_LONG).show();
        }

        // Setup retry button
        binding.btnRetry.setVisibility(View.GONE);
        // The button starts hidden and is only shown by showRetryButton after every check has
        // finished with at least one error.
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryConnection();
            }
        });

        // Start version check
        new DownloadFileTask().execute();

        // Download settings and test API
        DownloadSettings();

        // Both checks are started before this line, so the network work is already running while
        // the fade transition plays.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Resets every flag and the stored error before starting new tasks. Otherwise a flag left over
     * from the last attempt would let the gate open before the new checks finish.
     */
    private void retryConnection() {
        // Reset state
        versionDownloaded = false;
        iniDownloaded = false;
        apiTested = false;
        hasError = false;
        lastErrorMessage = "";

        // Hide retry button
        binding.btnRetry.setVisibility(View.GONE);

        // Retry all connections
        new DownloadFileTask().execute();
        // Restarts the full chain. The ping is not started here because the settings listener
        // starts it again.
        DownloadSettings();
    }

    private void showRetryButton() {
        // Posts the change to the UI thread, so the method works no matter which thread calls it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.btnRetry.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Checks if all operations are complete and navigates accordingly
     */
    private void checkAndNavigate() {
        // Gate: the method runs once after each check finishes, and only the call that sees all
        // three flags set goes on.
        if (!versionDownloaded || !iniDownloaded || !apiTested) {
            return;
        }

        // If there was any error, show retry button and don't navigate
        if (hasError) {
            // No navigation happens on error; the user stays here until a retry succeeds.
            showRetryButton();
            return;
        }

        // The installed version is read again here for the comparison with the version the server
        // published.
        try {
            // Get current version
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            // Check if latest version is available
            if (MainActivity.LatestVersion == null || MainActivity.LatestVersion.isEmpty()) {
                // Latest version unknown - navigate to next screen
                navigateToNextScreen();
                // An empty or missing latest version skips the comparison, so an unknown server
                // version never forces an update.
                return;
            }

            // Compare versions
            int comparison = compareVersions(pInfo.versionName, MainActivity.LatestVersion);
            // Example: installed "1.2" and latest "1.3" give -1. The update dialog then appears
            // only if IsChecked is true, which DownloadFileTask sets before it fetches.
            if (comparison < 0 && MainActivity.IsChecked) {
                // New version available, show download dialog
                showUpdateDialog();
            } else {
                // Navigate to next screen
                navigateToNextScreen();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "خطا در بررسی نسخه", Toast.LENGTH_LONG).show();
            // If the installed version can't be read, the app still moves on instead of staying on
            // the splash screen.
            navigateToNextScreen();
        }
    }

    private void showUpdateDialog() {
        final Dialog dialog = new Dialog(SplashActivity.this);
        dialog.setContentView(R.layout.update_dialog);
        // A dialog that can't be cancelled and has only a download button, so the user can't get
        // past an outdated version from here.
        dialog.setCancelable(false);

        Button downloadButton = dialog.findViewById(R.id.download);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens the APK address in an outside viewer. The activity finishes whether or
                    // not the viewer started, so the app closes either way.
                    intent.setData(Uri.parse(Master.UPDATE_SERVER + "/app/kassa/ghollak_enumeration/ghollak_Enumeration.apk"));
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SplashActivity.this, "خطا در باز کردن لینک دانلود", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });

        dialog.show();
    }

    private void navigateToNextScreen() {
        try {
            Intent intent;
            // The stored LOGGED_IN preference picks the target screen, defaulting to login when
            // absent. finish then removes the splash screen from the back stack.
            if (Master.PREFERENCES.getBoolean("LOGGED_IN", false)) {
                intent = new Intent(SplashActivity.this, MainActivity.class);
            } else {
                intent = new Intent(SplashActivity.this, LoginActivity.class);
            }
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "خطا در انتقال به صفحه بعدی", Toast.LENGTH_LONG).show();
        }
    }

    private class DownloadFileTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Stays null on success. Every failure path in doInBackground sets it before returning
         * false.
         */
        private String errorMessage = null;

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Both flags are set before the request, so they are true even when the download
                // then fails.
                MainActivity.IsChecked = true;
                LoginActivity.IsChecked2 = true;

                URL url = new URL(Master.UPDATE_SERVER + "/app/kassa/ghollak_enumeration/version.txt");
                Scanner scanner = new Scanner(url.openStream(), "UTF-8");

                // Only the first line of the file is read, then trimmed, and it becomes
                // MainActivity.LatestVersion. An empty file counts as an error.
                if (scanner.hasNextLine()) {
                    String latestVersion = scanner.nextLine();
                    MainActivity.LatestVersion = latestVersion.trim();
                    scanner.close();
                    return true;
                } else {
                    scanner.close();
                    errorMessage = "فایل نسخه خالی است";
                    return false;
                }

            } catch (IOException e) {
                e.printStackTrace();
                if (e.getMessage() != null) {
                    // Sorts the failure by searching the exception message for fixed phrases,
                    // checked in order; the first match wins. A message containing "Unable to
                    // resolve host" gets the no-connection text; anything unmatched or a null
                    // message gets the generic network text.
                    if (e.getMessage().contains("Unable to resolve host")) {
                        errorMessage = "عدم دسترسی به اینترنت یا سرور";
                    } else if (e.getMessage().contains("timeout")) {
                        errorMessage = "زمان اتصال به سرور تمام شد";
                    } else if (e.getMessage().contains("404")) {
                        errorMessage = "فایل نسخه در سرور یافت نشد";
                    } else {
                        errorMessage = "خطای شبکه در دانلود فایل نسخه";
                    }
                } else {
                    errorMessage = "خطای شبکه در دانلود فایل نسخه";
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = "خطای نامشخص در دانلود فایل نسخه";
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Runs on the UI thread, so writing the activity's flags and showing a toast here
            // needs no extra handoff.
            if (!success && errorMessage != null) {
                hasError = true;
                lastErrorMessage = errorMessage;
                Toast.makeText(SplashActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }
            // Marked done even on failure, so the gate in checkAndNavigate is not left waiting.
            versionDownloaded = true;
            checkAndNavigate();
        }
    }

    public void DownloadSettings() {
        // The settings and the ping run one after the other: success starts the ping, and failure
        // skips it.
        IniDownloader iniDownloader = new IniDownloader(this, new IniDownloader.OnIniDownloadListener() {
            @Override
            public void onIniDownloaded(Map<String, String> iniData) {
                iniDownloaded = true;
                // Start API test after ini download
                testApiConnection();
            }

            @Override
            public void onError(String error) {
                hasError = true;
                lastErrorMessage = "خطا در دانلود تنظیمات: " + error;
                Toast.makeText(SplashActivity.this, lastErrorMessage, Toast.LENGTH_LONG).show();
                iniDownloaded = true;
                // apiTested is set here because the ping will never run in this case. Without it,
                // checkAndNavigate would never get past its gate.
                apiTested = true; // Skip API test if Ini fails
                checkAndNavigate();
            }
        });
        iniDownloader.execute(Master.Ini_URL);
    }

    /**
     * Test API connection using non-blocking AsyncTask
     */
    private void testApiConnection() {
        new TestApiTask(this).execute();
    }

    /**
     * AsyncTask to test API connection without blocking UI
     */
    private static class TestApiTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * A weak reference, so this task does not keep a closed activity in memory. The nested
         * class is static, so it holds no hidden reference to the activity either.
         */
        private final WeakReference<SplashActivity> activityRef;
        private String errorMsg = "";

        TestApiTask(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            HttpURLConnection conn = null;
            try {
                // Get ping URL
                String pingURL = Master.Ping_URL();

                android.util.Log.i("SPLASH", "Testing connection to " + pingURL);

                // Create connection
                URL url = new URL(pingURL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                // Connecting and reading are each limited to 5000 ms. Going past either limit
                // raises SocketTimeoutException, which has its own handler below.
                conn.setConnectTimeout(5000); // 5 seconds timeout
                conn.setReadTimeout(5000);

                // Connect and get response
                int responseCode = conn.getResponseCode();

                // Any status other than 200 fails and reports the code. For example, a 500
                // response yields the server-error text with 500 in it.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder result = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    reader.close();

                    // Lines are joined without their line breaks and then trimmed. The check
                    // passes only if what remains is "true", ignoring case.
                    String response = result.toString().trim();
                    android.util.Log.i("SPLASH", "Ping response: " + response);

                    // Check if response is "true"
                    if (response.equalsIgnoreCase("true")) {
                        return true;
                    } else {
                        errorMsg = "سرور پاسخ نامعتبر داد: " + Master.API_HOST_NAME;
                        android.util.Log.e("SPLASH", "Invalid ping response: " + response);
                        return false;
                    }
                } else {
                    errorMsg = "خطای سرور (کد " + responseCode + "): " + Master.API_HOST_NAME;
                    android.util.Log.e("SPLASH", "HTTP error code: " + responseCode);
                    return false;
                }

            } catch (UnknownHostException e) {
                // The more specific exception types are caught first. Each one gets a message
                // naming API_HOST_NAME, and IOException catches the network errors left over.
                errorMsg = "سرور پیدا نشد - آدرس نامعتبر است: " + Master.API_HOST_NAME;
                android.util.Log.e("SPLASH", "Unknown host: " + Master.API_HOST_NAME, e);
                return false;
            } catch (SocketTimeoutException e) {
                errorMsg = "تایم‌اوت اتصال - سرور پاسخ نمی‌دهد: " + Master.API_HOST_NAME;
                android.util.Log.e("SPLASH", "Connection timeout to " + Master.API_HOST_NAME, e);
                return false;
            } catch (ConnectException e) {
                errorMsg = "اتصال رد شد - سرور در دسترس نیست: " + Master.API_HOST_NAME;
                android.util.Log.e("SPLASH", "Connection refused: " + Master.API_HOST_NAME, e);
                return false;
            } catch (IOException e) {
                errorMsg = "خطای شبکه به " + Master.API_HOST_NAME + ": " + e.getMessage();
                android.util.Log.e("SPLASH", "IO error connecting to " + Master.API_HOST_NAME, e);
                return false;
            } catch (Exception e) {
                errorMsg = "خطای ناشناخته در اتصال به " + Master.API_HOST_NAME + ": " + e.getMessage();
                android.util.Log.e("SPLASH", "Unexpected error testing " + Master.API_HOST_NAME, e);
                return false;
            } finally {
                // Releases the connection on every path, including the early returns and the
                // exception handlers.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            SplashActivity activity = activityRef.get();
            // If the activity is gone or closing, nothing is recorded and no toast is shown.
            if (activity == null || activity.isFinishing()) return;

            // Set before the result is checked, so both the success path and the failure path open
            // the gate.
            activity.apiTested = true;

            if (success) {
                // Server is reachable
                android.util.Log.i("SPLASH", "Server is reachable: " + Master.API_HOST_NAME);
                activity.checkAndNavigate();
            } else {
                // Server test failed
                activity.hasError = true;
                activity.lastErrorMessage = errorMsg;
                Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
                android.util.Log.e("SPLASH", "Server test failed: " + errorMsg);
                activity.checkAndNavigate();
            }
        }
    }

    /**
     * Compares dot-separated numeric versions field by field and returns -1, 0 or 1. The shorter
     * version is padded with zeros, so "1.2" and "1.2.0" give 0. Fields compare as numbers, so
     * "1.2" against "1.10" gives -1 because 2 is less than 10.
     */
    public int compareVersions(String version1, String version2) {
        try {
            String[] parts1 = version1.split("\\.");
            String[] parts2 = version2.split("\\.");
            int maxLength = Math.max(parts1.length, parts2.length);

            for (int i = 0; i < maxLength; i++) {
                int part1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
                int part2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;

                if (part1 < part2) {
                    return -1;
                } else if (part1 > part2) {
                    return 1;
                }
            }
            return 0;
        } catch (Exception e) {
            // A field that isn't a number, such as "2-beta", makes parseInt throw. The method then
            // returns 0, so the versions count as equal and no update is forced.
            e.printStackTrace();
            Toast.makeText(this, "خطا در مقایسه نسخه‌ها", Toast.LENGTH_LONG).show();
            return 0;
        }
    }
}
