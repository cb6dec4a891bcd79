package com.rallevel.xdd.widget;

import android.content.Context;
import android.view.View;

import com.rallevel.xdd.R;

/**
 * A game's win: icon, amount, message, left (cancel) and right (confirm) buttons and an ad. Once
 * shown it counts down and gives each second left to its onTimerCount, which sets the left
 * button through setLeftButtonText(text, enabled).
 */
public class GameNewWinDialog extends BaseDialog<GameNewWinDialog> {

    public GameNewWinDialog(Context context) {
        super(context, R.layout.dialog_game_new_win);
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public GameNewWinDialog dialog;

        public Builder(Context context) {
            dialog = new GameNewWinDialog(context);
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

        public Builder hasAdvert(boolean hasAdvert) {
            dialog.advertLayout.setVisibility(hasAdvert ? View.VISIBLE : View.GONE);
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

        public GameNewWinDialog build() {
            return dialog;
        }
    }
}
