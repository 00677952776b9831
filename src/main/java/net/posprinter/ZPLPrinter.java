package net.posprinter;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import net.posprinter.util.BitmapBinarizer;
import net.posprinter.util.BitmapScaler;
import net.posprinter.util.ByteEncoder;
import net.posprinter.model.AlgorithmType;
import net.posprinter.posprinterface.IStatusCallback;

/**
 * <h3>ZPL Command Printer</h3>
 */
public class ZPLPrinter extends BasePrinter {
    public ZPLPrinter(IDeviceConnection connection) {
        super(connection);
        this.prefix = "";
    }

    private void sendCommand(StringBuilder command) {
        command.append("\r\n");
        sendData(stringToBytes(command.toString()));
    }

    //start
    public ZPLPrinter addStart() {
        StringBuilder command = new StringBuilder("");
        sendCommand(command);
        return this;
    }

    //end
    public ZPLPrinter addEnd() {
        StringBuilder command = new StringBuilder("");
        sendCommand(command);
        return this;
    }

    /**
     * Prints text with font 'E'.
     *
     * @param x x-axis (horizontal position)
     * @param y y-axis (vertical position)
     * @param str print content
     * @return command
     */
    public ZPLPrinter addText(int x, int y, String str) {
        return addText(x, y, 'E', str);
    }

    /**
     * @param x    x-axis (horizontal position)
     * @param y    y-axis (vertical position)
     * @param font font letter
     * @param str  print content
     * @return command
     */
    public ZPLPrinter addText(int x, int y, char font, String str) {
        return addText(x, y, font, -1, -1, str);
    }

    /**
     * @param x                    x-axis (horizontal position)
     * @param y                    y-axis (vertical position)
     * @param font                 font letter
     * @param horizontalMultiplier Character width
     * @param verticalMultiplier   Character height
     * @param str                  print content
     * @return command
     */
    public ZPLPrinter addText(int x, int y, char font, int horizontalMultiplier, int verticalMultiplier, String str) {
        return addText(x, y, font, "", horizontalMultiplier, verticalMultiplier, str);
    }

    /**
     * @param x                    x-axis (horizontal position)
     * @param y                    y-axis (vertical position)
     * @param font                 font letter
     * @param orientation          text orientation
     * @param horizontalMultiplier Character width, only used together with a positive height
     * @param verticalMultiplier   Character height, only used together with a positive width
     * @param str                  print content
     * @return command
     */
    public ZPLPrinter addText(int x, int y, char font, String orientation, int horizontalMultiplier, int verticalMultiplier, String str) {
        StringBuilder command = new StringBuilder("");
        command.append(x).append("").append(y).append("");
        command.append(font).append(orientation).append("");
        if (horizontalMultiplier > 0 && verticalMultiplier > 0) {
            command.append(verticalMultiplier).append("").append(horizontalMultiplier);
        }
        command.append("").append(str).append("");
        sendCommand(command);
        return this;
    }

    public ZPLPrinter addTextBlock(int x, int y, int blockWidth, int maxLines, String str) {
        return addTextBlock(x, y, 'E', blockWidth, maxLines, str);
    }

    public ZPLPrinter addTextBlock(int x, int y, char font, int blockWidth, int maxLines, String str) {
        return addTextBlock(x, y, font, -1, -1, blockWidth, maxLines, str);
    }

    public ZPLPrinter addTextBlock(int x, int y, char font, int horizontalMultiplier, int verticalMultiplier, int blockWidth, int maxLines, String str) {
        return addTextBlock(x, y, font, "", horizontalMultiplier, verticalMultiplier, blockWidth, maxLines, str);
    }

