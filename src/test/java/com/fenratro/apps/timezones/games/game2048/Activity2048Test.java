/*
 * Tests the 2048 game by writing values straight into the static GameView2048.cells grid, sending
 * synthetic swipe gestures to the game view, and reading the grid and the score texts back. The
 * cells are indexed [column][row]; setBoard and board transpose this, so tests can write boards
 * row by row. The tests cover the direction of moves, each tile merging at most once, scoring, the
 * best score persisting across visits, undo, and confirmation before leaving.
 */
package com.fenratro.apps.timezones.games.game2048;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Activity2048Test {

    private static Activity2048 start() {
        ActivityController<Activity2048> controller = Robolectric.buildActivity(Activity2048.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Lays out the board from rows: rows[row][column]. */
    private static void setBoard(int[][] rows) {
        // Writes all 16 cells, zeros included, which also wipes the random tiles the game started
        // with. The array is written as rows[r][c] into cells[c][r].
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 4; c++)
                GameView2048.cells[c][r].setNum(rows[r][c]);
    }

    /**
     * The inverse of setBoard: it reads the grid back as rows[row][column].
     */
    private static int[][] board() {
        int[][] rows = new int[4][4];
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 4; c++)
                rows[r][c] = GameView2048.cells[c][r].getNum();
        return rows;
    }

    /**
     * Counts the non-zero cells. A move that changes the board adds one new tile, so after moving
     * a lone 8 the count is 2.
     */
    private static int tiles() {
        int count = 0;
        for (int[] row : board())
            for (int num : row)
                if (num > 0) count++;
        return count;
    }

    /**
     * The press goes down at the view's centre, passes the halfway point, and lifts 100 ms later
     * at the full offset. Negative dx swipes left and negative dy swipes up, because screen y
     * grows downward.
     */
    private static void swipe(Activity2048 activity, float dx, float dy) {
        View view = activity.findViewById(ViewIds.gameView);
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity2048 activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void swipesMoveTilesTheirWayAndMergesScoreAndSaveTheBest() {
        Activity2048 activity = start();
        assertEquals(2, tiles());
        // A positive width shows the cells have been laid out; setNum then renders the number as
        // the cell's text.
        assertTrue(GameView2048.cells[3][3].getWidth() > 0);
        GameView2048.cells[3][3].setNum(16);
        assertEquals("16", GameView2048.cells[3][3].getText().toString());
        assertEquals("0", text(activity, ViewIds.scoreView));
        assertEquals("0", text(activity, ViewIds.bestScoreView));

        // dx, dy of the swipe -> row, column the lone 8 ends in
        int[][] moves = {{-200, 0, 1, 0}, {200, 0, 1, 3}, {0, -200, 0, 1}, {0, 200, 3, 1}};
        for (int[] move : moves) {
            int[][] rows = new int[4][4];
            rows[1][1] = 8;
            setBoard(rows);
            swipe(activity, move[0], move[1]);
            assertEquals(8, board()[move[2]][move[3]]);
            assertEquals(2, tiles());
        }

        // Two 2s with a gap merge into a 4 at the left edge. The score grows by the merged value,
        // 4, and the best score follows it.
        setBoard(new int[][] {{2, 0, 2, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        swipe(activity, -200, 0);
        assertEquals(4, board()[0][0]);
        assertEquals(2, tiles());
        assertEquals("4", text(activity, ViewIds.scoreView));
        assertEquals("4", text(activity, ViewIds.bestScoreView));

        // A new game starts from 0 with two tiles; the best score stays, also on the next visit.
        activity.findViewById(ViewIds.newGameButton).performClick();
        assertEquals("0", text(activity, ViewIds.scoreView));
        assertEquals(2, tiles());
        activity.finish();
        // A fresh activity still reads a best score of 4, so the best score is stored beyond the
        // activity instance.
        activity = start();
        assertEquals("4", text(activity, ViewIds.bestScoreView));
    }

    @Test
    public void aMoveMergesEachTileOnceAndScoresEachMerge() {
        Activity2048 activity = start();
        // Row 0 (2,2,2,2) becomes 4,4 rather than 8, and row 1 (4,4,8) becomes 8,8, because a tile
        // made by a merge does not merge again in the same move. The score is 4+4+8 = 16.
        setBoard(new int[][] {{2, 2, 2, 2}, {4, 4, 8, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        swipe(activity, -200, 0);
        int[][] rows = board();
        assertArrayEquals(new int[] {4, 4}, new int[] {rows[0][0], rows[0][1]});
        assertArrayEquals(new int[] {8, 8}, new int[] {rows[1][0], rows[1][1]});
        assertEquals("16", text(activity, ViewIds.scoreView));

        // The same down a column, from the far end (swipe down).
        setBoard(new int[][] {{2, 0, 0, 0}, {2, 0, 0, 0}, {4, 0, 0, 0}, {0, 0, 0, 0}});
        swipe(activity, 0, 200);
        rows = board();
        assertArrayEquals(new int[] {4, 4}, new int[] {rows[2][0], rows[3][0]});
        assertEquals("20", text(activity, ViewIds.scoreView));

        // A blocked row does not move, spawns nothing and scores nothing.
        setBoard(new int[][] {{2, 4, 8, 16}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        swipe(activity, -200, 0);
        assertEquals(4, tiles());
        assertEquals("20", text(activity, ViewIds.scoreView));
    }

    @Test
    public void undoRestoresTheBoardAndScoreBeforeTheLastSwipe() {
        Activity2048 activity = start();
        // Swiping left turns 2,2,4,4 into 4,8 and scores 12. Undo must bring back this exact
        // board, with no spawned tile, and a score of 0.
        int[][] before = {{2, 2, 4, 4}, {0, 0, 0, 0}, {0, 0, 0, 2}, {0, 0, 0, 0}};
        setBoard(before);
        swipe(activity, -200, 0);
        assertEquals("12", text(activity, ViewIds.scoreView));
        activity.findViewById(ViewIds.undoButton).performClick();
        assertArrayEquals(before, board());
        assertEquals("0", text(activity, ViewIds.scoreView));
    }

    @Test
    public void backAsksBeforeLeaving() {
        Activity2048 activity = start();
        // Back opens a confirmation dialog, and the negative button keeps the game open. The home
        // menu item asks the same way, and its positive button closes the game.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
