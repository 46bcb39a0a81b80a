package com.zentavex.fxvideoeditor.api;

import com.sun.net.httpserver.HttpServer;
import com.utils.ApiConfig;
import com.utils.server.EffectsServer;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Test support: runs the effects stand-in server (stubs/server-data) once per JVM and points the
 * app's ApiClient at it. ApiClient keeps its EffectsApi in a static field, so pointAt also drops it.
 */
public final class LocalEffectsApi {
    static {
        // Retrofit hands callbacks to the main thread only on Android, which it detects by this name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private static String url;

    /** Starts the server on first use and points the app at it; returns its base URL. */
    public static synchronized String use() throws Exception {
        if (url == null) {
            // Each Robolectric sandbox loads this class anew with url unset. The system property
            // is shared by the whole JVM, so a server started earlier is reused rather than
            // started again.
            url = System.getProperty("effects.test.server");
            if (url == null) {
                // Port 0 lets the OS pick a free port.
                HttpServer server = EffectsServer.start(0, new File("stubs/server-data"));
                url = EffectsServer.baseUrl(server);
                System.setProperty("effects.test.server", url);
            }
        }
        return pointAt(url);
    }

    /** Points the app's next ApiClient at url. */
    public static String pointAt(String base) throws Exception {
        System.setProperty(ApiConfig.KEY, base);
        Field field = ApiClient.class.getDeclaredField("effectsApi");
        field.setAccessible(true);
        // A static field, so null is passed as the instance. The next ApiClient then builds a new
        // EffectsApi for base.
        field.set(null, null);
        return base;
    }
}
