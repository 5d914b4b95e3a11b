package com.fenratro.apps.timezones.games.npuzzle;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import base.BaseActivity;
import helpers.ActivityHelper;
import puzzle.PuzzleFragment;

/**
 * Hosts the sliding-tile puzzle: a 4 x 4 board in a PuzzleFragment. The board sits on the back
 * stack, so popping it (Back, or "No" to playing again) closes the game.
 */
public class NPuzzleActivity extends BaseActivity {
    private static final int PUZZLE_SIZE = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        ActivityHelper.setup(this);
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new PuzzleFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }

    public int getPuzzleSize() {
        return PUZZLE_SIZE;
    }
}
