package net.posprinter.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import net.posprinter.model.AlgorithmType;

/**
 * ESC/POS command bytes. Parameters are put into the command as given.
 */
public class EscCommand {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte FS = 0x1C;
    private static final byte DLE = 0x10;

    // ESC @
    public static byte[] initializePrinter() {
        return new byte[]{ESC, 0x40};
    }

    // GS V m (m = 0/48 full cut, 1/49 partial cut)
    public static byte[] cutPaper(int mode) {
        return new byte[]{GS, 0x56, (byte) mode};
    }

    // GS V m n (m = 65/66: feed n dots, then full/partial cut)
    public static byte[] cutAndFeed(int mode, int n) {
        return new byte[]{GS, 0x56, (byte) mode, (byte) n};
    }

    // ESC J n: print and feed n dots
    public static byte[] feedDot(int n) {
        return new byte[]{ESC, 0x4A, (byte) n};
    }

    // ESC p m t1 t2: drawer kick pulse
    public static byte[] openCashBox(int m, int t1, int t2) {
        return new byte[]{ESC, 0x70, (byte) m, (byte) t1, (byte) t2};
    }

    // GS a n: automatic status back
    public static byte[] autoReturnStatus(int n) {
        return new byte[]{GS, 0x61, (byte) n};
    }

    // ESC a n: 0 left, 1 centre, 2 right
    public static byte[] selectAlignment(int n) {
        return new byte[]{ESC, 0x61, (byte) n};
    }

    // GS f n: font of the barcode's text
    public static byte[] setBarcodeTextFont(int n) {
        return new byte[]{GS, 0x66, (byte) n};
    }

    // GS w n: barcode module width
    public static byte[] setBarcodeWidth(int n) {
        return new byte[]{GS, 0x77, (byte) n};
    }

    // GS h n: barcode height in dots
    public static byte[] setBarcodeHeight(int n) {
        return new byte[]{GS, 0x68, (byte) n};
    }

    /**
     * GS k: m 0..6 takes the data ended by NUL; m 65..73 takes n then n bytes of data.
     */
    public static byte[] printBarcode(int m, int n, String content, String charsetName) {
        byte[] data = getBytes(content, charsetName);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(GS);
        out.write(0x6B);
        out.write(m);
        if (m >= 65) {
            out.write(n);
            out.write(data, 0, data.length);
        } else {
            out.write(data, 0, data.length);
            out.write(0);
        }
        return out.toByteArray();
    }

