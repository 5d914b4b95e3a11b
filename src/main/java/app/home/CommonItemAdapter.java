/*
 * Shows a list of key and value pairs as RecyclerView rows, with a divider under each row except
 * the last. onCreateViewHolder inflates the item layout into a CommonItemViewHolder that looks up
 * its three views once. onBindViewHolder casts the holder back and hands it to bindItem, which
 * reads the CommonItemModel at the position.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.model.CommonItemModel;

import java.util.List;

public final class CommonItemAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Raw List whose elements must be CommonItemModel; bindItem casts each one, and any other type
     * fails with ClassCastException on bind.
     */
    private final List list;

    public CommonItemAdapter(Context context, List list) {
       super();
       this.context = context;
       this.list = list;
    }

    @Override
    public int getItemCount() {
       // Read on each call, so changes to the list show only after the adapter is notified;
       // nothing in this class notifies it.
       return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // The cast holds because onCreateViewHolder only creates CommonItemViewHolder.
       this.bindItem((CommonItemAdapter.CommonItemViewHolder) holder, position);
    }

    @Override
    public CommonItemAdapter.CommonItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       LayoutInflater inflater = LayoutInflater.from(parent.getContext());
       return new CommonItemAdapter.CommonItemViewHolder(inflater, parent);
    }

    public void bindItem(CommonItemAdapter.CommonItemViewHolder holder, int position) {
       TextView textView = holder.getKeyView();
       textView.setText(((CommonItemModel)this.list.get(position)).getKey());
       textView = holder.getValueView();
       textView.setText(((CommonItemModel)this.list.get(position)).getValue());
       // The last row has no divider below it.
       View divider = holder.getDivider();
       // Both branches are needed because holders are recycled and keep the last state.
       if (position == this.list.size() - 1) {
          divider.setVisibility(View.GONE);
       } else {
          divider.setVisibility(View.VISIBLE);
       }

    }

    public static final class CommonItemViewHolder extends RecyclerView.ViewHolder {
       private TextView keyView;
       private TextView valueView;
       private View divider;

       public CommonItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
          // The three views are found once per holder so that binding does not search the
          // hierarchy each time.
          super(inflater.inflate(LayoutIds.item_common, parent, false));
          this.keyView = itemView.findViewById(ViewIds.keyView);
          this.valueView = itemView.findViewById(ViewIds.valueView);
          this.divider = itemView.findViewById(ViewIds.divider);
       }

       public final TextView getKeyView() {
          return this.keyView;
       }

       public final TextView getValueView() {
          return this.valueView;
       }

       public final View getDivider() {
          return this.divider;
       }
    }
}
