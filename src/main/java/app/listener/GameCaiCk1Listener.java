/*
 * Passes an answer box's check change to the idiom game's activity together with the button, so
 * one handler in the activity serves every box.
 */
package app.listener;

import android.widget.CompoundButton;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.GameCaiActivity_ViewBinding;

/**
 * An answer box of the idiom game was checked or cleared; GameCaiCk2Listener to Ck4 are the same
 * for the other three boxes.
 */
public class GameCaiCk1Listener implements CompoundButton.OnCheckedChangeListener {
    public final GameCaiActivity_ViewBinding binding;
    public final GameCaiActivity activity;

    public GameCaiCk1Listener(GameCaiActivity_ViewBinding binding, GameCaiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The button goes along because all four box listeners call this same handler.
        activity.onCheckChange(button, checked);
    }
}
