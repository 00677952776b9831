/*
 * Screen that dumps the device log with logcat on a background thread, keeps the lines in
 * threadtime form split into time, level, tag and message, and lists them in a RecyclerView
 * scrolled to the last line. The Clear button runs logcat -c on another thread and then empties
 * the list. In both paths the adapter is changed only on the UI thread, through runOnUiThread.
 */
package com.cyririo.kasa.ghollak.logger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyririo.kasa.ghollak.databinding.ActivityLogViewerBinding;
import com.cyririo.kasa.ghollak.databinding.ItemLogBinding;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the app's log as `logcat -d -v threadtime` gives it, one row per line, newest last; Clear
 * runs `logcat -c` and empties the list.
 */
public class LogViewerActivity extends AppCompatActivity {

    // "MM-DD HH:MM:SS.mmm  PID  TID L TAG: message"; lines of another form are skipped.
    private static final Pattern THREADTIME = Pattern.compile(
            "^(\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3})\\s+\\d+\\s+\\d+\\s+([VDIWEAF])\\s+(.*?)\\s*: (.*)$");

    private ActivityLogViewerBinding binding;
    /**
     * Created with the activity and fed whole lists by setRows, so the view can be bound before
     * any log is read.
     */
    private final LogAdapter adapter = new LogAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.recyclerViewLogs.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewLogs.setAdapter(adapter);

        // waitFor lets the clear finish before the list is emptied; the list is emptied even if
        // the command failed.
        binding.btnClearLogs.setOnClickListener(v -> new Thread(() -> {
            try {
                Runtime.getRuntime().exec(new String[]{"logcat", "-c"}).waitFor();
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> adapter.setRows(new ArrayList<>()));
        }).start());

        new Thread(() -> {
            ArrayList<String[]> rows = new ArrayList<>();
            try {
                // -d dumps the current buffer and exits, so the read loop below ends instead of
                // following new lines.
                Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "threadtime"});
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Group 3 is taken lazily up to the first ": " after optional spaces, so a
                    // message that itself contains ": " stays whole in group 4.
                    Matcher m = THREADTIME.matcher(line);
                    if (m.matches()) {
                        rows.add(new String[]{m.group(1), m.group(2), m.group(3), m.group(4)});
                    }
                }
                // Reached only after the output is read to its end; an exception anywhere keeps
                // the rows read so far, and those are still shown.
                process.waitFor();
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                adapter.setRows(rows);
                if (!rows.isEmpty()) {
                    // The last row is the newest, since logcat prints in time order.
                    binding.recyclerViewLogs.scrollToPosition(rows.size() - 1);
                }
            });
        }).start();
    }

    /** One row per log line: time, level, tag, message. */
    static class LogAdapter extends RecyclerView.Adapter<LogAdapter.ViewHolder> {
        private ArrayList<String[]> rows = new ArrayList<>();

        void setRows(ArrayList<String[]> rows) {
            // The list is replaced, not copied; both callers hand over a list they do not change
            // afterwards.
            this.rows = rows;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemLogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row holds the four THREADTIME groups in order: time, level letter, tag,
            // message.
            String[] row = rows.get(position);
            holder.binding.tvTime.setText(row[0]);
            holder.binding.tvLevel.setText(row[1]);
            holder.binding.tvTag.setText(row[2]);
            holder.binding.tvMessage.setText(row[3]);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ItemLogBinding binding;

            ViewHolder(ItemLogBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
