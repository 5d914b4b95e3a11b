/*
 * Lists currencies as rows with an icon, a localized name and a code, and reports the
 * CurrencyUnitModel of a tapped row to an OnCurrencySelectedListener. bindCurrency fills a
 * CurrencyViewHolder from the model at the position. It also sets a click listener on the row
 * container that calls handleClick, which looks the model up in the current list. updateList swaps
 * in a whole new backing list, for instance a filtered one, and redraws every row.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.DialogHelper.OnCurrencySelectedListener;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.model.CurrencyUnitModel;

import java.util.ArrayList;

public final class CurrencyAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Raw list of CurrencyUnitModel elements; handleClick and bindCurrency both read whichever
     * list is current at the time of the call.
     */
    private ArrayList currencies;
    private OnCurrencySelectedListener listener;

    public CurrencyAdapter(Context mContext, ArrayList currencyUnitModelArrayList, OnCurrencySelectedListener onCurrencyClickListener) {
       super();
       this.context = mContext;
       this.currencies = currencyUnitModelArrayList;
       this.listener = onCurrencyClickListener;
    }

    /**
     * Resolves the position against the adapter's current list at click time, so after updateList
     * the same position can refer to a different currency.
     */
    private static final void handleClick(CurrencyAdapter adapter, int position, View view) {
       adapter.listener.onCurrencySelected((CurrencyUnitModel)adapter.currencies.get(position));
    }

    @Override
    public CurrencyAdapter.CurrencyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
       View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_currency, viewGroup, false);
       return new CurrencyAdapter.CurrencyViewHolder(view);
    }

    @Override
    public int getItemCount() {
       return this.currencies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       this.bindCurrency((CurrencyAdapter.CurrencyViewHolder) holder, position);
    }

    /**
     * notifyDataSetChanged rebinds all rows because the new list may differ in length and order;
     * without it the RecyclerView would keep showing the old rows.
     */
    public final void updateList(ArrayList filterlist) {
       this.currencies = filterlist;
       this.notifyDataSetChanged();
    }

    public void bindCurrency(CurrencyAdapter.CurrencyViewHolder viewHolder, int position) {
       RelativeLayout container = viewHolder.getContainer();
       // The listener is replaced on each bind, since holders are recycled across positions and
       // must not keep a previous row's listener.
       container.setOnClickListener((view) -> handleClick(this, position, view));
       viewHolder.getIconView().setImageResource(((CurrencyUnitModel)this.currencies.get(position)).getCurrencyIconId());
       // The model holds a string resource id, which is resolved on each bind with the adapter's
       // context.
       viewHolder.getTitleView().setText(this.context.getString(((CurrencyUnitModel)this.currencies.get(position)).getCurrencyTitleId()));
       viewHolder.getCodeView().setText(((CurrencyUnitModel)this.currencies.get(position)).getCurrencyCode());
    }

    public static final class CurrencyViewHolder extends RecyclerView.ViewHolder {
       private final RelativeLayout container;
       private final ImageView iconView;
       private final TextView titleView;
       private final TextView codeView;

       public CurrencyViewHolder(View itemView) {
          super(itemView);
          // The views are looked up once per holder; each id must exist in item_currency, or
          // findViewById returns null and binding throws.
          this.container = itemView.findViewById(ViewIds.currencyContainer);
          this.iconView = itemView.findViewById(ViewIds.currencyIconView);
          this.titleView = itemView.findViewById(ViewIds.currencyTitleView);
          this.codeView = itemView.findViewById(ViewIds.codeView);
       }

       public final ImageView getIconView() {
          return this.iconView;
       }

       public final RelativeLayout getContainer() {
          return this.container;
       }

       public final TextView getCodeView() {
          return this.codeView;
       }

       public final TextView getTitleView() {
          return this.titleView;
       }

    }
}
