/*
 * Int codes, 1 and 2, that tell which of two games to open.
 */
package core.common.app.constant;

/**
 * The games a guide dialog can lead to.
 */
public class GameType {
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_CAI = 2;
}
