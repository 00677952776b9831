/*
 * Renders one report as a single-page A4 PDF for the Android print framework. onLayout reports a
 * fixed one-page document, onWrite draws the page with draw and writes the PDF into the
 * destination descriptor, and onFinish closes the hosting activity once printing ends. The page
 * shows a QR code of the ShomareshGholakId at the top right with that ID under it, and
 * right-aligned report fields to its left. Failures are reported through the print callbacks and
 * as toasts posted to the UI thread.
 */
package com.cyririo.kasa.ghollak.Activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.cyririo.kasa.ghollak.Model.ReportData;

import java.io.FileOutputStream;
import java.io.IOException;

public class ReportPrintAdapter extends PrintDocumentAdapter {

    private final Activity activity;
    private final ReportData data;

    public ReportPrintAdapter(Activity activity, ReportData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        // Honours cancellation before reporting the layout; the framework expects exactly one
        // callback per layout call.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder("gholak_report.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(1)
                .build();
        // The true flag marks the layout as changed, so the framework requests a fresh write.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // The requested page ranges are not consulted. The single page is always drawn and
        // reported as ALL_PAGES.
        PdfDocument pdf = new PdfDocument();
        try {
            // 595 by 842 points is A4 at 72 points per inch, and the final argument is the page
            // number.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, 1).create(); // A4
            PdfDocument.Page page = pdf.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            draw(canvas);
            pdf.finishPage(page);
            pdf.writeTo(new FileOutputStream(destination.getFileDescriptor()));
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
            showError("خطا در چاپ: " + e.getMessage());
        } finally {
            // Closing in finally releases the PdfDocument on both success and failure.
            pdf.close();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Finishes the host activity when the print flow ends, whether the job was written, failed
        // or was cancelled.
        activity.finish();
    }

    private void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        int padding = 8;
        float stringPadding = 10f;
        int width = canvas.getWidth();
        int y = 20;
        int lineHeight = 28;

        // QR Code
        int qrSize = 100;
        // On the 595-point page, qrX is 595 − 8 − 100 = 487, so the code spans x 487 to 587 and is
        // drawn at y 40 to 140.
        int qrX = width - padding - qrSize;
        Bitmap qr = generateQRCode(data.getShomareshGholakId(), qrSize);
        if (qr != null) canvas.drawBitmap(qr, qrX, y + 20, null);

        // متن زیر QR
        paint.setTextSize(16);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        String qrLabel = data.getShomareshGholakId();
        float textWidth = paint.measureText(qrLabel);
        // Centres the ID under the QR code using its measured width. The baseline is 20 + 100 + 32
        // = 152.
        canvas.drawText(qrLabel, qrX + (qrSize - textWidth) / 2f, y + qrSize + 32, paint);

        // اطلاعات گزارش
        y += 17;
        paint.setTextSize(13);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.RIGHT);
        // startX is 595 − 8 − 100 − 10 = 477. With RIGHT alignment, each line ends there, just
        // left of the QR code.
        float startX = width - padding - qrSize - stringPadding;

        canvas.drawText("تاریخ: " + data.getDate(), startX, y += lineHeight, paint);
        canvas.drawText("شماره قلک: " + data.getGholakNo(), startX, y += lineHeight, paint);
        canvas.drawText("سریال قلک: " + data.getGholakId(), startX, y += lineHeight, paint);
        canvas.drawText("نوع قلک: " + data.getGholakTypeName(), startX, y += lineHeight, paint);
        canvas.drawText("تحویل گیرنده: " + data.getGholakReceiver(), startX, y += lineHeight, paint);
    }

    private Bitmap generateQRCode(String text, int size) {
        try {
            QRCodeWriter writer = new QRCodeWriter();
            // Encodes at size × size, so the matrix matches the bitmap and each module is copied
            // pixel by pixel below.
            BitMatrix matrix = writer.encode(text, BarcodeFormat.QR_CODE, size, size);
            Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    bmp.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bmp;
        } catch (WriterException e) {
            // On an encoding failure, draw skips the bitmap but still prints the ID label.
            showError("خطا در تولید QR Code: " + e.getMessage());
            return null;
        }
    }

    private void showError(String msg) {
        // Posts the toast through runOnUiThread, so it can be called from any thread.
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_LONG).show());
    }
}
