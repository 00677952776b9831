/*
 * Builds CPCL label commands as text lines and sends each one straight away through the inherited
 * sendData, so nothing is buffered between calls. Each builder appends its fields to a
 * StringBuilder and hands it to sendCommand, which adds CRLF and converts it with strToBytes; most
 * builders return this so calls can be chained. A label starts with the "!" header from
 * initializePrinter and ends with addPrint, which returns void and so closes a chain. The bitmap
 * commands resize and pack the image and recycle the bitmaps they use, and the two query methods
 * send a request and pass the reply read by reader to a callback.
 */
package net.posprinter;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.List;

import net.posprinter.utils.BitmapUtils;
import net.posprinter.d.b;
import net.posprinter.d.e;
import net.posprinter.model.AlgorithmType;
import net.posprinter.posprinterface.IStatusCallback;
import net.posprinter.posprinterface.IStrCallback;

public class CPCLPrinter extends BasePrinter {
    /**
     * Every command goes out over this connection through BasePrinter.sendData.
     */
    public CPCLPrinter(IDeviceConnection deviceConnection){
        super(deviceConnection);
    }

    /**
     * Same as initializePrinter(0, height, 1).
     */
    public CPCLPrinter initializePrinter(int height){
          return initializePrinter(height,1);
    }

    public CPCLPrinter initializePrinter(int height, int qty){
       return initializePrinter(0,height,qty);
    }

    /**
     * Both middle fields are fixed at 200; for example initializePrinter(400) sends "! 0 200 200
     * 400 1" followed by CRLF.
     */
    public CPCLPrinter initializePrinter(int offsetY, int height, int qty){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("! ");
        stringBuilder.append(offsetY);

        stringBuilder.append(" ");
        stringBuilder.append(200);

        stringBuilder.append(" ");
        stringBuilder.append(200);

        stringBuilder.append(" ");
        stringBuilder.append(height);

        stringBuilder.append(" ");
        stringBuilder.append(qty);

        sendCommand(stringBuilder);

        return this;
    }

    public CPCLPrinter addAlign(String alignment){
        return addAlign(alignment,-1);
    }

    /**
     * The encoding is appended only when above zero, so the default -1 sends just the word:
     * addAlign("CENTER", 300) sends "CENTER 300", addAlign("CENTER") sends "CENTER".
     */
    public CPCLPrinter addAlign(String alignment, int encoding){
        StringBuilder stringBuilder = new StringBuilder(alignment);
      if(encoding>0){
          stringBuilder.append(" ");
          stringBuilder.append(encoding);
      }
        sendCommand(stringBuilder);
      return this;
    }

    /**
     * Field order differs from parameter order: type, width, ratio, height, then x, y and data.
     * addBarcode(10, 20, "128", 1, 1, 50, "123") sends "BARCODE 128 1 1 50 10 20 123".
     */
    public CPCLPrinter addBarcode(int startX, int startY, String type, int width, int ratio, int height, String barcodeData){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BARCODE ");
        stringBuilder.append(type);

        stringBuilder.append(" ");
        stringBuilder.append(width);

        stringBuilder.append(" ");
        stringBuilder.append(ratio);

        stringBuilder.append(" ");
        stringBuilder.append(height);

        stringBuilder.append(" ");
        stringBuilder.append(startX);

        stringBuilder.append(" ");
        stringBuilder.append(startY);

        stringBuilder.append(" ");
        stringBuilder.append(barcodeData);

        sendCommand(stringBuilder);
        return this;
    }

    /**
     * Uses width 1 and ratio 1.
     */
    public CPCLPrinter addBarcode(int startX, int startY, String type, int height, String barcodeData){
        return addBarcode(startX,startY,type,1,1,height,barcodeData);
    }

    /**
     * Same layout as addBarcode with the VBARCODE command word.
     */
    public CPCLPrinter addBarcodeV(int startX, int startY, String type, int width, int ratio, int height, String barcodeData){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VBARCODE ");
        stringBuilder.append(type);

        stringBuilder.append(" ");
        stringBuilder.append(width);

        stringBuilder.append(" ");
        stringBuilder.append(ratio);

        stringBuilder.append(" ");
        stringBuilder.append(height);

        stringBuilder.append(" ");
        stringBuilder.append(startX);

        stringBuilder.append(" ");
        stringBuilder.append(startY);

        stringBuilder.append(" ");
        stringBuilder.append(barcodeData);

        sendCommand(stringBuilder);
        return this;
    }

