/*
 * Builds a new NativeKitStyles from a JavaScript map, copying only those of the three colour keys
 * that are present and reading each as an int. Keys that are absent leave the new object's own
 * values in place, and any other keys are ignored. An empty map therefore yields an object with no
 * colours set from input.
 */
package com.brarenor.nativekit.reactmodules.stylesheet;

import com.facebook.react.bridge.ReadableMap;
import com.brarenor.nativekit.base.styles.NativeKitStyles;

public class ConfigParser {
    private static final String KEY_PRIMARY_COLOR = "primaryColor";
    private static final String KEY_SECONDARY_COLOR = "secondaryColor";
    private static final String KEY_TERTIARY_COLOR = "tertiaryColor";

    public static NativeKitStyles parseStyle(ReadableMap map) {
        NativeKitStyles styles = new NativeKitStyles();
        if (map.hasKey(KEY_PRIMARY_COLOR)) {
            styles.setPrimaryColor(map.getInt(KEY_PRIMARY_COLOR));
        }

        if (map.hasKey(KEY_SECONDARY_COLOR)) {
            styles.setSecondaryColor(map.getInt(KEY_SECONDARY_COLOR));
        }

        if (map.hasKey(KEY_TERTIARY_COLOR)) {
            styles.setTertiaryColor(map.getInt(KEY_TERTIARY_COLOR));
        }
        return styles;
    }
}
