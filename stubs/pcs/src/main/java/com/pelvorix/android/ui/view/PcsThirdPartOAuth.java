package com.pelvorix.android.ui.view;

// Stand-in: the cloud disk (PCS) sign-in page through another account (QQ), whose servers can't
// be had. It signs the one stand-in account of PcsAccountManager in at once and ends with it
// ("account") as its result.

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvorix.android.ui.pcs.PcsAccountManager;

public class PcsThirdPartOAuth extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = PcsAccountManager.getInstance().signIn();
        setResult(RESULT_OK, new Intent().putExtra("account", account));
        finish();
    }
}
