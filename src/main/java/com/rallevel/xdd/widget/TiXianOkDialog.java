/*
 * Builds a confirm dialog through a nested fluent builder: the builder creates the dialog with its
 * layout, then each setter writes into the dialog's views and returns the builder for chaining.
 */
package com.rallevel.xdd.widget;

import android.content.Context;

import com.rallevel.xdd.R;

/**
 * Asks to confirm a withdrawal: the amount, and cancel and confirm buttons.
 */
public class TiXianOkDialog extends BaseDialog<TiXianOkDialog> {

    public TiXianOkDialog(Context context) {
        super(context, R.layout.dialog_ti_xian_ok);
    }

    /**
     * A static factory that shares its name with the nested class, so callers start the chain with
     * TiXianOkDialog.Builder(context).
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public static class Builder extends DialogBuilder<Builder, TiXianOkDialog> {
        public Builder(Context context) {
            super(new TiXianOkDialog(context));
        }

        public Builder setMyDou(String myDou) {
            dialog.messageView.setText(myDou);
            return this;
        }
    }
}