    /**
     * @param x                    x-axis (horizontal position)
     * @param y                    y-axis (vertical position)
     * @param font                 font letter
     * @param orientation          text orientation
     * @param horizontalMultiplier Character width, only used together with a positive height
     * @param verticalMultiplier   Character height, only used together with a positive width
     * @param blockWidth           width of the text block
     * @param maxLines             number of lines of the text block
     * @param str                  print content
     * @return command
     */
    public ZPLPrinter addTextBlock(int x, int y, char font, String orientation, int horizontalMultiplier, int verticalMultiplier, int blockWidth, int maxLines, String str) {
        StringBuilder command = new StringBuilder("");
        command.append(x).append("").append(y).append("").append(font).append(orientation).append("");
        if (horizontalMultiplier > 0 && verticalMultiplier > 0) {
            command.append(verticalMultiplier).append("").append(horizontalMultiplier);
        }
        command.append("").append(orientation).append("").append(blockWidth).append("").append(maxLines).append("");
        command.append(str).append("");
        sendCommand(command);
        return this;
    }

    /**
     * Print QR code
     *
     * @param x         x-axis (horizontal position)
     * @param y         y-axis (vertical position)
     * @param magnify   Magnification factor
     * @param content   Datas
     * @return command
     */
    public ZPLPrinter addQRCode(int x, int y, int magnify, String content) {
        StringBuilder command = new StringBuilder("");
        command.append(x).append("").append(y);
        command.append("").append(magnify);
        command.append("").append(content).append("");
        sendCommand(command);
        return this;
    }

    /**
     * Print QR code, default magnification: 3
     *
     * @param x         x-axis (horizontal position)
     * @param y         y-axis (vertical position)
     * @param content   Datas -  QR code
     * @return command
     */
    public ZPLPrinter addQRCode(int x, int y, String content) {
        return addQRCode(x, y, 3, content);
    }

    /**
     * Prints a barcode with a height of 50 dots.
     *
     * @param x         x-axis (horizontal position)
     * @param y         y-axis (vertical position)
     * @param type      Barcode type
     * @param line      Barcode content
     * @return command
     */
    public ZPLPrinter addBarcode(int x, int y, String type, String line) {
        return addBarcode(x, y, type, line, 50);
    }

    /**
     * @param x             x-axis (horizontal position)
     * @param y             y-axis (vertical position)
     * @param type          Barcode type
     * @param line          Barcode content
     * @param barcodeHeight Height of bars (in dots)
     * @return command
     */
    public ZPLPrinter addBarcode(int x, int y, String type, String line, int barcodeHeight) {
        return addBarcode(x, y, type, "", (byte) 2, line, 2, barcodeHeight);
    }

    /**
     * @param x             x-axis (horizontal position)
     * @param y             y-axis (vertical position)
     * @param type          Barcode type
     * @param ratio         Wide-to-narrow ratio
     * @param orientation   0, 1 or another value selecting the flags written after the height
     * @param line          Barcode content
     * @param barcodeHeight first size value of the barcode
     * @param lineHeight    second size value of the barcode
     * @return command
     */
    public ZPLPrinter addBarcode(int x, int y, String type, String ratio, byte orientation, String line, int barcodeHeight, int lineHeight) {
        StringBuilder command = new StringBuilder("");
        command.append(x).append(',').append(y);
        command.append("").append(barcodeHeight).append("").append(lineHeight);
        String rotatedFlag = "";
        String orientations = orientation == 0 ? "" : "";
        if (orientation == 1) {
            rotatedFlag = "";
        }
        command.append(type).append(ratio).append("");
        if (type.equals("") || type.equals("")
                || type.equals("") || type.equals("")
                || type.equals("")) {
            command.append("");
        }
        command.append(lineHeight).append("").append(orientations).append("").append(rotatedFlag);
        if (type.equals("")) {
            if (line.length() <= 2) {
                return this;
            }
            // first and last characters are the start and stop codes
            char startCode = line.charAt(0);
            char endCode = line.charAt(line.length() - 1);
            command.append("").append(startCode).append("").append(endCode);
            line = line.substring(1, line.length() - 1);

        }
        command.append("").append(line).append("");
        sendCommand(command);
        return this;
    }

    /**
     * @param paperWidth        Paper width
     * @param name              Name of the stored picture
     * @param bitmap            Bitmap to store
     * @return command
     */
    public ZPLPrinter downloadBitmap(int paperWidth, String name ,Bitmap bitmap) {
        return downloadBitmap(paperWidth,name, bitmap, AlgorithmType.Threshold);
    }

