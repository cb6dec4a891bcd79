package com.rallevel.xdd.widget;

import android.content.Context;

import com.rallevel.xdd.R;

/**
 * A gift of coins (new user, sign-in): icon, title, message and one button.
 */
public class GameNewOneDialog extends BaseDialog<GameNewOneDialog> {

    public GameNewOneDialog(Context context) {
        super(context, R.layout.dialog_game_new_one);
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public GameNewOneDialog dialog;

        public Builder(Context context) {
            dialog = new GameNewOneDialog(context);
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

        public Builder setRightButtonText(String text) {
            dialog.rightButton.setText(text);
            return this;
        }

        public Builder setOnConfirmClickListener(onConfirmClickListener listener) {
            dialog.confirmListener = listener;
            return this;
        }

        public GameNewOneDialog build() {
            return dialog;
        }
    }
}
