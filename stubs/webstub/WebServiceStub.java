// Stand-in for the web services the app calls (not reachable here): current weather and its condition icons, monthly prayer times, EUR exchange rates and the metal spot-price page; each answer is computed from the request and the data files beside this one.
package webstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * One HTTP server for the app's web services. With the app's system property timezones.api set to
 * this server's address, a request for https://host/path arrives here as /host/path:
 * <ul>
 * <li>/api.weatherapi.com/v1/current.json?key=K&amp;q=City[, ...]: the city's weather now, from its
 * climate (season, hour, sun); unknown city: 400, as the service answers;</li>
 * <li>/cdn.weatherapi.com/weather/64x64/day|night/N.png: the condition picture;</li>
 * <li>/muslimsalat.com/City/monthly.json?key=K: the times of the current month, from the city's
 * coordinates and zone (Muslim World League angles, Shafi asr); unknown city: 404;</li>
 * <li>/open.er-api.com/v6/latest/CODE: the rates against the base CODE;</li>
 * <li>/www.kitco.com/market/: the spot-price table (div.table_container.spot_price), prices moving
 * with the time of day.</li>
 * </ul>
 * Run it alone with: java stubs/webstub/WebServiceStub.java 8089 (from the project folder).
 */
public final class WebServiceStub {
    /**
     * Answers the app's outside web calls from one local HTTP server. handle splits each path into
     * a host segment and the rest, then routes the request to a generator for weather, icons,
     * prayer times, rates or the metals page. Nothing is stored: weather and prayer times are
     * worked out from a cities.csv row and the sun's position at the current instant, and rates
     * and metal prices come from rates.csv and metals.csv. The data files are read again on each
     * request. The server runs from the constructor until stop, and any RuntimeException in a
     * generator becomes a 500 that carries the exception text.
     */
    private final HttpServer server;
    private final Path data;

