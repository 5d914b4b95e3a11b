package com.fenratro.apps.timezones.games.npuzzle;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import base.BaseActivity;
import helpers.ActivityHelper;
import puzzle.PuzzleFragment;

/**
 * Hosts the sliding-tile puzzle: a 4 x 4 board in a PuzzleFragment.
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
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new PuzzleFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public int getPuzzleSize() {
        return PUZZLE_SIZE;
    }
}
