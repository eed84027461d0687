/*
 * Runs the picture viewer activity. onCreate sends remote pictures to PopRemoteImageBrowser, wires
 * views and listeners, and starts the full-size loader, the thumbnail loader and an
 * ImageLoadThread. imageList holds the pictures, with currentPosition pointing into it. showImage
 * fills the pager's three slots, tagging each with the ImageItem it waits for, so bitmaps posted
 * later through SlotImageCallback land only where they still belong. Auto-hide and slideshow steps
 * are posted to the one handler made in onCreate; onDestroy empties it and quits both loaders.
 */
package com.pelvorix.android.pop.app.imageviewer;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.app.CastPlaybackManager;
import com.pelvorix.android.pop.app.PopRemoteImageBrowser;
import com.pelvorix.android.pop.app.SlideshowCallback;
import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;
import com.pelvorix.android.pop.app.imageviewer.gallery.ImageList;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.server.StreamServer;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.Analytics;
import com.pelvorix.android.util.FileTypeUtils;
import com.pelvorix.android.util.MimeUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.filter.ViewInfo;
import com.pelvorix.chromecast.ChromeCastHelper;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.util.IoUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The picture viewer: opens the picture it is given and steps through the pictures of its folder
 * (a fling, the thumbnail strip, a slideshow); zoom, rotate, share, set as, open with, details,
 * delete, and casting when a cast device is connected.
 */
public class ViewImage21 extends MonitoredActivity {
    /**
     * The slideshow intervals of R.array.image_slide_interval, in seconds.
     */
    private static final int[] SLIDESHOW_SECONDS = {1, 3, 5, 10, 15};
    /**
     * Milliseconds. Each scheduleAutoHide call restarts this three-second wait.
     */
    private static final long AUTO_HIDE_DELAY = 3000;

    /**
     * Stays null when onCreate finishes the activity early; onDestroy relies on that.
     */
    Handler handler;
    Uri imageUri;
    /**
     * Empty until buildImageList replaces it with the folder's pictures.
     */
    ImageList imageList = new ImageList(new ArrayList<ImageItem>());
    /**
     * Index into imageList of the picture shown, and the base of each slot choice in showImage.
     */
    int currentPosition;
    boolean animateTransition = true;
    ImageViewTouch imageView;
    View contentContainer;
    View controls;
    Gallery thumbnailGallery;
    ThumbnailAdapter thumbnailAdapter;
    ThumbnailLoader thumbnailLoader;
    DisplayMetrics displayMetrics;
    AutoHideRunnable autoHideRunnable;
    ImagePopupMenu moreMenu;
    ImagePopupMenu castControlsMenu;
    AppDialog castDialog;
    ChromeCastHelper castManager;
    DeleteCallback deleteCallback;
    Analytics statistics;
    List<ViewInfo> moreItems;

    private ImagePager pager;
    private TextView titleView;
    private View castControlsButton;
    private FullImageLoader imageLoader;
    private SlotImageCallback slotCallback;
    private ScaleGestureDetector scaleDetector;
    private SlideshowRunnable slideshowRunnable;
    private boolean slideshowRunning;
    /**
     * An index into SLIDESHOW_SECONDS, not seconds. The default of 1 means 3 seconds, and it is
     * also the row preselected in createCastDialog.
     */
    private int slideshowInterval = 1;
    /**
     * While true, showImage also sends every picture it shows to the cast device.
     */
    private boolean casting;
    private SlideshowCallback castCallback;

    /**
     * Whether menu shows.
     */
    static boolean access$6600(ViewImage21 viewer, ImagePopupMenu menu) {
        // A null menu counts as not shown.
        return menu != null && menu.isShown();
    }

    /**
     * Closes menu if it shows.
     */
    static void access$6800(ViewImage21 viewer, ImagePopupMenu menu) {
        // Calling this with a closed or null menu does nothing.
        if (access$6600(viewer, menu)) {
            menu.dismiss();
        }
    }

