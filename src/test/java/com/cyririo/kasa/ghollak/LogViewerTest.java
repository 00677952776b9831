package com.cyririo.kasa.ghollak;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyririo.kasa.ghollak.Activities.MainActivity;
import com.cyririo.kasa.ghollak.logger.LogViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** logger.LogViewerActivity shows the app's own log lines (through stubs/logcat) and clears them. */
@RunWith(RobolectricTestRunner.class)
public class LogViewerTest {

    /** Opens the viewer and waits for its rows. */
    private static LogViewerActivity open(Intent intent) throws InterruptedException {
        // setup() runs create through resume. The rows come in after that, so the helper waits
        // until the adapter has at least one item.
        LogViewerActivity viewer = Robolectric.buildActivity(LogViewerActivity.class, intent).setup().get();
        RecyclerView list = viewer.findViewById(R.id.recyclerViewLogs);
        Stubs.await(() -> list.getAdapter().getItemCount() > 0);
        return viewer;
    }

    /** The row the list shows for the tag's last line (time, level, tag, message), or null. */
    @SuppressWarnings("unchecked")
    private static String[] row(LogViewerActivity viewer, String tag) {
        RecyclerView list = viewer.findViewById(R.id.recyclerViewLogs);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // One holder, built with view type 0, is rebound for each position, so each row's texts
        // are copied out before the next bind overwrites them.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        String[] found = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.bindViewHolder(holder, i);
            String[] row = new String[4];
            int[] ids = {R.id.tvTime, R.id.tvLevel, R.id.tvTag, R.id.tvMessage};
            for (int j = 0; j < 4; j++) row[j] = ((TextView) holder.itemView.findViewById(ids[j])).getText().toString();
            // The loop has no break, so a later match replaces an earlier one and the last row
            // with the tag is returned.
            if (row[2].equals(tag)) found = row;
        }
        return found;
    }

    @Test
    public void showsTheAppsLogAndClearEmptiesIt() throws Exception {
        Stubs.logIn("09120000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.txt_version_main).performClick();
        // The tap starts the viewer only after a short delay, so the main looper is run forward
        // 100 ms before the started intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent intent = shadowOf(main).getNextStartedActivity();

        LogViewerActivity viewer = open(intent);
        String[] line = row(viewer, "APIAddress");
        assertNotNull(line);
        // The expected form is a two-digit month and day, then hours, minutes and seconds, then
        // three digits of milliseconds.
        assertTrue(line[0].matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
        assertEquals("I", line[1]);
        assertEquals(Stubs.API_HOST, line[3]);

        RecyclerView list = viewer.findViewById(R.id.recyclerViewLogs);
        viewer.findViewById(R.id.btnClearLogs).performClick();
        // The list empties after the click rather than on it, so the test waits until the adapter
        // reports no items.
        Stubs.await(() -> list.getAdapter().getItemCount() == 0);
        // Cleared in the log itself: a viewer opened now shows only the lines written since.
        assertNull(row(open(intent), "APIAddress"));
    }
}
