/*
 * Dialog built entirely in code: no title bar, and a row holding an indeterminate material spinner
 * followed by the message text. Showing and dismissing it are left to the caller.
 */
package com.app.cricketapp.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

/**
 * A blocking dialog with a spinner and a message.
 */
public class MaterialProgressDialog extends Dialog {

    public MaterialProgressDialog(Context context, String message) {
        super(context);
        // Window features must be requested before content is set, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        // LinearLayout defaults to horizontal, so the spinner sits to the left of the text, both
        // centred vertically.
        layout.setGravity(Gravity.CENTER_VERTICAL);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminateDrawable(new IndeterminateProgressDrawable(context));
        layout.addView(progressBar);
        TextView messageTv = new TextView(context);
        messageTv.setText(message);
        layout.addView(messageTv);
        setContentView(layout);
    }
}
