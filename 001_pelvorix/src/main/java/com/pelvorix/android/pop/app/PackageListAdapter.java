/*
 * List adapter for the package names held by an AppCheckUpdateList. Each row shows the app's icon
 * and label plus a remove button wired to RemoveItemClickListener. Rows are recycled through a
 * PackageViewHolder stored in the view tag. When a package cannot be resolved, the row falls back
 * to the default activity icon and the raw package name.
 */
package com.pelvorix.android.pop.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;

import java.util.ArrayList;

public final class PackageListAdapter extends BaseAdapter {

	final AppCheckUpdateList listActivity;

	private LayoutInflater inflater = null;
	private PackageManager packageManager = null;
	/**
	 * Holds the list passed to the constructor, not a copy; getPackageNames returns that same
	 * list, so outside changes show up after the data set is refreshed.
	 */
	private ArrayList<String> packageNames = null;

	public PackageListAdapter(AppCheckUpdateList listAct, Context context, ArrayList _packageNames) {
		listActivity = listAct;
		inflater = LayoutInflaterProvider.from(context);
		packageNames = _packageNames;
		packageManager = context.getPackageManager();
	}

	/**
	 * 获取包名列表
	 */
	public ArrayList<String> getPackageNames() {
		return packageNames;
	}

	/**
	 * 获取数量
	 */
	@Override
	public int getCount() {
		return packageNames.size();
	}

	/**
	 * 获取项
	 */
	@Override
	public Object getItem(int position) {
		return packageNames.get(position);
	}

	/**
	 * ID 号
	 */
	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id, so ids are not stable across insertions or
		// removals.
		return position;
	}

	/**
	 * 获取显示的视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PackageViewHolder holder = null;
		// Children are looked up and the remove icon is set only when a row is inflated; recycled
		// rows reuse the holder from their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.app_select_list_item, null);
			holder = new PackageViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.label = (TextView) convertView.findViewById(R.id.pkgname);
			holder.removeButton = (ImageView) convertView.findViewById(R.id.taskman_list_item_button);
			holder.removeButton.setImageDrawable(listActivity.getResources().getDrawable(R.drawable.setting_close));
			holder.removeButton.setFocusable(true);

			convertView.setTag(holder);
		} else {
			holder = (PackageViewHolder) convertView.getTag();
		}
		convertView.setFocusable(false);

		String packageName = packageNames.get(position);

		// If the package is not found, the remaining steps are skipped and the row shows a default
		// icon with the package name as its label.
		try {
			// The click listener is rebuilt on every bind, so a recycled row removes the package
			// it currently shows, not the one it showed before.
			holder.removeButton.setOnClickListener(new RemoveItemClickListener(this, packageName));
			// Icons come from the activity's cache first; on a miss the icon is loaded from the
			// PackageManager, and this method does not store it back into the cache.
			Drawable icon = (Drawable) listActivity.iconCache.get(packageName);
			if (null == icon) {
				icon = packageManager.getApplicationIcon(packageName);
			}
			holder.icon.setImageDrawable(icon);

			ApplicationInfo appInfo;

			appInfo = packageManager.getApplicationInfo(packageName, 0); // 根据包名获取应用名
			holder.label.setText(packageManager.getApplicationLabel(appInfo)); // 设置应用名
		} catch (PackageManager.NameNotFoundException e) {
			// An uninstalled or unknown package raises NameNotFoundException, which is handled
			// here; the remove listener was already attached before the lookup.
			holder.icon.setImageDrawable(packageManager.getDefaultActivityIcon());
			holder.label.setText(packageName);
		}
		return convertView;
	}
}
