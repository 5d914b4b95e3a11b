/*
 * Lists precious metals as rows with a title, a bid value and an ask value taken from
 * PreciousMetalModel entries. The RecyclerView creates PreciousMetalViewHolder objects from
 * item_precious_metal and calls onBindViewHolder. That method casts the holder and hands it to
 * bindMetal, which copies the three strings.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.model.PreciousMetalModel;

import java.util.ArrayList;

public final class PreciousMetalAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of PreciousMetalModel elements fixed at construction; this class offers no way to
     * replace it or to signal changes.
     */
    private ArrayList preciousMetalModelArrayList;

    public PreciousMetalAdapter(ArrayList preciousMetalModelArrayList) {
       super();
       this.preciousMetalModelArrayList = preciousMetalModelArrayList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       this.bindMetal((PreciousMetalAdapter.PreciousMetalViewHolder)holder, position);
    }

    @Override
    public PreciousMetalAdapter.PreciousMetalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_precious_metal, parent, false);
       return new PreciousMetalAdapter.PreciousMetalViewHolder(view);
    }

    @Override
    public int getItemCount() {
       return this.preciousMetalModelArrayList.size();
    }

    /**
     * All three texts are rewritten on each bind, so a recycled row never shows a previous metal's
     * values.
     */
    public void bindMetal(PreciousMetalAdapter.PreciousMetalViewHolder holder, int position) {
       holder.getTitleView().setText(((PreciousMetalModel)this.preciousMetalModelArrayList.get(position)).getTitle());
       holder.getBidView().setText(((PreciousMetalModel)this.preciousMetalModelArrayList.get(position)).getBidValue());
       holder.getAskView().setText(((PreciousMetalModel)this.preciousMetalModelArrayList.get(position)).getAskValue());
    }

    public static final class PreciousMetalViewHolder extends RecyclerView.ViewHolder {
       private final TextView titleView;
       private final TextView bidView;
       private final TextView askView;

       /**
        * The three views are found once per holder instead of on every bind.
        */
       public PreciousMetalViewHolder(View itemView) {
          super(itemView);
          this.titleView = itemView.findViewById(ViewIds.metalTitleView);
          this.bidView = itemView.findViewById(ViewIds.bidView);
          this.askView = itemView.findViewById(ViewIds.askView);
       }

       public final TextView getAskView() {
          return this.askView;
       }

       public final TextView getBidView() {
          return this.bidView;
       }

       public final TextView getTitleView() {
          return this.titleView;
       }
    }
}