    private WebServiceStub(int port, Path data) throws IOException {
        this.data = data;
        // It binds to the loopback address only, and a backlog of 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A single context for "/" sends every path to handle, which does all the routing itself.
        server.createContext("/", this::handle);
        // Two daemon threads handle at most two requests at once, and on their own they do not
        // keep the JVM running.
        server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread thread = new Thread(r, "web-service-stub");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Starts a server on port (0: a free one) answering from the data files in stubs/webstub. */
    public static WebServiceStub start(int port) throws IOException {
        // The relative path is resolved against the working directory, so the server must be
        // started from the project folder.
        return new WebServiceStub(port, Paths.get("stubs", "webstub"));
    }

    public static void main(String[] args) throws IOException {
        // args[0], the port, is required, and args[1] may replace the data folder.
        WebServiceStub stub = new WebServiceStub(Integer.parseInt(args[0]),
                Paths.get(args.length > 1 ? args[1] : "stubs/webstub"));
        // It prints port() rather than args[0], so a port of 0 shows the port that was actually
        // bound.
        System.out.println("Serving on http://127.0.0.1:" + stub.port() + " (app: -Dtimezones.api=http://127.0.0.1:" + stub.port() + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        // The raw query is split on & and = before values are decoded, so an encoded & inside a
        // value does not split the pair.
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        try {
            String host = path.length > 1 ? path[1] : "";
            // path[2], the version segment, is not checked.
            if (host.equals("api.weatherapi.com") && path.length == 4 && path[3].equals("current.json")) {
                weather(exchange, query);
            } else if (host.equals("cdn.weatherapi.com") && path.length == 6) {
                // "/cdn.weatherapi.com/weather/64x64/day/113.png" has length 6. Any segment other
                // than "day" draws the night picture.
                send(exchange, 200, "image/png", icon(path[4].equals("day"), path[5]));
            } else if (host.equals("muslimsalat.com") && path.length == 4 && path[3].equals("monthly.json")) {
                // path[2] is the city name, already percent-decoded by getPath.
                prayerTimes(exchange, path[2]);
            } else if (host.equals("open.er-api.com") && path.length == 5 && path[3].equals("latest")) {
                rates(exchange, path[4]);
            } else if (host.equals("www.kitco.com") && path.length == 3 && path[2].equals("market")) {
                send(exchange, 200, "text/html; charset=utf-8", metalsPage().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // An IOException is not caught here, so a missing data file reaches the server rather
            // than producing a 500.
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- weather ----

    private void weather(HttpExchange exchange, Map<String, String> query) throws IOException {
        String q = query.getOrDefault("q", "").trim();
        // Only the text before the first comma names the city, so "London, UK" looks up "London".
        // cities.csv is read even when the key check below then refuses the request.
        String[] city = q.isEmpty() ? null : city(q.split(",")[0].trim());
        // The checks run in order: a missing key gives 401, then a missing q gives 400, then an
        // unknown city gives 400.
        if (query.getOrDefault("key", "").isEmpty()) {
            sendJson(exchange, 401, error(1002, "API key is invalid or not provided."));
        } else if (q.isEmpty()) {
            sendJson(exchange, 400, error(1003, "Parameter q is missing."));
        } else if (city == null) {
            sendJson(exchange, 400, error(1006, "No matching location found."));
        } else {
            sendJson(exchange, 200, currentWeather(city, Instant.now()));
        }
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("message", message);
        // The result is {"error":{"code":…,"message":…}}, with code written before message.
        return Map.of("error", error);
    }

    /** The weather at instant in city (a row of cities.csv). */
    static Map<String, Object> currentWeather(String[] city, Instant instant) {
        // Columns of the cities.csv row: 0 name, 1 country, 2 region, 3 latitude, 4 longitude, 5
        // zone id, 6 mid-January mean, 7 mid-July mean, 8 daily range, 9 humidity, 10 cloud, 11
        // wind, 12 pressure.
        double lat = num(city[3]), lon = num(city[4]);
        ZonedDateTime local = instant.atZone(ZoneId.of(city[5]));
        double hour = local.getHour() + local.getMinute() / 60.0;
        int day = local.getDayOfYear();
        // The cosine is 1 on day 15 and -1 about half a year later. With column 6 = 5 and column 7
        // = 25, the mean is 5 °C in mid-January and 25 °C in mid-July.
        double seasonMean = (num(city[6]) + num(city[7])) / 2 + (num(city[6]) - num(city[7])) / 2 * Math.cos(2 * Math.PI * (day - 15) / 365.0);
        // Half the daily range is added at 15:00 and subtracted at 03:00 local time. A range of 10
        // gives +5 at 15:00.
        double temp = seasonMean + num(city[8]) / 2 * Math.cos(2 * Math.PI * (hour - 15) / 24);
        // Humidity peaks 15 points above its base at 05:00 and is kept within 5..100, which keeps
        // the dew-point logarithm finite.
        double humidity = clamp(num(city[9]) + 15 * Math.cos(2 * Math.PI * (hour - 5) / 24), 5, 100);
        // Cloud swings ±25 on a 37-hour cycle over the hours of the year, so it does not repeat
        // daily.
        double cloud = clamp(num(city[10]) + 25 * Math.sin(2 * Math.PI * (day * 24 + hour) / 37), 0, 100);
        // Wind runs from 0.8 to 1.2 times its base and is strongest at 15:00.
        double wind = num(city[11]) * (0.8 + 0.4 * Math.sin(2 * Math.PI * (hour - 9) / 24));
        // Rain falls only above 85% cloud, at 0.1 mm per point, so cloud 95 gives 1.0 mm.
        double precip = cloud > 85 ? round((cloud - 85) * 0.1) : 0;
        double elevation = solarElevation(lat, lon, instant);
        // It uses the same -0.833° horizon that monthOfTimes uses for sunrise and sunset.
        boolean isDay = elevation > -0.833;

        double dewPoint = dewPoint(temp, humidity);
        double heatIndex = heatIndexC(temp, humidity);
        // The wind-chill formula, with °C and km/h, applies only at or below 10 °C with wind above
        // 4.8 km/h; otherwise the result is the plain temperature.
        double windChill = temp <= 10 && wind > 4.8
                ? 13.12 + 0.6215 * temp - 11.37 * Math.pow(wind, 0.16) + 0.3965 * temp * Math.pow(wind, 0.16) : temp;
        // From 27 °C up the heat index is used, and below that the wind chill, which may simply be
        // temp.
        double feelsLike = temp >= 27 ? heatIndex : windChill;

        String text;
        int icon;
        // Rain is tested first. Cloud of 85.3 rounds to 0 mm and is therefore reported as
        // Overcast.
        if (precip > 0) { text = "Light rain"; icon = 296; }
        else if (cloud < 20) { text = isDay ? "Sunny" : "Clear"; icon = 113; }
        else if (cloud < 50) { text = "Partly cloudy"; icon = 116; }
        else if (cloud < 80) { text = "Cloudy"; icon = 119; }
        else { text = "Overcast"; icon = 122; }

        Map<String, Object> location = new LinkedHashMap<>();
        location.put("name", city[0]);
        location.put("region", city[2]);
        location.put("country", city[1]);
        location.put("lat", lat);
        location.put("lon", lon);
        location.put("tz_id", city[5]);
        location.put("localtime_epoch", instant.getEpochSecond());
        // The hour is not zero-padded, for example 9:05.
        location.put("localtime", local.format(DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm")));

        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("text", text);
        condition.put("icon", "//cdn.weatherapi.com/weather/64x64/" + (isDay ? "day/" : "night/") + icon + ".png");
        // Rain, icon 296, falls through to 1183.
        condition.put("code", icon == 113 ? 1000 : icon == 116 ? 1003 : icon == 119 ? 1006 : icon == 122 ? 1009 : 1183);

        Map<String, Object> current = new LinkedHashMap<>();
        current.put("last_updated", local.format(DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm")));
        putTemperature(current, "temp", temp);
        current.put("is_day", isDay ? 1 : 0);
        current.put("condition", condition);
        current.put("wind_kph", round(wind));
        // Pressure moves ±4 mb on a 9-day cycle and is rounded to whole millibars.
        current.put("pressure_mb", Math.round(num(city[12]) + 4 * Math.cos(2 * Math.PI * day / 9)));
        current.put("precip_mm", precip);
        current.put("humidity", Math.round(humidity));
        current.put("cloud", Math.round(cloud));
        putTemperature(current, "feelslike", feelsLike);
        putTemperature(current, "windchill", windChill);
        putTemperature(current, "heatindex", heatIndex);
        putTemperature(current, "dewpoint", dewPoint);
        current.put("vis_km", cloud > 85 ? 5.0 : 10.0);
        // UV is zero while the sun is below the horizon and is reduced by up to 60% by cloud. With
        // the sun overhead and cloud at 50, it is 11 × 0.7 = 7.7.
        current.put("uv", round(Math.max(0, Math.sin(Math.toRadians(elevation))) * 11 * (1 - 0.6 * cloud / 100)));
        current.put("gust_kph", round(wind * 1.5));

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("location", location);
        answer.put("current", current);
        return answer;
    }

    private static void putTemperature(Map<String, Object> map, String name, double celsius) {
        map.put(name + "_c", round(celsius));
        // Fahrenheit is converted from the unrounded Celsius value: 21.36 gives 21.4 C and 70.4 F.
        map.put(name + "_f", round(celsius * 9 / 5 + 32));
    }

    /** Magnus formula. */
    private static double dewPoint(double temp, double humidity) {
        // Example: 20 °C at 50% gives gamma = -0.693 + 1.339 = 0.646, so the dew point is 243.12 ×
        // 0.646 / 16.974 ≈ 9.3 °C.
        double gamma = Math.log(humidity / 100) + 17.62 * temp / (243.12 + temp);
        return 243.12 * gamma / (17.62 - gamma);
    }

    /** Rothfusz regression, used from 80 F up; below it the heat index is the temperature. */
    private static double heatIndexC(double temp, double humidity) {
        // The regression works in Fahrenheit, and 80 F is about 26.7 °C.
        double t = temp * 9 / 5 + 32, r = humidity;
        if (t < 80) {
            return temp;
        }
        double f = -42.379 + 2.04901523 * t + 10.14333127 * r - 0.22475541 * t * r - 0.00683783 * t * t
                - 0.05481717 * r * r + 0.00122874 * t * t * r + 0.00085282 * t * r * r - 0.00000199 * t * t * r * r;
        return (f - 32) * 5 / 9;
    }

    /** Conditions picture: sun or moon, with a cloud from 116 on and rain drops for 296. */
    private static byte[] icon(boolean day, String file) throws IOException {
        // "113.png" gives 113, while a name that is not a number throws, which handle turns into a
        // 500.
        int code = Integer.parseInt(file.replace(".png", ""));
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(day ? new Color(0xFFC107) : new Color(0xE0E0E0));
        g.fillOval(8, 6, 34, 34);
        if (code != 113) {
            // Every code but 113 gets a cloud, unknown codes included. The cloud is dark for 122
            // and 296 and light otherwise.
            g.setColor(code == 122 || code == 296 ? new Color(0x757575) : new Color(0xBDBDBD));
            g.fillOval(18, 24, 40, 22);
            g.fillOval(10, 30, 30, 16);
        }
        if (code == 296) {
            g.setColor(new Color(0x1E88E5));
            // The loop draws four drops, at x = 18, 28, 38 and 48.
            for (int x = 18; x < 54; x += 10) {
                g.fillRect(x, 50, 3, 8);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- prayer times ----

    private void prayerTimes(HttpExchange exchange, String name) throws IOException {
        String[] city = city(name);
        if (city == null) {
            Map<String, Object> failed = new LinkedHashMap<>();
            failed.put("query", name);
            failed.put("status_valid", 0);
            failed.put("status_code", 0);
            failed.put("status_description", "Failed.");
            sendJson(exchange, 404, failed);
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("query", name);
        answer.put("for", "monthly");
        answer.put("method", 3);
        answer.put("prayer_method_name", "Muslim World League");
        answer.put("city", city[0]);
        answer.put("state", city[2]);
        answer.put("country", city[1]);
        // Latitude and longitude stay as the CSV text, so json writes them quoted.
        answer.put("latitude", city[3]);
        answer.put("longitude", city[4]);
        // Today's date in the city's own zone chooses the month.
        answer.put("items", monthOfTimes(city, LocalDate.now(ZoneId.of(city[5]))));
        answer.put("status_valid", 1);
        answer.put("status_code", 1);
        answer.put("status_description", "Success.");
        sendJson(exchange, 200, answer);
    }

    /** One item per day of date's month: fajr, shurooq (sunrise), dhuhr, asr, maghrib, isha. */
    static List<Map<String, Object>> monthOfTimes(String[] city, LocalDate date) {
        double lat = num(city[3]), lon = num(city[4]);
        List<Map<String, Object>> items = new ArrayList<>();
        // The loop runs from the 1st until the month changes, giving 28 to 31 items.
        for (LocalDate d = date.withDayOfMonth(1); d.getMonth() == date.getMonth(); d = d.plusDays(1)) {
            // julianDay is midnight UTC, so adding 0.5 gives noon UTC, and subtracting lon/360
            // moves that to local solar noon. Longitude 90 moves it 0.25 day earlier.
            double[] sun = sun(julianDay(d) + 0.5 - lon / 360);
            // The zone offset is taken at noon UTC of that day, so daylight time follows the date.
            // +5:30 gives 5.5.
            double offset = ZoneId.of(city[5]).getRules().getOffset(d.atTime(12, 0).toInstant(ZoneOffset.UTC)).getTotalSeconds() / 3600.0;
            // Local solar noon is 12 + offset - lon/15 - equation of time. At longitude 0 with
            // offset 0 and an equation of 0.1 h, it is 11.9, or 11:54.
            double dhuhr = 12 + offset - lon / 15 - sun[1];
            double sunrise = dhuhr - hourAngle(lat, sun[0], -0.833);
            double sunset = dhuhr + hourAngle(lat, sun[0], -0.833);
            double night = 24 - (sunset - sunrise);
            // Fajr is at -18° and isha at -17°, the Muslim World League angles.
            double fajr = dhuhr - hourAngle(lat, sun[0], -18);
            double isha = dhuhr + hourAngle(lat, sun[0], -17);
            // Where the sun never gets that low (high latitudes in summer): a part of the night.
            if (Double.isNaN(fajr) || sunrise - fajr > night * 18 / 60) fajr = sunrise - night * 18 / 60;
            // With an 8-hour night, isha falls at most 8 × 17/60 ≈ 2.27 h after sunset.
            if (Double.isNaN(isha) || isha - sunset > night * 17 / 60) isha = sunset + night * 17 / 60;
            // The Shafi asr rule is shadow = height + noon shadow. With |lat - declination| = 45°,
            // the altitude is atan(1/2) ≈ 26.6°.
            double asrAltitude = Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.toRadians(Math.abs(lat - sun[0]))))));
            double asr = dhuhr + hourAngle(lat, sun[0], asrAltitude);
            Map<String, Object> item = new LinkedHashMap<>();
            // Month and day are not zero-padded.
            item.put("date_for", d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth());
            item.put("fajr", clock(fajr));
            item.put("shurooq", clock(sunrise));
            item.put("dhuhr", clock(dhuhr));
            item.put("asr", clock(asr));
            item.put("maghrib", clock(sunset));
            item.put("isha", clock(isha));
            items.add(item);
        }
        return items;
    }

    /** Hours from noon until the sun stands at altitude degrees; NaN if it never does. */
    private static double hourAngle(double lat, double declination, double altitude) {
        double phi = Math.toRadians(lat), delta = Math.toRadians(declination);
        // An acos argument outside -1..1 gives NaN, which is the case where the sun never reaches
        // that altitude. Dividing by 15 turns degrees into hours.
        return Math.toDegrees(Math.acos((Math.sin(Math.toRadians(altitude)) - Math.sin(phi) * Math.sin(delta))
                / (Math.cos(phi) * Math.cos(delta)))) / 15;
    }

    private static String clock(double hours) {
        // The hours are wrapped into 0..24 and rounded to minutes, and % 1440 turns a rounded
        // 24:00 back to 0. -0.5 gives 1410 minutes, "11:30 pm"; 12.0 gives "12:00 pm".
        int minutes = (int) Math.round(((hours % 24) + 24) % 24 * 60) % (24 * 60);
        int h = minutes / 60;
        return (h % 12 == 0 ? 12 : h % 12) + ":" + String.format(Locale.US, "%02d", minutes % 60) + (h < 12 ? " am" : " pm");
    }

    private static double julianDay(LocalDate date) {
        // 2440587.5 is the Julian day at 1970-01-01 00:00 UTC.
        return date.toEpochDay() + 2440587.5;
    }

    /** The sun's declination (degrees) and the equation of time (hours) at Julian day jd. */
    private static double[] sun(double jd) {
        // d counts days from 2451545.0, from which the mean anomaly, mean longitude, ecliptic
        // longitude and obliquity follow.
        double d = jd - 2451545.0;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        double eqt = q / 15 - ra;
        // q grows without bound, so the difference is brought into -12..12 hours: 23.9 becomes
        // -0.1.
        eqt = eqt - 24 * Math.floor((eqt + 12) / 24);
        return new double[]{Math.toDegrees(Math.asin(Math.sin(e) * Math.sin(l))), eqt};
    }

    /** The sun's height above the horizon in degrees at instant, seen from lat, lon. */
    private static double solarElevation(double lat, double lon, Instant instant) {
        double jd = instant.getEpochSecond() / 86400.0 + 2440587.5;
        double[] sun = sun(jd);
        // This is the UTC time of day in hours.
        double utcHours = (instant.getEpochSecond() % 86400) / 3600.0;
        // The hour angle is 0 at local solar noon, and each hour away from it adds 15°.
        double hourAngle = Math.toRadians(15 * (utcHours + lon / 15 + sun[1] - 12));
        double phi = Math.toRadians(lat), delta = Math.toRadians(sun[0]);
        return Math.toDegrees(Math.asin(Math.sin(phi) * Math.sin(delta) + Math.cos(phi) * Math.cos(delta) * Math.cos(hourAngle)));
    }

    // ---- exchange rates ----

    private void rates(HttpExchange exchange, String base) throws IOException {
        Map<String, Double> perEuro = new LinkedHashMap<>();
        for (String[] row : rows("rates.csv")) {
            // Each row holds a currency code and its units per euro.
            perEuro.put(row[0], num(row[1]));
        }
        // The request code is upper-cased, so a match needs rates.csv to hold the code in upper
        // case.
        Double baseRate = perEuro.get(base.toUpperCase(Locale.ROOT));
        if (baseRate == null) {
            Map<String, Object> failed = new LinkedHashMap<>();
            failed.put("result", "error");
            failed.put("error-type", "unsupported-code");
            sendJson(exchange, 404, failed);
            return;
        }
        Map<String, Object> rates = new LinkedHashMap<>();
        // Rates are rebased on the requested currency and rounded to 6 significant digits. With
        // USD 1.08 per euro, base USD gives EUR 1/1.08 = 0.925926 and USD 1.
        perEuro.forEach((code, rate) -> rates.put(code, new BigDecimal(rate / baseRate).round(new MathContext(6)).stripTrailingZeros()));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", "success");
        // The time is rounded down to midnight UTC of the current day.
        answer.put("time_last_update_unix", Instant.now().getEpochSecond() / 86400 * 86400);
        answer.put("base_code", base.toUpperCase(Locale.ROOT));
        answer.put("rates", rates);
        sendJson(exchange, 200, answer);
    }

    // ---- metal prices ----

    private String metalsPage() throws IOException {
        Instant now = Instant.now();
        // The date and time cells use New York local time, including daylight time.
        ZonedDateTime ny = now.atZone(ZoneId.of("America/New_York"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>Spot prices</title></head><body>"
                + "<div class=\"table_container spot_price\"><table><tbody><tr><td>Metal</td><td>Date</td><td>Time (EST)</td>"
                + "<td>Bid</td><td>Ask</td><td>Change</td><td>Change %</td><td>Low</td><td>High</td></tr>");
        int index = 0;
        for (String[] row : rows("metals.csv")) {
            // Low and high start at the current bid and are then sampled every 600 s from midnight
            // UTC. At 01:00 UTC that is six samples plus now.
            double bid = metalBid(row, index, now.getEpochSecond()), low = bid, high = bid;
            long dayStart = now.getEpochSecond() / 86400 * 86400;
            for (long t = dayStart; t < now.getEpochSecond(); t += 600) {
                low = Math.min(low, metalBid(row, index, t));
                high = Math.max(high, metalBid(row, index, t));
            }
            // Change is measured against the bid at midnight UTC. bid - change is that opening
            // bid, and the percentage is taken against it.
            double change = bid - metalBid(row, index, dayStart);
            html.append("<tr><td><a href=\"/charts/").append(row[0].toLowerCase(Locale.ROOT)).append("\"><span class=\"dot\"></span>")
                    .append(row[0]).append("</a></td><td>").append(ny.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
                    .append("</td><td>").append(ny.format(DateTimeFormatter.ofPattern("HH:mm"))).append("</td><td>")
                    .append(money(bid)).append("</td><td>").append(money(bid + num(row[2]))).append("</td><td>")
                    .append(money(change)).append("</td><td>").append(money(change / (bid - change) * 100)).append("%</td><td>")
                    .append(money(low)).append("</td><td>").append(money(high)).append("</td></tr>");
            // The index shifts each metal's daily cycle by a fifth of a day, so the metals do not
            // peak together.
            index++;
        }
        return html.append("</tbody></table></div></body></html>").toString();
    }

    /** The bid at epoch second t: the mid price moving by the daily swing over the day. */
    private static double metalBid(String[] row, int index, long t) {
        double dayPart = (t % 86400) / 86400.0;
        // Columns: 1 mid, 2 spread, 3 daily swing in percent. The bid sits half a spread below the
        // moving mid, so the ask, bid + spread, sits half a spread above it. Mid 2000, swing 1,
        // spread 2 and a sine of 1 give a bid of 2019 and an ask of 2021.
        return num(row[1]) * (1 + num(row[3]) / 100 * Math.sin(2 * Math.PI * (dayPart + index / 5.0))) - num(row[2]) / 2;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    // ---- data and HTTP ----

    /** The row of cities.csv whose city is name (any case), or null. */
    private String[] city(String name) throws IOException {
        for (String[] row : rows("cities.csv")) {
            // The first matching row wins, compared case-insensitively against the trimmed name.
            if (row[0].equalsIgnoreCase(name.trim())) {
                return row;
            }
        }
        return null;
    }

    private List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        // The file is read on each call, so edits to the CSV files take effect without a restart.
        for (String line : Files.readAllLines(data.resolve(file), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                // Blank lines and lines starting with # are skipped. Fields cannot contain commas,
                // and split drops trailing empty fields.
                rows.add(line.split(","));
            }
        }
        return rows;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs with no = or an empty name are skipped. If a name repeats, its last value
                // wins, and names are not decoded.
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, int status, Object value) throws IOException {
        send(exchange, status, "application/json", json(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        // Closing the body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String json(Object value) {
        if (value instanceof Map) {
            StringBuilder out = new StringBuilder("{");
            ((Map<?, ?>) value).forEach((k, v) -> out.append(out.length() > 1 ? "," : "").append(json(k)).append(':').append(json(v)));
            return out.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder out = new StringBuilder("[");
            for (Object v : (List<?>) value) {
                out.append(out.length() > 1 ? "," : "").append(json(v));
            }
            return out.append(']').toString();
        }
        if (value instanceof BigDecimal) {
            // toPlainString keeps stripped values such as 1E+2 written as 100.
            return ((BigDecimal) value).toPlainString();
        }
        if (value instanceof Number) {
            return value.toString();
        }
        // Everything else is written as a quoted string, with only backslashes and quotes escaped.
        return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static double num(String text) {
        return Double.parseDouble(text.trim());
    }

    private static double round(double value) {
        // The value is rounded to one decimal with halves going up: 2.25 gives 2.3 and -2.25 gives
        // -2.2.
        return Math.round(value * 10) / 10.0;
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
