/*
 * Two literal ids, then isGame2048 and isTimerGame, which are read from R.drawable entries.
 */
package app.resources;

public abstract class BoolIds {
    public static int bool_7f0f0001 = 0x7f0f0001;
    public static int bool_7f0f0002 = 0x7f0f0002;

    public static int isGame2048 = R.drawable.is_game_2048;
    public static int isTimerGame = R.drawable.is_timer_game;
}
