/*
 * Draws a 4×4 2048 board as a GridLayout of GameCells held in a static array indexed
 * [column][row]. When the view's size becomes known, it builds the cells and starts a game.
 * SwipeListener snapshots the score and board on every touch event, then on release picks one of
 * four merge passes by the dominant drag axis. Each pass slides and combines tiles, reports points
 * to Activity2048, and if anything changed it spawns one tile and checks for game over.
 * Activity2048 uses the static cells and restart for undo, new game and teardown.
 */
package com.fenratro.apps.timezones.games.game2048;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

import views.GameCell;

public class GameView2048 extends GridLayout {
    /**
     * Indexed [column][row]: the first index is the x position and the second is the y position,
     * where row 0 is the top row of the grid.
     */
    public static GameCell[][] cells = new GameCell[4][4];
    /**
     * Scratch list that is cleared and refilled on every spawn.
     */
    private static List emptyCells = new ArrayList<>();
    public int previousScore;
    public int[][] previousBoard = new int[4][4];
    public boolean moved = false;

    /**
     * Children are added row by row, which GridLayout fills left to right and top to bottom, and
     * each one is stored as cells[column][row] with 0 meaning empty.
     */
    private void createCells(int cellWidth, int cellHeight) {
        removeAllViews();
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                GameCell gameCell = new GameCell(getContext());
                gameCell.setNum(0);
                addView(gameCell, cellWidth, cellHeight);
                cells[column][row] = gameCell;
            }
        }
    }

    /**
     * Picks uniformly among the empty cells and places a 2 with about 90% probability, otherwise a
     * 4; for example, with 5 empty cells a random value of 0.73 gives index 3. It expects at least
     * one empty cell, which holds after restart and after any changed move, since every slide or
     * merge zeroes a source cell.
     */
    private static void spawnTile() {
        emptyCells.clear();
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                if (cells[x][y].getNum() == 0) {
                    emptyCells.add(new Point(x, y));
                }
            }
        }
        Point point = (Point) emptyCells.remove((int) (Math.random() * ((double) emptyCells.size())));
        cells[point.x][point.y].setNum(Math.random() > 0.1d ? 2 : 4);
    }

    /**
     * The game is over only if no cell is empty and no cell equals its right or lower neighbour;
     * comparing only those two neighbours still covers every adjacent pair once.
     */
    private void checkGameOver() {
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                if (cells[x][y].getNum() == 0 || (x < 3 && cells[x][y].getNum() == cells[x + 1][y].getNum())) {
                    return;
                }
                if (y < 3 && cells[x][y].getNum() == cells[x][y + 1].getNum()) {
                    return;
                }
            }
        }
        new AlertDialog.Builder(getContext()).setTitle("Game is over").setMessage("Your current score: " + Activity2048.score + "\nKeep going!").setPositiveButton("Play Again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                GameView2048.restart();
            }
        }).show();
    }

    private void setupGrid() {
        setRowCount(4);
        setColumnCount(4);
        setOnTouchListener(new SwipeListener());
    }

    /**
     * Requires a live Activity2048 instance and filled cells; it zeroes the score and the board,
     * then spawns the two starting tiles.
     */
    public static void restart() {
        Activity2048.getInstance().resetScore();
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                cells[x][y].setNum(0);
            }
        }

        spawnTile();
        spawnTile();
    }

    public GameView2048(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupGrid();
    }

    /**
     * Each pass pulls the nearest non-empty tile toward the target slot. Moving into an empty slot
     * re-checks that same slot, so a tile can both slide and then merge. A single spawn and
     * game-over check follow only if something changed.
     */
    private void mergeLeft() {
        // Example with row [0,0,2,2]: target 0 pulls the 2 from column 2, giving [2,0,0,2], and
        // re-checks slot 0; if canMergeWith accepts the 2 from column 3, the row becomes [4,0,0,0]
        // and 4 is scored. After a merge the loop moves on to the next target, so a doubled tile
        // does not merge again in the same move.
        boolean changed = false;
        for (int row = 0; row < 4; row++) {
            for (int target = 0; target < 3; target++) {
                int source = target + 1;
                while (source < 4) {
                    if (cells[source][row].getNum() <= 0) {
                        source++;
                        continue;
                    }
                    if (cells[target][row].getNum() == 0) {
                        cells[target][row].setNum(cells[source][row].getNum());
                        cells[source][row].setNum(0);
                        // re-check the same slot after moving a tile into it
                        target--;
                    } else {
                        if (!cells[target][row].canMergeWith(cells[source][row])) {
                            break;
                        }
                        cells[target][row].setNum(cells[target][row].getNum() * 2);
                        cells[source][row].setNum(0);
                        // Scores the new doubled value; for example, merging two 8s adds 16.
                        Activity2048.getInstance().addScore(cells[target][row].getNum());
                    }
                    changed = true;
                    break;
                }
            }
        }
        if (changed) {
            spawnTile();
            checkGameOver();
        }
    }

    /**
     * Mirror of mergeLeft: targets run from column 3 down to 1 and pull from their left, so tiles
     * pile up toward column 3.
     */
    private void mergeRight() {
        boolean changed = false;
        for (int row = 0; row < 4; row++) {
            for (int target = 3; target > 0; target--) {
                int source = target - 1;
                while (source >= 0) {
                    if (cells[source][row].getNum() <= 0) {
                        source--;
                        continue;
                    }
                    if (cells[target][row].getNum() == 0) {
                        cells[target][row].setNum(cells[source][row].getNum());
                        cells[source][row].setNum(0);
                        // Mirror of the left move: target is raised so the same slot is re-checked
                        // once the loop decrements it.
                        target++;
                    } else {
                        if (!cells[target][row].canMergeWith(cells[source][row])) {
                            break;
                        }
                        cells[target][row].setNum(cells[target][row].getNum() * 2);
                        cells[source][row].setNum(0);
                        Activity2048.getInstance().addScore(cells[target][row].getNum());
                    }
                    changed = true;
                    break;
                }
            }
        }
        if (changed) {
            spawnTile();
            checkGameOver();
        }
    }

    /**
     * Same algorithm as mergeLeft applied along each column, moving tiles toward row index 0, the
     * top row; the swipe listener calls it for an upward drag, where y decreases.
     */
    private void mergeDown() {
        boolean changed = false;
        for (int column = 0; column < 4; column++) {
            for (int target = 0; target < 3; target++) {
                int source = target + 1;
                while (source < 4) {
                    if (cells[column][source].getNum() <= 0) {
                        source++;
                        continue;
                    }
                    if (cells[column][target].getNum() == 0) {
                        cells[column][target].setNum(cells[column][source].getNum());
                        cells[column][source].setNum(0);
                        target--;
                    } else {
                        if (!cells[column][target].canMergeWith(cells[column][source])) {
                            break;
                        }
                        cells[column][target].setNum(cells[column][target].getNum() * 2);
                        cells[column][source].setNum(0);
                        Activity2048.getInstance().addScore(cells[column][target].getNum());
                    }
                    changed = true;
                    break;
                }
            }
        }
        if (changed) {
            spawnTile();
            checkGameOver();
        }
    }

    /**
     * Moves tiles along each column toward row index 3, the bottom row, and is called for a
     * downward drag.
     */
    private void mergeUp() {
        boolean changed = false;
        for (int column = 0; column < 4; column++) {
            for (int target = 3; target > 0; target--) {
                int source = target - 1;
                while (source >= 0) {
                    if (cells[column][source].getNum() <= 0) {
                        source--;
                        continue;
                    }
                    if (cells[column][target].getNum() == 0) {
                        cells[column][target].setNum(cells[column][source].getNum());
                        cells[column][source].setNum(0);
                        target++;
                    } else {
                        if (!cells[column][target].canMergeWith(cells[column][source])) {
                            break;
                        }
                        cells[column][target].setNum(cells[column][target].getNum() * 2);
                        cells[column][source].setNum(0);
                        Activity2048.getInstance().addScore(cells[column][target].getNum());
                    }
                    changed = true;
                    break;
                }
            }
        }
        if (changed) {
            spawnTile();
            checkGameOver();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The square cells use the shorter side minus a 10 px margin; for example, 1080×1400 gives
        // (1080 − 10) / 4 = 267 px. Every size change rebuilds the cells and restarts, which
        // discards the game in progress.
        int cellSize = (Math.min(w, h) - 10) / 4;
        createCells(cellSize, cellSize);
        restart();
        // The cells were added during layout, too late to be measured: lay the board out again.
        post(this::requestLayout);
    }

    class SwipeListener implements OnTouchListener {
        private float deltaX;
        private float deltaY;
        private float startX;
        private float startY;

        SwipeListener() {
        }

        public boolean onTouch(View view, MotionEvent motionEvent) {
            int x = 0;
            // Becomes true on the first touch and never resets, which enables undo from then on.
            if (!GameView2048.this.moved) {
                GameView2048.this.moved = true;
            }
            // The snapshot is taken on every event, including the release, before any merge runs,
            // so it always holds the state from before this gesture's move.
            GameView2048.this.previousScore = Activity2048.score;
            while (x < 4) {
                for (int y = 0; y < 4; y++) {
                    GameView2048.this.previousBoard[x][y] = GameView2048.cells[x][y].getNum();
                }
                x++;
            }
            int action = motionEvent.getAction();
            // The press records where the finger started; the release compares the end point
            // against that start.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP) {
                    this.deltaX = motionEvent.getX() - this.startX;
                    this.deltaY = motionEvent.getY() - this.startY;
                    // The horizontal axis wins only when it is strictly larger, so ties go to the
                    // vertical axis, and a drag of 5 px or less does nothing; for example, deltaX
                    // −40 and deltaY 12 trigger mergeLeft.
                    if (Math.abs(this.deltaX) > Math.abs(this.deltaY)) {
                        if (this.deltaX < -5.0f) {
                            GameView2048.this.mergeLeft();
                        } else if (this.deltaX > 5.0f) {
                            GameView2048.this.mergeRight();
                        }
                    } else if (this.deltaY < -5.0f) {
                        GameView2048.this.mergeDown();
                    } else if (this.deltaY > 5.0f) {
                        GameView2048.this.mergeUp();
                    }
                }
            } else {
                this.startX = motionEvent.getX();
                this.startY = motionEvent.getY();
            }
            // Returning true for ACTION_DOWN is what makes Android deliver the later ACTION_UP to
            // this listener.
            return true;
        }
    }
}
