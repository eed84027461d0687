/*
 * Builds a scrolling panel that hosts an extra edit toolbar, with top and bottom arrow hints for
 * when the toolbar is taller than its scroll view. The constructor inflates the layout and wires
 * in the toolbar and a scroll listener. resetScroll and onScrollAnimation set the overflow flag,
 * which the listener reads when scrolling reaches the top, middle or bottom.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.esclasses.ESScrollView;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;

public class ExtraEditPanel{
	private ThemeHelper theme;
	private EditToolbar editor;
	private Context context;
	private Drawable toolbarBackground;
	private LinearLayout root;
	private LinearLayout editPanel;
	private boolean withLabels;
	/**
	 * Package-visible so the scroll listener can switch the hints and move the scroll position.
	 */
	ESScrollView scrollView;
	View topHint;
	View bottomHint;
	/**
	 * Set by onScrollAnimation and cleared by resetScroll. The listener changes the hints only
	 * while it is true.
	 */
	boolean overflowing = false;
	
	public ExtraEditPanel(Context context, boolean withLabels) {
		this.context = context;
		this.withLabels = withLabels;
		LayoutInflater inflater = LayoutInflaterProvider.from(this.context);
		root = (LinearLayout)inflater.inflate(
				R.layout.extra_edit_bottom, null);
		initViews();
	}
	
	private void initViews() {
		theme = ThemeHelper.getInstance(context);
		toolbarBackground = theme
				.getDrawable(R.drawable.toolbar_edit_more_bg);
		
		editor =  new ExtraEditToolbar(context, withLabels);
		this.scrollView = (ESScrollView) root.findViewById(R.id.extra_edit_scroll);
		topHint = root.findViewById(R.id.point_top);
		bottomHint = root.findViewById(R.id.point_bottom);
		this.scrollView.getView();
		this.scrollView.setOnScrollListener(new ScrollStateListener(this));
		LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		editPanel = (LinearLayout) root.findViewById(R.id.extra_edit_panel);
		// The toolbar goes into the inner panel when the layout has one, otherwise straight into
		// the root.
		if(editPanel !=  null) {
			editPanel.addView(editor.getView(),parms);
		} else {
			root.addView(editor.getView(), parms);
		}
	}

	/**
	 * Shows the panel scrolled to the top with both hints hidden. Overflow is treated as false
	 * until onScrollAnimation measures again.
	 */
	public void resetScroll() {
		this.root.setVisibility(View.VISIBLE);
		ESScrollView.scrollToTop(this.scrollView, editPanel);
		this.topHint.setVisibility(View.INVISIBLE);
		this.bottomHint.setVisibility(View.INVISIBLE);
		overflowing = false;
	}
	
	public void onScrollAnimation(Animation anim) {
		// Overflow means the content is taller than the scroll view: 600 px of content in a 400 px
		// view overflows by 200. Only the bottom hint is turned on here.
		if(editPanel.getMeasuredHeight() - scrollView.getHeight() > 0) {
			overflowing = true;
		} else {
			overflowing = false;
		}
		if(overflowing) {
			bottomHint.setVisibility(View.VISIBLE);
		}
	}
	
	public EditToolbar getEditor() {
		return editor;
	}
	
	public View getView() {
		return root;
	}
}
