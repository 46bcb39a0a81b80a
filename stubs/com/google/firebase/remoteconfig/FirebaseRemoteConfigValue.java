// Stand-in for Firebase Remote Config (firebase-config, not served): one value and where it came from.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final Object value;
    private final int source;

    FirebaseRemoteConfigValue(Object value, int source) {
        this.value = value;
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public String asString() {
        return value == null ? FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING : String.valueOf(value);
    }

    public long asLong() {
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return Long.parseLong(asString());
        } catch (NumberFormatException e) {
            // Unparsable text gives 0 here, whereas Firebase throws IllegalArgumentException.
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG;
        }
    }

    public boolean asBoolean() {
        if (value instanceof Boolean) return (Boolean) value;
        String s = asString().toLowerCase();
        // Any other text is false here, whereas Firebase throws IllegalArgumentException.
        return s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("on");
    }
}
