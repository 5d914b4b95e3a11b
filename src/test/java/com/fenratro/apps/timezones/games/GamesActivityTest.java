/*
 * Checks the games menu: after layout, the RecyclerView holds two rows. Each row is compared with
 * a table entry for its title string, its icon's background resource and the activity that a click
 * on it starts.
 */
package com.fenratro.apps.timezones.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.BoolIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.games.game2048.Activity2048;
import com.fenratro.apps.timezones.games.npuzzle.NPuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamesActivityTest {

    @Test
    public void eachRowShowsTheGameItOpens() {
        GamesActivity activity = Robolectric.buildActivity(GamesActivity.class).setup().get();
        // Idling lets the RecyclerView lay out, so its children and view holders exist.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        assertEquals(2, list.getChildCount());

        // Each entry holds the title string id, the icon drawable id and the target activity
        // class, at the row's adapter position.
        Object[][] rows = {
                {ResourceIds.game2048Title, BoolIds.isGame2048, Activity2048.class},
                {ResourceIds.timerGameTitle, BoolIds.isTimerGame, NPuzzleActivity.class}};
        for (int i = 0; i < rows.length; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView title = holder.itemView.findViewById(ViewIds.gameTitleView);
            assertEquals(activity.getString((Integer) rows[i][0]), title.getText().toString());
            // getCreatedFromResId reports which drawable resource the background was loaded from.
            assertEquals(rows[i][1], shadowOf(holder.itemView.findViewById(ViewIds.gameIconView)
                    .getBackground()).getCreatedFromResId());
            holder.itemView.findViewById(ViewIds.gameContainer).performClick();
            // getNextStartedActivity removes the intent it returns, so each row's click is checked
            // on its own.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) rows[i][2]).getName(), started.getComponent().getClassName());
        }
    }
}