    public CPCLPrinter addBarcodeV(int startX, int startY, String type, int height, String barcodeData){
        return addBarcodeV(startX,startY,type,1,1,height,barcodeData);
    }

    /**
     * Sends "BARCODE-TEXT 7 0 0".
     */
    public CPCLPrinter addBarcodeText(){
        return barcodeText(7,0,0);
    }

    public CPCLPrinter addBarcodeTextOff(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BARCODE-TEXT OFF");
        sendCommand(stringBuilder);
        return this;
    }

    // sends a BARCODE-TEXT command
    private CPCLPrinter barcodeText(int font, int size, int offset){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BARCODE-TEXT ");

        stringBuilder.append(font);
        stringBuilder.append(" ");

        stringBuilder.append(size);
        stringBuilder.append(" ");

        stringBuilder.append(offset);

        sendCommand(stringBuilder);
        return this;
    }

    /**
     * Uses AlgorithmType.Threshold.
     */
    public CPCLPrinter addCGraphics(int startX, int startY, int width, Bitmap bm) {
        return addCGraphics(startX, startY, width, bm, AlgorithmType.Threshold);
    }
    /**
     *
     * @param startX horizontal start position
     * @param startY vertical start position
     * @param width bitmap print width
     * @param bm  printing bitmap
     * @param mode algorithm
     * */
    public CPCLPrinter addCGraphics(int startX, int startY, int width, Bitmap bm, AlgorithmType mode){
        // Images narrower than the requested width are used as they are, and width shrinks to
        // match. Otherwise BitmapUtils.resizeBitmap produces the image at the requested width.
        boolean warpMode;
        int bwidth = bm.getWidth();
        Bitmap bitmap;
        if (bwidth < width) {
            bitmap = bm;
            width = bwidth;
        } else bitmap = BitmapUtils.resizeBitmap(bm, width);

        // When resizeBitmap returned a new bitmap, the caller's bitmap is recycled here. The caller must
        // not use bm after this call in either case, since the bitmap sent is recycled at the end.
        if (bitmap != bm && !bm.isRecycled()) {
            bm.recycle();
        }
        // Rounds the pixel width up to whole bytes per row: 576 gives 583/8 = 72, 100 gives 107/8
        // = 13.
        width = width + 7;
        int xl = width / 8;
        int h = bitmap.getHeight();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Header, packed image bytes and CRLF are joined in one buffer and sent in a single
        // sendData call, because the image data is bytes rather than a string and so bypasses
        // sendCommand.
        appendBytes(outputStream, strToBytes("COMPRESSED-GRAPHICS "+xl+" "+h+" "+startX+" "+startY+" "));
        // warpMode is assigned inside the call and always passed as false.
        appendBytes(outputStream, b.a(bitmap, mode,
                warpMode = false));
        appendBytes(outputStream, strToBytes("\r\n"));
        sendData(outputStream.toByteArray());
        if (!bitmap.isRecycled()) bitmap.recycle();
        return this;
    }

    /**
     * Turns size into the opposite corner: addBox(10, 20, 100, 50, 2) sends "BOX 10 20 110 70 2".
     */
    public CPCLPrinter addBox(int startX, int startY, int width, int height, int thickness){
        //拼接命令String
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BOX ");
        stringBuilder.append(startX);

        stringBuilder.append(" ");
        stringBuilder.append(startY);

        stringBuilder.append(" ");
        stringBuilder.append(startX+width);

        stringBuilder.append(" ");
        stringBuilder.append(startY+height);

        stringBuilder.append(" ");
        stringBuilder.append(thickness);

        sendCommand(stringBuilder);
        return this;

    }

