/*
 * Tests the 15-puzzle screen through the private PuzzleView fields tiles and emptyPos, read by
 * reflection. Cells are tapped by synthetic touches at their centres. The board is 4×4, the value
 * 0 marks the gap, and emptyPos holds the gap's row in x and its column in y. setNearlySolved lets
 * tests place the board one slide from solved, to reach the win dialog and its two choices.
 */
package com.fenratro.apps.timezones.games.npuzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.resources.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import puzzle.PuzzleView;
import puzzle.Tile;

@RunWith(RobolectricTestRunner.class)
public class NPuzzleActivityTest {
    private NPuzzleActivity activity;
    private PuzzleView puzzle;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(NPuzzleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The puzzle view is taken as the first child of the content layout.
        puzzle = (PuzzleView) ((ViewGroup) activity.findViewById(ViewIds.contentLayout)).getChildAt(0);
    }

    /**
     * Reads a private field by name, so renaming a field in PuzzleView breaks these helpers.
     */
    private Object field(String name) throws Exception {
        Field field = PuzzleView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(puzzle);
    }

    private Tile[][] tiles() throws Exception {
        return (Tile[][]) field("tiles");
    }

    /** The board as values, row by row. */
    private int[][] values() throws Exception {
        Tile[][] tiles = tiles();
        int[][] values = new int[4][4];
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 4; c++)
                values[r][c] = tiles[r][c].getValue();
        return values;
    }

    private Point gap() throws Exception {
        return (Point) field("emptyPos");
    }

    private void tap(int row, int col) {
        // Cells are a quarter of the view's width; with a width of 400, row 3 and column 2 are
        // tapped at x 250, y 350.
        float size = puzzle.getWidth() / 4f;
        float x = col * size + size / 2, y = row * size + size / 2;
        puzzle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        puzzle.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the solved board with its last two cells given and the gap where the 0 is. */
    private void setNearlySolved(int gapRow, int gapCol) throws Exception {
        Tile[][] tiles = tiles();
        // (i + 1) % 16 fills 1 to 15 in order and puts 0 in the last cell.
        for (int i = 0; i < 16; i++) tiles[i / 4][i % 4].setValue((i + 1) % 16);
        tiles[gapRow][gapCol].setValue(0);
        // The tile displaced by the gap goes to the corner. For (3,2), cell (3,2) held 15, the
        // corner gets 4*3+2+1 = 15, and sliding it left solves the board.
        tiles[3][3].setValue(4 * gapRow + gapCol + 1);
        // Sets the view's own Point in place, so the view sees the new gap.
        gap().set(gapRow, gapCol);
    }

    @Test
    public void tapsSlideTilesNextToTheGapAndReshuffleMixesTheBoard() throws Exception {
        int[] sorted = new int[16];
        for (int i = 0; i < 16; i++) sorted[i] = i;
        // Flattened and sorted, the board must hold each value from 0 to 15 exactly once.
        int[] all = Arrays.stream(values()).flatMapToInt(Arrays::stream).sorted().toArray();
        assertArrayEquals(sorted, all);

        Point gap = new Point(gap());
        // Picks the tile above the gap, or the one below when the gap is in the top row.
        int row = gap.x > 0 ? gap.x - 1 : gap.x + 1;
        int moving = values()[row][gap.y];
        tap(row, gap.y);
        assertEquals(moving, values()[gap.x][gap.y]);
        assertEquals(0, values()[row][gap.y]);
        assertEquals(new Point(row, gap.y), gap());

        setNearlySolved(3, 2);
        int[][] before = values();
        // After reshuffling, the cell named by emptyPos still holds 0.
        activity.findViewById(ViewIds.button).performClick();
        assertEquals(0, values()[gap().x][gap().y]);
        assertFalse(Arrays.deepEquals(before, values()));
    }

    @Test
    public void aTileNotNextToTheGapStays() throws Exception {
        setNearlySolved(1, 1);
        int[][] before = values();
        // None of these cells shares an edge with the gap at (1,1): (0,0) is diagonal, (3,1) is
        // two rows away and (1,3) is two columns away.
        tap(0, 0);
        tap(3, 1);
        tap(1, 3);
        assertArrayEquals(before, values());
        assertEquals(new Point(1, 1), gap());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void solvingThePuzzleShowsTheWinDialogAndPlayingAgainReshuffles() throws Exception {
        setNearlySolved(3, 2);
        // Sliding the corner tile into the gap at (3,2) solves the board and opens the win dialog.
        tap(3, 3);
        int[][] solved = values();
        assertEquals(0, solved[3][3]);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Choosing to play again closes the dialog and reshuffles away from the solved board.
        assertFalse(Arrays.deepEquals(solved, values()));
    }

    @Test
    public void decliningToPlayAgainClosesTheGame() throws Exception {
        setNearlySolved(3, 2);
        tap(3, 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
