/*
 * BaseDialog on dialog_game_new_one with no extra views. Its one button, whichever id it has,
 * dismisses the dialog before calling the matching listener.
 */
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

    public static class Builder extends DialogBuilder<Builder, GameNewOneDialog> {
        public Builder(Context context) {
            super(new GameNewOneDialog(context));
        }
    }
}
