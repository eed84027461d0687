package com.pelvorix.android.pop.app.compress;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.ESActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;

/**
 * Packs the file or folder its intent names into a zip beside it: it shows the item, and
 * Compress writes the archive, tells where and closes the screen.
 */
public class CompressionActivity extends ESActivity {
    String path;
    Button compressButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = PathUtils.toLocalPath(getIntent().getData() == null ? null : getIntent().getData().toString());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView source = new TextView(this);
        source.setText(path);
        layout.addView(source);
        compressButton = new Button(this);
        compressButton.setText(R.string.action_compress);
        compressButton.setOnClickListener(new CompressClickListener(this));
        layout.addView(compressButton);
        setContentView(layout);
        setTitle(R.string.action_compress_to);
    }

    void compress() {
        compressButton.setEnabled(false);
        new CompressTask(this, false, path, null, null, new CompressDoneListener(this)).execute();
    }
}
