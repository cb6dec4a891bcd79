/*
 * BaseDialog on dialog_game_new_win with no extra views, and a Builder that adds nothing to
 * DialogBuilder. The timer listener receives 3, 2, 1 and 0 on the main thread, so it may change
 * the button directly.
 */
package com.rallevel.xdd.widget;

import android.content.Context;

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

    public static class Builder extends DialogBuilder<Builder, GameNewWinDialog> {
        public Builder(Context context) {
            super(new GameNewWinDialog(context));
        }
    }
}
