/*
 * Dialog that shows the dialog_center_progress layout with its title bar removed.
 */
package com.soldalix.jcweather.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.soldalix.jcweather.R;

/**
 * Description: 屏幕中间的加载进度框，可带一行提示文字
 */
public class CenterProgressDialog extends Dialog {

    public CenterProgressDialog(Context context) {
        this(context, null);
    }

    public CenterProgressDialog(Context context, String message) {
        super(context);
        // Must come before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_center_progress);
        TextView messageTV = findViewById(R.id.tv_center_progress_msg);
        // A null or empty message hides the text view and leaves the rest of the layout.
        if (TextUtils.isEmpty(message)) {
            messageTV.setVisibility(View.GONE);
        } else {
            messageTV.setText(message);
        }
    }
}
