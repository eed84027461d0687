/*
 * Shows a grid of network storage choices and holds the follow-up steps a selection can lead to: a
 * list of login options, a login through PcsLoginHelper, an OAuth activity, or saving a found
 * account as a server path. The constructor builds the grid dialog but does not show it; show()
 * does. The static methods that take the chooser as their first argument let other classes in the
 * package reach the private showLoginOptions and saveAccount.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.adapter.NetworkGridAdapter;
import com.pelvorix.android.ui.adapter.OptionListAdapter;
import com.pelvorix.android.ui.pcs.PcsLoginHelper;
import com.pelvorix.android.ui.view.PcsThirdPartOAuth;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.impl.netdisk.NetdiskAccountHelper;

public class NetworkChooserDialog {
	Context context;
	AppDialog dialog;
	private View contentView;

	public NetworkChooserDialog(Context context) {
		this.context = context;
		this.contentView = (LinearLayout) LayoutInflaterProvider
				.from(this.context).inflate(
						R.layout.window_new_network_chose, null);
		GridView grid = (GridView) this.contentView
				.findViewById(R.id.gridview_window_newnetwork_chose);
		grid.setAdapter(new NetworkGridAdapter(this.context));
		grid.setOnItemClickListener(new NetworkItemClickListener(this, context));
		this.dialog = new DialogBuilder(this.context).setTitle(
				R.string.action_new).setContentView(this.contentView).create();
	}

	/**
	 * Opens a second dialog titled with ostype and shows it before its list is filled. The dialog
	 * is then handed to ItemClickListener together with nettype and ostype.
	 */
	private void showLoginOptions(int nettype, String ostype) {
		View view = LayoutInflaterProvider.from(this.context)
				.inflate(R.layout.foreign_baidu_netdisk, null);
		AppDialog optionDialog = new DialogBuilder(this.context).setTitle(
				ostype).setContentView(view).show();
		ListView list = (ListView) view.findViewById(R.id.listview);
		String[] ops = new String[] {
				this.context.getString(R.string.baidu_login_qq),
				this.context.getString(R.string.baidu_login_baidu) };
		list.setAdapter(new OptionListAdapter(this.context,
				null, ops, 0, false));
		list.setOnItemClickListener(new ItemClickListener(this, nettype, ostype, optionDialog));
	}

	static boolean saveAccount(NetworkChooserDialog chooser, String type, String account) {
		return chooser.saveAccount(type, account);
	}

	/**
	 * Returns true only when an account is given and NetdiskAccountHelper finds a user name for
	 * it. The server path built from the type and user name is then registered with AppContext
	 * under that name. A null account or an unknown user returns false and changes nothing.
	 */
	private boolean saveAccount(String type, String account) {
		String userName = null;
		if (account != null) {
			userName = NetdiskAccountHelper.findUserName(type, account);
			if (userName != null) {
				String serverPath = PathUtils.buildNetPath(type,
						userName, "fake", "/");

				AppContext context = AppContext.getInstance(this.context);
				context.addServerPath(serverPath, userName);
				return true;
			}
		}

		return false;
	}

	/**
	 * Login runs through PcsLoginHelper, with a PcsLoginCallback bound to this chooser receiving
	 * the outcome.
	 */
	final void startPcsLogin(int nettype, String ostype) {
		PcsLoginCallback callback = new PcsLoginCallback(this);

		PcsLoginHelper reqLogin = new PcsLoginHelper(
				this.context, true, null);
		reqLogin.setCallback(callback);
		reqLogin.setAccountType(nettype, ostype);
		reqLogin.start(true);
	}

	static void showLoginOptions(NetworkChooserDialog chooser, int nettype, String ostype) {
		chooser.showLoginOptions(nettype, ostype);
	}

	/**
	 * The context must be an Activity; any other Context makes the cast throw. The extras fix
	 * nettype, ostype and editServer, and the result arrives in that activity's onActivityResult
	 * under request code 4125.
	 */
	final void startOAuth() {
		Intent intent = new Intent(this.context,
				PcsThirdPartOAuth.class);
		Bundle bundle = new Bundle();
		bundle.putString("nettype", "pcs");
		bundle.putString("ostype", "qq");
		bundle.putBoolean("editServer", true);
		intent.putExtras(bundle);
		((Activity) this.context).startActivityForResult(intent,
				4125);
	}

	/**
	 * False both before a dialog exists and while it is hidden.
	 */
	public boolean isDialogShowing() {
		if ((this.dialog != null) && (this.dialog.isShowing())) {
			return true;
		}
		return false;
	}

	public void show() {
		this.dialog.show();
	}
}
