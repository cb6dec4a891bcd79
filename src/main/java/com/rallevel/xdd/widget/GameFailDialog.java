package com.rallevel.xdd.widget;

import android.content.Context;

import com.rallevel.xdd.R;

/**
 * A game's wrong answer: icon, title, message, left (cancel: try again) and right (confirm)
 * buttons. Like the win dialog, it counts down once shown through its onTimerCount.
 */
public class GameFailDialog extends BaseDialog<GameFailDialog> {

    public GameFailDialog(Context context) {
        super(context, R.layout.dialog_game_fail);
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public GameFailDialog dialog;

        public Builder(Context context) {
            dialog = new GameFailDialog(context);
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

        public Builder setonTimerCount(onTimerCount timerCount) {
            dialog.timerCount = timerCount;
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

        public GameFailDialog build() {
            return dialog;
        }
    }
}
