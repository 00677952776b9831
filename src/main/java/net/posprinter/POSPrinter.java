/*
 * Builds printer command bytes and sends them through the connection held by the base class,
 * mostly through the EscCommand helpers and a few inline byte arrays. Nearly every public method
 * encodes one operation, sends it at once and returns this, so calls can be chained. Operations
 * with several parts collect byte arrays in a list and send them in one call. Many methods set
 * alignment or text styles before their content and reset them afterwards, so later output is not
 * affected. Query methods send a status request and then wait on the inherited reader, turning the
 * raw reply into integer codes for a callback. Bitmaps are downsampled, resized and split before
 * raster conversion, and are recycled along the way.
 */
package net.posprinter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.posprinter.utils.BitmapConverter;
import net.posprinter.utils.BitmapUtils;
import net.posprinter.utils.EscCommand;
import net.posprinter.esc.PosUdpNet;
import net.posprinter.model.AlgorithmType;
import net.posprinter.model.PTable;
import net.posprinter.posprinterface.IDataCallback;
import net.posprinter.posprinterface.IStatusCallback;
import net.posprinter.posprinterface.UdpCallback;

public class POSPrinter extends BasePrinter {

    /**
     * One UDP helper shared by every POSPrinter instance; the static network search and
     * configuration methods all go through it.
     */
    public static PosUdpNet posUdpNet=new PosUdpNet();

    // 构造方法
    public POSPrinter(IDeviceConnection deviceConnection) {
        // All sending and reading goes through the connection handed to the base class here.
        super(deviceConnection);
    }

    // 清除NV图像方法
    public POSPrinter clearNVImage() {
        byte[] commands = new byte[]{};
        sendData(commands);
        return this;
    }

    // 切割并走纸方法
    public POSPrinter cutHalfAndFeed(final int len) {
        // The first argument is a fixed mode value passed straight through; len is the feed amount
        // given to EscCommand.cutAndFeed.
        byte[] commands = EscCommand.cutAndFeed(66, len);
        sendData(commands);
        return this;
    }

    // 切纸
    public POSPrinter cutPaper() {
        // Cuts with mode 1 by default and returns this for chaining.
        cutPaper(1);
        return this;
    }

    // 切纸
    public POSPrinter cutPaper(int mode) {
        byte[] commands = EscCommand.cutPaper(mode);
        sendData(commands);
        return this;
    }

    // 下载NV图像方法
    public POSPrinter downloadNVImage(String bitmapPath, int width) {
        return downloadNVImage(bitmapPath, width, AlgorithmType.None);
    }