    /**
     * @param paperWidth        Paper width
     * @param name              Name of the stored picture
     * @param bitmap            Bitmap to store
     * @param algorithmType     Bitmap binarization algorithm
     * @return command
     */
    public ZPLPrinter downloadBitmap(int paperWidth,String name, Bitmap bitmap, AlgorithmType algorithmType) {
        int width = bitmap.getWidth();
        Bitmap resizedBmp = null;
        if (width < paperWidth) {
            paperWidth = width;
            resizedBmp = bitmap;
        } else {
            resizedBmp = BitmapScaler.scale(bitmap, paperWidth);
        }
        if (resizedBmp != bitmap) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        width = (paperWidth + 7) / 8;
        int height = resizedBmp.getHeight();
        StringBuilder command=new StringBuilder("");
        command.append(name).append("").append(height*width).append("").append(width).append("");
        byte[] data = BitmapBinarizer.binarize(resizedBmp, algorithmType, false);
        command.append(ByteEncoder.encode(data));
        sendCommand(command);
        if (!resizedBmp.isRecycled()) {
            resizedBmp.recycle();
        }
        return this;
    }

    /**
     * Prints a stored picture at its original size.
     * @param x x-axis (horizontal position)
     * @param y y-axis (vertical position)
     * @param name Name of the stored picture
     * @return command
     */
    public ZPLPrinter addBitmap(int x, int y, String name){
       return addBitmap(x, y, name,1, 1);
    }

    public ZPLPrinter addBitmap(int x, int y, String name,int horizontalMultiplier, int verticalMultiplier){
        if(horizontalMultiplier <1){
            horizontalMultiplier = 1;
        }
        if(horizontalMultiplier > 10 ){
            horizontalMultiplier = 10;
        }
        if(verticalMultiplier < 1){
            verticalMultiplier = 1;
        }
        if(verticalMultiplier> 10){
            verticalMultiplier = 10;
        }
        StringBuilder command=new StringBuilder("");
        command.append(x).append("").append(y).append("").append(name).append("").append(horizontalMultiplier).append("").append(verticalMultiplier).append("");
        sendCommand(command);
        return this;
    }

    /**
     * @param x                 x-axis (horizontal position)
     * @param y                 y-axis (vertical position)
     * @param bitmap            Bitmap to print
     * @param paperWidth        Paper width
     * @return                  PrinterBuilder
     */
    public ZPLPrinter printBitmap(int x ,int y,Bitmap bitmap, int paperWidth) {
        return printBitmap(x,y,bitmap, paperWidth, AlgorithmType.Threshold);
    }

    /**
     * @param x                 x-axis (horizontal position)
     * @param y                 y-axis (vertical position)
     * @param bitmap            Bitmap to print
     * @param paperWidth        Paper width
     * @param algorithmType     Bitmap binarization algorithm
     * @return                  PrinterBuilder
     */
    public ZPLPrinter printBitmap(int x , int y ,Bitmap bitmap, int paperWidth,
                                  AlgorithmType algorithmType) {
        int width = bitmap.getWidth();
        Bitmap resizedBmp = null;
        if (width < paperWidth) {
            paperWidth = width;
            resizedBmp = bitmap;
        } else {
            resizedBmp = BitmapScaler.scale(bitmap, paperWidth);
        }
        if (resizedBmp != bitmap) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        byte[] data = BitmapBinarizer.binarize(resizedBmp, algorithmType, false);
        StringBuilder command = new StringBuilder("");
        command.append(x).append("").append(y);
        int length = data.length;
        int bytesPerRow = (paperWidth + 7) / 8;
        int totalBytes = resizedBmp.getHeight() * bytesPerRow;
        sendCommand(command);
        sendData(stringToBytes("" + length + "" + totalBytes + "" + bytesPerRow + ""));
        sendData(data);
        return this;
    }

