/*
 * Runs the home screen: a list of city clocks held in a static SeekClockAdapter, with a navigation
 * drawer and an options menu that open the app's other screens. The saved cities live in shared
 * preferences under citiesKey, as names each followed by a semicolon. onCreate seeds that entry on
 * first run. loadCities rebuilds the adapter from it on create, on resume and after a search
 * returns, and saveCities writes the adapter back on pause and after a removal. Because
 * cityAdapter, prefs and saveCities are static, SearchActivity adds its picks straight into this
 * list and saves them. Preference flags read in onCreate and onBackPressed decide whether the ad,
 * consent, upgrade and rating prompts appear.
 */
package com.fenratro.apps.timezones.core;

import app.common.RatePrompt;
import app.common.AppUtils;
import app.common.DialogHelper;
import app.common.PreferenceHelper;
import app.resources.ColorIds;
import app.resources.StringIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.NavigationDrawerBinding;

import helpers.ActivityHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.material.navigation.NavigationView;
import com.fenratro.apps.timezones.core.tools.CurrencyConverterActivity;
import com.fenratro.apps.timezones.core.tools.SpeedoMeterActivity;
import com.fenratro.apps.timezones.games.GamesActivity;
import com.fenratro.apps.timezones.model.DeviceInfo;
import com.fenratro.apps.timezones.model.TimeZoneModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicBoolean;

import app.base.TimeZoneLoader;

public class MainActivity extends ListViewActivity {
    Context context;
    /**
     * SearchActivity adds cities to this adapter directly. Every loadCities call replaces it with
     * a new instance, so an older reference stops matching the list on screen.
     */
    static SeekClockAdapter cityAdapter;
    /**
     * Assigned in onCreate. saveCities and loadCities both dereference it, so neither may run
     * before the first onCreate.
     */
    static SharedPreferences prefs;
    /**
     * RearrangeTimezonesActivity declares the same key value, so both screens read and write one
     * preference entry.
     */
    public static String citiesKey = "com.fenratro.apps.timezones.MainActivitycities";
    public static String savedCities;
    /**
     * Never assigned in this class, so it stays null. In saveCities, equals(null) is false, so no
     * city is skipped.
     */
    private static String currentCity;
    TimeZoneLoader timeZoneLoader;
    /**
     * Extra name read by handleShortcutIntent. Its value, one of the four constants below, picks
     * which tool screen a launcher shortcut opens.
     */
    private final String extraKey = "key";
    private final String shortcutZoneConverter = "shortcut_zone_converter";
    private final String shortcutUsefulTools = "shortcut_useful_tools";
    private final String shortcutCurrencyConverter = "shortcut_currency_converter";
    private final String shortcutSpeedMeter = "shortcut_speed_meter";
    /**
     * onOptionsItemSelected offers every menu item to this toggle first, so a tap on the home icon
     * opens or closes the drawer.
     */
    private ActionBarDrawerToggle drawerToggle;
    private NavigationDrawerBinding binding;
    private Dialog ratingDialog;
    /**
     * onActivityResult reloads the cities only when the returning request carries this code.
     */
    private int searchRequestCode = 111;
    /**
     * True only during the 2000 ms window after a first back press. A second press inside that
     * window leaves the activity.
     */
    private boolean exitPending = false;
    /**
     * Both requestAdConsent and the consent callback can call initAds. This flag keeps the ads SDK
     * from being initialized more than once.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Set in requestAdConsent. onConsentUpdated reads it, which relies on requestAdConsent having
     * run first.
     */
    private ConsentInformation consentInformation;

    public MainActivity() {
    }

    /**
     * Started for a result, so onActivityResult can reload the list after SearchActivity has added
     * and saved a city.
     */
    public void openSearch() {
        Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
        startActivityForResult(intent, searchRequestCode);
    }

