package com.pelvorix.android.ui.view;

// Stand-in: the cloud disk (PCS) sign-in page through another account (QQ), whose servers can't
// be had. It ends at once, cancelled, saying the sign-in is unavailable.

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;

public class PcsThirdPartOAuth extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastHelper.showResText(this, R.string.pcs_directly_error_unavaliable, Toast.LENGTH_SHORT);
        setResult(RESULT_CANCELED);
        finish();
    }
}
