/*
 * BaseDialog on dialog_game_fail with no extra views, and a Builder that adds nothing to
 * DialogBuilder. The countdown runs only if setonTimerCount was called before showing, since
 * onStart checks for it.
 */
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

    public static class Builder extends DialogBuilder<Builder, GameFailDialog> {
        public Builder(Context context) {
            super(new GameFailDialog(context));
        }
    }
}
