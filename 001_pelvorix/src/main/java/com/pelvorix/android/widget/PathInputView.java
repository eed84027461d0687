/*
 * Builds a horizontal row in code: a single-line EditText followed by two buttons, with the text
 * line taking the width the buttons leave. Both buttons and the keyboard action end in submit,
 * which trims the text and passes it with a cancelled flag to the PathCallback. show and hide only
 * set the row's visibility; when no callback is set, submit hides the row itself.
 */
package com.pelvorix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.PathCallback;

/**
 * A line to type a path into, with Go and Cancel. Go (or the keyboard's Go) hands the text to
 * the callback; Cancel hands it on flagged as cancelled.
 */
public class PathInputView extends LinearLayout {
    private final EditText input;
    private final Button goButton;
    private final Button cancelButton;
    private PathCallback callback;

    public PathInputView(Context context) {
        this(context, null);
    }

    public PathInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setSingleLine();
        // A single line with IME_ACTION_GO puts a Go key on the keyboard, and PathEditorListener
        // handles it.
        input.setImeOptions(EditorInfo.IME_ACTION_GO);
        input.setOnEditorActionListener(new PathEditorListener(this));
        // Width 0 with weight 1 gives the text line all the space the two buttons don't take.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        goButton = new Button(context);
        goButton.setText(R.string.confirm_ok);
        goButton.setOnClickListener(new PathInputClickListener(this, false));
        addView(goButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cancelButton = new Button(context);
        cancelButton.setText(R.string.confirm_cancel);
        cancelButton.setOnClickListener(new PathInputClickListener(this, true));
        addView(cancelButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPathCallback(PathCallback callback) {
        this.callback = callback;
    }

    /** Shows the line with path typed in, ready to edit. */
    public void show(String path) {
        input.setText(path == null ? "" : path);
        // Puts the cursor after the last character, ready to append.
        input.setSelection(input.getText().length());
        setVisibility(VISIBLE);
        input.requestFocus();
    }

    public void hide() {
        setVisibility(GONE);
    }

    void submit(boolean cancelled) {
        if (callback != null) {
            // With a callback the row stays visible, and hiding it is left to the callback.
            callback.onPathSelected(input.getText().toString().trim(), cancelled);
        } else {
            hide();
        }
    }
}
