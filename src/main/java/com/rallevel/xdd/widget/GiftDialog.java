/*
 * BaseDialog on dialog_gift. The base already wires iv_close to onCancel, so showClose only makes
 * it visible, at a time its caller chooses.
 */
package com.rallevel.xdd.widget;

import android.content.Context;
import android.view.View;

import com.rallevel.xdd.R;

/**
 * A red packet holding an ad. Its close button, which cancels, shows once the ad is in.
 */
public class GiftDialog extends BaseDialog<GiftDialog> {

    public GiftDialog(Context context) {
        super(context, R.layout.dialog_gift);
    }

    public void showClose() {
        // Needs iv_close in the layout, as closeView is otherwise null.
        closeView.setVisibility(View.VISIBLE);
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public static class Builder extends DialogBuilder<Builder, GiftDialog> {
        public Builder(Context context) {
            super(new GiftDialog(context));
        }
    }
}
