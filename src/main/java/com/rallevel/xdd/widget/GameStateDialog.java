/*
 * BaseDialog on dialog_game_state with no extra views. The Builder sets title and message through
 * DialogBuilder, and the button dismisses before calling the listener its id is wired to.
 */
package com.rallevel.xdd.widget;

import android.content.Context;

import com.rallevel.xdd.R;

/**
 * Rules and notes: title, message and a button that closes it.
 */
public class GameStateDialog extends BaseDialog<GameStateDialog> {

    public GameStateDialog(Context context) {
        super(context, R.layout.dialog_game_state);
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    public static class Builder extends DialogBuilder<Builder, GameStateDialog> {
        public Builder(Context context) {
            super(new GameStateDialog(context));
        }
    }
}
