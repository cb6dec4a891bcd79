/*
 * BaseDialog on dialog_game_adver_back with one extra label, tv_suffix, found after the base has
 * set the layout. The Builder adds setHouZhui and takes every other setter from DialogBuilder.
 */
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

    public static class Builder extends DialogBuilder<Builder, GameAdverBackDialog> {
        public Builder(Context context) {
            super(new GameAdverBackDialog(context));
        }

        /** The unit after the amount, 金豆 unless set. */
        public Builder setHouZhui(String houZhui) {
            // Only the text changes; the label's colour and visibility stay as the layout sets
            // them.
            dialog.suffixView.setText(houZhui);
            return this;
        }
    }
}
