package com.pelvorix.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;

/**
 * The app's dialog: a title, a message, a list of items, a content view and up to three buttons
 * (left, middle, right), each part shown only once it is set. The confirm (positive) button is the
 * right one, the cancel (negative) button the left one.
 */
public class AppDialog extends Dialog {
    protected Context mContext;
    private CharSequence title;
    private final TextView titleView;
    private final TextView messageView;
    private final ListView itemList;
    private final FrameLayout contentFrame;
    private final View buttonBar;
    private final Button leftButton;
    private final Button middleButton;
    private final Button rightButton;
    private String[] items;
    private int checkedItem = -1;
    private DialogInterface.OnClickListener itemListener;
    private boolean selectable = true;

    public AppDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflaterProvider.from(getContext()).inflate(R.layout.app_dialog, null);
        super.setContentView(root);
        titleView = (TextView) root.findViewById(R.id.dialog_title);
        messageView = (TextView) root.findViewById(R.id.dialog_message);
        itemList = (ListView) root.findViewById(R.id.dialog_items);
        contentFrame = (FrameLayout) root.findViewById(R.id.dialog_content);
        buttonBar = root.findViewById(R.id.dialog_buttons);
        leftButton = (Button) root.findViewById(R.id.dialog_button_left);
        middleButton = (Button) root.findViewById(R.id.dialog_button_middle);
        rightButton = (Button) root.findViewById(R.id.dialog_button_right);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getString(int resId) {
        return mContext.getString(resId);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Puts the view into the content area, in place of any earlier one.
     */
    @Override
    public void setContentView(View view) {
        contentFrame.removeAllViews();
        contentFrame.addView(view);
        contentFrame.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on an item calls the listener with the item's index; the listener closes the dialog
     * if it should close. checkedItem -1 marks none.
     */
    public void setItems(String[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        this.items = items;
        this.checkedItem = checkedItem;
        this.itemListener = listener;
        bindItems();
    }

    /**
     * Whether the items show a check mark on the chosen one (the default) or are a plain list.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        bindItems();
    }

    private void bindItems() {
        if (items == null) {
            return;
        }
        int rowLayout = selectable ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_1;
        itemList.setAdapter(new ArrayAdapter<String>(getContext(), rowLayout, items));
        itemList.setChoiceMode(selectable ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
        if (selectable && checkedItem >= 0) {
            itemList.setItemChecked(checkedItem, true);
        }
        itemList.setOnItemClickListener(new ItemSelectListener(this, itemListener));
        itemList.setVisibility(View.VISIBLE);
    }

    public void setLeftButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(leftButton, text, listener, DialogInterface.BUTTON_NEGATIVE);
    }

    public void setMiddleButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(middleButton, text, listener, DialogInterface.BUTTON_NEUTRAL);
    }

    public void setRightButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(rightButton, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public void setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setRightButton(text, listener);
    }

    public void setCancelButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setLeftButton(text, listener);
    }

    /**
     * One button in the middle; the left and right ones are hidden.
     */
    public void setSingleButton(CharSequence text, DialogInterface.OnClickListener listener) {
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        setMiddleButton(text, listener);
    }

    /**
     * Off: neither Back nor a tap outside closes the dialog, and the cancel (left) button is
     * disabled.
     */
    public void setCancelEnabled(boolean enabled) {
        setCancelable(enabled);
        leftButton.setEnabled(enabled);
    }

    private void setButton(Button button, CharSequence text, DialogInterface.OnClickListener listener,
                           int which) {
        button.setText(text);
        button.setOnClickListener(new ButtonClickListener(this, listener, which));
        button.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.VISIBLE);
    }
}