    /**
     * ACTION_SENDTO with a bare mailto URI limits the chooser to email apps. The body is prefilled
     * with details from DeviceInfo. If no app can handle the intent, a short toast is shown
     * instead of letting the exception escape.
     */
    private void sendFeedbackEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(new Uri.Builder().scheme("mailto").build());
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@apps.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + getString(ResourceIds.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "\nMy device info: \n" + DeviceInfo.getDeviceInfo() + "\nApp version: 5.3.2\nFeedback:\n");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send feedback"));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this, ResourceIds.no_email_clients, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called last in onCreate. When the launching intent carries extraKey, it opens the matching
     * tool screen on top of this one and ignores any unknown value. For example, the extra
     * shortcut_speed_meter starts SpeedoMeterActivity, and MainActivity stays underneath it.
     */
    private void handleShortcutIntent() {
        final Intent intent = getIntent();
        if (intent.hasExtra(extraKey)) {
            String shortcutName = intent.getStringExtra(extraKey);
            switch (shortcutName) {
                case shortcutZoneConverter:
                    startActivity(new Intent(this, ZoneConverterActivity.class));
                    return;
                case shortcutUsefulTools:
                    startActivity(new Intent(this, ToolsMenuActivity.class));
                    return;
                case shortcutCurrencyConverter:
                    startActivity(new Intent(this, CurrencyConverterActivity.class));
                    return;
                case shortcutSpeedMeter:
                    startActivity(new Intent(this, SpeedoMeterActivity.class));
                    return;
                default:
                    return;
            }
        }
    }

    private void initAds() {
        // getAndSet returns the previous value, so only the first caller sees false and goes on to
        // initialize. Every later call returns here.
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
    }

    /**
     * The rating dialog is opened from a back press, so choosing "later" both dismisses it and
     * finishes the activity.
     */
    private void onRatingLater(View rateLater) {
        ratingDialog.dismiss();
        finish();
    }

    /**
     * A rating of 4.8 or more opens the store listing, and anything lower gets a thank-you toast.
     * In both cases IS_RATED is stored, so later back presses skip the dialog and use the
     * double-press exit instead. For example, 5.0 leads to rateApp and 4.0 leads to the toast.
     */
    private void onRatingSubmitted(View submitRating, float rating) {
        if (rating >= 4.8) {
            rateApp();
        } else {
            Toast.makeText(MainActivity.this, getString(ResourceIds.we_appreciate), Toast.LENGTH_LONG).show();
        }
        PreferenceHelper.putBooleanPref(MainActivity.this, "IS_RATED", true);
        ratingDialog.dismiss();
    }

    /**
     * onCreate posts this with a one-second delay. AppUtils decides whether the upgrade dialog
     * actually appears.
     */
    private void maybeShowPremiumPrompt() {
        if (AppUtils.shouldShowPremiumPopup(context)) {
            DialogHelper.showProUpgradeDialog(MainActivity.this, true);
        }
    }

    /**
     * A plain tap opens the same context menu as a long press, so every city action can be reached
     * either way.
     */
    private void onCityItemClick(AdapterView<?> parent, View view, int position, long id) {
        openContextMenu(view);
    }

    /**
     * Positive button of the rearrange guidance dialog. It opens the screen and keeps the guidance
     * for next time.
     */
    private void launchIntent(Intent guidingIntent, DialogInterface dialog, int which) {
        startActivity(guidingIntent);
    }

    /**
     * The "never ask again" button stores SHOW_REARRANGE_GUIDANCE as false, so openRearrange skips
     * the dialog from then on. It still opens the screen this time.
     */
    private void disableGuidanceAndLaunch(Intent guidingIntent, DialogInterface dialog, int which) {
        PreferenceHelper.putBooleanPref(this, "SHOW_REARRANGE_GUIDANCE", false);
        startActivity(guidingIntent);
    }

