/*
 * BaseDialog on dialog_game_win with an extra unit label, found after the base has set the layout.
 * The Builder adds three styling setters to those of DialogBuilder.
 */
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

    public static class Builder extends DialogBuilder<Builder, GameWinDialog> {
        public Builder(Context context) {
            super(new GameWinDialog(context));
        }

        /** The dialog's background, a drawable resource. */
        public Builder setbackGroundColor(int resId) {
            // Dialog creates its window in the constructor, so this works before show. The
            // resource replaces the background that the dialog style gave the window.
            dialog.getWindow().setBackgroundDrawableResource(resId);
            return this;
        }

        /** The colour of the amount. */
        public Builder setTitleColor(int color) {
            // Takes a resolved colour value, not a resource id; a resource id passed here would be
            // read as a colour.
            dialog.titleView.setTextColor(color);
            return this;
        }

        /** The colour of the money's unit after the amount. */
        public Builder setMoneyColor(int color) {
            dialog.suffixView.setTextColor(color);
            return this;
        }
    }
}
