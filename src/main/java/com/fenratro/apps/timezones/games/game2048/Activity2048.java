/*
 * Hosts the 2048 board, showing the current and best scores and offering new-game and undo
 * buttons, and asks for confirmation before leaving. The board reaches this screen through the
 * static instance to add points and reset the score, and reads the static score for its snapshots
 * and game-over message. The best score is stored under "maxScore" in the "pMaxScore" preferences
 * and is raised whenever the score passes it.
 */
package com.fenratro.apps.timezones.games.game2048;

import config.AppResources;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import helpers.ActivityHelper;

import base.BaseActivity;

public class Activity2048 extends BaseActivity {
    /**
     * Set in the constructor so the board can reach the current screen through getInstance; the
     * most recently built instance replaces any earlier one, and onDestroy clears its own.
     */
    public static Activity2048 instance;

    private Button newGameButton;

    private TextView scoreView;
    private TextView bestScoreView;
    private GameView2048 gameView;

    private Button undoButton;
    /**
     * Static so that GameView2048 can read it; resetScore sets it to zero and undo rewinds it.
     */
    public static int score;


    private void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(ResourceIds.exitMessage));
        alertDialogBuilder.setTitle(getString(ResourceIds.exitTitle));
        alertDialogBuilder.setPositiveButton(getString(ResourceIds.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton(getString(ResourceIds.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }


    public static Activity2048 getInstance() {
        return instance;
    }

    public Activity2048() {
        instance = this;
    }

    /**
     * Works only after the first touch, because that is when moved becomes true. The snapshot is
     * taken on every touch event, so it holds the board as it was before the latest swipe. The
     * snapshot is not cleared, so repeated undos restore the same state, and the stored best score
     * is never lowered.
     */
    private void undo(View view) {
        if (gameView.moved) {
            int num;
            score = gameView.previousScore;
            updateScoreView();
            for (int x = 0; x < 4; x++)
                for (int y = 0; y < 4; y++) {
                    num = gameView.previousBoard[x][y];
                    GameView2048.cells[x][y].setNum(num);
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.game2048);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        scoreView = findViewById(ViewIds.scoreView);
        bestScoreView = findViewById(ViewIds.bestScoreView);

        SharedPreferences prefs = getSharedPreferences("pMaxScore", Context.MODE_PRIVATE);
        bestScoreView.setText(prefs.getInt("maxScore", 0) + "");

        gameView = findViewById(ViewIds.gameView);
        newGameButton = findViewById(ViewIds.newGameButton);
        newGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameView2048.restart();
            }
        });


        undoButton = findViewById(ViewIds.undoButton);
        undoButton.setOnClickListener((View view) -> {
                undo(view);
        });

        ActivityHelper.setup(this);

        ActivityHelper.showBanner(this, getString(ResourceIds.ad2048), AppResources.bannerSize, "bottom");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
            // This only happens when this activity is still the current instance, so destroying an
            // older screen cannot wipe a newer board; the next board's createCells fills the fresh
            // array again.
            GameView2048.cells = new views.GameCell[4][4];
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * The up arrow goes through the same confirmation as the back button; Yes finishes the
     * activity and No only closes the dialog.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            showExitDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateScoreView() {
        scoreView.setText("" + score);
    }

    /**
     * Adds the merged value and saves a new best with commit whenever the score passes it; for
     * example, a best of 100 and a score of 96 followed by a merge worth 8 gives 104, which is
     * stored and shown.
     */
    public void addScore(int num) {
        score += num;
        updateScoreView();

        SharedPreferences prefs = getSharedPreferences("pMaxScore", Context.MODE_PRIVATE);
        if (score > prefs.getInt("maxScore", 0)) {
            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt("maxScore", score);
            editor.commit();
            bestScoreView.setText(prefs.getInt("maxScore", 0) + "");

        }
    }

    /**
     * Only the current score is cleared; the stored best score stays.
     */
    public void resetScore() {
        score = 0;
        updateScoreView();
    }
}
