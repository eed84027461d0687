/*
 * Data holder for one tools menu entry: icon, titles, listeners, check state, an optional intent
 * and path, and an id. Setters return this so calls can be chained, and subclasses override
 * isEnabled or getPath to compute them from live settings instead of stored fields.
 */
package com.pelvorix.android.ui.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View.OnClickListener;
import android.widget.CompoundButton.OnCheckedChangeListener;

public class MenuItem {
	Drawable icon;

	String title;

	public String subtitle;

	public OnClickListener listener;

	/**
	 * Filled only through setClickListener; every constructor sets listener and leaves this null.
	 */
	public OnClickListener clickListener;

	public OnCheckedChangeListener checkedListener;

	public boolean visible = true;
	
	public boolean checked = false;

	public String tag = null;

	private Intent intent = null;

	/**
	 * Stays -1 until setId is called.
	 */
	private int id = -1;

	public MenuItem(Drawable drawable, String title, OnClickListener listener) {
		this(drawable, title, listener, null);
	}

	/**
	 * Delegates to the four-argument constructor with a null path, then sets subtitle, which the
	 * other constructors leave null.
	 */
	public MenuItem(Drawable drawable, String title, String subtitle, OnClickListener listener) {
		this(drawable, title, listener, null);
		this.subtitle = subtitle;
	}

	public MenuItem(Drawable drawable, String title, OnClickListener listener, String path) {
		this.icon = drawable;
		this.title = title;
		this.listener = listener;
		this.path = path;
	}

	public MenuItem setId(int id) {
		this.id = id;
		return this;
	}

	public MenuItem setIntent(Intent intent) {
		this.intent = intent;
		return this;
	}

	public MenuItem setClickListener(OnClickListener listener) {
		this.clickListener = listener;
		return this;
	}

	public MenuItem setCheckedListener(OnCheckedChangeListener listener) {
		this.checkedListener = listener;
		return this;
	}
	
	public boolean isEnabled() {
		return true;
	}

	private String path; 
	public MenuItem setPath(String path) {
		this.path = path;
		return this;
	}
	public MenuItem setChecked(boolean b) {
          this.checked = b;
          return this;		
	}
	public String getPath() {
		return this.path; 
	}

	public Intent getIntent() {
		return intent;
	}

	public int getId() {
		return id;
	}
	
}
