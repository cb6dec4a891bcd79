/*
 * BaseDialog on dialog_game_new_adver_back; the Builder takes every setter from DialogBuilder
 * except setTitle.
 */
package com.rallevel.xdd.widget;

import android.content.Context;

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

    public static class Builder extends DialogBuilder<Builder, GameNewAdverBackDialog> {
        public Builder(Context context) {
            super(new GameNewAdverBackDialog(context));
        }

        /** Kept for the callers; this dialog has no title to show it in. */
        @Override
        public Builder setTitle(String title) {
            // Doing nothing here keeps DialogBuilder's setTitle from writing to titleView for this
            // layout.
            return this;
        }
    }
}