    /**
     * @param x                 x-axis (horizontal position)
     * @param y                 y-axis (vertical position)
     * @param bitmap            Bitmap to print
     * @param paperWidth        Paper width
     * @return                  PrinterBuilder
     */
    public ZPLPrinter printBmpCompress(int x , int y,Bitmap bitmap, int paperWidth) {
        return printBmpCompress(x,y,bitmap, paperWidth, AlgorithmType.Threshold);
    }

    /**
     * @param x                 x-axis (horizontal position)
     * @param y                 y-axis (vertical position)
     * @param bitmap            Bitmap to print
     * @param paperWidth        Paper width
     * @param algorithmType     Bitmap binarization algorithm
     * @return                  PrinterBuilder
     */
    public ZPLPrinter printBmpCompress(int x , int y,Bitmap bitmap, int paperWidth,
                                       AlgorithmType algorithmType) {
        int width = bitmap.getWidth();
        Bitmap resizedBmp = null;
        if (width < paperWidth) {
            paperWidth = width;
            resizedBmp = bitmap;
        } else {
            resizedBmp = BitmapScaler.scale(bitmap, paperWidth);
        }
        if (resizedBmp != bitmap) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        StringBuilder command = new StringBuilder("");
        command.append(x).append("").append(y);
        byte[] data = BitmapBinarizer.binarize(resizedBmp, algorithmType, false);

        byte[] lenDatas = BitmapScaler.compress(data);

        byte[] codeDatas = Base64.encode(lenDatas, Base64.DEFAULT);
        int len = data.length;

        int totallen = data.length;
        width = (paperWidth + 7) / 8;

        sendCommand(command);
        sendData(stringToBytes("" + len + "" + totallen + "" + width + ""));
        sendData(codeDatas);
        sendData(ByteEncoder.checksum(codeDatas));

        return this;
    }

    public ZPLPrinter printPdf(int x , int y ,String filepath, int paperWidth) throws IOException {
        return printPdf(x,y,filepath, paperWidth, AlgorithmType.Threshold);
    }