    /**
     *
     * @param startX horizontal start position
     * @param startY vertical start position
     * @param width bitmap print width
     * @param bm  printing bitmap
     * @param mode algorithm
     * */
    public CPCLPrinter addEGraphics(int startX, int startY, int width, Bitmap bm,AlgorithmType mode){
        // Resizes, recycles and rounds the byte width exactly as addCGraphics does, so bm must not
        // be used after this call.
        boolean warpMode = false;
        int bwidth = bm.getWidth();
        Bitmap bitmap;
        if (bwidth < width) {
            bitmap = bm;
            width = bwidth;
        } else bitmap = BitmapUtils.resizeBitmap(bm, width);

        if (bitmap != bm && !bm.isRecycled()) {
            bm.recycle();
        }
        width = width + 7;
        int xl = width / 8;
        int h = bitmap.getHeight();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EXPANDED-GRAPHICS ");
        stringBuilder.append(xl);

        stringBuilder.append(" ");
        stringBuilder.append(h);

        stringBuilder.append(" ");
        stringBuilder.append(startX);

        stringBuilder.append(" ");
        stringBuilder.append(startY);

        stringBuilder.append(" ");
        // Unlike addCGraphics, the packed image goes through e.a and is appended to the command
        // text, so the whole command passes through sendCommand and gets its CRLF there.
        stringBuilder.append(e.a(b.a(bitmap,mode,warpMode)));
        sendCommand(stringBuilder);
        if (!bitmap.isRecycled()) bitmap.recycle();
        return this;
    }

    /**
     * Uses AlgorithmType.Threshold.
     */
    public CPCLPrinter addEGraphics(int startX, int startY, int width, Bitmap bm){
        return addEGraphics(startX,startY,width,bm,AlgorithmType.Threshold);
    }

    /**
     * Returns void, so it has to be the last call of a chain.
     */
    public void addPrint(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PRINT");
        sendCommand(stringBuilder);
    }

    public CPCLPrinter addForm(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FORM");
        sendCommand(stringBuilder);
        return this;
    }

    /**
     * Takes the end point directly, not a width and height as addBox does.
     */
    public CPCLPrinter addInverseLine(int startX, int startY, int endX, int endY, int thickness){
        //拼接命令String
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("INVERSE-LINE ");
        stringBuilder.append(startX);

        stringBuilder.append(" ");
        stringBuilder.append(startY);

        stringBuilder.append(" ");
        stringBuilder.append(endX);

        stringBuilder.append(" ");
        stringBuilder.append(endY);

        stringBuilder.append(" ");
        stringBuilder.append(thickness);

        sendCommand(stringBuilder);
        return this;
    }

    /**
     * Same fields as addInverseLine under the LINE command word.
     */
    public CPCLPrinter addLine(int startX, int startY, int endX, int endY, int thickness){
        //拼接命令String
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LINE ");

        stringBuilder.append(startX);
        stringBuilder.append(" ");

        stringBuilder.append(startY);
        stringBuilder.append(" ");

        stringBuilder.append(endX);
        stringBuilder.append(" ");

        stringBuilder.append(endY);
        stringBuilder.append(" ");

        stringBuilder.append(thickness);
        sendCommand(stringBuilder);
        return this;
    }

    public CPCLPrinter addPageWidth(int width){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PAGE-WIDTH ");
        stringBuilder.append(width);
        sendCommand(stringBuilder);
        return this;
    }

    /**
     * Uses font "0" and the TEXT command word.
     */
    public CPCLPrinter addText(int startX, int startY, String text){
        return addText(startX,startY,"0",text);
    }


    public CPCLPrinter addText(int startX, int startY, String font,String text){
        return addText(startX,startY,"TEXT",font,text);
    }

    /**
     * The size field is always 0: addText(10, 20, "Hi") sends "TEXT 0 0 10 20 Hi".
     */
    public CPCLPrinter addText(int startX, int startY, String command, String font, String text){
        //拼接命令String
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(command);
        stringBuilder.append(" ");

        stringBuilder.append(font);
        stringBuilder.append(" 0 ");

        stringBuilder.append(startX);
        stringBuilder.append(" ");

        stringBuilder.append(startY);
        stringBuilder.append(" ");

        stringBuilder.append(text);
        sendCommand(stringBuilder);
        return this;
    }

    /**
     * The QR spans several lines: a header, then "MA," with the data, then ENDQR. The final CRLF
     * is added by sendCommand(StringBuilder).
     */
    public CPCLPrinter addQRCode(int startX, int startY, int model, int unitSize, String qrdata){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BARCODE QR");
        stringBuilder.append(" ");

        stringBuilder.append(startX);
        stringBuilder.append(" ");

        stringBuilder.append(startY);
        stringBuilder.append(" ");

        stringBuilder.append("M");
        stringBuilder.append(" ");

        stringBuilder.append(model);
        stringBuilder.append(" ");

        stringBuilder.append("U");
        stringBuilder.append(" ");

        stringBuilder.append(unitSize);
        stringBuilder.append("\r\n");

        stringBuilder.append("MA,");
        stringBuilder.append(qrdata);
        stringBuilder.append("\r\n"); // 二维码内容

        stringBuilder.append("ENDQR");
        sendCommand(stringBuilder);

        return this;

    }

