package com.pelvorix.android.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;

/**
 * Drawing helpers for the app's views.
 */
public class DisplayUtil {

    /**
     * Returns the drawable tinted with the colour: the drawable itself where the platform tints
     * natively, a wrapper around it otherwise. It is mutated first, so other drawables loaded from
     * the same resource keep their colours.
     */
    public static Drawable tint(Drawable drawable, int color) {
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }

    /**
     * The size in pixels of dp density-independent pixels on this screen, rounded.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A blurred copy of the bitmap: each pixel becomes the mean of the square of side
     * 2 * radius + 1 around it (a box blur, run across and then down).
     */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] pass = new int[w * h];
        boxBlur(pixels, pass, w, h, radius, 1, w);
        boxBlur(pass, pixels, h, w, radius, w, 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    // Blurs lines of length len (count of them) along step, lines lineStep apart, with a running sum.
    private static void boxBlur(int[] in, int[] out, int len, int count, int radius, int step, int lineStep) {
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            long a = 0, r = 0, g = 0, b = 0;
            int n = 0;
            for (int i = -radius; i <= radius; i++) {
                if (i >= 0 && i < len) {
                    int p = in[base + i * step];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    n++;
                }
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                int leaving = i - radius;
                int entering = i + radius + 1;
                if (leaving >= 0) {
                    int p = in[base + leaving * step];
                    a -= p >>> 24; r -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    n--;
                }
                if (entering < len) {
                    int p = in[base + entering * step];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    n++;
                }
            }
        }
    }

    /**
     * A snapshot of the view as it is drawn now, or null while it has no size yet.
     */
    public static Bitmap createDragImage(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap image = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(image));
        return image;
    }
}