    // 下载NV图像方法
    public POSPrinter downloadNVImage(String bitmapPathList, int width, AlgorithmType algorithm) {
        // Each comma-separated path becomes one image, so the images are sent in the order the
        // paths appear.
        String[] bitmapPaths = bitmapPathList.split(",");
        List<Bitmap> bitmaps = new ArrayList<>();
        for (String path : bitmapPaths) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first decode reads only the image bounds into options, so no pixels are loaded
            // yet.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int w = options.outWidth;
            int h = options.outHeight;
            // The target height keeps the aspect ratio at twice the requested width, so the sample
            // size below leaves the decoded image at least about twice as wide as needed. For
            // example, width 384 and a 1200x1600 file give a scaled height of 1024 against a
            // required width of 768.
            int scaledHeight = width * h * 2 / w;
            options.inJustDecodeBounds = false;
            options.inSampleSize = calculateSampleSize(options, width * 2, scaledHeight);
            bitmaps.add(BitmapFactory.decodeFile(path, options));
        }
        downloadNVImage(bitmaps, width, algorithm);
        return this;
    }

    // 下载NV图像方法
    public POSPrinter downloadNVImage(List<Bitmap> bitmaps, int width) {
        return downloadNVImage(bitmaps, width, AlgorithmType.None);
    }

    // 下载NV图像方法
    public POSPrinter downloadNVImage(List<Bitmap> bitmaps, int width, AlgorithmType algorithm) {
        byte[] commands = EscCommand.downloadNVImage(bitmaps, width, algorithm);
        sendData(commands);
        return this;
    }

    // 打印并走纸一点
    public POSPrinter feedDot(int len) {
        byte[] commands = EscCommand.feedDot(len);
        sendData(commands);
        return this;
    }

    // 走纸一行
    public POSPrinter feedLine() {
        return feedLine(1);
    }

    // 走纸指定行
    public POSPrinter feedLine(int line) {
        // One line-feed byte (ASCII 10) per requested line, so feedLine(3) sends three bytes. A
        // line of 0 sends an empty array, and a negative value throws NegativeArraySizeException.
        byte[] commands = new byte[line];
        Arrays.fill(commands, (byte) 10);
        sendData(commands);
        return this;
    }

    // 获取序列号
    public void getSerialNumber(IDataCallback iDataRecall) {
        byte[] commands = new byte[]{};
        sendData(commands);
        reader.readData(3000, iDataRecall);
    }

    // 初始化打印机
    public POSPrinter initializePrinter() {
        byte[] commands = EscCommand.initializePrinter();
        sendData(commands);
        return this;
    }

    // 开钱箱
    public POSPrinter openCashBox(int cashbox) {
        // Uses default timing arguments of 30 and 255 for the given drawer.
        openCashBox(cashbox, 30, 255);
        return this;
    }

    // 开钱箱
    public POSPrinter openCashBox(int cashbox, int t1, int t2) {
        byte[] commands = EscCommand.openCashBox(cashbox, t1, t2);
        sendData(commands);
        return this;
    }

    // 开启或关闭自动回传状态
    public POSPrinter openOrCloseAutoReturnPrintState(int state) {
        byte[] commands = EscCommand.autoReturnStatus(state);
        sendData(commands);
        return this;
    }

    // 打印条形码
    public POSPrinter printBarCode(String text, int selected) {
        // The overloads fill in defaults step by step: height 162, then width 3 and textPosition
        // 1, then font style 2.
        return printBarCode(text, selected, 162);
    }

    // 打印条形码
    public POSPrinter printBarCode(String text, int selected, int height) {
        return printBarCode(text, selected, 3, height, 1);
    }

    // 打印条形码
    public POSPrinter printBarCode(String text, int selected, int width, int height, int textPosition) {
        return printBarCode(text, selected, width, height, textPosition, 2);
    }

    // 打印条形码
    public POSPrinter printBarCode(String text, int selected, int width, int height, int textPosition, int textFontStyle) {
        List<byte[]> commands = new ArrayList<>();
        // textPosition is sent as the alignment for the barcode, and alignment is reset to 0 after
        // it.
        commands.add(EscCommand.selectAlignment(textPosition));
        commands.add(EscCommand.setBarcodeTextFont(textFontStyle));
        commands.add(EscCommand.setBarcodeWidth(width));
        commands.add(EscCommand.setBarcodeHeight(height));
        // The length passed is the number of Java chars in text, while the text itself is encoded
        // with charsetName inside EscCommand.printBarcode.
        commands.add(EscCommand.printBarcode(selected, text.length(), text, charsetName));
        commands.add(EscCommand.selectAlignment(0));
        sendData(commands);
        return this;
    }

    // 打印位图方法
    public POSPrinter printBitmap(Bitmap bitmap, int orientation, int width) {
        return printBitmap(bitmap, orientation, width, 0);
    }

    // 打印位图方法
    public POSPrinter printBitmap(Bitmap bitmap, int orientation, int width, int threshold) {
        return printBitmap(bitmap, orientation, width, threshold, AlgorithmType.None);
    }

    // 打印位图方法
    public POSPrinter printBitmap(Bitmap bitmap, int orientation, int width, int threshold, AlgorithmType algorithm) {
        Bitmap scaledBitmap = BitmapUtils.resizeBitmap(bitmap, width);
        // 缩放生成了新位图时回收原图
        if (scaledBitmap != bitmap && !bitmap.isRecycled()) bitmap.recycle();
        List<byte[]> commands = new ArrayList<>();
        commands.add(EscCommand.selectAlignment(orientation));
        // The scaled image is cut into pieces with 312 as the piece size, so a tall image becomes
        // several raster blocks sent in order.
        List<Bitmap> subBitmaps = BitmapUtils.splitBitmap(312, scaledBitmap);

        for (int i = 0; i < subBitmaps.size(); i++) {
            commands.add(BitmapConverter.toRasterBytes(threshold, subBitmaps.get(i), algorithm));
            // Each piece is recycled as soon as it is converted, so only one piece's raster data
            // is being built at a time.
            if (!subBitmaps.get(i).isRecycled()) subBitmaps.get(i).recycle();
        }
        if (!scaledBitmap.isRecycled()) scaledBitmap.recycle();
        commands.add(EscCommand.selectAlignment(0));

        sendData(commands);
        return this;
    }

    // 打印位图方法
    public POSPrinter printBitmap(String bitmapPath, int orientation, int width) {
        return printBitmap(bitmapPath, orientation, width, 0);
    }

    // 打印位图方法
    public POSPrinter printBitmap(String bitmapPath, int orientation, int width, int threshold) {
        return printBitmap(bitmapPath, orientation, width, threshold, AlgorithmType.None);
    }

    // 打印位图方法
    public POSPrinter printBitmap(String bitmapPath, int orientation, int width, int threshold, AlgorithmType algorithm) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        // Only images wider than the target are downsampled while decoding. Narrower ones are
        // decoded at full size and passed on, where resizeBitmap handles them.
        if (w > width) {
            int scaledHeight = width * h * 2 / w;
            options.inJustDecodeBounds = false;
            options.inSampleSize = calculateSampleSize(options, width * 2, scaledHeight);
            printBitmap(BitmapFactory.decodeFile(bitmapPath, options), orientation, width, threshold, algorithm);
        } else {
            printBitmap(BitmapFactory.decodeFile(bitmapPath), orientation, width, threshold, algorithm);
        }
        return this;
    }

    // 打印NV图像方法
    public POSPrinter printNVImage(int index, int multiple) {
        byte[] commands = EscCommand.printNVImage(index, multiple);
        sendData(commands);
        return this;
    }

    // 打印PDF417条形码
    public POSPrinter printPDF417(String text) {
        // Defaults are unit size 3x3, automatic columns and rows (0), error-correction type 48
        // with level 0, and left alignment.
        return printPDF417(text, 3, 3, 0, 0, 48, 0, 0);
    }

    // 打印PDF417条形码
    public POSPrinter printPDF417(String text, int unitWidth, int unitHeight, int columns, int rows, int eclType, int eclLevel, int align) {
        // Each parameter is clamped to a fixed range before encoding. Unit width and height stay
        // in 2..8, and columns below 3 become 0 while columns above 30 become 30.
        unitWidth = unitWidth < 2 ? 2 : unitWidth;
        unitWidth = unitWidth > 8 ? 8 : unitWidth;

        unitHeight = unitHeight < 2 ? 2 : unitHeight;
        unitHeight = unitHeight > 8 ? 8 : unitHeight;

        columns = columns < 3 ? 0 : columns;
        columns = columns > 30 ? 30 : columns;

        // Rows may be 0 or 3..90. The values 1 and 2, and any negative value, become 3.
        rows = (rows >= 3 || rows == 0) ? rows : 3;
        rows = rows > 90 ? 90 : rows;

        eclType = eclType < 48 ? 48 : eclType;
        eclType = eclType > 49 ? 49 : eclType;

        // With type 48 the level is capped at 8 and then offset by 48, so level 5 is sent as 53.
        // With type 49 it is capped at 40 and sent as is.
        eclLevel = eclLevel < 0 ? 0 : eclLevel;
        if (eclType == 48) {
            eclLevel = eclLevel > 8 ? 8 : eclLevel;
            eclLevel += 48;
        } else eclLevel = eclLevel > 40 ? 40 : eclLevel;

        byte[] commands0 = new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x41, (byte) columns};
        byte[] commands1 = new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x42, (byte) rows};
        byte[] commands2 = new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x43, (byte) unitWidth};
        byte[] commands3 = new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x44, (byte) unitHeight};
        byte[] commands4 = new byte[]{0x1D, 0x28, 0x6B, 0x04, 0x00, 0x30, 0x45, (byte) eclType, (byte) eclLevel};
        byte[] commands5 = new byte[]{0x1D, 0x28, 0x6B, 0x00, 0x00, 0x30, 0x50, 0x30};
        try {
            byte[] data = text.getBytes(charsetName);
            // The length field counts the data bytes plus 3 and is split into low and high bytes.
            // For example, 300 data bytes give 303, so nL is 47 and nH is 1.
            int len = data.length + 3;
            int nL = len % 256;
            int nH = len / 256;

            commands5[3] = (byte) nL;
            commands5[4] = (byte) nH;
            byte[] commands6 = new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x51, 0x30};
            // The order matters: alignment, the five setup commands, the length-prefixed store
            // header, the raw data, then the print command.
            setAlignment(align);
            sendData(commands0);
            sendData(commands1);
            sendData(commands2);
            sendData(commands3);
            sendData(commands4);
            sendData(commands5);
            sendData(data);
            sendData(commands6);
            // Alignment is restored only when a non-left alignment was set.
            if (align != 0) setAlignment(0);
        } catch (UnsupportedEncodingException e) {
            // An unsupported charsetName surfaces as an unchecked RuntimeException wrapping the
            // original exception.
            throw new RuntimeException(e);
        }
        return this;
    }

    // 打印页面模式数据
    public POSPrinter printPageModelData() {
        byte[] commands = EscCommand.printPageData();
        sendData(commands);
        return this;
    }

    // 打印二维码
    public POSPrinter printQRCode(String content) {
        return printQRCode(content, 1);
    }

    // 打印二维码
    public POSPrinter printQRCode(String content, int orientation) {
        // Defaults are orientation 1, then size 8, then error level 48.
        return printQRCode(content, 8, orientation);
    }

    // 打印二维码
    public POSPrinter printQRCode(String content, int size, int orientation) {
        return printQRCode(content, size, 48, orientation);
    }

    // 打印二维码
    public POSPrinter printQRCode(String content, int size, int errorLevel, int orientation) {
        List<byte[]> orders = new ArrayList<>();
        orders.add(EscCommand.selectAlignment(orientation));
        orders.add(EscCommand.printQRCode(size, errorLevel, content, charsetName));
        orders.add(EscCommand.selectAlignment(0));
        sendData(orders);
        return this;
    }

    // 打印字符串
    public POSPrinter printString(String str) {
        // The text is encoded by the inherited strToBytes with no styling or alignment commands
        // around it.
        byte[] commands = strToBytes(str);
        sendData(commands);
        return this;
    }

    // 打印表格
    public POSPrinter printTable(PTable pTable) {
        try {
            // The table sends its own output through the inherited reader, using the printer's
            // charset.
            pTable.print(reader, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    // 打印文本
    public POSPrinter printText(String content, int orientation, int styles, int heightScale) {
        List<byte[]> commands = new ArrayList<>();
        commands.add(EscCommand.selectAlignment(orientation));

        // Style bits: 1 is emphasized, 8 is underline and 0x10 is reverse. For example, styles
        // 0x109 turns on emphasis, underline and enlargement level 2.
        if ((styles & 1) > 0) {
            commands.add(EscCommand.setEmphasized(1));
        }

        if ((styles & 8) > 0) {
            commands.add(EscCommand.setUnderline(1));
        }

        if ((styles & 0x10) > 0) {
            commands.add(EscCommand.setReverse(1));
        }

        // Bit 0x100 wins over 0x80 when both are set, so only one enlargement level is sent.
        if ((styles & 0x100) > 0) {
            commands.add(EscCommand.setFontEnlarge(0x02));
        } else if ((styles & 0x80) > 0) {
            commands.add(EscCommand.setFontEnlarge(0x01));
        }

        commands.add(EscCommand.setCharacterSize(heightScale));
        commands.add(strToBytes(content));
        // After the content, alignment and every style are reset to 0, so the styles apply only to
        // this text.
        commands.add(EscCommand.selectAlignment(0));
        commands.add(EscCommand.setEmphasized(0));
        commands.add(EscCommand.setUnderline(0));
        commands.add(EscCommand.setReverse(0));
        commands.add(EscCommand.setFontEnlarge(0));
        commands.add(EscCommand.setCharacterSize(0));

        sendData(commands);
        return this;
    }

    // 打印文本
    public POSPrinter printTextAlignment(String content, int alignment) {
        // Each of these helpers calls printText with just one of alignment, style bits or height
        // scale set and the others 0.
        printText(content, alignment, 0, 0);
        return this;
    }

    // 打印文本
    public POSPrinter printTextAttribute(String content, int attribute) {
        printText(content, 0, attribute, 0);
        return this;
    }

    // 打印文本
    public POSPrinter printTextSize(String content, int size) {
        printText(content, 0, 0, size);
        return this;
    }

    // 打印机检查
    public void printerCheck(int checkCase, int delay, IDataCallback iDataRecall) {
        // Sends a status request for checkCase, then waits up to delay milliseconds on the
        // inherited reader. The raw reply bytes, or null, go to the callback.
        byte[] commands = EscCommand.transmitStatus(checkCase);
        sendData(commands);
        reader.readData(delay, iDataRecall);
    }

    // 打印机状态
    public void printerStatus(final IStatusCallback statusCallback) {
        int maxTime = 5 * 1000;//阻塞5秒请求打印机
        printerCheck(2, maxTime, data -> {
            // Unless the reply is exactly one byte, parseStatusBytes has already reported a code,
            // so nothing more is done.
            if (!parseStatusBytes(data, statusCallback)) return;
            int status = data[0];
            int code;
            // A negative byte is passed through as the code. Otherwise the checks run in a fixed
            // order, so a status of 0x0C, with both bits 8 and 4 set, reports 8.
            if (status < 0) code = status;
            else if ((status & 8) > 0) code = 8;
            else if ((status & 4) > 0) code = 16;
            else if ((status & 32) > 0) code = 32;
            else if ((status & 64) > 0) code = 64;
            else if ((status & 16) > 0 && (status & 2) > 0) {
                // When bits 16 and 2 are both set and no earlier bit matched, a second query
                // decides the code, and no code is sent from this callback.
                checkErrorStatus(statusCallback);
                return;
            } else code = -1;
            statusCallback.receive(code);
        });
    }

    // 选择位图模型
    public POSPrinter selectBitmapModel(int model, int width, Bitmap bitmap) {
        // Models 32 and 33 work in bands 24 dots high, and every other model in bands 8 dots high.
        // The column converter is chosen to match below.
        int mh = (model == 32 || model == 33) ? 24 : 8;
        List<Bitmap> bitmaps = BitmapUtils.splitBitmap(mh, BitmapUtils.resizeBitmap(bitmap, width));
        // The width goes into a low and a high byte, so 576 gives 64 and 2. This same header is
        // added again before every band.
        byte[] commands = new byte[]{0x1B, 0x2A, (byte) model, (byte) (width % 256), (byte) (width / 256)};
        List<byte[]> commandList = new ArrayList<>();
        commandList.add(new byte[]{});
        for (Bitmap bm : bitmaps) {
            commandList.add(commands);
            if (model == 32 || model == 33) commandList.add(BitmapConverter.toColumnBytes24(bm, width));
            else commandList.add(BitmapConverter.toColumnBytes8(bm, width));
            commandList.add(new byte[]{});
        }
        commandList.add(new byte[]{});
        sendData(commandList);
        return this;
    }

    // 选择位图模型
    @Deprecated
    public POSPrinter selectBitmapModel(int model, byte[] data) {
        int len = data.length;
        // For models 32 and 33 each column takes 3 bytes, so the count is divided by 3. For
        // example, 1152 bytes give 384 columns, which is nL 128 and nH 1.
        if (model == 32 || model == 33) len /= 3;
        int nL = len % 256;
        int nH = len / 256;
        byte[] commands = EscCommand.selectBitImageMode(model, nL, nH, data);
        sendData(commands);
        return this;
    }

    // 选择字符串字体
    public POSPrinter selectCharacterFont(int selector) {
        byte[] commands = EscCommand.selectCharacterFont(selector);
        sendData(commands);
        return this;
    }

    // 选择代码页方法
    public POSPrinter selectCodePage(int codePage) {
        byte[] commands = EscCommand.selectCodePage(codePage);
        sendData(commands);
        return this;
    }

    // 发送数据
    @Override
    public POSPrinter sendData(List<byte[]> commands) {
        // Both sendData overrides only narrow the return type to POSPrinter so that chained calls
        // keep the subclass type.
        super.sendData(commands);
        return this;
    }

    // 发送数据
    @Override
    public POSPrinter sendData(byte[] commands) {
        super.sendData(commands);
        return this;
    }

    // 设置绝对水平方法
    public POSPrinter setAbsoluteHorizontal(int width) {
        // The dot position is split into low and high bytes, with the high byte capped at 255. For
        // example, 300 gives nL 44 and nH 1.
        int nL = width % 256;
        int nH = width / 256;
        nH = nH > 255 ? 255 : nH;
        byte[] commands = EscCommand.setAbsolutePosition(nL, nH);
        sendData(commands);
        return this;
    }

    // 设置绝对垂直方向
    public POSPrinter setAbsoluteVertical(int height) {
        int nL = height % 256;
        int nH = height / 256;
        nH = nH > 255 ? 255 : nH;
        byte[] commands = EscCommand.setAbsoluteVerticalPosition(nL, nH);
        sendData(commands);
        return this;
    }

    // 设置对齐方式
    public POSPrinter setAlignment(int orientation) {
        byte[] commands = EscCommand.selectAlignment(orientation);
        sendData(commands);
        return this;
    }

    // 设置蓝牙名称、地址
    public void setBluetooth(String name, String mac) {
        ByteArrayOutputStream orders = new ByteArrayOutputStream();

        appendBytes(orders, new byte[]{});

        if (!TextUtils.isEmpty(name)) {
            appendBytes(orders, strToBytes(name));
        }

        appendBytes(orders, new byte[]{});

        if (!TextUtils.isEmpty(mac)) {
            appendBytes(orders, strToBytes(mac));
        }

        appendBytes(orders, new byte[]{});

        sendData(orders.toByteArray());
    }

    // 设置字符右间距
    public POSPrinter setCharRightSpace(byte charSpace) {
        byte[] commands = EscCommand.setCharRightSpace(charSpace);
        sendData(commands);
        return this;
    }

    // 设置密度
    public void setDensity(byte density) {
        if (density < 1) density = 1;
        byte[] commands = new byte[]{};
        sendData(commands);
    }

    // 设置网关
    public void setGateway(byte[] gateway) {
        ByteArrayOutputStream orders = new ByteArrayOutputStream();

        appendBytes(orders, new byte[]{});

        appendBytes(orders, gateway);

        sendData(orders.toByteArray());
    }

    // 设置IP
    public void setIp(byte[] ip) {
        ByteArrayOutputStream orders = new ByteArrayOutputStream();

        appendBytes(orders, new byte[]{});

        appendBytes(orders, ip);

        sendData(orders.toByteArray());
    }

    // 设置多线间距方法
    public POSPrinter setLineSpacing(int height) {
        // A height of -1 selects the default line spacing instead of a fixed value.
        byte[] commands = height == -1 ? EscCommand.setDefaultLineSpacing() : EscCommand.setLineSpacing(height);
        sendData(commands);
        return this;
    }

    // 设置掩码
    public void setMask(byte[] mask) {
        ByteArrayOutputStream orders = new ByteArrayOutputStream();

        appendBytes(orders, new byte[]{});

        appendBytes(orders, mask);

        sendData(orders.toByteArray());
    }

    // 设置网络通用
    public void setNetAll(byte[] ip, byte[] mask, byte[] gateway, boolean dhcp) {
        ByteArrayOutputStream orders = new ByteArrayOutputStream();

        appendBytes(orders, new byte[]{});

        // The DHCP flag is written as one byte, 1 or 0, followed by the character 'Z', and then
        // the ip, mask and gateway bytes in that order.
        orders.write(dhcp ? 1 : 0);

        orders.write('Z');

        appendBytes(orders, ip);

        appendBytes(orders, mask);

        appendBytes(orders, gateway);

        sendData(orders.toByteArray());
    }

    // 设置页面模式打印方法
    public POSPrinter setPageModel(boolean isPage) {
        byte[] commands;
        // True switches to page mode and false back to standard mode. Page-mode content is printed
        // with printPageModelData.
        if (isPage) commands = EscCommand.selectPageMode();
        else commands = EscCommand.selectStandardMode();
        sendData(commands);
        return this;
    }

    // 设置打印区域
    public POSPrinter setPrintArea(int width, int height) {
        // Uses the origin (0, 0) for the area.
        setPrintArea(0, 0, width, height);
        return this;
    }

    // 设置打印区域方法
    public POSPrinter setPrintArea(int x, int y, int width, int height) {
        // Each of the four values is split into a low and a high byte in the same way, with the
        // high byte capped at 255.
        int xL = x % 256;
        int xH = x / 256;
        xH = xH > 255 ? 255 : xH;

        int yL = y % 256;
        int yH = y / 256;
        yH = yH > 255 ? 255 : yH;

        int dxL = width % 256;
        int dxH = width / 256;
        dxH = dxH > 255 ? 255 : dxH;

        int dyL = height % 256;
        int dyH = height / 256;
        dyH = dyH > 255 ? 255 : dyH;

        byte[] commands = EscCommand.setPrintArea(xL, xH, yL, yH, dxL, dxH, dyL, dyH);
        sendData(commands);
        return this;
    }

    // 设置打印方向
    public POSPrinter setPrintDirection(int param) {
        byte[] commands = EscCommand.setPrintDirection(param);
        sendData(commands);
        return this;
    }

    // 设置相对位置
    public POSPrinter setRelativeHorizontal(int width) {
        int nL = width % 256;
        int nH = width / 256;
        nH = nH > 255 ? 255 : nH;
        byte[] commands = EscCommand.setRelativePosition(nL, nH);
        sendData(commands);
        return this;
    }

    // 设置相对垂直方向
    public POSPrinter setRelativeVertical(int height) {
        int nL = height % 256;
        int nH = height / 256;
        nH = nH > 255 ? 255 : nH;
        byte[] commands = EscCommand.setRelativeVerticalPosition(nL, nH);
        sendData(commands);
        return this;
    }

    // 设置文本样式
    public POSPrinter setTextStyle(int styles, int heightScale) {
        List<byte[]> commands = new ArrayList<>();
        // Unlike printText, every style is set explicitly on or off and is not reset afterwards.
        // It stays in effect for later output until it is changed.
        if ((styles & 1) > 0) commands.add(EscCommand.setEmphasized(1));
        else commands.add(EscCommand.setEmphasized(0));
        if ((styles & 8) > 0) commands.add(EscCommand.setUnderline(1));
        else commands.add(EscCommand.setUnderline(0));
        if ((styles & 0x10) > 0) commands.add(EscCommand.setReverse(1));
        else commands.add(EscCommand.setReverse(0));
        if ((styles & 0x100) > 0) commands.add(EscCommand.setFontEnlarge(0x02));
        else if ((styles & 0x80) > 0) commands.add(EscCommand.setFontEnlarge(0x01));
        else commands.add(EscCommand.setFontEnlarge(0x00));
        commands.add(EscCommand.setCharacterSize(heightScale));

        sendData(commands);
        return this;
    }

    // 设置倒置模式
    public POSPrinter setTurnUpsideDownMode(boolean isOpen) {
        byte[] commands = EscCommand.setUpsideDown(isOpen ? 1 : 0);
        sendData(commands);
        return this;
    }

    // 检查状态错误
    private void checkErrorStatus(final IStatusCallback statusCallback) {
        int timeout = 2 * 1000;
        // Follow-up query used only by printerStatus. It uses request case 4 with a 2-second wait.
        printerCheck(4, timeout, bytes -> {
            if (!parseStatusBytes(bytes, statusCallback)) return;
            int status = bytes[0];
            int code;
            // Reports a negative byte as is, 12 if either bit 4 or bit 8 is set, and 0 otherwise.
            if (status < 0) code = status;
            else if ((status & 12) > 0) code = 12;
            else code = 0;
            statusCallback.receive(code);
        });
    }

    // 计算采样大小
    private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // The factor is the larger of the rounded height and width ratios, and 1 if the image
        // already fits. For example, 1600/1024 and 1200/768 both round to 2. BitmapFactory uses
        // powers of two for inSampleSize, rounding other values down.
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.max(Math.round((float) height / (float) reqHeight),
                    Math.round((float) width / (float) reqWidth));
        }
        return inSampleSize;
    }

    // 解析状态字节
    private boolean parseStatusBytes(byte[] bytes, IStatusCallback statusCallback) {
        // Returns true only for a reply of exactly one byte, which the caller then decodes. Null
        // reports -3, empty reports -4, and longer replies are reported straight away as one
        // value.
        if (bytes == null) statusCallback.receive(-3);
        else if (bytes.length == 0) statusCallback.receive(-4);
        else if (bytes.length > 1) {
            // Up to four bytes are combined little-endian, with bytes[0] as the lowest. Java bytes
            // are signed, so a byte of 0x80 or above adds a negative value.
            int d = bytes[0] + (bytes[1] << 8);
            if (bytes.length > 2) d += bytes[2] << 16;
            if (bytes.length > 3) d += bytes[3] << 24;
            statusCallback.receive(d);
        } else return true;
        return false;
    }

    //查找网络打印机
    public static void searchNetDevice(UdpCallback udpCallback) {
        // The application context must have been set on POSConnect before any search, or this
        // throws NullPointerException.
        if (POSConnect.appCtx == null) throw new NullPointerException("Please call init method first");
        posUdpNet.searchNetDevice(udpCallback);
    }

    //udp网络配置 静态方法
    public static void udpNetConfig(byte[] mac, byte[] ip, byte[] mask, byte[] gateway, boolean dhcp) {
        posUdpNet.udpNetConfig(mac, ip, mask, gateway, dhcp);
    }

    public void cashBoxCheck(IStatusCallback iStatusRecall) {
        int delay = 5000;
        // Asks with request case 1 and waits up to 5 seconds. Any reply that is not exactly one
        // byte, including null, reports -1.
        printerCheck(1, delay, data -> {
            // 钱箱已打开 0x04
            if (data != null && data.length == 1) {
                if ((data[0] & 4) > 0) iStatusRecall.receive(1);
                else iStatusRecall.receive(0);
            } else iStatusRecall.receive(-1);
        });
    }

    public void wifiConfig(byte[] ip, byte[] mask, byte[] gateway, String ssid, String pwd, byte pwdType) {
        ByteArrayOutputStream orders = new ByteArrayOutputStream();

        appendBytes(orders, new byte[]{});

        appendBytes(orders, ip);

        appendBytes(orders, mask);

        appendBytes(orders, gateway);

        // The password type byte comes after the gateway bytes.
        orders.write(pwdType);

        appendBytes(orders, strToBytes(ssid));

        // The SSID and the password are each followed by a zero byte. When pwd is empty, only its
        // terminating zero is written, so the layout stays the same.
        orders.write(0);

        if (!TextUtils.isEmpty(pwd)) {
            appendBytes(orders, strToBytes(pwd));
        }

        orders.write(0);

        sendData(orders.toByteArray());
    }
}
