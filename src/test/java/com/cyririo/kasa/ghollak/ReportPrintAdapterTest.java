/*
 * Runs ReportPrintAdapter through onStart, onLayout and onFinish with a bare Activity as host. A
 * recording callback captures what each layout call reports. The first layout runs with an
 * already-cancelled signal and the second with a live one, then finishing is checked against the
 * host.
 */
package com.cyririo.kasa.ghollak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.cyririo.kasa.ghollak.Activities.ReportPrintAdapter;
import com.cyririo.kasa.ghollak.Model.ReportData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * ReportPrintAdapter driven as Android's print framework drives it: start, layout, finish.
 * Its onWrite is not run here: Robolectric has no PdfDocument (no shadow, and its native runtime
 * lacks PdfDocument's natives), so new PdfDocument() is closed from the start and startPage
 * throws IllegalStateException("document is closed!").
 */
@RunWith(RobolectricTestRunner.class)
public class ReportPrintAdapterTest {

    /**
     * Records what the adapter reports. If neither callback runs, info stays null and both flags
     * stay false, so the asserts tell which callback fired.
     */
    private static class Layout extends PrintDocumentAdapter.LayoutResultCallback {
        PrintDocumentInfo info;
        boolean changed, cancelled;

        @Override
        public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
            this.info = info;
            this.changed = changed;
        }

        @Override
        public void onLayoutCancelled() {
            cancelled = true;
        }
    }

    @Test
    public void laysOutOnePageAndClosesItsScreenAtTheEnd() {
        // A plain Activity is enough as host, since the test only checks that onFinish finishes
        // it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReportPrintAdapter adapter = new ReportPrintAdapter(host,
                new ReportData("1405/09/25", "101", "1001", "قلک خانگی", "1", "محمد حسینی"));
        PrintAttributes a4 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build();
        adapter.onStart();

        CancellationSignal cancelled = new CancellationSignal();
        // The signal is cancelled before onLayout, so the adapter must report onLayoutCancelled
        // and never onLayoutFinished.
        cancelled.cancel();
        Layout first = new Layout();
        adapter.onLayout(null, a4, cancelled, first, new Bundle());
        assertTrue(first.cancelled);
        assertNull(first.info);

        Layout layout = new Layout();
        // With a live signal and no old attributes, layout reports a one-page document named
        // gholak_report.pdf with changed set to true.
        adapter.onLayout(null, a4, new CancellationSignal(), layout, new Bundle());
        assertFalse(layout.cancelled);
        assertEquals("gholak_report.pdf", layout.info.getName());
        assertEquals(1, layout.info.getPageCount());
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, layout.info.getContentType());
        assertTrue(layout.changed);

        // Finishing the print job also finishes the host activity.
        adapter.onFinish();
        assertTrue(host.isFinishing());
    }
}
