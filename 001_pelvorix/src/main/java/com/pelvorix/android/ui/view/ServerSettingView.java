package com.pelvorix.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.EncodingUtils;
import com.pelvorix.android.util.PathUtils;

/**
 * The settings of one server of a type ("smb", "ftp", "ftps", "sftp", "webdav", "adb"): its
 * address ("host" or "host/folder"), port, domain (smb), SSL (webdav), account or anonymous,
 * and the name it is shown under; made into a server path
 * "type://[domain;]user:password@host[:port]/[folder/]".
 */
public class ServerSettingView {
    final Context context;
    final String type;
    final View rootView;
    final EditText addressInput;
    final EditText portInput;
    final EditText domainInput;
    final EditText userInput;
    final EditText passwordInput;
    final EditText displayInput;
    final CheckBox anonymousCheck;
    final CheckBox sslCheck;
    final Activity activity;
    /** The local folder picked for the server, null for none; pathText shows it. */
    String path;
    final TextView pathText;
    /** The charset of the server's names (ftp, ftps); encodingText shows it. */
    String currentChoice = EncodingUtils.ENCODINGS[0];
    final TextView encodingText;

    public ServerSettingView(Context context, String type) {
        this.context = context;
        this.type = type;
        rootView = LayoutInflaterProvider.from(context).inflate(R.layout.server_setting, null);
        addressInput = (EditText) rootView.findViewById(R.id.server_address);
        portInput = (EditText) rootView.findViewById(R.id.server_port);
        domainInput = (EditText) rootView.findViewById(R.id.server_domain);
        userInput = (EditText) rootView.findViewById(R.id.server_user);
        passwordInput = (EditText) rootView.findViewById(R.id.server_password);
        displayInput = (EditText) rootView.findViewById(R.id.server_display);
        anonymousCheck = (CheckBox) rootView.findViewById(R.id.server_anonymous);
        sslCheck = (CheckBox) rootView.findViewById(R.id.server_ssl);
        CheckBox showPassword = (CheckBox) rootView.findViewById(R.id.server_show_password);
        activity = (Activity) context;
        pathText = (TextView) rootView.findViewById(R.id.server_local_path);
        pathText.setOnClickListener(new FolderPickerClickListener(this));
        encodingText = (TextView) rootView.findViewById(R.id.server_encoding);
        encodingText.setText(currentChoice);
        encodingText.setOnClickListener(new OpenDialogClickListener(this));
        encodingText.setVisibility("ftp".equals(type) || "ftps".equals(type) ? View.VISIBLE : View.GONE);

        anonymousCheck.setOnCheckedChangeListener(new FieldEnableToggleListener(this));
        sslCheck.setOnCheckedChangeListener(new PortToggleListener(this));
        showPassword.setOnCheckedChangeListener(new ToggleDelegateListener(this));
        portInput.setText(defaultPort(type));
        domainInput.setVisibility("smb".equals(type) ? View.VISIBLE : View.GONE);
        sslCheck.setVisibility("webdav".equals(type) ? View.VISIBLE : View.GONE);
        if ("adb".equals(type)) {
            anonymousCheck.setVisibility(View.GONE);
            userInput.setVisibility(View.GONE);
            passwordInput.setVisibility(View.GONE);
            showPassword.setVisibility(View.GONE);
        }
    }

    private static String defaultPort(String type) {
        if ("ftp".equals(type) || "ftps".equals(type)) {
            return "21";
        } else if ("sftp".equals(type)) {
            return "22";
        } else if ("webdav".equals(type)) {
            return "80";
        } else if ("adb".equals(type)) {
            return "5555";
        }
        // smb: the protocol's own port
        return "";
    }

    CharSequence loadText(int id) {
        return context.getText(id);
    }

    String loadString(int id) {
        return context.getString(id);
    }

    public View getView() {
        return rootView;
    }

    /** Shows the password as typed, or hides it again. */
    void handleToggle(boolean show) {
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        passwordInput.setSelection(passwordInput.getText().length());
    }

    private static String text(EditText input) {
        return input.getText().toString().trim();
    }

    /** The server's path, or null when no address is given. */
    public String getServerPath() {
        String address = text(addressInput);
        while (address.startsWith("/")) {
            address = address.substring(1);
        }
        int slash = address.indexOf('/');
        String host = slash < 0 ? address : address.substring(0, slash);
        if (host.isEmpty()) {
            return null;
        }
        String folder = slash < 0 ? "" : address.substring(slash + 1);
        while (folder.endsWith("/")) {
            folder = folder.substring(0, folder.length() - 1);
        }
        String scheme = "webdav".equals(type) && sslCheck.isChecked() ? "webdavs" : type;
        StringBuilder path = new StringBuilder(scheme).append("://");
        String user = text(userInput);
        if (userInput.getVisibility() == View.VISIBLE && !anonymousCheck.isChecked() && !user.isEmpty()) {
            String domain = text(domainInput);
            if ("smb".equals(type) && !domain.isEmpty()) {
                path.append(Uri.encode(domain)).append(';');
            }
            path.append(Uri.encode(user)).append(':')
                    .append(PathUtils.encodePassword(passwordInput.getText().toString())).append('@');
        }
        path.append(host);
        String port = text(portInput);
        if (!port.isEmpty()) {
            path.append(':').append(port);
        }
        path.append('/');
        if (!folder.isEmpty()) {
            path.append(folder).append('/');
        }
        return path.toString();
    }

    /** The name the server is shown under: the one given, else its address. */
    public String getDisplayName() {
        String name = text(displayInput);
        return name.isEmpty() ? text(addressInput) : name;
    }
}
