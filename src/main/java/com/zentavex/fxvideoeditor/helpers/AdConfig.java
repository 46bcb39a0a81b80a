/*
 * Holds the string keys of the app's ad and notification settings, plus a map of their default
 * values. Other code passes the key fields to config lookups. For example, ListHelper reads the
 * list native flags this way. getDefaults builds the map on its first call and returns that same
 * HashMap on every later call, so a caller that changes it changes what all later callers see.
 * Flags default to true except the extra-large list flag, counts and thresholds default to small
 * integers, and the app and zone ID keys default to fixed strings.
 */
package com.zentavex.fxvideoeditor.helpers;

import java.util.HashMap;
import java.util.Map;

public class AdConfig {

    /**
     * Null until the first getDefaults call; after that it is never rebuilt.
     */
    private static HashMap<String, Object> defaults;

    public static String subsFreq = "subs_freq";
    public static String admostAppId = "admost_app_id";
    public static String startAppopenZoneId = "start_appopen_zone_id";
    public static String resumeAppopenZoneId = "resume_appopen_zone_id";
    public static String intersZoneId = "inters_zone_id";
    public static String nativeZoneId = "native_zone_id";
    public static String bannerZoneId = "banner_zone_id";
    public static String rewardedZoneId = "rewarded_zone_id";

    public static String introAdmostEnabled = "intro_admost_enabled";
    public static String mainRewardedEnabled = "main_rewarded_enabled";
    public static String resumeAdmostEnabled = "resume_admost_enabled";

    public static String bannerEnabled = "banner_enabled";
    public static String mainIntersEnabled = "main_inters_enabled";
    public static String tutIntersEnabled = "tut_inters_enabled";

    public static String menuClickFreq = "menu_click_freq";

    public static String previewNativeEnabled = "preview_native_enabled";
    public static String settingsNativeEnabled = "settings_native_enabled";

    public static String tutNativeEnabled = "tut_native_enabled";
    public static String nativeEnabled = "native_enabled";
    public static String listNativeEnabled = "list_native_enabled";

    public static String photomovieAdmostEnabled = "photomovie_admost_enabled";
    public static String photomovieAdmostBannerEnabled = "photomovie_admost_banner_enabled";

    public static String sampleNativeEnabled = "sample_native_enabled";

    public static String listNativeXl = "list_native_xl";

    public static String tutNextButtonThreshold = "tut_next_button_threshold";
    public static String tutLastButtonThreshold = "tut_last_button_threshold";


    public static Map<String, Object> getDefaults() {
        if (defaults == null) {
            defaults = new HashMap<>();

            // The two thresholds, and the two frequencies further down, are stored as Integer, so
            // a reader must fetch them as numbers, not flags.
            defaults.put(tutNextButtonThreshold, 1);
            defaults.put(tutLastButtonThreshold, -1);
    
            defaults.put(nativeEnabled, true);
            defaults.put(tutIntersEnabled, true);
            // This is the only flag that defaults to false. With it off, ListHelper builds list
            // ads in the large native format instead of the extra-large one.
            defaults.put(listNativeXl, false);

            defaults.put(sampleNativeEnabled, true);

            defaults.put(photomovieAdmostBannerEnabled, true);
            defaults.put(photomovieAdmostEnabled, true);

            defaults.put(listNativeEnabled, true);
            defaults.put(subsFreq, 4);
            defaults.put(menuClickFreq, 3);
            defaults.put(tutNativeEnabled, true);
            defaults.put(bannerEnabled, true);
            defaults.put(mainRewardedEnabled, true);
            defaults.put(introAdmostEnabled, true);
            defaults.put(resumeAdmostEnabled, true);
            defaults.put(mainIntersEnabled, true);
            defaults.put(previewNativeEnabled, true);
            defaults.put(settingsNativeEnabled, true);

            defaults.put(admostAppId, "YOUR_ADMOST_APP_ID");
            defaults.put(intersZoneId, "YOUR_INTERS_ZONE_ID");
            defaults.put(nativeZoneId, "YOUR_NATIVE_ZONE_ID");
            defaults.put(bannerZoneId, "YOUR_BANNER_ZONE_ID");
            defaults.put(rewardedZoneId, "YOUR_REWARDED_ZONE_ID");
            defaults.put(startAppopenZoneId, "YOUR_START_APPOPEN_ZONE_ID");
            defaults.put(resumeAppopenZoneId, "YOUR_RESUME_APPOPEN_ZONE_ID");

            // The notification keys have no constant fields, so any reader must repeat these exact
            // strings.
            defaults.put("notif_enabled", true);
            defaults.put("notif_title", "Create Awesome Videos");
            defaults.put("notif_desc", "Share & Get More Likes");
            defaults.put("notif_days", 1);
        }

        return defaults;
    }

}
