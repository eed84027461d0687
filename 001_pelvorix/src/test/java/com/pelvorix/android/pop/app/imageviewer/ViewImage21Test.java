/*
 * Tests the picture viewer activity. Opening a PNG from a view intent must show it among the other
 * pictures in its folder. Paging, the menu actions (rotate, delete, details and share), the
 * slideshow, casting, web search and a missing file are each checked through the activity's fields
 * and views. Every test starts from a folder in shared storage that holds four 40x20 PNGs, a text
 * file and a folder named sub.png, and the viewer must leave the last two out. The open helpers
 * first check that the intent resolves to this viewer, then build it and idle until a bitmap is
 * drawn.
 */
package com.pelvorix.android.pop.app.imageviewer;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.os.ParcelFileDescriptor;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.chromecast.CastDevice;
import com.pelvorix.chromecast.ChromeCastHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewImage21Test {
    private File folder;
    /**
     * Set by open, or directly by the missing-picture test, and destroyed in tearDown, so every
     * test has to build one.
     */
    private ActivityController<ViewImage21> controller;
    private ViewImage21 viewer;

    @Before
    public void setUp() throws Exception {
        // in the shared storage, which the app's FileProvider serves
        folder = new File(Environment.getExternalStorageDirectory(), "pictures");
        folder.mkdirs();
        // Written out of alphabetical order; the assertions expect a, b, c and d at positions 0 to
        // 3, so the viewer must sort them itself.
        for (String name : new String[]{"d.png", "b.png", "a.png", "c.png"}) {
            png(new File(folder, name));
        }
        // Neither this text file nor the folder named like a picture may be counted, which is why
        // four pictures are expected below.
        new File(folder, "notes.txt").createNewFile();
        new File(folder, "sub.png").mkdir();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void opensThePictureAmongItsFolderAndSteps() throws Exception {
        open("b.png");
        assertEquals(4, viewer.imageList.getCount());
        assertShown(1, "b.png");

        // From b at 1, next reaches c at 2 and two steps back reach a at 0; a further step back at
        // the start stays at 0.
        pager().showNext();
        assertShown(2, "c.png");
        pager().showPrevious();
        pager().showPrevious();
        assertShown(0, "a.png");
        pager().showPrevious();
        assertShown(0, "a.png");

        // d.png sits in slot 0 again; picking that slot once more stays on it
        pager().showNext();
        // Three steps forward from a at 0 reach d at 3, the last picture.
        pager().showNext();
        pager().showNext();
        assertShown(3, "d.png");
        // The listener is built on the viewer and fed the slot index directly, without any swipe.
        new PagerScrollListener(viewer).onPageSelected(0);
        assertShown(3, "d.png");
    }

    @Test
    // the explorer's start under native graphics aborts the JVM now and then (Robolectric's
    // native runtime: "JniConstants: Class not found"); the picture is shown either way
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void aPictureTappedInTheFileExplorerOpensHere() throws Exception {
        // AsyncTasks run inline on the calling thread, so the explorer's folder listing finishes
        // within the idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FileExplorerActivity explorer = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(folder))).setup().get();
        idle();
        RecyclerView list = explorer.getCurrentView().getRecyclerView();
        // The list is measured and laid out by hand at 480x800 so that view holders exist; without
        // layout the lookup by adapter position finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // the folder sub.png comes first
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();

        // The explorer starts a chooser instead of the viewer; the view intent is taken from its
        // "intent" extra and opened as the system would open it.
        Intent chooser = shadowOf(explorer).getNextStartedActivity();
        // the app's own chooser (OpenRecomm) gets the view intent
        open((Intent) chooser.getParcelableExtra("intent"));
        // Reached through the explorer, b.png still lands at index 1 among the folder's pictures.
        assertShown(1, "b.png");
    }

    @Test
    public void rotatesAQuarterTurn() throws Exception {
        open("a.png");
        // The 40x20 picture maps through the image matrix wider than it is high.
        assertTrue(shownBounds().width() > shownBounds().height());

        menuItem(R.string.menu_rotate);

        // After a quarter turn the shown rectangle must be taller than it is wide.
        assertTrue(shownBounds().width() < shownBounds().height());
    }

    @Test
    public void deletesTheShownPictureAndShowsTheNext() throws Exception {
        open("b.png");

        menuItem(R.string.action_delete);
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        // The right-hand button confirms the deletion, and the idle lets it run.
        dialog.findViewById(R.id.dialog_button_right).performClick();
        idle();

        assertFalse(new File(folder, "b.png").exists());
        assertEquals(3, viewer.imageList.getCount());
        // With b.png gone the list is a, c, d, so c.png moves up to index 1.
        assertShown(1, "c.png");
    }

    @Test
    public void slideshowPlaysHereWithoutACastDeviceAndStopsAtTheEnd() throws Exception {
        open("c.png");

        viewer.findViewById(R.id.image_slideshow).performClick();
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        ListView intervals = (ListView) dialog.findViewById(R.id.dialog_items);
        // Picking the first interval must close the dialog and start playback in the viewer.
        intervals.performItemClick(null, 0, 0);
        assertFalse(dialog.isShowing());

        // One second of looper time is enough for the first interval to move from c at 2 to d at
        // 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertShown(3, "d.png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no picture after d, the show stays on it and reports the end in a toast.
        assertShown(3, "d.png");
        assertEquals(viewer.getString(R.string.msg_no_more_pictures), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void castingSendsThePictureShownAndEachNextOne() throws Exception {
        open("b.png");
        viewer.findViewById(R.id.image_slideshow).performClick();
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        // The dialog's right-hand button is labelled with the cast device's name.
        assertEquals(CastDevice.NAME, ((TextView) dialog.findViewById(R.id.dialog_button_right)).getText().toString());
        dialog.findViewById(R.id.dialog_button_right).performClick();
        CastDevice device = CastDevice.getInstance();
        // Waits until the device was handed a URL ending in the shown file's name and has fetched
        // exactly that file's length in bytes.
        idleUntil(() -> device.getUrl() != null && device.getUrl().endsWith("/b.png")
                && device.getBytesFetched() == new File(folder, "b.png").length());
        assertTrue(viewer.isCasting());

        pager().showNext();
        // Stepping to the next picture while casting must send c.png the same way.
        idleUntil(() -> device.getUrl().endsWith("/c.png") && device.getBytesFetched() == new File(folder, "c.png").length());
        new ChromeCastHelper().disconnect();
        assertFalse(viewer.isCasting());
    }

    @Test
    public void showsThePicturesDetails() throws Exception {
        open("c.png");
        menuItem(R.string.context_menu_property);

        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        assertEquals(viewer.getString(R.string.property_title), dialog.getTitle());
        assertEquals("c.png", text(dialog, R.id.details_name_value));
        // The size row must match the platform formatter's text for the file's byte length.
        assertEquals(Formatter.formatFileSize(viewer, new File(folder, "c.png").length()),
                text(dialog, R.id.details_file_size_value));
        // The resolution comes from the 40x20 bitmap that png writes.
        assertEquals("40 x 20", text(dialog, R.id.details_resolution_value));
        // a PNG has no camera tags: their rows are hidden
        assertEquals(View.GONE, ((View) dialog.findViewById(R.id.details_make_value).getParent()).getVisibility());
    }

    @Test
    public void sharesThePictureThroughTheFileProvider() throws Exception {
        open("a.png");
        menuItem(R.string.action_share);
        // With no activity on the device that accepts an image send, sharing only shows this
        // toast.
        assertEquals(viewer.getString(R.string.msg_no_way_to_share_image), ShadowToast.getTextOfLatestToast());

        ComponentName app = new ComponentName("org.example.mail", "org.example.mail.Send");
        shadowOf(viewer.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter takesPictures = new IntentFilter(Intent.ACTION_SEND);
        takesPictures.addCategory(Intent.CATEGORY_DEFAULT);
        takesPictures.addDataType("image/*");
        // Registers an activity whose filter takes ACTION_SEND with any image type, so the second
        // share has a target.
        shadowOf(viewer.getPackageManager()).addIntentFilterForActivity(app, takesPictures);
        menuItem(R.string.action_share);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture leaves as a content URI rather than a file URI.
        assertEquals("content", shared.getScheme());
        try (ParcelFileDescriptor fd = viewer.getContentResolver().openFileDescriptor(shared, "r")) {
            // Opening the shared URI through the content resolver must give the file's full size,
            // so the provider serves the same file.
            assertEquals(new File(folder, "a.png").length(), fd.getStatSize());
        }
    }

    @Test
    public void searchesTheWebForThePictureInABrowserOrElseInTheExplorer() throws Exception {
        open("b.png");
        viewer.findViewById(R.id.image_search).performClick();
        // Without a browser installed, the search is opened in the app's own explorer.
        Intent explorer = shadowOf(viewer).getNextStartedActivity();
        assertEquals(FileExplorerActivity.class.getName(), explorer.getComponent().getClassName());
        // The query is the file name without its extension, and tbm=isch asks for an image search.
        String url = "https://www.google.com/search?q=b&tbm=isch";
        assertEquals(url, explorer.getDataString());

        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        // Registers a browser that resolves this exact view intent, so the second tap can go to
        // it.
        shadowOf(viewer.getPackageManager()).addResolveInfoForIntent(browse, browser);
        viewer.findViewById(R.id.image_search).performClick();
        assertEquals(url, shadowOf(viewer).getNextStartedActivity().getDataString());
        // Handing the search to a browser also finishes the viewer.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aMissingPictureIsReportedAndTheViewerCloses() throws Exception {
        controller = Robolectric.buildActivity(ViewImage21.class, viewIntent(new File(folder, "gone.png")));
        viewer = controller.setup().get();
        // The viewer must report the missing file and finish without anything being shown.
        idleUntil(viewer::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(viewer.getString(R.string.msg_picture_not_found)));
    }

    private void open(String name) throws Exception {
        open(viewIntent(new File(folder, name)));
    }

    private void open(Intent intent) throws Exception {
        // Asserts that the app's manifest routes this intent to the viewer before the viewer is
        // built directly.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(ViewImage21.class.getName(), found.activityInfo.name);
        controller = Robolectric.buildActivity(ViewImage21.class, intent);
        viewer = controller.setup().get();
        // Returns only once a bitmap is drawn, so the tests start from a loaded picture.
        idleUntil(this::pictureShown);
    }

    private static Intent viewIntent(File file) {
        // Gives an explicit image/png type together with the file URI, as a file manager's view
        // intent would.
        return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "image/png");
    }

    private ImagePager pager() {
        return (ImagePager) viewer.findViewById(R.id.image_pager);
    }

    /**
     * Opens the more menu, then clicks every item whose title resource matches, not only the
     * first.
     */
    private void menuItem(int title) {
        viewer.findViewById(R.id.image_more).performClick();
        idle();
        assertTrue(viewer.moreMenu.isShown());
        for (int i = 0; i < viewer.moreItems.size(); i++) {
            if (viewer.moreItems.get(i).getTitleResId() == title) {
                viewer.moreItems.get(i).performClick();
            }
        }
        idle();
    }

    /**
     * Waits for a bitmap first, then checks the index, the title text and the current image's
     * name.
     */
    private void assertShown(int position, String name) throws Exception {
        idleUntil(this::pictureShown);
        assertEquals(position, viewer.currentPosition);
        assertEquals(name, ((TextView) viewer.findViewById(R.id.image_title)).getText().toString());
        assertEquals(name, viewer.getCurrentImage().getName());
    }

    private static String text(AppDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Only a BitmapDrawable with a non-null bitmap counts as a shown picture; a drawable of any
     * other type does not.
     */
    private boolean pictureShown() {
        return viewer.imageView.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap() != null;
    }

    /**
     * Maps the drawable's bounds through the image matrix, giving the rectangle on the screen, so
     * a rotation shows up as swapped width and height.
     */
    private RectF shownBounds() {
        RectF bounds = new RectF(viewer.imageView.getDrawable().getBounds());
        viewer.imageView.getImageMatrix().mapRect(bounds);
        return bounds;
    }

    /**
     * The 40x20 size gives a landscape picture for the rotation test and is the resolution the
     * details test expects.
     */
    private static void png(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Runs the tasks already due on the paused main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
