package com.rallevel.xdd.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rallevel.xdd.R;

/**
 * A reward with two choices: icon, amount with its unit, message, left (cancel) and right
 * (confirm) buttons, an ad and, when shown, a close button that cancels.
 */
public class GameWinDialog extends BaseDialog<GameWinDialog> {
    public TextView suffixView;

    public GameWinDialog(Context context) {
        super(context, R.layout.dialog_game_win);
        suffixView = findViewById(R.id.tv_suffix);
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public GameWinDialog dialog;

        public Builder(Context context) {
            dialog = new GameWinDialog(context);
        }

        public Builder setMessage(String message) {
            dialog.messageView.setText(message);
            return this;
        }

        public Builder setTitle(String title) {
            dialog.titleView.setText(title);
            return this;
        }

        public Builder setIconId(int iconId) {
            dialog.iconView.setImageResource(iconId);
            return this;
        }

        public Builder setLeftButtonText(String text) {
            dialog.leftButton.setText(text);
            return this;
        }

        public Builder setRightButtonText(String text) {
            dialog.rightButton.setText(text);
            return this;
        }

        /** The dialog's background, a drawable resource. */
        public Builder setbackGroundColor(int resId) {
            dialog.getWindow().setBackgroundDrawableResource(resId);
            return this;
        }

        /** The colour of the amount. */
        public Builder setTitleColor(int color) {
            dialog.titleView.setTextColor(color);
            return this;
        }

        /** The colour of the money's unit after the amount. */
        public Builder setMoneyColor(int color) {
            dialog.suffixView.setTextColor(color);
            return this;
        }

        public Builder hasAdvert(boolean hasAdvert) {
            dialog.advertLayout.setVisibility(hasAdvert ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder hasClose(boolean hasClose) {
            dialog.closeView.setVisibility(hasClose ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setOnConfirmClickListener(onConfirmClickListener listener) {
            dialog.confirmListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(onCancelClickListener listener) {
            dialog.cancelListener = listener;
            return this;
        }

        public GameWinDialog build() {
            return dialog;
        }
    }
}
