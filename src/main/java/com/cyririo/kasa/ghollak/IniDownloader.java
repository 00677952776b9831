/*
 * Fetches a key=value settings text over HTTP on a new background thread, parses it, stores its
 * API_HOST_NAME entry in Master and reports to the listener on the main thread. execute chains
 * download and parse. A missing host, an HTTP error or any exception each ends in one onError call
 * posted through the main-looper handler, so listener code may touch views.
 */
package com.cyririo.kasa.ghollak;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads the settings file (key=value lines) in the background, sets Master.API_HOST_NAME
 * from it and reports back on the main thread.
 */
public class IniDownloader {

    public interface OnIniDownloadListener {
        void onIniDownloaded(Map<String, String> iniData);

        void onError(String error);
    }

    private final OnIniDownloadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public IniDownloader(Context context, OnIniDownloadListener listener) {
        this.listener = listener;
    }

    public void execute(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A non-200 status or a network failure throws here and goes to the catch
                    // below.
                    final Map<String, String> iniData = parse(download(url));
                    String host = iniData.get("API_HOST_NAME");
                    if (host == null || host.isEmpty()) {
                        handler.post(() -> listener.onError("API_HOST_NAME not found"));
                        return;
                    }
                    // Set on the worker thread before the success post, so code run in
                    // onIniDownloaded already sees the new host through Master's URL methods.
                    Master.API_HOST_NAME = host;
                    handler.post(() -> listener.onIniDownloaded(iniData));
                } catch (final Exception e) {
                    // String.valueOf turns a null exception message into the text "null" instead
                    // of passing null on.
                    handler.post(() -> listener.onError(String.valueOf(e.getMessage())));
                }
            }
        }).start();
    }

    private static String download(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        try {
            // Redirects and every other non-200 code count as failures, with the code as the
            // message.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            StringBuilder text = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line).append('\n');
                }
            }
            return text.toString();
        } finally {
            conn.disconnect();
        }
    }

    /** key=value lines; blank, comment (; or #) and [section] lines are skipped. */
    static Map<String, String> parse(String text) {
        Map<String, String> values = new HashMap<>();
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith(";") || line.startsWith("#") || line.startsWith("[")) continue;
            int eq = line.indexOf('=');
            // eq > 0 skips lines with no '=' or a leading '='. The value is split at the first
            // '=', so "a=b=c" gives key "a" and value "b=c"; a repeated key keeps its last value.
            if (eq > 0) values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
        return values;
    }
}
