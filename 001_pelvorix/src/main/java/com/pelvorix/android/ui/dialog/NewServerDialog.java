package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.widget.Toast;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.view.ServerSettingView;
import com.pelvorix.android.ui.view.ToastHelper;

/**
 * Asks the settings of a server of one type ("ftp", "sftp", "ftps", "webdav", "smb"...) and adds
 * it to the saved server list under the name given.
 */
public class NewServerDialog {
    final Context context;
    final ServerSettingView settings;
    final AppDialog dialog;

    /**
     * isNew: a new server (else the title offers editing one).
     */
    public NewServerDialog(Context context, String type, boolean isNew) {
        this.context = context;
        settings = new ServerSettingView(context, type);
        dialog = new DialogBuilder(context)
                .setTitle(isNew ? R.string.add_server_title : R.string.edit_button_edit_server)
                .setContentView(settings.getView())
                .setPositiveButton(R.string.network_location_save, new ServerSaveListener(this))
                .setNegativeButton(R.string.confirm_cancel, null)
                .create();
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * Saves the server; false, with the reason shown, when no address is given.
     */
    boolean saveServer() {
        String path = settings.getServerPath();
        if (path == null) {
            ToastHelper.showResText(context, R.string.network_location_null, Toast.LENGTH_SHORT);
            return false;
        }
        AppContext.getInstance(context).addServerPath(path, settings.getDisplayName());
        ToastHelper.showResText(context, R.string.add_to_server_success_message, Toast.LENGTH_SHORT);
        if (context instanceof FileExplorerActivity) {
            ((FileExplorerActivity) context).refreshCurrentView();
        }
        return true;
    }
}
