/*
 * Gathers layout resource ids as public, non-final static ints on a class that cannot be
 * instantiated. The first block holds hex literals, and the second copies entries from R.layout
 * when the class first initializes. Each field stands alone, so their order carries no meaning. An
 * assignment to any of them is seen by every later reader.
 */
package app.resources;

public abstract class LayoutIds {
    /**
     * Android resource ids pack package, type and entry as 0xPPTTEEEE. Every literal here shares
     * the 0x7f package byte and the 0x0c type byte, so only the low 16 bits differ, running from
     * 0x0036 through 0x0044 in this first run of fifteen.
     */
    public static int layout_7f0c0036 = 0x7f0c0036;
    public static int layout_7f0c0037 = 0x7f0c0037;
    public static int layout_7f0c0038 = 0x7f0c0038;
    public static int layout_7f0c0039 = 0x7f0c0039;
    public static int layout_7f0c003a = 0x7f0c003a;
    public static int layout_7f0c003b = 0x7f0c003b;
    public static int layout_7f0c003c = 0x7f0c003c;
    public static int layout_7f0c003d = 0x7f0c003d;
    public static int layout_7f0c003e = 0x7f0c003e;
    public static int layout_7f0c003f = 0x7f0c003f;
    public static int layout_7f0c0040 = 0x7f0c0040;
    public static int layout_7f0c0041 = 0x7f0c0041;
    public static int layout_7f0c0042 = 0x7f0c0042;
    public static int layout_7f0c0043 = 0x7f0c0043;
    public static int layout_7f0c0044 = 0x7f0c0044;
    /**
     * The sequence skips entries such as 0x0045 through 0x0048 and 0x005d. The ids are therefore
     * not one contiguous range and cannot be produced by adding an offset to a base.
     */
    public static int layout_7f0c0049 = 0x7f0c0049;
    public static int layout_7f0c004a = 0x7f0c004a;
    public static int layout_7f0c005b = 0x7f0c005b;
    public static int layout_7f0c005c = 0x7f0c005c;
    public static int layout_7f0c005e = 0x7f0c005e;
    public static int layout_7f0c005f = 0x7f0c005f;
    public static int layout_7f0c0060 = 0x7f0c0060;
    public static int layout_7f0c0061 = 0x7f0c0061;
    public static int layout_7f0c0062 = 0x7f0c0062;
    public static int layout_7f0c0063 = 0x7f0c0063;
    public static int layout_7f0c0066 = 0x7f0c0066;
    /**
     * From here the list alternates a low entry (0x001c, 0x001d, ...) with a high one (0x0067,
     * 0x0068, ...). The values stay unique, but the order of the fields does not follow numeric
     * order.
     */
    public static int layout_7f0c001c = 0x7f0c001c;
    public static int layout_7f0c0067 = 0x7f0c0067;
    public static int layout_7f0c001d = 0x7f0c001d;
    public static int layout_7f0c0068 = 0x7f0c0068;
    public static int layout_7f0c001e = 0x7f0c001e;
    public static int layout_7f0c0069 = 0x7f0c0069;
    public static int layout_7f0c001f = 0x7f0c001f;
    public static int layout_7f0c006a = 0x7f0c006a;
    public static int layout_7f0c0020 = 0x7f0c0020;
    public static int layout_7f0c006b = 0x7f0c006b;
    public static int layout_7f0c0021 = 0x7f0c0021;
    public static int layout_7f0c0072 = 0x7f0c0072;
    public static int layout_7f0c0022 = 0x7f0c0022;
    /**
     * Entries 0x0023 through 0x0035 close the low run. With 0x001c to 0x0022 above and the first
     * block starting at 0x0036, the low literals cover 0x001c to 0x0044 without a gap.
     */
    public static int layout_7f0c0023 = 0x7f0c0023;
    public static int layout_7f0c0024 = 0x7f0c0024;
    public static int layout_7f0c0025 = 0x7f0c0025;
    public static int layout_7f0c0026 = 0x7f0c0026;
    public static int layout_7f0c0027 = 0x7f0c0027;
    public static int layout_7f0c0028 = 0x7f0c0028;
    public static int layout_7f0c0029 = 0x7f0c0029;
    public static int layout_7f0c002a = 0x7f0c002a;
    public static int layout_7f0c002b = 0x7f0c002b;
    public static int layout_7f0c002c = 0x7f0c002c;
    public static int layout_7f0c002d = 0x7f0c002d;
    public static int layout_7f0c002e = 0x7f0c002e;
    public static int layout_7f0c002f = 0x7f0c002f;
    public static int layout_7f0c0030 = 0x7f0c0030;
    public static int layout_7f0c0031 = 0x7f0c0031;
    public static int layout_7f0c0032 = 0x7f0c0032;
    public static int layout_7f0c0033 = 0x7f0c0033;
    public static int layout_7f0c0034 = 0x7f0c0034;
    public static int layout_7f0c0035 = 0x7f0c0035;

