/*
 * Shows a list of games as tappable rows with a title and an icon, and opens a game screen when a
 * row is tapped. bindGame fills a GameViewHolder from the GameModel at the position and sets a
 * click listener that passes that position to launchGame. Which game opens depends only on the
 * position, not on the model, so the list order must match the positions that launchGame checks.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.games.game2048.Activity2048;
import com.fenratro.apps.timezones.games.npuzzle.NPuzzleActivity;
import com.fenratro.apps.timezones.model.GameModel;

import java.util.List;

public final class GameAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List games;

    public GameAdapter(Context context, List games) {
       super();
       this.context = context;
       this.games = games;
    }

    // Position 0 opens 2048, position 1 opens the sliding puzzle.
    private static final void launchGame(int position, GameAdapter adapter, View view) {
       // Any position other than 0 or 1 returns without starting anything, so extra list entries
       // are shown but do nothing when tapped.
       if (position != 0) {
          if (position != 1) {
             return;
          }
          Intent intent = new Intent(adapter.context, NPuzzleActivity.class);
          adapter.context.startActivity(intent);
          return;
       }
       Intent intent = new Intent(adapter.context, Activity2048.class);
       adapter.context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       this.bindGame((GameAdapter.GameViewHolder)holder, position);
    }

    @Override
    public GameAdapter.GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       LayoutInflater inflater = LayoutInflater.from(parent.getContext());
       return new GameAdapter.GameViewHolder(inflater, parent);
    }

    @Override
    public int getItemCount() {
       return this.games.size();
    }

    public void bindGame(GameAdapter.GameViewHolder holder, int position) {
       LinearLayout container = holder.getContainer();
       // The position is captured when the row is bound, and the listener is replaced each time a
       // recycled holder is bound again.
       container.setOnClickListener((view) -> launchGame(position, this, view));
       TextView titleView = holder.getTitleView();
       titleView.setText(((GameModel)this.games.get(position)).getTitle());
       ImageView iconView = holder.getIconView();
       // The model's icon is a drawable resource id, set as the view's background rather than its
       // image, so it is stretched to the view's bounds.
       iconView.setBackground(this.context.getDrawable(((GameModel)this.games.get(position)).getIcon()));
    }

    public static final class GameViewHolder extends RecyclerView.ViewHolder {
       private LinearLayout container;
       private ImageView iconView;
       private TextView titleView;

       public GameViewHolder(LayoutInflater inflater, ViewGroup parent) {
          super(inflater.inflate(LayoutIds.item_game, parent, false));
          // All three views are found once per holder in the item_game layout.
          this.container = itemView.findViewById(ViewIds.gameContainer);
          this.iconView = itemView.findViewById(ViewIds.gameIconView);
          this.titleView = itemView.findViewById(ViewIds.gameTitleView);
       }

       public final LinearLayout getContainer() {
          return this.container;
       }

       public final ImageView getIconView() {
          return this.iconView;
       }

       public final TextView getTitleView() {
          return this.titleView;
       }
    }
}
