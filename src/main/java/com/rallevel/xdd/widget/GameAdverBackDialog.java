package com.rallevel.xdd.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rallevel.xdd.R;

/**
 * A reward: icon, amount with its unit, message, one button and an ad; the close button, when
 * shown, cancels.
 */
public class GameAdverBackDialog extends BaseDialog<GameAdverBackDialog> {
    public TextView suffixView;

    public GameAdverBackDialog(Context context) {
        super(context, R.layout.dialog_game_adver_back);
        suffixView = findViewById(R.id.tv_suffix);
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public GameAdverBackDialog dialog;

        public Builder(Context context) {
            dialog = new GameAdverBackDialog(context);
        }

        public Builder setMessage(String message) {
            dialog.messageView.setText(message);
            return this;
        }

        public Builder setTitle(String title) {
            dialog.titleView.setText(title);
            return this;
        }

        /** The unit after the amount, 金豆 unless set. */
        public Builder setHouZhui(String houZhui) {
            dialog.suffixView.setText(houZhui);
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

        public Builder hasClose(boolean hasClose) {
            dialog.closeView.setVisibility(hasClose ? View.VISIBLE : View.GONE);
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

        public GameAdverBackDialog build() {
            return dialog;
        }
    }
}
