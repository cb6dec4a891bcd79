package com.rallevel.xdd.widget;

import android.content.Context;
import android.view.View;

import com.rallevel.xdd.R;

/**
 * A game's reward after a video: icon, message, one button and an ad. It shows no title.
 */
public class GameNewAdverBackDialog extends BaseDialog<GameNewAdverBackDialog> {

    public GameNewAdverBackDialog(Context context) {
        super(context, R.layout.dialog_game_new_adver_back);
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public GameNewAdverBackDialog dialog;

        public Builder(Context context) {
            dialog = new GameNewAdverBackDialog(context);
        }

        public Builder setMessage(String message) {
            dialog.messageView.setText(message);
            return this;
        }

        /** Kept for the callers; this dialog has no title to show it in. */
        public Builder setTitle(String title) {
            return this;
        }

        public Builder setIconId(int iconId) {
            dialog.iconView.setImageResource(iconId);
            return this;
        }

        public Builder hasAdvert(boolean hasAdvert) {
            dialog.advertLayout.setVisibility(hasAdvert ? View.VISIBLE : View.GONE);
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

        public Builder setOnCancelClickListener(onCancelClickListener listener) {
            dialog.cancelListener = listener;
            return this;
        }

        public GameNewAdverBackDialog build() {
            return dialog;
        }
    }
}