    /**
     * Uses model 2 and unit size 6; addQRCode(10, 20, "abc") sends the lines "BARCODE QR 10 20 M 2
     * U 6", "MA,abc" and "ENDQR".
     */
    public CPCLPrinter addQRCode(int startX, int startY, String qrdata){
        return addQRCode(startX,startY,2,6,qrdata);

    }

    public CPCLPrinter addBeep(int time){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BEEP ");
        stringBuilder.append(time);

        sendCommand(stringBuilder);
        return this;

    }

    /**
     * Clamps level into 0 to 5, so 9 sends "SPEED 5" and -2 sends "SPEED 0".
     */
    public CPCLPrinter addSpeed(int level){
        if(level>5) level = 5;
        if(level<0) level = 0;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SPEED ");
        stringBuilder.append(level);

        sendCommand(stringBuilder);
        return this;

    }

    /**
     * Queries the Bluetooth MAC address; the callback receives the value after "=",
     * or an empty string when the reply has none.
     * */
    public void getBtMac(int timeOut,IStrCallback iStrCallback){
        sendData(strToBytes("BT GETMAC\r\n"));
       reader.readData(timeOut,data->{
           String s ="";
           if(data.length>0){
               // Splits on every "=" and keeps the trimmed second piece, so "MAC=00:11" gives
               // "00:11" and anything after a second "=" is dropped; bytes are decoded with the
               // platform default charset.
               String [] m = new String(data).split("=");
               if(m.length>1) s = m[1].trim();
           }
           iStrCallback.receive(s);
       });
    }
    /**
     * Same as printerStatus with a timeout of 5000.
     * */
    public void printerStatus(IStatusCallback iStatusCallback)  {
        printerStatus(5000,iStatusCallback);
    }


    /**
     * Queries the printer status; the callback receives -1 when no reply is read.
     * */
    public void printerStatus(int timeout,IStatusCallback iStatusCallback){
        // A fixed byte sequence sent as it is. The reply is read by reader within the timeout.
        sendData(new byte[]{0x1B,0x21,0x65,0x78,0x69,0x74,0x0D,0x0A,0x7e,0x21,0x45,0x1B,0x21,0x3f,0x1B,0x21,0x44});
      reader.readData(timeout,data->{
          int s = -1;
          if(data!=null && data.length!=0){
              // A one-byte reply yields that byte, a longer one yields its second byte. Widening a
              // byte sign-extends, so values from 0x80 up arrive negative, e.g. 0x81 becomes -127.
              s = data.length ==1? data[0]:data[1];
          }
          iStatusCallback.receive(s);
      });
    }

    public CPCLPrinter setMag(int x, int y){
        //拼接命令String
        StringBuilder stringBuilder = new StringBuilder();
        // Each factor is clamped to 1..16: setMag(0, 20) sends "SETMAG 1 16".
        if(x>16) x = 16;
        if(x<1) x = 1;
        if(y>16) y = 16;
        if(y<1) y = 1;
        stringBuilder.append("SETMAG");
        stringBuilder.append(" ");

        stringBuilder.append(x);
        stringBuilder.append(" ");

        stringBuilder.append(y);

        sendCommand(stringBuilder);
        return this;
    }

    // terminates the command line and sends it
    private void sendCommand(StringBuilder stringBuilder){
        // Every builder relies on this final CRLF, so none ends its own text with one; the inner
        // CRLFs in addQRCode only separate its lines.
        stringBuilder.append("\r\n");
        sendData(strToBytes(stringBuilder.toString()));
    }

    /**
     * Overridden to narrow the return type to CPCLPrinter, so raw sendData calls can sit inside a
     * chain of builder calls.
     */
    @Override
    public CPCLPrinter sendData(List<byte[]> datas) {
        super.sendData(datas);
        return this;
    }

    /**
     * Same narrowing for a single byte array.
     */
    @Override
    public CPCLPrinter sendData(byte[] data) {
        super.sendData(data);
        return this;
    }

}
