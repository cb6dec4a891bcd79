/*
 * BaseDialog on dialog_ti_xian_no_ok. The Builder adds setButtonInfo for the right button, so the
 * one button dismisses and then calls any confirm listener.
 */
package com.rallevel.xdd.widget;

import android.content.Context;

import com.rallevel.xdd.R;

/**
 * A notice that something can't be done now: title, message and one button.
 */
public class TiXianNoOkDialog extends BaseDialog<TiXianNoOkDialog> {

    public TiXianNoOkDialog(Context context) {
        super(context, R.layout.dialog_ti_xian_no_ok);
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public static class Builder extends DialogBuilder<Builder, TiXianNoOkDialog> {
        public Builder(Context context) {
            super(new TiXianNoOkDialog(context));
        }

        /** The button's text. */
        public Builder setButtonInfo(String buttonInfo) {
            // Writes the same view as setRightButtonText, so whichever runs last wins.
            dialog.rightButton.setText(buttonInfo);
            return this;
        }
    }
}