    /**
     * Whether uri is a content URI, whose path means nothing to the user.
     */
    static boolean access$5800(ViewImage21 viewer, Uri uri) {
        // A null scheme (a relative URI) compares unequal, so it is treated as a file path.
        return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The viewer may be the first screen of the app (opened from another app).
        ToastHelper.initToast();
        imageUri = getIntent().getData();
        // Without a URI there is nothing to show, and the activity closes before any field is set.
        if (imageUri == null) {
            finish();
            return;
        }
        // Pictures on a server or drive are read through the file layer, one at a time.
        if (PathUtils.isRemotePath(imageUri.toString())) {
            startActivity(new Intent(this, PopRemoteImageBrowser.class).setData(imageUri));
            finish();
            return;
        }
        setContentView(R.layout.view_image);
        // Made on the UI thread, so everything posted to it runs there.
        handler = new Handler();
        statistics = Analytics.getInstance();
        castManager = new ChromeCastHelper();
        castCallback = new ViewImageCallback(this);
        // Must stay paired with removeCallback in onDestroy, or the manager keeps calling into a
        // destroyed activity.
        CastPlaybackManager.getInstance().addCallback(castCallback);
        autoHideRunnable = new AutoHideRunnable(this);
        deleteCallback = new DeleteCallback(this);
        slideshowRunnable = new SlideshowRunnable(this);
        moreMenu = new ImagePopupMenu(this);
        castControlsMenu = new ImagePopupMenu(this);
        // The order here is the order of the more menu.
        moreItems = Arrays.asList(
                item(android.R.drawable.ic_menu_rotate, R.string.menu_rotate, new RotateMenuListener(this)),
                item(android.R.drawable.ic_menu_slideshow, R.string.lbl_slide_show, new SlideshowMenuListener(this)),
                item(android.R.drawable.ic_menu_share, R.string.action_share, new ShareMenuListener(this)),
                item(android.R.drawable.ic_menu_set_as, R.string.menu_set_as, new SetAsMenuListener(this)),
                item(android.R.drawable.ic_menu_view, R.string.menu_open_with, new OpenWithMenuListener(this)),
                item(android.R.drawable.ic_menu_delete, R.string.action_delete, new FileOperationMenuListener(this)),
                item(android.R.drawable.ic_menu_info_details, R.string.context_menu_property, new DetailsMenuListener(this)),
                item(android.R.drawable.ic_popup_sync, R.string.action_refresh, new ReloadMenuListener(this)));

        contentContainer = findViewById(R.id.image_content);
        controls = findViewById(R.id.image_controls);
        titleView = (TextView) findViewById(R.id.image_title);
        castControlsButton = findViewById(R.id.image_cast_controls);
        thumbnailGallery = (Gallery) findViewById(R.id.image_thumbnails);
        pager = (ImagePager) findViewById(R.id.image_pager);
        // Slot 0 is the one ImagePager shows first, until showImage picks the real slot.
        imageView = pager.getSlot(0);
        pager.setPageChangeListener(new PagerScrollListener(this));
        pager.setOnTouchListener(new ViewTouchListener(this));
        pager.setOnClickListener(new ToggleControlsClickListener(this));
        findViewById(R.id.image_root).setOnTouchListener(new OverlayTouchListener(this));
        findViewById(R.id.image_search).setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.image_slideshow).setOnClickListener(new SlideshowClickListener(this));
        findViewById(R.id.image_more).setOnClickListener(new MoreClickListener(this));
        castControlsButton.setOnClickListener(new ControlsClickListener(this));
        thumbnailGallery.setOnItemSelectedListener(new ThumbnailSelectedListener(this));
        // Fed from dispatchTouchEvent, so pinches are seen before the pager's own gesture
        // handling.
        scaleDetector = new ScaleGestureDetector(this, new ZoomGestureListener(this));

