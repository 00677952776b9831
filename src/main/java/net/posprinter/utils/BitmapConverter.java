package net.posprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import net.posprinter.model.AlgorithmType;

/**
 * Bitmaps to printer dots. A dot is black when its grey level (transparent counting as white) is
 * below the threshold; threshold 0 or less means the default, 128.
 */
public class BitmapConverter {

    private static final int DEFAULT_THRESHOLD = 128;

    /**
     * The complete GS v 0 command: 1D 76 30 00 xL xH yL yH, then the rows top to bottom, x bytes a
     * row (width / 8 rounded up), leftmost dot in the high bit.
     */
    public static byte[] toRasterBytes(int threshold, Bitmap bitmap, AlgorithmType algorithm) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int x = (w + 7) / 8;
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] command = new byte[8 + x * h];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0x00;
        command[4] = (byte) (x % 256);
        command[5] = (byte) (x / 256);
        command[6] = (byte) (h % 256);
        command[7] = (byte) (h / 256);
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                if (isBlack(pixels[row * w + col], threshold)) {
                    command[8 + row * x + col / 8] |= (byte) (0x80 >> (col % 8));
                }
            }
        }
        return command;
    }

    /** Data of ESC * m = 0/1: width bytes, one per column, 8 dots high, top dot in the high bit. */
    public static byte[] toColumnBytes8(Bitmap bitmap, int width) {
        return toColumnBytes(bitmap, width, 1);
    }

    /** Data of ESC * m = 32/33: 3 bytes per column, 24 dots high, top dot in the high bit. */
    public static byte[] toColumnBytes24(Bitmap bitmap, int width) {
        return toColumnBytes(bitmap, width, 3);
    }

    private static byte[] toColumnBytes(Bitmap bitmap, int width, int bytesPerColumn) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] data = new byte[width * bytesPerColumn];
        for (int col = 0; col < width && col < w; col++) {
            for (int row = 0; row < bytesPerColumn * 8 && row < h; row++) {
                if (isBlack(pixels[row * w + col], 0)) {
                    data[col * bytesPerColumn + row / 8] |= (byte) (0x80 >> (row % 8));
                }
            }
        }
        return data;
    }

    static boolean isBlack(int color, int threshold) {
        int limit = threshold <= 0 ? DEFAULT_THRESHOLD : threshold;
        int grey = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        int alpha = Color.alpha(color);
        // Over white paper: a transparent dot is white.
        grey = 255 - (255 - grey) * alpha / 255;
        return grey < limit;
    }
}
