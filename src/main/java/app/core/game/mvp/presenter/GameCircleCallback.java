/*
 * Lets the wheel's dialogs book coins for an act without knowing the presenter class.
 */
package app.core.game.mvp.presenter;

/**
 * The lucky wheel's presenter as its dialog listeners see it.
 */
public interface GameCircleCallback {
    void submitGold(String gold, String actId, String jokeId, String jokeType, boolean jokeDeIn);
}
