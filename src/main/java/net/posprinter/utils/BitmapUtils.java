package net.posprinter.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class BitmapUtils {

    /** Scales to the given width, keeping the aspect ratio; the same bitmap when already that wide. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width) {
        int w = bitmap.getWidth();
        if (w == width) return bitmap;
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / w));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Cuts the bitmap into strips of the given height, top to bottom; the last may be shorter. */
    public static List<Bitmap> splitBitmap(int stripHeight, Bitmap bitmap) {
        List<Bitmap> strips = new ArrayList<>();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        for (int y = 0; y < h; y += stripHeight) {
            strips.add(Bitmap.createBitmap(bitmap, 0, y, w, Math.min(stripHeight, h - y)));
        }
        return strips;
    }
}
