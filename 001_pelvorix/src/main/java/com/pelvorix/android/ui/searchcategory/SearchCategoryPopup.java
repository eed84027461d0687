/*
 * Drop-down popup for picking a search category (all, image, music, video, apk, document), with an
 * optional advanced entry. setupViews inflates the layout and fills name-keyed maps that
 * selectCategory and CategoryClickListener share through package access. The selected category
 * shows its selected icon, and the others show their normal one. Width comes from the reference
 * view and height from measuring the content, so methods that change which parts are visible
 * remeasure.
 */
package com.pelvorix.android.ui.searchcategory;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;

import java.util.HashMap;
import java.util.Map;

public class SearchCategoryPopup extends PopupWindow
        implements View.OnKeyListener {

    Context context;

    /**
     * Root of the popup content; its measured height becomes the popup height.
     */
    private View container;

    private LinearLayout advancedContainer;

    private View separator;

    /**
     * View the popup drops down from; its position sets the arrow position in show.
     */
    private View anchor;

    /**
     * View whose bounds set the popup width and the horizontal origin used in show.
     */
    private View referenceView;

    /**
     * Name of the highlighted category, used as the key into the maps below.
     */
    String selectedCategory = "all"; // default selected

    /**
     * Maps each clickable category container view to its category name.
     */
    Map<View, String> viewCategories = new HashMap<View, String>();

    /**
     * Maps each category name to the icon view that swaps between its normal and selected
     * drawables.
     */
    Map<String, ImageView> categoryIcons = new HashMap<String, ImageView>();

    Map<String, Integer> normalIcons = new HashMap<String, Integer>();

    Map<String, Integer> selectedIcons = new HashMap<String, Integer>();

    /**
     * Drawables returned by getCategoryDrawable: all maps to the toolbar search drawable, and the
     * rest map to their selected icons.
     */
    private Map<String, Integer> drawableIds = new HashMap<String, Integer>();

    private Rect anchorRect;

    /**
     * Inset in pixels; it is subtracted from the width, and halved to 3 by integer division it
     * becomes the left offset in show.
     */
    private int margin = 6;

    /**
     * Order matters: the reference view must be set before setupViews reads its bounds, and
     * selectCategory needs the maps that setupViews fills. A null category keeps the default all.
     */
    public SearchCategoryPopup(Context context, View referenceView,
                               View anchor, String category) {
        super(context);
        this.context = context;
        setAnchor(anchor);
        setReferenceView(referenceView);
        setupViews();
        if (category != null) {
            selectCategory(category);
        }
    }

    private void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    /**
     * Computes the view's window rectangle from its location and measured size once and caches it,
     * so later calls return the first result whatever view is passed.
     */
    private Rect getBounds(View anchor) {
        if (anchorRect == null) {
            anchorRect = new Rect();
            int[] loc = new int[2];

            anchor.getLocationInWindow(loc);

            anchorRect = new Rect(loc[0], loc[1], loc[0]
                    + anchor.getMeasuredWidth(), loc[1]
                    + anchor.getMeasuredHeight());
        }
        return anchorRect;
    }

    private void setupViews() {

        // Zero modes make the window use the explicit width and height set below.
        setWindowLayoutMode(0, 0);

        getBounds(referenceView);
        // Width is the reference view's measured width less the margin; for example, 480 minus 6
        // gives 474.
        setWidth(anchorRect.right - anchorRect.left - margin);

        setAnimationStyle(R.style.Animation_longclick_menu);

        // get the view that represents menu
        LayoutInflater inflator = LayoutInflaterProvider.from(context);
        View viewFromXML = inflator.inflate(R.layout.search_category, null);
        container = viewFromXML
                .findViewById(R.id.content_mutiwindow);

        // Measures the content at its natural size so the popup height fits it.
        container.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        setHeight(container.getMeasuredHeight());
        setContentView(viewFromXML);
        setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.blank));

        ImageView leftBg = (ImageView) container
                .findViewById(R.id.muti_window_bg_left);
        ImageView middleBg = (ImageView) container
                .findViewById(R.id.muti_window_bg_middle);
        ImageView rightBg = (ImageView) container
                .findViewById(R.id.muti_window_bg_right);
        leftBg.setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.search_category_bg_left));
        middleBg.setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.search_category_bg_middle));
        rightBg.setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.search_category_bg_right));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container
                .getLayoutParams();
        // Pins the content to the top of its RelativeLayout parent.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        View.OnClickListener categoryClickListener = new CategoryClickListener(
                this);

        // Each block registers one category under the same name in viewCategories, the two icon
        // maps and drawableIds; the book views are stored under document.
        LinearLayout linearContainer = (LinearLayout) (container
                .findViewById(R.id.search_category_all_container));
        linearContainer.setOnClickListener(categoryClickListener);
        viewCategories.put(linearContainer, "all");
        categoryIcons.put("all", (ImageView) (linearContainer
                .findViewById(R.id.search_category_all)));
        normalIcons.put("all", Integer.valueOf(R.drawable.search_category_all));
        selectedIcons
                .put("all", Integer.valueOf(R.drawable.search_category_all_click));
        drawableIds.put("all", Integer.valueOf(R.drawable.toolbar_search));

        linearContainer = (LinearLayout) (container
                .findViewById(R.id.search_category_image_container));
        linearContainer.setOnClickListener(categoryClickListener);
        viewCategories.put(linearContainer, "image");
        categoryIcons.put("image", (ImageView) (linearContainer
                .findViewById(R.id.search_category_image)));
        normalIcons
                .put("image", Integer.valueOf(R.drawable.search_category_image));
        selectedIcons.put("image",
                Integer.valueOf(R.drawable.search_category_image_click));
        drawableIds.put("image",
                Integer.valueOf(R.drawable.search_category_image_click));

        linearContainer = (LinearLayout) (container
                .findViewById(R.id.search_category_music_container));
        linearContainer.setOnClickListener(categoryClickListener);
        viewCategories.put(linearContainer, "music");
        categoryIcons.put("music", (ImageView) (linearContainer
                .findViewById(R.id.search_category_music)));
        normalIcons
                .put("music", Integer.valueOf(R.drawable.search_category_music));
        selectedIcons.put("music",
                Integer.valueOf(R.drawable.search_category_music_click));
        drawableIds.put("music",
                Integer.valueOf(R.drawable.search_category_music_click));

        linearContainer = (LinearLayout) (container
                .findViewById(R.id.search_category_video_container));
        linearContainer.setOnClickListener(categoryClickListener);
        viewCategories.put(linearContainer, "video");
        categoryIcons.put("video", (ImageView) (linearContainer
                .findViewById(R.id.search_category_video)));
        normalIcons
                .put("video", Integer.valueOf(R.drawable.search_category_video));
        selectedIcons.put("video",
                Integer.valueOf(R.drawable.search_category_video_click));
        drawableIds.put("video",
                Integer.valueOf(R.drawable.search_category_video_click));

        linearContainer = (LinearLayout) (container
                .findViewById(R.id.search_category_apk_container));
        linearContainer.setOnClickListener(categoryClickListener);
        viewCategories.put(linearContainer, "apk");
        categoryIcons.put("apk", (ImageView) (linearContainer
                .findViewById(R.id.search_category_apk)));
        normalIcons.put("apk", Integer.valueOf(R.drawable.search_category_apk));
        selectedIcons.put("apk",
                Integer.valueOf(R.drawable.search_category_apk_click));
        drawableIds.put("apk",
                Integer.valueOf(R.drawable.search_category_apk_click));

        linearContainer = (LinearLayout) (container
                .findViewById(R.id.search_category_book_container));
        linearContainer.setOnClickListener(categoryClickListener);
        viewCategories.put(linearContainer, "document");
        categoryIcons.put("document", (ImageView) (linearContainer
                .findViewById(R.id.search_category_book)));
        normalIcons.put("document",
                Integer.valueOf(R.drawable.search_category_book));
        selectedIcons.put("document",
                Integer.valueOf(R.drawable.search_category_book_click));
        drawableIds.put("document",
                Integer.valueOf(R.drawable.search_category_book_click));

        separator = (View) (container.findViewById(R.id.search_separator));

        advancedContainer = (LinearLayout) container
                .findViewById(R.id.search_advanced);
        advancedContainer.setOnClickListener(new AdvancedClickListener(this));

        this.setFocusable(true);
    }

    /**
     * Empty hook that AdvancedClickListener calls after dismissal; subclasses override it.
     */
    protected void onAdvancedClicked() {

    }

    /**
     * Shows or hides the advanced entry, then remeasures so the popup height follows the new
     * content.
     */
    public void setAdvancedVisible(int visible) {
        advancedContainer.setVisibility(visible);
        container.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        setHeight(container.getMeasuredHeight());
    }

    public void setReferenceView(View view) {
        referenceView = view;
    }

    /**
     * Empty hook that CategoryClickListener calls with the new category name after dismissing the
     * popup.
     */
    protected void onCategorySelected(String category) {

    }

    public void show() {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0];
        referenceView.getLocationInWindow(location);
        // x is the anchor's left offset from the reference view; an anchor at 300 and a reference
        // view at 0 give 300.
        x -= location[0];

        // A 60-pixel anchor gives 300 + 40 = 340.
        int arrowX = x + anchor.getWidth() * 2 / 3;

        Drawable image = context.getResources()
                .getDrawable(R.drawable.search_category_bg_middle);
        // Half the middle piece's width; a 40-pixel image gives 20, so the left piece becomes 340
        // - 20 - 3 = 317 pixels wide.
        int resizex = image.getIntrinsicWidth() / 2;
        ((ImageView) container.findViewById(R.id.muti_window_bg_left))
                .getLayoutParams().width = (arrowX - resizex - margin / 2);

        // An x offset of -(300 - 3) = -297 moves the popup back from the anchor to 3 pixels right
        // of the reference view, and 12 pixels below the anchor.
        showAsDropDown(anchor, -(x - margin / 2), 12);
    }

    /**
     * Shows or hides the title and the category row together, then remeasures and resets the
     * height.
     */
    public void setTitleVisibility(int visibility) {
        container.findViewById(R.id.title).setVisibility(visibility);
        container.findViewById(R.id.search_category)
                .setVisibility(visibility);
        container.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        setHeight(container.getMeasuredHeight());
    }

    /**
     * Restores the current category's normal icon, then highlights the new one; null selects all.
     * A name with no selected icon is still stored, but no icon changes.
     */
    public void selectCategory(String category) {
        if (selectedCategory != null) {
            Integer iconNormal = (Integer) (normalIcons.get(selectedCategory));
            if (iconNormal != null)
                ((ImageView) (categoryIcons.get(selectedCategory)))
                        .setImageDrawable(ThemeHelper.getInstance(context).getDrawable(iconNormal.intValue()));
        }

        if (category == null)
            category = "all";
        selectedCategory = category;
        Integer iconSelected = (Integer) (selectedIcons.get(selectedCategory));

        if (iconSelected != null) {
            ((ImageView) (categoryIcons.get(selectedCategory)))
                    .setImageDrawable(ThemeHelper.getInstance(context).getDrawable(iconSelected.intValue()));
        }
    }

    /**
     * Returns the themed drawable registered in drawableIds, using all for null.
     */
    public Drawable getCategoryDrawable(String category) {
        if (category == null)
            category = "all";
        return ThemeHelper.getInstance(context).getDrawable(((Integer) (drawableIds.get(category))).intValue());
    }

    public void setSeparatorVisibility(int visibility) {
        separator.setVisibility(visibility);
    }

    /**
     * The back key dismisses the popup and consumes the event; other keys return false so the
     * event is not consumed.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        } else {
            return false;
        }
    }

}
