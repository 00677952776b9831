/*
 * Connects to a network printer and prints text, test pages and bitmap reports through the
 * posprinter library. The live connection is not held here but in the Master application object,
 * reached through app(), so connect() replaces whatever connection any instance opened and every
 * print method works on that shared connection. Each print builds a fresh POSPrinter over the
 * current connection and returns at once when it is missing or closed. Report bitmaps are drawn on
 * Android canvases 576 pixels wide, with QR codes from ZXing through generateQRCode.
 */
package com.cyririo.kasa.ghollak.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.Model.ReportData;

import net.posprinter.IDeviceConnection;
import net.posprinter.POSConnect;
import net.posprinter.POSPrinter;
import net.posprinter.model.AlgorithmType;

public class PrinterManager {
    /**
     * Replaced by each print method with a POSPrinter around the current connection; nothing in
     * this class reads it afterwards.
     */
    private POSPrinter printer;

    /**
     * Every method that touches the connection goes through here, so each of them throws
     * IllegalStateException when Master.getInstance() returns null.
     */
    private Master app() {
        Master master = Master.getInstance();
        if (master == null) {
            throw new IllegalStateException("Master Application is not initialized.");
        }
        return master;
    }

    /**
     * Closes any existing connection first, then stores the new device from
     * POSConnect.createDevice(3) in Master before connecting, so isConnected() sees the new device
     * straight away. The listener treats code 1 as success and every other code as failure; either
     * callback may be null and is then skipped.
     */
    public void connect(String ip, Runnable onSuccess, Runnable onError) {
        if (app().getCurConnect() != null)
            app().getCurConnect().close();

        app().setCurConnect(POSConnect.createDevice(3));

        app().getCurConnect().connect(ip, (code, msg, data) -> {
            if (code == 1) {
                if (onSuccess != null) onSuccess.run();
            } else {
                if (onError != null) onError.run();
            }
        });
    }


    /**
     * Sends the text, feeds three lines and cuts; unlike printReport and printTest it leaves the
     * connection open.
     */
    public void printText(String text) {
        if (app().getCurConnect() == null || !app().getCurConnect().isConnect())
            return;

        printer = new POSPrinter(app().getCurConnect());
        printer.initializePrinter()
                .printString(text)
                .feedLine(3)
                .cutPaper();
    }

    /**
     * Height follows reportType: 1 gives 1720, 2 gives 2200, 3 gives 3200 and any other value
     * falls back to 1720. Everything is drawn on a 576×1000 inner bitmap and copied 5 pixels down,
     * so rows below 1005 stay white.
     */
    public Bitmap createCenteredReportBitmap(ReportData data, int reportType) {

        int height;
        switch (reportType) {
            case 1: height = 1720; break;
            case 2: height = 2200; break;
            case 3: height = 3200; break;
            default: height = 1720; break;
        }

        final int width = 576;

        // ۱) کل بیلبورد سفید
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        // ۲) بوم ۵۷۶×۱۰۰۰ که QR و متن‌ها روی آن رسم می‌شوند
        int boxW = 576;
        int boxH = 1000;
        Bitmap rightPart = Bitmap.createBitmap(boxW, boxH, Bitmap.Config.ARGB_8888);
        Canvas boxCanvas = new Canvas(rightPart);
        boxCanvas.drawColor(Color.WHITE);

        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(Color.BLACK);

        // ٣) QR روی ۳۰۰×۳۰۰
        int qrSize = 300;
        // The QR spans x 268 to 568, clear of the right-aligned lines that end at x 266.
        int qrX = 268;
        int qrY = 40;  // ۴۰px از بالا
        Bitmap qr = generateQRCode(data.getShomareshGholakId(), qrSize);
        if (qr != null) {
            boxCanvas.drawBitmap(qr, qrX, qrY, null);
        }

        // ٤) شناسه زیر QR
        p.setTextSize(40);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        String id = data.getShomareshGholakId();
        float tw = p.measureText(id);
        // Centred under the QR: x = 268 + 150 - tw/2 = 418 - tw/2, baseline y = 40 + 300 + 32 =
        // 372.
        boxCanvas.drawText(id, qrX + qrSize / 2f - tw / 2, qrY + qrSize + 32, p);

        // ٥) متن‌ها با RIGHT align
        p.setTextSize(30);
        p.setTypeface(Typeface.DEFAULT);
        p.setTextAlign(Paint.Align.RIGHT);
        int ty = 60;
        int gap = 40;
        // The receiver line sits at baseline 60, then ty skips two gaps, so the next four lines
        // land at baselines 140, 180, 220 and 260.
        boxCanvas.drawText(data.getGholakReceiver(), 526, ty, p); ty += gap * 2;
        boxCanvas.drawText("تاریخ: " + data.getDate(), 266, ty, p); ty += gap;
        boxCanvas.drawText("شماره قلک: " + data.getGholakNo(), 266, ty, p); ty += gap;
        boxCanvas.drawText("سریال قلک: " + data.getGholakId(), 266, ty, p); ty += gap;
        boxCanvas.drawText("نوع قلک: " + data.getGholakTypeName(), 266, ty, p);

        // ۶) رسم بوم در بالای بیلبورد
        float boxX = 0;
        float boxY = 5;
        canvas.drawBitmap(rightPart,boxX,boxY, null);

        return bitmap;
    }

