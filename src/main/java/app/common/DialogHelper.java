/*
 * Builds and shows the app's custom dialogs: confirmation, currency picker, premium upgrade, app
 * rating and time-zone picker. Each public method gets an already-shown Dialog from createDialog,
 * finds views by id in its layout, wires click and text listeners, and returns the dialog so the
 * caller can dismiss it. Choices flow back through the caller's View.OnClickListener or the three
 * listener interfaces at the bottom. Both pickers filter on each keystroke: the currency picker
 * over the list it was given, the time-zone picker through TimeZoneLoader.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import app.base.TimeZoneLoader;
import app.home.CurrencyAdapter;
import app.home.FilteredTimeZoneAdapter;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.fenratro.apps.timezones.model.CurrencyUnitModel;
import com.fenratro.apps.timezones.model.TimeZoneModel;

import java.util.ArrayList;
import java.util.Locale;

public abstract class DialogHelper {

    /**
     * When hidePositiveButton is set, only the cancel button stays visible and onConfirm is never
     * attached. This method adds no dismiss call, so the passed listeners decide whether the
     * dialog closes.
     */
    public static Dialog showConfirmDialog(final Context context, final View.OnClickListener onConfirm, final View.OnClickListener onCancel, boolean cancelable, boolean hidePositiveButton) {
        final Dialog dialog = createDialog(context, cancelable, LayoutIds.dialog_confirmation);
        Button btnYes = dialog.findViewById(ViewIds.btn_yes);
        Button btnNo = dialog.findViewById(ViewIds.btn_no);
        btnNo.setOnClickListener(onCancel);
        if (hidePositiveButton) {
            btnYes.setVisibility(View.GONE);
        } else {
            btnYes.setVisibility(View.VISIBLE);
            btnYes.setOnClickListener(onConfirm);
        }
        return dialog;
    }

    public static Dialog showCurrencyPicker(final Context context, final ArrayList<CurrencyUnitModel> currencyList, final OnCurrencySelectedListener currencySelectedListener) {
        final Dialog dialog = createDialog(context, true, LayoutIds.dialog_currency_picker);
        ImageView closeButton = dialog.findViewById(ViewIds.iv_close);
        EditText searchText = dialog.findViewById(ViewIds.et_search);
        RecyclerView rvCurrencyList = dialog.findViewById(ViewIds.rv_currencies);
        // The adapter starts with the full currencyList, and selection handling goes straight to
        // CurrencyAdapter through the listener.
        final CurrencyAdapter adapter = new CurrencyAdapter(context, currencyList, currencySelectedListener);
        rvCurrencyList.setAdapter(adapter);
        closeButton.setOnClickListener(view -> {
            dialog.dismiss();
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilt on every keystroke from the unchanged full list, so deleting characters
                // widens the results again. A currency matches when the query is a
                // case-insensitive substring of its code followed directly by its localized title.
                ArrayList<CurrencyUnitModel> values = new ArrayList<>();
                for (int i = 0; i < currencyList.size(); i++) {
                    String searchIn = currencyList.get(i).getCurrencyCode() + context.getString(currencyList.get(i).getCurrencyTitleId());
                    if (searchIn.toLowerCase().contains(s.toString().toLowerCase()))
                        values.add(currencyList.get(i));
                }
                adapter.updateList(values);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return dialog;

    }


    /**
     * Every show method goes through here. The show call is wrapped because a context whose
     * window is already gone throws BadTokenException; the dialog is then returned unshown rather
     * than crashing.
     */
    private static Dialog createDialog(final Context context, final Boolean cancelable, final int contentView) {
        // custom dialog
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Both buttons dismiss the dialog first and then store the never-ask flag if the box is
     * ticked. Passing false for showNeverAskOption only hides the box, so its checked state is
     * still read.
     */
    public static Dialog showProUpgradeDialog(final Context context, boolean showNeverAskOption) {
        final Dialog dialog = createDialog(context, true, LayoutIds.dialog_pro);
        Button btnLater = dialog.findViewById(ViewIds.btn_later);
        Button btnUpgrade = dialog.findViewById(ViewIds.btn_upgrade);
        CheckBox chkNeverAsk = dialog.findViewById(ViewIds.cb_never_ask);
        if (!showNeverAskOption)
            chkNeverAsk.setVisibility(View.GONE);

        btnLater.setOnClickListener(view -> {
            dialog.dismiss();
            if (chkNeverAsk.isChecked())
                PreferenceHelper.putBooleanPref(context, "IS_NEVER_ASK_PREMIUM", true);
        });

        btnUpgrade.setOnClickListener(view -> {
            dialog.dismiss();
            if (chkNeverAsk.isChecked())
                PreferenceHelper.putBooleanPref(context, "IS_NEVER_ASK_PREMIUM", true);

            // Opens, through an ACTION_VIEW intent, the store listing of a package named after
            // this app's package id with "_pro" appended.
            final String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "_pro";
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        });
        return dialog;
    }

    /**
     * The "not now" button is the layout's btn_yes view and receives onCancel unchanged. The rate
     * button passes the bar's current value to ratingListener and doesn't dismiss the dialog
     * itself.
     */
    public static Dialog showRatingDialog(final Context context, final View.OnClickListener onCancel, final OnRatingListener ratingListener) {
        final Dialog dialog = createDialog(context, true, LayoutIds.dialog_rate_app);
        RatingBar ratingBar = dialog.findViewById(ViewIds.rating_bar);
        Button btnRate = dialog.findViewById(ViewIds.btn_rate);
        Button btnNotNow = dialog.findViewById(ViewIds.btn_yes);
        btnNotNow.setOnClickListener(onCancel);
        btnRate.setOnClickListener(view -> {
            final float rating = ratingBar.getRating();
            ratingListener.onRate(view, rating);
        });
        return dialog;
    }

    public static Dialog showTimeZonePicker(final Context context, final OnTimeZoneSelectedListener onTimeZoneSelected) {
        final Dialog dialog = createDialog(context, true, LayoutIds.dialog_time_zone_picker);
        final TimeZoneLoader timeZoneLoader = new TimeZoneLoader(context);
        ImageView closeButton = dialog.findViewById(ViewIds.iv_close);
        EditText searchText = dialog.findViewById(ViewIds.et_search);
        RecyclerView rvTimeZones = dialog.findViewById(ViewIds.rv_time_zones);
        // The result list starts empty and fills only after the user types, so focus goes to the
        // search box at once.
        searchText.requestFocus();
        ArrayList<TimeZoneModel> timeZoneList = new ArrayList<>();
        FilteredTimeZoneAdapter adapter = new FilteredTimeZoneAdapter(timeZoneList, onTimeZoneSelected);
        rvTimeZones.setAdapter(adapter);

        closeButton.setOnClickListener(view -> {
            dialog.dismiss();
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Each keystroke runs a fresh search on the query lowercased with English
                    // rules, so device-locale casing doesn't affect matching. A null result leaves
                    // the current list on screen.
                    ArrayList<TimeZoneModel> timeZoneList = timeZoneLoader.search(s.toString().toLowerCase(Locale.ENGLISH));
                    if (timeZoneList != null)
                        adapter.replaceItems(timeZoneList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return dialog;

    }

    /**
     * Receives the clicked view and the RatingBar value at the moment of the tap.
     */
    public interface OnRatingListener {
        void onRate(final View view, float rating);
    }


    public interface OnTimeZoneSelectedListener {
        void onTimeZoneSelected(TimeZoneModel timeZone);
    }

    public interface OnCurrencySelectedListener {
        void onCurrencySelected(CurrencyUnitModel currency);
    }
}
