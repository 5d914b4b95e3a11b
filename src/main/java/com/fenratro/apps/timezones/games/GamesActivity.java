/*
 * Lists two games in a vertical RecyclerView. Each GameModel pairs a BoolIds value with a
 * localized title, GameAdapter turns the list into rows, and a banner is placed at the bottom of
 * the screen.
 */
package com.fenratro.apps.timezones.games;

import config.AppResources;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.GameAdapter;
import app.resources.BoolIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import helpers.ActivityHelper;

import com.fenratro.apps.timezones.model.GameModel;

import java.util.ArrayList;
import java.util.List;

public class GamesActivity extends AppCompatActivity {
    /**
     * The list order is the row order the adapter receives; it is filled only in onCreate.
     */
    private List games = new ArrayList<GameModel>();
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.games);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            games.add(new GameModel(BoolIds.isGame2048, getString(ResourceIds.game2048Title)));
            games.add(new GameModel(BoolIds.isTimerGame, getString(ResourceIds.timerGameTitle)));

            recyclerView = findViewById(ViewIds.recyclerView);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);

            GameAdapter adapter = new GameAdapter(this, games);
            recyclerView.setAdapter(adapter);

            ActivityHelper.showBanner(this, getString(ResourceIds.adGames), AppResources.bannerSize, "bottom");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