    /**
     * Each of these reads a constant from R.layout in app.resources at class initialization, so
     * the value follows the build's generated resource table. The names mix camelCase and
     * snake_case, which has no effect on lookup.
     */
    public static int activityQiblaDirection = R.layout.activity_qibla_direction;
    public static int activityTextToSpeech = R.layout.activity_text_to_speech;
    public static int activity_settings = R.layout.activity_settings;
    public static int activity_splash = R.layout.activity_splash;
    public static int activity_time_zones_map = R.layout.activity_time_zones_map;
    public static int calculator = R.layout.calculator;
    public static int card_detail = R.layout.card_detail;
    public static int chartScreen = R.layout.chart_screen;
    public static int chart_detail = R.layout.chart_detail;
    public static int clockItemLayout = R.layout.clock_item_layout;
    public static int compassLayout = R.layout.compass_layout;
    public static int details = R.layout.details;
    public static int dialog_confirmation = R.layout.dialog_confirmation;
    public static int dialog_currency_picker = R.layout.dialog_currency_picker;
    public static int dialog_pro = R.layout.dialog_pro;
    public static int dialog_rate_app = R.layout.dialog_rate_app;
    public static int dialog_time_zone_picker = R.layout.dialog_time_zone_picker;
    /**
     * editForm points at edit_form2, while edit_form on the next line points at edit_form. They
     * are two separate layouts despite the similar field names.
     */
    public static int editForm = R.layout.edit_form2;
    public static int edit_form = R.layout.edit_form;
    public static int filteredTimeZoneItem = R.layout.filtered_time_zone_item;
    public static int footer = R.layout.footer;
    public static int form_layout = R.layout.form_layout;
    public static int game2048 = R.layout.game2048;
    public static int games = R.layout.games;
    public static int grid_expanded = R.layout.grid_expanded;
    public static int helpLayout = R.layout.help_layout;
    public static int image_button_list = R.layout.image_button_list;
    public static int item_calculator = R.layout.item_calculator;
    public static int item_common = R.layout.item_common;
    public static int item_currency = R.layout.item_currency;
    public static int item_game = R.layout.item_game;
    public static int item_prayer_time = R.layout.item_prayer_time;
    public static int item_precious_metal = R.layout.item_precious_metal;
    public static int level_view_layout = R.layout.level_view_layout;
    public static int list = R.layout.list;
    public static int list_search_layout = R.layout.list_search_layout;
    public static int mileageCalculator = R.layout.mileage_calculator;
    public static int periodicTable = R.layout.periodic_table;
    public static int radioForm = R.layout.radio_form;
    public static int radio_group_layout = R.layout.radio_group_layout;
    public static int recycler_list = R.layout.recycler_list;
    public static int setupForm = R.layout.setup_form;
    public static int tabs_pager = R.layout.tabs_pager;
    public static int timeZoneItem = R.layout.time_zone_item;
    public static int timeZoneWidget = R.layout.time_zone_widget;
    public static int toolGridItem = R.layout.tool_grid_item;
    public static int widgetConfigure = R.layout.widget_configure;
    /**
     * The entries from here on are not alphabetical. Position in the class has no effect, so new
     * fields may go anywhere.
     */
    public static int navigation_drawer = R.layout.navigation_drawer;
    public static int custom_clock = R.layout.custom_clock;
    public static int spinnerForm = R.layout.spinner_form;
    public static int dialog = R.layout.dialog;
    public static int signInForm = R.layout.sign_in_form;
    public static int controls = R.layout.controls;
    public static int activityStopwatch = R.layout.activity_stopwatch;
    public static int activityMemoryUsage = R.layout.activity_memory_usage;
    public static int activityProtractor = R.layout.activity_protractor;
    public static int activityCounter = R.layout.activity_counter;
    public static int activityCalendar = R.layout.activity_calendar;
    public static int activityBinaryCalculator = R.layout.activity_binary_calculator;
    public static int timer_form = R.layout.timer_form;
    public static int card_list = R.layout.card_list;
}