    public ZPLPrinter printPdf(int x , int y,String filepath, int paperWidth,
                               AlgorithmType algorithmType) throws IOException {

        File file = new File(filepath);
        if (!file.exists()) {
            throw new FileNotFoundException(filepath);
        }
        ParcelFileDescriptor pd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try (PdfRenderer renderer = new PdfRenderer(pd)) {
            for (int index = 0; index < renderer.getPageCount(); index++) {
                try (PdfRenderer.Page page = renderer.openPage(index)) {
                    Bitmap bitmap = Bitmap.createBitmap(paperWidth, paperWidth * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                    this.addStart();
                    this.printBmpCompress(x,y,bitmap, paperWidth, algorithmType);
                    this.addEnd();
                    bitmap.recycle();
                }
            }
        } finally {
            pd.close();
        }
        return this;

    }



    // Graphic fields

    /**
     * @param x
     * @param y
     * @param width
     * @param height
     * @param thickness
     * @return
     */
    public ZPLPrinter addGraphicEllipse(int x,int y ,int width,int height,int thickness){
        StringBuilder command = new StringBuilder("");
        command.append(x).append("").append(y).append("");
        command.append(width).append("").append(height).append("").append(thickness).append("");
        sendCommand(command);
        return this;
    }
    public ZPLPrinter addGraphicCircle(int x ,int y, int diameter,int thickness){
        StringBuilder command = new StringBuilder("");
        command.append(x).append("").append(y).append("");
        command.append(diameter).append("").append(thickness).append("");
        sendCommand(command);
        return this;
    }

    /**
     * Draw a diagonal line
     * @param x
     * @param y
     * @param orientation
     * @param width
     * @param height
     * @param thickness
     * @return
     */
    public ZPLPrinter addGraphicDiagonalLine(int x,int y ,char orientation ,int width,int height,int thickness){
        StringBuilder command = new StringBuilder("");
        command.append(x).append("").append(y).append("");
        command.append(width).append("").append(height).append("").append(thickness).append("");
        command.append(orientation).append("");
        sendCommand(command);
        return this;
    }

    public ZPLPrinter addReverse(int x,int y ,int width,int height){
        return addReverse(x,y,width,height,0);
    }
    public ZPLPrinter addReverse(int x,int y ,int width,int height,int thickness){
        int minSide = Math.min(width, height);
        StringBuilder command = new StringBuilder("");
        command.append(x).append(",").append(y);
        command.append("").append(width).append("").append(height).append("").append(minSide).append("").append(thickness).append("");
        sendCommand(command);
        return this;
    }



    public ZPLPrinter addBox(int x , int y,int width,int height,int thickness){
        return addBox(x,y,width,height,thickness,0);
    }
    public ZPLPrinter addBox(int x , int y,int width,int height,int thickness,int border){
        StringBuilder command = new StringBuilder("");
        command.append(x).append(",").append(y);
        command.append("").append(width).append("").append(height).append("").append(thickness).append("").append(border).append("");
        sendCommand(command);
        return this;
    }
    /**
     * Print count
     * @param count
     * @return
     */
    public ZPLPrinter addPrintCount(int count){
        StringBuilder command = new StringBuilder("" + count);
        sendCommand(command);
        return this;
    }

    public ZPLPrinter setLabelLength(int widthInDots){
        StringBuilder command = new StringBuilder("");
        command.append(widthInDots).append("\r\n");
        sendCommand(command);
        return this;
    }
    public ZPLPrinter setPrinterWidth(int widthInDots){
        StringBuilder command = new StringBuilder("");
        command.append(widthInDots);
        sendCommand(command);
        return this;
    }
    public ZPLPrinter setCustomFont(String name,char fontLetter,int formatNumber){
        StringBuilder command = new StringBuilder("");
        command.append(fontLetter).append("").append(name).append("").append(formatNumber);
        sendCommand(command);
        return this;
    }

    public ZPLPrinter setPrintOrientation(String orientation){
        String temp=orientation.equals("")?"I":"N";
        StringBuilder command = new StringBuilder("");
        command.append(temp.charAt(0));
        sendCommand(command);
        return this;
    }

    /**
     * Set print speed
     * @param density print speed
     * @return
     */
    public ZPLPrinter setPrintSpeed(int density){
        ByteArrayOutputStream outputStream=new ByteArrayOutputStream();
        writeBytes(outputStream,new byte[]{});
        writeBytes(outputStream,String.valueOf(density).getBytes());
        writeBytes(outputStream,new byte[]{});
        sendData(outputStream.toByteArray());
        return this;
    }

    /**
     * Sets the print density
     * @param density 0-30
     * @return
     */
    public ZPLPrinter setPrintDensity(int density){
        if(density<0){
            density =0;
        }
        if(density >30){
            density =30;
        }
        ByteArrayOutputStream outputStream=new ByteArrayOutputStream();
        writeBytes(outputStream,new byte[]{});
        writeBytes(outputStream,String.valueOf(density).getBytes());
        writeBytes(outputStream,new byte[]{});
        sendData(outputStream.toByteArray());
        return this;
    }

    /**
     * Queries the printer status
     *
     * @param timeout
     * @param statusCallback
     */
    public void printerStatus( int timeout,IStatusCallback statusCallback) {
        sendData(new byte[]{});
        reader.readData(timeout,
                data -> {
                    int value = -1;
                    if (data != null && data.length != 0) {
                        value = data.length == 1 ? data[0] : data[1];
                    }
                    statusCallback.receive(value);
                });
    }
    /**
     * Queries the printer status, timeout 5000ms
     *
     * @param statusCallback
     */
    public void printerStatus(IStatusCallback statusCallback) {
       this.printerStatus( 5000,statusCallback);
    }
    @Override
    public ZPLPrinter sendData(List<byte[]> datas) {
        super.sendData(datas);
        return this;
    }

    @Override
    public ZPLPrinter sendData(byte[] datas) {
        super.sendData(datas);
        return this;
    }
}
