/*
 * Static helpers built on PreferenceHelper: counter gates that decide whether to show an app-open
 * ad, an update prompt or a premium popup; a time gate for the rating prompt, held in RatePrompt's
 * companion; "dd/MM/yyyy" date parsing and arithmetic; a year/month/day span between two picked
 * dates; and plain reads of user settings. Each gate reads a stored counter and writes back the
 * next value on every call, so each call changes what the next one returns. isAdRemovalActive
 * chains getCurrentDate and daysBetween, which share one date pattern.
 */
package app.common;

import android.content.Context;
import android.os.Build;

import app.resources.ResourceIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class AppUtils {


    /**
     * Alternates on each call. A stored 0 is bumped to 1 and the method returns false; a stored 1
     * is reset to 0 and it returns true. The result is therefore true on every second call.
     */
    public static boolean shouldShowAppOpenAd(Context context) {
        int adImpressionCount = PreferenceHelper.getIntPref(context, "APP_OPEN_AD_COUNT", 0);
        if (adImpressionCount >= 1) {
            PreferenceHelper.putIntPref(context, "APP_OPEN_AD_COUNT", 0);
            return true;
        } else {
            PreferenceHelper.putIntPref(context, "APP_OPEN_AD_COUNT", ++adImpressionCount);
            return false;
        }
    }


    /**
     * Cycles through 0, 1 and 2. From 0 the count becomes 1 and the method returns true; from 1 it
     * becomes 2 and returns false. From 2 it resets to 0 while the local value is still 2, so it
     * returns false: one call in three returns true.
     */
    public static boolean shouldPromptUpdate(Context context) {
        int updateCounter = PreferenceHelper.getIntPref(context, "APP_UPDATE_ATTEMPTS_COUNT", 0);
        if (updateCounter >= 2) {
            PreferenceHelper.putIntPref(context, "APP_UPDATE_ATTEMPTS_COUNT", 0);
        } else {
            PreferenceHelper.putIntPref(context, "APP_UPDATE_ATTEMPTS_COUNT", ++updateCounter);
        }
        return updateCounter == 1;
    }

    /**
     * Rate-limits the rating prompt through the last-shown timestamp shared in RatePrompt. It
     * returns true at most once per 90-second window and restarts the window when it does.
     */
    public static boolean isCooldownElapsed() {
        // 90 seconds
        if (RatePrompt.Companion.getLastShownAt() > 0) {
            long timeElapsed = Calendar.getInstance().getTimeInMillis() - RatePrompt.Companion.getLastShownAt();
            // Integer division truncates to whole seconds, so 90 999 ms counts as 90 and fails the
            // strict "> 90" test.
            long period = timeElapsed / 1000;
            boolean result = period > 90;
            // The stamp moves only on success, so repeated calls inside the window keep measuring
            // from the same start.
            if (period > 90)
                RatePrompt.Companion.setLastShownAt(Calendar.getInstance().getTimeInMillis());
            return result;
        } else {
            // On the first call, an enabled prompt stamps now and returns true. A disabled prompt
            // backdates the stamp by 90 seconds and returns false, so a later call passes once 91
            // whole seconds separate it from that stamp, about a second later.
            if (RatePrompt.Companion.isEnabled())
                RatePrompt.Companion.setLastShownAt(Calendar.getInstance().getTimeInMillis());
            else
                RatePrompt.Companion.setLastShownAt(Calendar.getInstance().getTimeInMillis() - (90 * 1000));
            return RatePrompt.Companion.isEnabled();
        }
    }

    /**
     * Formats the current moment in the default time zone with the same "dd/MM/yyyy" pattern that
     * daysBetween parses. It returns an empty string if formatting throws.
     */
    public static String getCurrentDate() {
        try {
            Date currentDateTime = Calendar.getInstance().getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            System.out.println("Current time => " + currentDateTime);
            return formatter.format(currentDateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses both "dd/MM/yyyy" strings and converts the millisecond gap to whole days, truncating
     * toward zero. For example, "01/03/2024" to "11/03/2024" gives 10, and an end before the start
     * gives a negative count.
     */
    public static int daysBetween(final String sStartDate, final String sEndDate) {
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
        int daysBetween = 0;
        Date startDate, endDate;

        try {
            startDate = myFormat.parse(sStartDate);
            endDate = myFormat.parse(sEndDate);

            long different = endDate.getTime() - startDate.getTime();
            daysBetween = (int) TimeUnit.DAYS.convert(different, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return daysBetween;
    }


    /**
     * Uses the same alternating counter as shouldShowAppOpenAd, on its own key. From an unset
     * count, successive calls return false, true, false, true.
     */
    public static boolean shouldShowPremiumPopup(Context context) {
        int premiumPopupCounter = PreferenceHelper.getIntPref(context, "PREMIUM_POPUP_COUNT", 0);
        if (premiumPopupCounter >= 1) {
            PreferenceHelper.putIntPref(context, "PREMIUM_POPUP_COUNT", 0);
            return true;
        } else {
            PreferenceHelper.putIntPref(context, "PREMIUM_POPUP_COUNT", ++premiumPopupCounter);
            return false;
        }
    }

    /**
     * Both inputs must look like "05 - Mar - 2024" (month names in the default locale, as the date
     * difference screen writes them). Any negative component means the end date is
     * before the start date.
     */
    public static String getDateDifferenceText(final Context context, final String sStartDate, final String sEndDate) {
        // Any exception in either branch, such as a string that doesn't match the pattern, ends in
        // the generic date_error text.
        try {
            // java.time exists only from API 26, so older devices take the manual Calendar branch
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DateTimeFormatter startFormatter = DateTimeFormatter.ofPattern("dd - MMM - yyyy");
                DateTimeFormatter endFormatter = DateTimeFormatter.ofPattern("dd - MMM - yyyy");

                LocalDate fromDate = LocalDate.parse(sStartDate, startFormatter);
                LocalDate toDate = LocalDate.parse(sEndDate, endFormatter);

                // Period.between borrows from months and years as needed: 05 - Mar - 2024 to 20 -
                // Apr - 2025 gives 1 year, 1 month and 15 days. An end before the start gives
                // negative parts and the invalid-range text.
                Period diff = Period.between(fromDate, toDate);

                if ((diff.getDays() >= 0 && diff.getMonths() >= 0 && diff.getYears() >= 0)) {
                    // Only the success text starts with a newline; the two error texts don't.
                    return "\n" + diff.getYears() + " " + context.getString(ResourceIds.years) + ", " + diff.getMonths() + " " + context.getString(ResourceIds.months) + ", " + diff.getDays() + " " + context.getString(ResourceIds.days);
                } else {
                    return context.getString(ResourceIds.invalid_date_range);
                }
            } else {
                final SimpleDateFormat myFormat = new SimpleDateFormat("dd - MMM - yyyy");

                // A failed parse leaves a date null. Calendar.setTime then throws, and the outer
                // catch turns that into date_error.
                Date startDate = null, endDate = null;

                try {
                    startDate = myFormat.parse(sStartDate);
                    endDate = myFormat.parse(sEndDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar calendarStart = Calendar.getInstance();
                calendarStart.setTime(startDate);

                Calendar calendarEnd = Calendar.getInstance();
                calendarEnd.setTime(endDate);

                int DayStart = calendarStart.get(Calendar.DAY_OF_MONTH);
                int MonthStart = calendarStart.get(Calendar.MONTH);
                int YearStart = calendarStart.get(Calendar.YEAR);

                int DayEnd = calendarEnd.get(Calendar.DAY_OF_MONTH);
                int MonthEnd = calendarEnd.get(Calendar.MONTH);
                int YearEnd = calendarEnd.get(Calendar.YEAR);

                //NOTE: months start from 0

                int curYear = 0, curMonth = 0, curDay = 0;

                // Subtracts field by field with borrowing. A negative month difference borrows 12
                // months from the years, and a negative day difference borrows one month's length
                // from the months.
                curYear = YearEnd - YearStart;

                if (MonthEnd >= MonthStart) {
                    curMonth = MonthEnd - MonthStart;
                } else {
                    // For example, Nov 2023 to Feb 2024 gives a month difference of 1 - 10 = -9;
                    // adding 12 makes 3 months, and the year drops from 1 to 0.
                    curMonth = MonthEnd - MonthStart + 12;
                    curYear--;
                }

                if (DayEnd >= DayStart) {
                    curDay = DayEnd - DayStart;
                } else {
                    curDay = DayEnd - DayStart; // less than 0

                    int DayCount = 0;

                    // index of the month before the end month
                    if ((MonthStart + curMonth) % 12 == 0) {    // end month is January, so the previous month is December
                        DayCount = 11;
                    } else {
                        // (MonthStart + curMonth) % 12 equals the end month's index, so
                        // subtracting 1 selects the month just before it in the DayMonth table.
                        DayCount = (MonthStart + curMonth) % 12 - 1;
                    }

                    // The table holds fixed month lengths, with February always counted as 28
                    // days.
                    int DayMonth[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

                    // Trace for 20 Jan 2024 to 05 Mar 2024: 0 years, 2 months and -15 days. The
                    // end month index is 2, so index 1 gives 28 and the days become 13. The months
                    // drop to 1, giving 0 years, 1 month, 13 days.
                    if (curMonth > 0) {
                        curDay = DayMonth[DayCount] + curDay;
                    } else {
                        // When the end month matches the start month, 30 days are borrowed instead
                        // of a table length. For example, 20 Mar 2023 to 05 Mar 2024 gives 15
                        // days, and the branch below turns that into 0 years, 11 months.
                        curDay = 30 + curDay;
                    }

                    if (curMonth == 0) {
                        curYear--;
                        curMonth = 11;
                    } else {
                        curMonth--;
                    }

                }

                // A start after the end leaves at least one part negative, which selects the
                // invalid-range text.
                if ((curDay >= 0 && curMonth >= 0 && curYear >= 0)) {
                    return "\n" + curYear + " " + context.getString(ResourceIds.years) + ", " + curMonth + " " + context.getString(ResourceIds.months) + ", " + curDay + " " + context.getString(ResourceIds.days);
                } else {
                    return context.getString(ResourceIds.invalid_date_range);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return context.getString(ResourceIds.date_error);
        }
    }

    /**
     * This method and the setting readers below return the stored flag. Each defaults to false
     * except shouldShowEstInfo, which defaults to true.
     */
    public static boolean is24HourFormat(Context context) {
        return PreferenceHelper.getBooleanPref(context, "IS_24HOUR_FORMAT", false);
    }

    /**
     * Maps the stored package id to a validity in days. An empty or unknown id falls through to
     * 90, the same as the three-month package.
     */
    public static boolean isAdRemovalActive(final Context context) {
        String adPkg = PreferenceHelper.getStringPref(context, "AD_REMOVAL_PKG", "");
        int dayValidity;

        switch (adPkg) {
            case "1_year_ads_removal":
                dayValidity = 365;
                break;
            case "1_month_ads_removal":
                dayValidity = 30;
                break;
            case "6_months_ads_removal":
                dayValidity = 180;
                break;
            case "3_months_ads_removal":
            default:
                dayValidity = 90;
                break;
        }

        try {
            if (PreferenceHelper.getBooleanPref(context, "IS_AD_REMOVAL_PKG_ACTIVE", false)) {
                // Compares the stored purchase date with today's string, both in "dd/MM/yyyy". An
                // unparseable stored date makes daysBetween return 0, which counts as within
                // validity.
                int days_after_purchase = daysBetween(PreferenceHelper.getStringPref(context, "AD_REMOVAL_PKG_DATE", ""), getCurrentDate());
                // With a one-year package, day 365 still counts as active and day 366 expires it.
                if (days_after_purchase <= dayValidity)
                    return true;
                else {
                    // Clearing the flag makes later calls return false straight away, without
                    // parsing any dates.
                    PreferenceHelper.putBooleanPref(context, "IS_AD_REMOVAL_PKG_ACTIVE", false);
                    return false;
                }
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isAlphabeticalOrder(Context context) {
        return PreferenceHelper.getBooleanPref(context, "IS_ALPHABETICAL_ORDER", false);
    }

    public static boolean isDarkTheme(Context context) {
        return PreferenceHelper.getBooleanPref(context, "IS_DARK_THEME", false);
    }

    public static boolean isFahrenheitTemperature(Context context) {
        return PreferenceHelper.getBooleanPref(context, "IS_FAHRENHEIT_TEMPERATURE", false);
    }

    public static boolean isImperialSystem(Context context) {
        return PreferenceHelper.getBooleanPref(context, "IS_IMPERIAL_SYSTEM", false);
    }

    public static boolean shouldShowEstInfo(Context context) {
        return PreferenceHelper.getBooleanPref(context, "SHOW_EST_INFO", true);
    }

    public static boolean shouldShowTimeDifference(Context context) {
        return PreferenceHelper.getBooleanPref(context, "SHOW_TIME_DIFFERENCE", false);
    }
}