    /**
     * Runs after the consent form is shown or skipped. Ads start only if consent now allows
     * requests, whether or not an error was passed in.
     */
    private void onConsentUpdated(FormError consentError) {
        if (consentError != null) {
            String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage());
        }

        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }

    /**
     * Called when the consent-info update succeeds. The UMP library shows the form only when one
     * is required, then calls onConsentUpdated.
     */
    private void requestConsentForm() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::onConsentUpdated);
    }

    /**
     * Closes the drawer before dispatching on the item ID, and an unmatched ID does nothing.
     * Returning true tells NavigationView to show the item as selected.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        int itemId = item.getItemId();
        if (itemId == ViewIds.navigation_drawer_menu_search) {
            openSearch();
        } else if (itemId == ViewIds.navigation_drawer_menu_zone_converter) {
            openZoneConverter();
        } else if (itemId == ViewIds.navigation_drawer_menu_rearrange) {
            openRearrange();
        } else if (itemId == ViewIds.navigation_drawer_menu_tools) {
            openToolsMenu();
        } else if (itemId == ViewIds.navigation_drawer_menu_currency_converter) {
            openCurrencyConverter();
        } else if (itemId == ViewIds.navigation_drawer_menu_games) {
            openGames();
        } else if (itemId == ViewIds.navigation_drawer_menu_world_map) {
            openTimezonesMap();
        } else if (itemId == ViewIds.navigation_drawer_menu_upgrade) {
            DialogHelper.showProUpgradeDialog(this, false);
        } else if (itemId == ViewIds.navigation_drawer_menu_share) {
            shareApp();
        } else if (itemId == ViewIds.navigation_drawer_menu_dev_page) {
            openDeveloperPage();
        } else if (itemId == ViewIds.navigation_drawer_menu_privacy_policy) {
            openPrivacyPolicy();
        } else if (itemId == ViewIds.navigation_drawer_menu_send_feedback) {
            sendFeedbackEmail();
        } else if (itemId == ViewIds.navigation_drawer_menu_help) {
            openHelp();
        } else if (itemId == ViewIds.navigation_drawer_menu_settings) {
            openSettings();
        }
        return true;
    }

    private void openCurrencyConverter() {
        Intent convertorIntent = new Intent(this, CurrencyConverterActivity.class);
        startActivity(convertorIntent);
    }

    private void openGames() {
        Intent intent = new Intent(this, GamesActivity.class);
        startActivity(intent);
    }

    private void openHelp() {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    private void openTimezonesMap() {
        Intent intent = new Intent(this, TimezonesMapActivity.class);
        startActivity(intent);
    }

    private void rateApp() {
        // Opens this package's store listing through ACTION_VIEW.
        final String appPackageName = getPackageName();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }

    /**
     * SHOW_REARRANGE_GUIDANCE defaults to true, so the explanation dialog appears until the user
     * picks "never ask again". Both dialog buttons open the rearrange screen. Once the flag is
     * false, the screen opens directly.
     */
    private void openRearrange() {
        final Intent rearrangeIntent = new Intent(this, RearrangeTimezonesActivity.class);
        if (PreferenceHelper.getBooleanPref(this, "SHOW_REARRANGE_GUIDANCE", true)) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(ResourceIds.rearrange_cities))
                    .setMessage(getString(ResourceIds.try_rearranging_the_list))
                    .setPositiveButton(getString(ResourceIds.ok_button), (dialog, which) -> launchIntent(rearrangeIntent, dialog, which))
                    .setNegativeButton(getString(ResourceIds.never_ask_again), (dialog, which) -> disableGuidanceAndLaunch(rearrangeIntent, dialog, which))
                    .show();
        } else {
            startActivity(rearrangeIntent);
        }
    }

    private void openSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    private void openToolsMenu() {
        Intent toolsIntent = new Intent(this, ToolsMenuActivity.class);
        startActivity(toolsIntent);
    }

    /**
     * cityName arrives as "name, country", built in onContextItemSelected, and is passed on as the
     * WEATHER_LOCATION extra.
     */
    private void openWeatherFor(String cityName) {
        Intent intent = new Intent(this, WeatherConditionActivity.class);
        intent.putExtra("WEATHER_LOCATION", cityName);
        startActivity(intent);
    }

    private void openZoneConverter() {
        Intent converterIntent = new Intent(this, ZoneConverterActivity.class);
        startActivity(converterIntent);
    }

    /**
     * Requests a consent-info update and, on success, chains to requestConsentForm; errors from
     * the update are ignored. canRequestAds is also checked right away because the update is
     * asynchronous. That way, consent stored in an earlier session can start ads without waiting.
     */
    private void requestAdConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(this, params, this::requestConsentForm, error -> { });
        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }

    private void setupNavigationDrawer() {
        binding.navigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
    }

    /**
     * Shares plain text made of two localized strings and a store link built from this package
     * name, through the system chooser.
     */
    private void shareApp() {
        final String appPackageName = MainActivity.this.getPackageName();
        String appName = getString(ResourceIds.app_name);
        ShareCompat.IntentBuilder.from(this)
                .setText(getString(ResourceIds.i_use_this_app) + "\n\n"
                        + getString(ResourceIds.check_out) + ":\nhttps://play.google.com/store/apps/details?id=" + appPackageName)
                .setType("text/plain")
                .setChooserTitle(getString(ResourceIds.share_via) + " " + appName)
                .startChooser();
    }

    /**
     * Builds the share text from the row's visible TextViews rather than from a model, so it
     * matches what the row shows. For example, a row showing Paris, France, 9:15 and PM produces
     * "Time now in Paris, France:" and then "9:15 PM". In 24-hour mode the label is dropped,
     * giving "9:15 " followed by the date and the app link.
     */
    private void shareCityTime(View listing) {
        final String appPackageName = this.getPackageName();
        String name = ((TextView) listing.findViewById(ViewIds.timezone_name)).getText().toString();
        String country = ((TextView) listing.findViewById(ViewIds.timezone_country)).getText().toString();
        String time = ((TextView) listing.findViewById(ViewIds.time)).getText().toString();
        String amPm = ((TextView) listing.findViewById(ViewIds.is_24hours_indicator)).getText().toString();
        if (AppUtils.is24HourFormat(this)) {
            amPm = "";
        }
        String date = ((TextView) listing.findViewById(ViewIds.date)).getText().toString();
        String appName = this.getString(ResourceIds.app_name);
        ShareCompat.IntentBuilder.from(this)
                .setText("Time now in " + name + ", " + country + ":\n" + time + " " + amPm
                        + "\n" + date + "\n\n"
                        + appName + ":\nhttps://play.google.com/store/apps/details?id=" + appPackageName)
                .setType("text/plain")
                .setChooserTitle(appName)
                .startChooser();
    }

    /**
     * Joins the adapter's city names in row order, each followed by ";", and commits the result
     * under citiesKey. For example, rows New York, NY and Sydney give "New York, NY;Sydney;". With
     * an empty adapter, cities stays null. putString with null removes the key, so the next
     * loadCities falls back to the three default cities.
     */
    public static void saveCities() {

        String cities = null;
        if (cityAdapter.getCount() > 0) {
            for (int i = 0; i < cityAdapter.getCount(); i++) {
                if (!cityAdapter.getItem(i).getCity().equals(currentCity)) {
                    if (cities == null) {
                        cities = cityAdapter.getItem(i).getCity() + ";";
                    } else {
                        cities += cityAdapter.getItem(i).getCity() + ";";
                    }
                }
            }
        }

        // commit writes synchronously on the calling thread, so the entry is stored before this
        // method returns.
        prefs.edit().putString(citiesKey, cities).commit();
    }

    /**
     * Resets every row's clock and reattaches the adapter so the list redraws. Used by the refresh
     * menu item and before a city is removed.
     */
    private void refreshCityList() {
        cityAdapter.resetClocks();
        getListView().setAdapter(cityAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a return from SearchActivity reloads the list. By then it has already saved any
        // city it added through saveCities.
        if (requestCode == searchRequestCode) {
            loadCities();
            ActivityHelper.setup(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Until IS_RATED is stored, every back press opens the rating dialog instead of leaving.
        // The dialog's "later" choice finishes the activity.
        if (!PreferenceHelper.getBooleanPref(MainActivity.this, "IS_RATED", false)) {
            ratingDialog = DialogHelper.showRatingDialog(MainActivity.this, this::onRatingLater, this::onRatingSubmitted);
        } else {
            // Once the user has rated, the first press arms exitPending and shows a toast. Only a
            // second press within 2000 ms reaches the default back handling. The posted Runnable
            // clears the flag when the window ends.
            if (exitPending) {
                super.onBackPressed();
            } else {
                exitPending = true;
                Toast.makeText(this, getString(ResourceIds.press_back_again), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000L);
            }
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        /* Switch on the ID of the item, to get what the user selected. */
            if (item.getItemId() == ViewIds.item_remove_list) {
                // The clocks are reset and the adapter is reattached before the chosen row is
                // removed.
                refreshCityList();
                cityAdapter.removeZone(cityAdapter.getItem((int) info.id));
                // When the last city is gone, isset is cleared, so the next onCreate seeds the
                // three default cities again.
                if (cityAdapter.getCount() < 1) {
                    prefs.edit().putBoolean("isset", false).commit();
                }

                // Saves the shortened list immediately instead of waiting for onPause.
                saveCities();
                ActivityHelper.setup(this);
            } else if (item.getItemId() == ViewIds.item_make_selected) {
                cityAdapter.selectZone(cityAdapter.getItem((int) info.id));
            } else if (item.getItemId() == ViewIds.item_share) {
                shareCityTime(info.targetView);

            } else if (item.getItemId() == ViewIds.navigation_drawer_menu_rearrange) {
                openRearrange();
            } else if (item.getItemId() == ViewIds.item_get_weather_condition) {
                // Builds "name, country" from the row's text, for example "Sydney, Australia", as
                // the weather location.
                String selectedTimezoneName = ((TextView) info.targetView.findViewById(ViewIds.timezone_name)).getText().toString();
                String selectedCountryName = ((TextView) info.targetView.findViewById(ViewIds.timezone_country)).getText().toString();
                String selectedCityName = selectedTimezoneName + ", " + selectedCountryName;
                openWeatherFor(selectedCityName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Gives the anonymous drawer toggle in onCreate access to the private binding, so it can hide
     * and show the bottom bar.
     */
    static NavigationDrawerBinding getBinding(MainActivity instance) {
        return instance.binding;
    }

    static void setExitPending(MainActivity instance, boolean pending) {
        instance.exitPending = pending;
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The navigation drawer binding is the content view, and the drawer, bottom bar and banner
        // frame below are all reached through it.
        this.binding = NavigationDrawerBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // Hides the bottom bar while the drawer is open and shows it again once the drawer closes.
        this.drawerToggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, ResourceIds.drawer_open, ResourceIds.drawer_close) {
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                MainActivity.getBinding(MainActivity.this).bottomBar.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                MainActivity.getBinding(MainActivity.this).bottomBar.setVisibility(View.VISIBLE);
            }
        };
        binding.drawerLayout.addDrawerListener(drawerToggle);
        // Matches the home icon to the drawer's current open or closed state.
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupNavigationDrawer();
        // Without ad removal, this branch queues a delayed upgrade prompt unless
        // IS_NEVER_ASK_PREMIUM is set. It also shows a banner, enables the rate prompt and
        // requests consent from the second launch on. With ad removal active, only the upgrade
        // entry is removed from the drawer.
        if (!AppUtils.isAdRemovalActive(this)) {
            if (!PreferenceHelper.getBooleanPref(this, "IS_NEVER_ASK_PREMIUM", false)) {
                new Handler().postDelayed(this::maybeShowPremiumPrompt, 1000L);
            }
            ActivityHelper.showBanner(this, this.binding.fragmentFrame, getString(ResourceIds.banner_id));
            RatePrompt.instance.setEnabled(true);
            // Ad consent is only requested once the first launch has been counted.
            int graceLaunches = PreferenceHelper.getIntPref(this, "APP_GRACE_LAUNCHES", 0);
            // For example, on the first launch the stored count is 0, so it is saved as 1 and
            // consent is skipped. On every later launch the count is 1, so requestAdConsent runs.
            if (graceLaunches <= 0) {
                PreferenceHelper.putIntPref(this, "APP_GRACE_LAUNCHES", ++graceLaunches);
            } else {
                requestAdConsent();
            }
        } else {
            NavigationView nav = findViewById(ViewIds.navigation_view);
            nav.getMenu().removeItem(ViewIds.navigation_drawer_menu_upgrade);
        }
        // Long presses on the list open onCreateContextMenu, and onCityItemClick opens the same
        // menu for plain taps.
        registerForContextMenu(getListView());

        // prefs must be assigned before the seeding below, before loadCities at the end of this
        // method, and before any saveCities call.
        prefs = PreferenceHelper.getPrefs(this);
        // On first run, three default cities are stored and isset is marked. Removing the last
        // city clears isset again.
        if (!prefs.getBoolean("isset", false)) {
            savedCities = "New York, NY;Sydney;Paris;";
            prefs.edit().putString(citiesKey, savedCities).commit();
            prefs.edit().putBoolean("isset", true).commit();
        }

        getListView().setItemsCanFocus(true);


        getListView().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Paints the row that gains selection focus with the gradientBg colour.
                view.setBackgroundColor(context.getResources().getColor(ColorIds.gradientBg));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        getListView().setOnItemClickListener((parent, view, position, id) -> onCityItemClick(parent, view, position, id));
        // onResume calls loadCities again right after this, so on start the list is built twice.
        loadCities();
        // Runs after the list is loaded, so this screen is complete underneath any screen a
        // shortcut opens.
        handleShortcutIntent();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        // Every registered view gets the same menu: remove, select, share, rearrange and weather.
        inflater.inflate(StringIds.context_menu, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(StringIds.menu_options, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Handle your other action bar items...
        final int optionId = item.getItemId();
        // Toolbar items reuse the drawer's openers. Every item still falls through to the super
        // call.
        if (optionId == ViewIds.item_currency_convertor) {
            openCurrencyConverter();
        } else if (optionId == ViewIds.item_timezones_map) {
            openTimezonesMap();
        } else if (optionId == ViewIds.item_time_convertor) {
            openZoneConverter();
        } else if (optionId == ViewIds.item_search) {
            openSearch();
        } else if (optionId == ViewIds.item_refresh) {
            refreshCityList();
        } else if (optionId == ViewIds.item_tools) {
            openToolsMenu();
        } else if (optionId == ViewIds.item_settings) {
            openSettings();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        try {
            // Saves the list each time the activity leaves the foreground. Any exception is
            // printed and swallowed, so the pause goes on.
            saveCities();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list from preferences each time the screen returns, which picks up an order
        // saved by RearrangeTimezonesActivity.
        loadCities();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void openDeveloperPage() {
        // Opens the developer's store page through ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
        startActivity(intent);
    }

    public void openPrivacyPolicy() {
        // Opens the privacy policy page through ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://sites.google.com/view/example-developer/privacy-policy"));
        startActivity(intent);
    }

    public void loadCities() {
        // Falls back to the same three default cities as the first-run seeding when the key is
        // missing.
        savedCities = prefs.getString(citiesKey, "New York, NY;Sydney;Paris;");

        timeZoneLoader = new TimeZoneLoader(this);
        // A fresh TimeZoneLoader turns the semicolon list into TimeZoneModel objects.
        ArrayList<TimeZoneModel> cities = timeZoneLoader.load(savedCities);

        // Sorting applies only when ad removal is active and the alphabetical setting is on.
        // Because saveCities walks the adapter, the sorted order is what onPause saves. For
        // example, Sydney, Paris, New York, NY becomes New York, NY, Paris, Sydney, compared
        // without regard to case.
        if (AppUtils.isAdRemovalActive(this) && AppUtils.isAlphabeticalOrder(this)) {
            Collections.sort(cities, new Comparator<TimeZoneModel>() {
                @Override
                public int compare(TimeZoneModel city1, TimeZoneModel city2) {
                    return city1.getCity().compareToIgnoreCase(city2.getCity());
                }
            });
        }

        // Replaces the static adapter. SearchActivity adds its picks to this new instance.
        cityAdapter = new SeekClockAdapter(this, 0, cities);
        bindAdapter(cityAdapter);
        // With exactly one city, isset is set to true, so onCreate does not seed the defaults.
        if (cityAdapter.getCount() == 1) {
            prefs.edit().putBoolean("isset", true).commit();
        }

    }

}
