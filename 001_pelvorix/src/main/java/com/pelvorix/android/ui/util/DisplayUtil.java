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
