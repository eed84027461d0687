/*
 * Decodes images from content URIs or open file descriptors into bitmaps sized for a requested
 * target, and crops or scales bitmaps to exact dimensions. Decoding runs in two passes through
 * BitmapManager. A bounds-only pass fills outWidth and outHeight, calculateSampleSize and
 * computeSampleSize turn those into inSampleSize, and then a full decode runs with fixed options.
 * decodeUri and decodeFileDescriptor both lead into decodeDescriptor, which closes the descriptor
 * it was given. The class also builds an ATTACH_DATA intent and runs a background job behind a
 * progress dialog.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;
import com.pelvorix.android.util.Logger;
import com.pelvorix.fs.util.IoUtils;

import java.io.FileDescriptor;

public class BitmapUtils {

    /**
     * Rounds the raw sample size up to a power of two when it is at most 8, and otherwise up to
     * the next multiple of 8. A raw 3 gives 4, a raw 5 steps 1, 2, 4, 8 and gives 8, and a raw
     * value of 0 or 1 leaves the loop unrun and gives 1.
     */
    public static int computeSampleSize(BitmapFactory.Options options, int size1, int size2) {
        int sampleSize = calculateSampleSize(options, size1, size2);
        int finalSampleSize = 1;

        if (sampleSize <= 8) {
            while (finalSampleSize < sampleSize) {
                finalSampleSize <<= 1;
            }
        } else {
            // Integer division rounds up to a multiple of 8: a raw 13 gives (13 + 7) / 8 * 8 = 16,
            // and a raw 16 stays 16.
            finalSampleSize = (sampleSize + 7) / 8 * 8;
        }

        return finalSampleSize;
    }

    /**
     * Builds an ATTACH_DATA intent carrying the item's URI and MIME type, and also puts the MIME
     * type in a "mimeType" extra.
     */
    public static Intent createAttachIntent(ImageItem imageobject) {
        Uri uri = imageobject.getUri();
        Intent intent = new Intent("android.intent.action.ATTACH_DATA");

        intent.setDataAndType(uri, imageobject.getMimeType());
        intent.putExtra("mimeType", imageobject.getMimeType());
        return intent;
    }

    /**
     * Returns null when no descriptor can be opened, when the bounds pass is cancelled or reports
     * -1 dimensions, or when decoding throws. The descriptor, whether passed in or opened here
     * from uri, is closed in finally, so callers must not reuse it afterwards. size and size1 go
     * to calculateSampleSize as target width and height, where -1 turns off that constraint.
     */
    public static Bitmap decodeDescriptor(int size, int size1, Uri uri,
            ContentResolver contentresolver, ParcelFileDescriptor parcelfiledescriptor,
            BitmapFactory.Options options) {
        Bitmap bitmap = null;

        try {
            if (parcelfiledescriptor == null) {
                parcelfiledescriptor = BitmapUtils.openDescriptor(uri, contentresolver);
            }

            if (parcelfiledescriptor == null) {
                return bitmap;
            }

            if (options == null) {
                options = new BitmapFactory.Options();
            }

            FileDescriptor mFileDescriptor = parcelfiledescriptor.getFileDescriptor();
            // First pass only reads the image bounds
            options.inJustDecodeBounds = true;
            BitmapManager.getInstance().decodeFileDescriptor(mFileDescriptor, options);
            // BitmapFactory sets outWidth and outHeight to -1 when it cannot read the header, so
            // the full decode is skipped for unreadable data.
            if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
                return bitmap;
            }

            options.inSampleSize = computeSampleSize(options, size, size1);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            // Purgeable decoding follows AppConfig.disablePurgeable, and a 32 KB temp buffer is
            // handed to the decoder.
            options.inPurgeable = !AppConfig.disablePurgeable;
            options.inInputShareable = true;
            options.inTempStorage = new byte[32768];
            // API 14 and later decode at 4 bytes per pixel, and older versions use RGB_565 at 2
            // bytes per pixel, which halves the memory used.
            if (Build.VERSION.SDK_INT >= 14) {
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            } else {
                options.inPreferredConfig = Bitmap.Config.RGB_565;
            }
            bitmap = BitmapManager.getInstance().decodeFileDescriptor(mFileDescriptor, options);
        } catch (Throwable tmpThrowable) {
            if (tmpThrowable instanceof OutOfMemoryError) {
                Logger.e("Util", "Got oom exception ", tmpThrowable);
            }
        } finally {
            IoUtils.closeQuietly(parcelfiledescriptor);
        }
        return bitmap;
    }

    /**
     * Opens imgUri read-only here and hands the descriptor to decodeDescriptor. Either way
     * decodeDescriptor works on a fresh Options, whether it is created here or there. Any
     * exception, such as a missing file, gives null.
     */
    public static Bitmap decodeUri(int wid, int mHeight, Uri imgUri,
            ContentResolver resolver, boolean isDecodeBounds) {
        ParcelFileDescriptor mParcelFileDescriptor = null;
        try {
            mParcelFileDescriptor = resolver.openFileDescriptor(imgUri, "r");
            BitmapFactory.Options options = null;
            if (isDecodeBounds) {
                options = createOptions();
            }
            return decodeDescriptor(wid, mHeight, imgUri, resolver,
                    mParcelFileDescriptor, options);
        } catch (Exception localException) {
        } finally {
            IoUtils.closeQuietly(mParcelFileDescriptor);
        }
        return null;
    }

    /**
     * Decodes an already open descriptor with no uri or resolver to fall back on, so a null
     * descriptor ends in null. decodeDescriptor closes the descriptor.
     */
    public static Bitmap decodeFileDescriptor(int size, int size1, ParcelFileDescriptor mFileDescriptor,
            boolean isDecodeBounds) {
        BitmapFactory.Options options = null;
        if (isDecodeBounds) {
            options = createOptions();
        }
        return decodeDescriptor(size, size1, null, null, mFileDescriptor, options);
    }

    /**
     * Produces an mWidth by mHeight bitmap from imgSource. When isCreator is false and the source
     * is smaller on either side, the source is centred unscaled on a new ARGB_8888 canvas.
     * Otherwise it is scaled to cover the target and the centre is cut out. With isNeedRecycle
     * set, imgSource is recycled once it is not the returned bitmap.
     */
    public static Bitmap cropAndScale(Matrix matrix, Bitmap imgSource,
            int mWidth, int mHeight, boolean isCreator, boolean isNeedRecycle) {
        int widthDiff = imgSource.getWidth() - mWidth;
        int heightDiff = imgSource.getHeight() - mHeight;
        Bitmap outImg = null;
        if (!isCreator && (widthDiff < 0 || heightDiff < 0)) {
            Bitmap outBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outBitmap);

            // Takes half the excess on each axis, or 0 where the source is smaller. For a 300 by
            // 100 source into 200 by 200, src becomes (50, 0, 250, 100) and dst becomes (0, 50,
            // 200, 150), so the strip is centred vertically with empty bands above and below.
            int x = Math.max(0, widthDiff / 2);
            int y = Math.max(0, heightDiff / 2);

            Rect src = new Rect(x, y, x + Math.min(mWidth, imgSource.getWidth()), y
                    + Math.min(mHeight, imgSource.getHeight()));

            int dstX = (mWidth - src.width()) / 2;
            int dstY = (mHeight - src.height()) / 2;

            Rect dst = new Rect(dstX, dstY, mWidth - dstX, mHeight - dstY);
            canvas.drawBitmap(imgSource, src, dst, null);

            if (isNeedRecycle) {
                imgSource.recycle();
            }
            return outBitmap;
        } else {
            float metricsX = imgSource.getWidth();
            float metricsY = imgSource.getHeight();
            Matrix outMatrix = null;
            // Scales by the side that must match so the result covers the target. For a 400 by 200
            // source into 100 by 100, the aspect 2 exceeds 1, so scale = 100 / 200 = 0.5, giving
            // 200 by 100, and the crop then starts at x = 50.
            if (metricsX / metricsY > (float) mWidth / mHeight) {
                float scale = mHeight / metricsY;
                // A scale between 0.9 and 1.0 means the source side already meets or exceeds the
                // target by a little, so no scaled copy is made and the source is cropped
                // directly.
                if (scale < 0.9F || scale > 1.0F) {
                    // The caller's Matrix is overwritten by setScale here.
                    outMatrix = matrix;
                    outMatrix.setScale(scale, scale);
                }
            } else {
                float scale = mWidth / metricsX;
                if (scale < 0.9F || scale > 1.0F) {
                    outMatrix = matrix;
                    outMatrix.setScale(scale, scale);
                }
            }

            Bitmap croppedImage;
            if (outMatrix != null) {
                croppedImage = Bitmap.createBitmap(imgSource, 0, 0, imgSource.getWidth(), imgSource.getHeight(),
                        outMatrix, true);
            } else {
                croppedImage = imgSource;
            }

            // The source is recycled only when a scaled copy replaced it.
            if (isNeedRecycle && croppedImage != imgSource) {
                imgSource.recycle();
            }
            int x = Math.max(0, croppedImage.getWidth() - mWidth);
            int y = Math.max(0, croppedImage.getHeight() - mHeight);
            outImg = Bitmap.createBitmap(croppedImage, x / 2, y / 2, mWidth, mHeight);
            // createBitmap can hand back croppedImage itself when the region covers it all.
            // croppedImage is therefore recycled only when a distinct output exists and either
            // recycling was requested or croppedImage is an intermediate made in this method.
            if (outImg != croppedImage && (isNeedRecycle || croppedImage != imgSource)) {
                croppedImage.recycle();
            }
        }

        return outImg;
    }

    public static BitmapFactory.Options createOptions() {
        return new BitmapFactory.Options();
    }

    /**
     * Returns null instead of throwing when the URI cannot be opened or when the resolver is null.
     */
    private static ParcelFileDescriptor openDescriptor(Uri inputUri,
            ContentResolver resolver) {
        try {
            return resolver.openFileDescriptor(inputUri, "r");
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Shows an indeterminate, non-cancelable progress dialog and then starts a new thread running
     * a BackgroundJob built from the activity, runnable, dialog and handler.
     */
    public static void showProgressAndRun(MonitoredActivity activity,
            String title, String message, Runnable runnable,
            Handler mainThreadHandler) {
        ProgressDialog dialog = ProgressDialog.show(activity, title, message,
                true, false);
        new Thread(new BackgroundJob(activity, runnable, dialog, mainThreadHandler))
                .start();
    }

    /**
     * targetHeight acts as a pixel budget, with candidateW = ceil(sqrt(w*h/targetHeight)).
     * targetWidth acts as a minimum side, with candidateH = min(floor(w/targetWidth),
     * floor(h/targetWidth)). For 4000 by 3000 with targetWidth 800 and targetHeight 0x300000,
     * candidateW = ceil(1.95) = 2 and candidateH = min(5, 3) = 3, so 3 is returned, and
     * computeSampleSize rounds that to 4.
     */
    private static int calculateSampleSize(BitmapFactory.Options options,
            int targetWidth, int targetHeight) {
        double w = options.outWidth;
        double h = options.outHeight;

        int candidateW = targetHeight == -1 ? 1 : (int) Math.ceil(Math
                .sqrt(w * h / targetHeight));

        // With no width target, 128 caps how large candidateW may grow before it wins.
        int candidateH = targetWidth == -1 ? 128 : (int) Math.min(Math
                .floor(w / targetWidth), Math.floor(h / targetWidth));

        if (candidateH < candidateW) {
            return candidateW;
        }

        // When both targets are -1, candidateW is 1 and candidateH is 128, so this returns 1.
        if (targetHeight == -1 && targetWidth == -1) {
            return 1;
        }

        return targetWidth != -1 ? candidateH : candidateW;
    }
}
