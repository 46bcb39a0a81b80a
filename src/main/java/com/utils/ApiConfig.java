package com.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Where the effects web API lives. The base URL is a setting, not code: the system property
 * "effects.api.url" when set, else "effects.api.url" in the resource /effects_api.properties.
 */
public class ApiConfig {

    public static final String KEY = "effects.api.url";

    public static String getBaseUrl() {
        // The system property wins over the resource file.
        String url = System.getProperty(KEY);
        if (url == null) {
            Properties props = new Properties();
            try (InputStream in = ApiConfig.class.getResourceAsStream("/effects_api.properties")) {
                // A missing resource leaves props empty; an IOException while reading is ignored.
                if (in != null) props.load(in);
            } catch (IOException ignored) {
            }
            url = props.getProperty(KEY);
        }
        // Adds a trailing slash so relative paths can be joined: "api/v1" becomes "api/v1/".
        return url.endsWith("/") ? url : url + "/";
    }
}
