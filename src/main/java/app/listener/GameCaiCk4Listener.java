/*
 * Inherits all its behavior from GameCaiCk1Listener; only the type differs.
 */
package app.listener;

import com.rallevel.xdd.GameCaiActivity;
import com.rallevel.xdd.GameCaiActivity_ViewBinding;

public class GameCaiCk4Listener extends GameCaiCk1Listener {

    public GameCaiCk4Listener(GameCaiActivity_ViewBinding binding, GameCaiActivity activity) {
        super(binding, activity);
    }
}
