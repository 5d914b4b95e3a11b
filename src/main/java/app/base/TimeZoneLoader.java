package app.base;

import android.content.Context;

import com.fenratro.apps.timezones.model.TimeZoneModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.resources.PluralIds;

/**
 * Gives the cities the app knows, read once from the shipped cities file (city|country|zone id per
 * line), as fresh models for each call.
 */
public class TimeZoneLoader {
    private static List<String[]> cities;

    public TimeZoneLoader(Context context) {
        synchronized (TimeZoneLoader.class) {
            if (cities == null) {
                cities = read(context);
            }
        }
    }

    private static List<String[]> read(Context context) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(PluralIds.cities), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("#") && !line.trim().isEmpty()) {
                    rows.add(line.split("\\|"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the cities file", e);
        }
        return rows;
    }

    /** The models of the cities named in "A;B;C;", in that order; unknown names are skipped. */
    public ArrayList<TimeZoneModel> load(String savedCities) {
        ArrayList<TimeZoneModel> models = new ArrayList<>();
        for (String name : savedCities.split(";")) {
            for (String[] row : cities) {
                if (row[0].equals(name)) {
                    models.add(new TimeZoneModel(row[0], row[1], row[2]));
                    break;
                }
            }
        }
        return models;
    }

    /** The cities whose name or country contains the text, ignoring case. */
    public ArrayList<TimeZoneModel> search(String text) {
        String query = text.toLowerCase(Locale.ENGLISH);
        ArrayList<TimeZoneModel> models = new ArrayList<>();
        for (String[] row : cities) {
            if (row[0].toLowerCase(Locale.ENGLISH).contains(query)
                    || row[1].toLowerCase(Locale.ENGLISH).contains(query)) {
                models.add(new TimeZoneModel(row[0], row[1], row[2]));
            }
        }
        return models;
    }
}