    /**
     * Returns silently when not connected. After sending, the close of that connection is delayed
     * 2000 ms on the main looper, which gives the print time to finish.
     */
    public void printReport(ReportData data, int reportType) {
        if (app().getCurConnect() == null || !app().getCurConnect().isConnect())
            return;

        printer = new POSPrinter(app().getCurConnect());

        Bitmap finalBitmap = createCenteredReportBitmap(data,reportType);

        // تنظیم عرض تصویر
        int imageWidth = 576;

        // چاپ بیت‌مپ نهایی با استایل Center
        printer.initializePrinter()
                .printBitmap(finalBitmap, 1, imageWidth, 0, AlgorithmType.None)
                .feedLine(3)
                .cutPaper();

        // قطع اتصال بعد از چاپ
        // Closes the connection this print used, not one opened within those 2 seconds.
        IDeviceConnection printed = app().getCurConnect();
        new Handler(Looper.getMainLooper()).postDelayed(printed::close, 2000);


    }




    /**
     * Sends a header, an empty string and a space-only line, each followed by a feed, then closes
     * the connection 2000 ms later on the main looper like printReport.
     */
    public void printTest() {
        if (app().getCurConnect() == null || !app().getCurConnect().isConnect()) return;
        printer = new POSPrinter(app().getCurConnect());
        printer.initializePrinter()
                .printString("===== TEST =====")
                .feedLine(1)
                .printString("")    // empty text
                .feedLine(1)
                .printString(" ")   // space-only line
                .feedLine(3)
                .cutPaper();

        // قطع اتصال بعد از چاپ
        IDeviceConnection printed = app().getCurConnect();
        new Handler(Looper.getMainLooper()).postDelayed(printed::close, 2000);

    }


    /**
     * Returns null when ZXing throws WriterException, and both callers skip drawing in that case.
     * Each module is copied by setPixel into an RGB_565 bitmap, black when set; size 300 means
     * 90,000 calls.
     */
    private Bitmap generateQRCode(String content, int size) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        try {
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, size, size);
            Bitmap qrBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    qrBitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return qrBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }



    /**
     * Compact 576×260 layout: a 100-pixel QR at x 468 to 568, y 40 to 140, with four lines to its
     * left and no receiver line.
     */
    public Bitmap createReportBitmap(ReportData data) {
        // عرض کل: 576  ارتفاع: 260 (چپ=متن, راست=QR)
        Bitmap bitmap = Bitmap.createBitmap(576, 260, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        // قسمت راست: QR سایز 100x100 جایگاه X از 468 تا 568
        Bitmap qrBitmap = generateQRCode(data.getShomareshGholakId(), 100);
        if (qrBitmap != null) {
            canvas.drawBitmap(qrBitmap, 468, 40, null);
        }
        paint.setTextSize(22);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        String idText = data.getShomareshGholakId();
        float idWidth = paint.measureText(idText);
        // Centred under the QR: x = 468 + 50 - idWidth/2, baseline 162.
        canvas.drawText(idText, 468 + 100/2f - idWidth/2, 162, paint);

        // قسمت چپ: متن‌ها با Align RIGHT برای راست‌چین شدن
        paint.setTextSize(20);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.RIGHT);
        int margin = 10;
        int rightX = 468 - margin; // محل شروع متن‌ها سمت راست‌چین
        int topY = 65;
        int spacing = 32;
        // With RIGHT alignment each line ends at x 458, ten pixels left of the QR, at baselines
        // 65, 97, 129 and 161.
        canvas.drawText("تاریخ: " + data.getDate(), rightX, topY, paint);
        canvas.drawText("شماره قلک: " + data.getGholakNo(), rightX, topY + spacing, paint);
        canvas.drawText("سریال قلک: " + data.getGholakId(), rightX, topY + spacing * 2, paint);
        canvas.drawText("نوع قلک: " + data.getGholakTypeName(), rightX, topY + spacing * 3, paint);
        return bitmap;
    }

    public boolean isConnected() {
        return app().getCurConnect() != null && app().getCurConnect().isConnect();
    }
}