        DisplayMetrics screen = getResources().getDisplayMetrics();
        slotCallback = new SlotImageCallback(this);
        // Pictures are decoded to at most twice the screen's pixels, leaving room to zoom.
        imageLoader = new FullImageLoader("image-loader", 2 * screen.widthPixels * screen.heightPixels);
        imageLoader.start();
        thumbnailLoader = new ThumbnailLoader(this, "thumbnail-loader");
        thumbnailLoader.start();
        // Started last, after both loaders are running; reload starts another one the same way.
        new ImageLoadThread(this, "image-list").start();
    }

    @Override
    protected void onDestroy() {
        // If handler is null, onCreate returned early and none of these members exist.
        if (handler != null) {
            CastPlaybackManager.getInstance().removeCallback(castCallback);
            moreMenu.dismiss();
            castControlsMenu.dismiss();
            // Null removes every pending post: auto-hide, slideshow steps, slot bitmaps and
            // thumbnails. None of them then runs on the destroyed activity.
            handler.removeCallbacksAndMessages(null);
            imageLoader.quit();
            thumbnailLoader.quit();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any new touch ends a running slideshow, before the touch is handled normally.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && slideshowRunning) {
            stopSlideshow();
        }
        scaleDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    private ViewInfo item(int icon, int title, ViewInfo.OnMenuItemClickListener listener) {
        return new ViewInfo(icon, title).setOnMenuItemClickListener(listener);
    }

    /**
     * Lists the pictures of the given picture's folder, in name order, and points currentPosition
     * at it; a content URI with no file behind it is a list of one. Null when the picture can't
     * be found. Runs off the UI thread.
     */
    ImageItem buildImageList() {
        ContentResolver resolver = getContentResolver();
        List<ImageItem> items = new ArrayList<ImageItem>();
        ImageItem shown = null;
        if (access$5800(this, imageUri)) {
            ParcelFileDescriptor fd = null;
            try {
                // The descriptor is opened only to prove the URI can be read, and is closed at
                // once in finally.
                fd = resolver.openFileDescriptor(imageUri, "r");
                String type = resolver.getType(imageUri);
                // The item has a null file path, so actions that need a file skip it.
                shown = new ImageItem(resolver, imageUri, null, type != null ? type : "image/*");
                items.add(shown);
            } catch (Exception e) {
                // The caller gets null, and currentPosition and imageList stay as they were.
                return null;
            } finally {
                IoUtils.closeQuietly(fd);
            }
        } else {
            File file = new File(imageUri.getPath());
            // A missing file or a directory gives null.
            if (!file.isFile()) {
                return null;
            }
            List<FileItem> files;
            try {
                files = FileManager.getInstance().listFiles(file.getParent(),
                        AppContext.getInstance(this).isShowHiddenFiles());
            } catch (Exception e) {
                // A failed listing leaves the list empty, so only the given picture is added
                // below.
                files = new ArrayList<FileItem>();
            }
            for (FileItem f : files) {
                String path = f.getAbsolutePath();
                // Directories and non-picture names are skipped.
                if (!f.getFileType().isDirectory() && FileTypeUtils.isImage(path)) {
                    ImageItem item = newFileItem(resolver, path);
                    // Absolute paths are compared, so a relative form of the path still matches.
                    if (path.equals(file.getAbsolutePath())) {
                        shown = item;
                    }
                    items.add(item);
                }
            }
            // A picture the listing leaves out (hidden, or named unlike a picture) still shows,
            // first.
            if (shown == null) {
                shown = newFileItem(resolver, file.getAbsolutePath());
                items.add(0, shown);
            }
        }
        imageList = new ImageList(items);
        // Points at the given picture, which the list always contains at this point.
        currentPosition = imageList.indexOf(shown);
        return shown;
    }

    private ImageItem newFileItem(ContentResolver resolver, String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return new ImageItem(resolver, Uri.fromFile(new File(path)), path, type != null ? type : "image/*");
    }

    ImageItem getCurrentImage() {
        return imageList.getImageAt(currentPosition);
    }

    /**
     * Shows the picture at position and readies its neighbours in the other two slots.
     */
    void showImage(int position, boolean animate) {
        ImageItem item = imageList.getImageAt(position);
        if (item == null) {
            return;
        }
        currentPosition = position;
        // The loader takes the newest request first, so the shown picture is asked for last.
        for (int offset : new int[]{1, -1, 0}) {
            int neighbour = position + offset;
            ImageViewTouch slot = pager.getSlot((neighbour + ImagePager.SLOTS) % ImagePager.SLOTS);
            ImageItem slotItem = imageList.getImageAt(neighbour);
            // A slot already tagged with this item keeps its bitmap and zoom. Only slots whose
            // item changed are cleared and reloaded, and a slot past either end gets a null tag.
            if (slot.getTag() != slotItem) {
                slot.setTag(slotItem);
                // Cleared first so the old picture never shows under the new item while it
                // decodes.
                slot.setImageBitmapReset(null);
                if (slotItem != null) {
                    imageLoader.load(slotItem, slotCallback);
                }
            }
        }
        // For positions of 0 or more this is the same slot the loop gave offset 0.
        imageView = pager.getSlot(position % ImagePager.SLOTS);
        pager.setCurrentSlot(position % ImagePager.SLOTS, animate);
        titleView.setText(item.getName());
        if (casting) {
            castImage(item);
        }
    }

    /**
     * Sends the picture to the cast device.
     */
    void castImage(ImageItem item) {
        // Falls back to the URI string when the item has no path.
        String path = item.getPath() != null ? item.getPath() : item.getUri().toString();
        CastPlaybackManager.getInstance().load(path, PathUtils.buildStreamUrl(path, StreamServer.getInstance(), true, true),
                item.getName(), MimeUtils.getMimeType(item.getName()), null);
    }

    /**
     * A decoded picture goes into the slot that still waits for it.
     */
    void setSlotBitmap(ImageItem item, Bitmap bitmap) {
        for (int i = 0; i < ImagePager.SLOTS; i++) {
            ImageViewTouch slot = pager.getSlot(i);
            // Compares by identity; a bitmap for a picture no slot waits for any more is dropped.
            if (slot.getTag() == item) {
                slot.setImageBitmapReset(bitmap);
            }
        }
        // A null bitmap means the decode failed, and the user is told only about the picture on
        // screen.
        if (bitmap == null && item == getCurrentImage()) {
            ToastHelper.showResText(this, R.string.msg_failed_to_load_img, Toast.LENGTH_SHORT);
        }
    }

    /**
     * After a delete: the next picture shows (the previous one after the last); none left closes
     * the viewer.
     */
    void removeImage(ImageItem item) {
        imageList.remove(item);
        if (imageList.getCount() == 0) {
            finish();
            return;
        }
        // In a list of 5 at position 4, deleting leaves 4 pictures and moves to position 3, the
        // previous one. At position 2, the index stays 2, which now holds the next picture.
        if (currentPosition >= imageList.getCount()) {
            currentPosition = imageList.getCount() - 1;
        }
        // The strip learns of the smaller list before its selection is set.
        thumbnailAdapter.notifyDataSetChanged();
        thumbnailGallery.setSelection(currentPosition);
        showImage(currentPosition, animateTransition);
    }

    /**
     * Lists the folder again, staying on the picture shown.
     */
    void reload() {
        ImageItem item = getCurrentImage();
        if (item != null) {
            // buildImageList reads imageUri, so the new list finds the picture shown now.
            imageUri = item.getUri();
        }
        contentContainer.setVisibility(View.INVISIBLE);
        findViewById(R.id.images_building_progress).setVisibility(View.VISIBLE);
        new ImageLoadThread(this, "image-list").start();
    }

    void showControls() {
        controls.setVisibility(View.VISIBLE);
        thumbnailGallery.setVisibility(View.VISIBLE);
    }

    void hideControls() {
        controls.setVisibility(View.GONE);
        thumbnailGallery.setVisibility(View.GONE);
    }

    void scheduleAutoHide() {
        // Removing first keeps only one pending hide.
        handler.removeCallbacks(autoHideRunnable);
        handler.postDelayed(autoHideRunnable, AUTO_HIDE_DELAY);
    }

    void showMoreMenu() {
        // The controls stay up while the menu is open; ImagePopupMenu.onDismissed schedules the
        // hide again.
        handler.removeCallbacks(autoHideRunnable);
        moreMenu.setItems(moreItems);
    }

    void showCastControls() {
        handler.removeCallbacks(autoHideRunnable);
        castControlsMenu.setItems(Arrays.asList(item(android.R.drawable.ic_menu_close_clear_cancel,
                R.string.chromecast_disconnect, new ControlsMenuListener(this))));
    }

    boolean isCasting() {
        return casting;
    }

    /**
     * The cast device shows the pictures from now on; the controls stay.
     */
    void startCasting() {
        // Controls are shown with no auto-hide, so they stay while casting.
        stopSlideshow();
        casting = true;
        castControlsButton.setVisibility(View.VISIBLE);
        showControls();
    }

    void stopCasting() {
        casting = false;
        castControlsButton.setVisibility(View.GONE);
        // Once casting stops, the controls hide after the usual delay.
        scheduleAutoHide();
    }

    void stopCastSession() {
        castManager.disconnect();
        stopCasting();
    }

    /**
     * Without a cast device the slideshow plays here, at the interval picked.
     */
    void createCastDialog() {
        DialogBuilder builder = new DialogBuilder(this)
                .setTitle(R.string.chromecast_local_play)
                .setSingleChoiceItems(getResources().getStringArray(R.array.image_slide_interval),
                        slideshowInterval, new SlideshowIntervalListener(this))
                .setNegativeButton(android.R.string.cancel, null);
        // The positive button offers only the first device name. With no devices, the dialog shows
        // a message and the interval list instead.
        if (castManager.getDeviceNames().length == 0) {
            builder.setMessage(R.string.chromecast_no_device);
        } else {
            builder.setPositiveButton(castManager.getDeviceNames()[0], new CastDeviceListener(this));
        }
        castDialog = builder.create();
    }

    void startSlideshow(int interval) {
        slideshowInterval = interval;
        slideshowRunning = true;
        hideControls();
        // Drops any pending step so two step chains never run at once.
        handler.removeCallbacks(slideshowRunnable);
        // For an interval of 2, this waits 5 seconds, or 5000 ms.
        handler.postDelayed(slideshowRunnable, SLIDESHOW_SECONDS[interval] * 1000L);
    }

    void stopSlideshow() {
        slideshowRunning = false;
        handler.removeCallbacks(slideshowRunnable);
    }

    /**
     * One step of the slideshow: the next picture, or the end after the last one.
     */
    void slideshowStep() {
        // The slideshow does not wrap. With 10 pictures at position 9, it stops and the controls
        // return.
        if (currentPosition + 1 >= imageList.getCount()) {
            stopSlideshow();
            showControls();
            ToastHelper.showResText(this, R.string.msg_no_more_pictures, Toast.LENGTH_SHORT);
            return;
        }
        // Advances through the pager, the same path a right-to-left fling takes; the next step is
        // posted afterwards.
        pager.showNext();
        handler.postDelayed(slideshowRunnable, SLIDESHOW_SECONDS[slideshowInterval] * 1000L);
    }
}
