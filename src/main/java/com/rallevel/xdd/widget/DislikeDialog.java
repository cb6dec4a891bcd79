/*
 * Plain Dialog with the default theme and no content set here; OnDislikeItemClick carries the
 * FilterWord picked back to the caller.
 */
package com.rallevel.xdd.widget;

import android.app.Dialog;
import android.content.Context;

import com.bytedance.sdk.openadsdk.FilterWord;

/**
 * The app's own dislike dialog for an ad; its callers implement the choice made.
 */
public class DislikeDialog extends Dialog {

    public DislikeDialog(Context context) {
        super(context);
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