    /**
     * QR code through GS ( k: module size (function 167), error correction level (169,
     * 48..51), store the data (180), print it (181).
     */
    public static byte[] printQRCode(int size, int errorLevel, String content, String charsetName) {
        byte[] data = getBytes(content, charsetName);
        int len = data.length + 3;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, GS, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, size);
        write(out, GS, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, errorLevel);
        write(out, GS, 0x28, 0x6B, len % 256, len / 256, 0x31, 0x50, 0x30);
        out.write(data, 0, data.length);
        write(out, GS, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30);
        return out.toByteArray();
    }

    // FS p n m: print NV bit image n in mode m
    public static byte[] printNVImage(int n, int m) {
        return new byte[]{FS, 0x70, (byte) n, (byte) m};
    }

    /**
     * FS q n: defines the bitmaps as NV images 1..n, each scaled to width dots. Each image is x
     * (width / 8) and y (height / 8) in units of 8 dots, then its dots by columns, 8 vertical
     * dots a byte, top dot in the high bit.
     */
    public static byte[] downloadNVImage(List<Bitmap> bitmaps, int width, AlgorithmType algorithm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, FS, 0x71, bitmaps.size());
        for (Bitmap bitmap : bitmaps) {
            Bitmap scaled = BitmapUtils.resizeBitmap(bitmap, width);
            int w = scaled.getWidth();
            int h = scaled.getHeight();
            int x = (w + 7) / 8;
            int y = (h + 7) / 8;
            write(out, x % 256, x / 256, y % 256, y / 256);
            int[] pixels = new int[w * h];
            scaled.getPixels(pixels, 0, w, 0, 0, w, h);
            for (int col = 0; col < x * 8; col++) {
                for (int row = 0; row < y * 8; row += 8) {
                    int b = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int py = row + bit;
                        if (col < w && py < h && BitmapConverter.isBlack(pixels[py * w + col], 0)) {
                            b |= 0x80 >> bit;
                        }
                    }
                    out.write(b);
                }
            }
        }
        return out.toByteArray();
    }

    // ESC E n: emphasized on (1) or off (0)
    public static byte[] setEmphasized(int n) {
        return new byte[]{ESC, 0x45, (byte) n};
    }

    // ESC - n: underline off (0), 1 or 2 dots thick
    public static byte[] setUnderline(int n) {
        return new byte[]{ESC, 0x2D, (byte) n};
    }

    // GS B n: white on black on (1) or off (0)
    public static byte[] setReverse(int n) {
        return new byte[]{GS, 0x42, (byte) n};
    }

    /**
     * FS ! n, the print mode of double-byte (GBK) characters: 0 normal, 1 double height,
     * 2 double height and double width. It leaves ESC E, ESC - and GS ! as they are.
     */
    public static byte[] setFontEnlarge(int n) {
        int mode = n == 1 ? 0x08 : n == 2 ? 0x0C : 0x00;
        return new byte[]{FS, 0x21, (byte) mode};
    }

    // GS ! n: character size, width multiple in the high nibble, height multiple in the low
    public static byte[] setCharacterSize(int n) {
        return new byte[]{GS, 0x21, (byte) n};
    }

    // ESC FF: print the data of page mode
    public static byte[] printPageData() {
        return new byte[]{ESC, 0x0C};
    }

    // DLE EOT n: real-time status (1 printer, 2 offline cause, 3 error cause, 4 paper roll)
    public static byte[] transmitStatus(int n) {
        return new byte[]{DLE, 0x04, (byte) n};
    }

    // ESC * m nL nH d1...dk: bit image
    public static byte[] selectBitImageMode(int m, int nL, int nH, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, ESC, 0x2A, m, nL, nH);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    // ESC M n: character font A (0), B (1), C (2)
    public static byte[] selectCharacterFont(int n) {
        return new byte[]{ESC, 0x4D, (byte) n};
    }

    // ESC t n: character code table
    public static byte[] selectCodePage(int n) {
        return new byte[]{ESC, 0x74, (byte) n};
    }

    // ESC $ nL nH: absolute print position
    public static byte[] setAbsolutePosition(int nL, int nH) {
        return new byte[]{ESC, 0x24, (byte) nL, (byte) nH};
    }

    // GS $ nL nH: absolute vertical position in page mode
    public static byte[] setAbsoluteVerticalPosition(int nL, int nH) {
        return new byte[]{GS, 0x24, (byte) nL, (byte) nH};
    }

    // ESC \ nL nH: relative print position
    public static byte[] setRelativePosition(int nL, int nH) {
        return new byte[]{ESC, 0x5C, (byte) nL, (byte) nH};
    }

    // GS \ nL nH: relative vertical position in page mode
    public static byte[] setRelativeVerticalPosition(int nL, int nH) {
        return new byte[]{GS, 0x5C, (byte) nL, (byte) nH};
    }

    // ESC SP n: right-side character spacing
    public static byte[] setCharRightSpace(byte n) {
        return new byte[]{ESC, 0x20, n};
    }

    // ESC 2: default line spacing
    public static byte[] setDefaultLineSpacing() {
        return new byte[]{ESC, 0x32};
    }

    // ESC 3 n: line spacing of n dots
    public static byte[] setLineSpacing(int n) {
        return new byte[]{ESC, 0x33, (byte) n};
    }

    // ESC L: page mode
    public static byte[] selectPageMode() {
        return new byte[]{ESC, 0x4C};
    }

    // ESC S: standard mode
    public static byte[] selectStandardMode() {
        return new byte[]{ESC, 0x53};
    }

    // ESC W xL xH yL yH dxL dxH dyL dyH: print area in page mode
    public static byte[] setPrintArea(int xL, int xH, int yL, int yH, int dxL, int dxH, int dyL, int dyH) {
        return new byte[]{ESC, 0x57, (byte) xL, (byte) xH, (byte) yL, (byte) yH,
                (byte) dxL, (byte) dxH, (byte) dyL, (byte) dyH};
    }

    // ESC T n: print direction in page mode
    public static byte[] setPrintDirection(int n) {
        return new byte[]{ESC, 0x54, (byte) n};
    }

    // ESC { n: upside-down printing on (1) or off (0)
    public static byte[] setUpsideDown(int n) {
        return new byte[]{ESC, 0x7B, (byte) n};
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) out.write(b);
    }

    private static byte[] getBytes(String content, String charsetName) {
        try {
            return content.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
