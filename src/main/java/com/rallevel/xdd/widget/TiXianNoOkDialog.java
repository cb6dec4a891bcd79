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

    public static class Builder {
        public TiXianNoOkDialog dialog;

        public Builder(Context context) {
            dialog = new TiXianNoOkDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.titleView.setText(title);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.messageView.setText(message);
            return this;
        }

        /** The button's text. */
        public Builder setButtonInfo(String buttonInfo) {
            dialog.rightButton.setText(buttonInfo);
            return this;
        }

        public Builder setOnConfirmClickListener(onConfirmClickListener listener) {
            dialog.confirmListener = listener;
            return this;
        }

        public TiXianNoOkDialog build() {
            return dialog;
        }
    }
}
