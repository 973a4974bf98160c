/*
 * Converts between React Native bridge maps and arrays and plain Java collections, turns
 * notification context bundles into bridge maps, and stores theme colors in shared preferences.
 * toHashMap and toArrayList call each other to walk nested data, and convertMapToWritableMap and
 * convertArrayListToWritableMap do the same in the opposite direction. The theme getters read what
 * saveThemeConfig wrote, with black as the primary default and a contrast-based secondary default.
 */
package com.brarenor.messengerclient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.ColorInt;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.brarenor.messengerclient.config.bean.SPRThemeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SPRUtils {
    /**
     * Name of the shared preferences file that holds the theme colors; the two constants below are
     * its keys.
     */
    public static final String THEME_CONTEXT = "SPR_THEME_CONTEXT";
    public static final String PRIMARY_COLOR = "SPR_PRIMARY_COLOR";
    public static final String SECONDARY_COLOR = "SPR_SECONDARY_COLOR";

    /**
     * Copies each key of a bridge map into a HashMap, recursing into nested maps and arrays. Every
     * number becomes a Double, so a JavaScript 3 comes back as 3.0 and would not match an Integer
     * check.
     */
    public static HashMap<String, Object> toHashMap(ReadableMap readableMap) {
        HashMap<String, Object> hashMap = new HashMap<>();
        ReadableMapKeySetIterator readableMapKeySetIterator = readableMap.keySetIterator();

        while (readableMapKeySetIterator.hasNextKey()) {
            String key = readableMapKeySetIterator.nextKey();
            ReadableType readableType = readableMap.getType(key);
            switch (readableType) {
                case Null:
                    // Null values are kept as keys mapped to null, so containsKey still reports
                    // them.
                    hashMap.put(key, null);
                    break;
                case Boolean:
                    hashMap.put(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    hashMap.put(key, readableMap.getDouble(key));
                    break;
                case String:
                    hashMap.put(key, readableMap.getString(key));
                    break;
                case Map:
                    hashMap.put(key, toHashMap(readableMap.getMap(key)));
                    break;
                case Array:
                    hashMap.put(key, toArrayList(readableMap.getArray(key)));
                    break;
            }
        }

        return hashMap;
    }

    /**
     * Builds an ArrayList, which is the type the converters back to bridge types check for. A
     * result of toHashMap can therefore be sent back with the same shape, though its numbers stay
     * Double.
     */
    public static List<Object> toArrayList(ReadableArray readableArray) {
        List<Object> objects = new ArrayList<>(readableArray.size());
        for (int i = 0; i < readableArray.size(); i++) {
            ReadableType readableType = readableArray.getType(i);

            switch (readableType) {
                case Null:
                    // Inserting at index i keeps the output aligned with the input, since each of
                    // the six type cases adds one element.
                    objects.add(i, null);
                    break;
                case Boolean:
                    objects.add(i, readableArray.getBoolean(i));
                    break;
                case Number:
                    objects.add(i, readableArray.getDouble(i));
                    break;
                case String:
                    objects.add(i, readableArray.getString(i));
                    break;
                case Map:
                    objects.add(i, toHashMap(readableArray.getMap(i)));
                    break;
                case Array:
                    objects.add(i, toArrayList(readableArray.getArray(i)));
                    break;
            }
        }
        return objects;
    }

    /**
     * Builds a bridge array from a list with one push per element, in order, recursing for nested
     * Map and ArrayList values. Other List types fall through to their toString text.
     */
    public static WritableArray convertArrayListToWritableMap(ArrayList<Object> arrayList) {
        WritableArray writableArray = new WritableNativeArray();

        for (int i = 0; i < arrayList.size(); i++) {
            Object obj = arrayList.get(i);
            // Container checks come first. A null is sent as null, and any value that matches no
            // listed type is sent as its toString() text.
            if (obj instanceof Map) {
                writableArray.pushMap(convertMapToWritableMap((Map<String, Object>) obj));
            } else if (obj instanceof ArrayList) {
                writableArray.pushArray(convertArrayListToWritableMap((ArrayList<Object>) obj));
            } else if (obj instanceof Boolean) {
                writableArray.pushBoolean((Boolean) obj);
            } else if (obj instanceof Integer) {
                writableArray.pushInt((Integer) obj);
            } else if (obj instanceof Double) {
                writableArray.pushDouble((Double) obj);
            } else if (obj instanceof Float) {
                // Float and Long are widened to double, since the array receives them through
                // pushDouble; only Integer keeps an int.
                writableArray.pushDouble((Float) obj);
            } else if (obj instanceof Long) {
                writableArray.pushDouble((Long) obj);
            } else if (obj instanceof String) {
                writableArray.pushString((String) obj);
            } else if (obj == null) {
                writableArray.pushNull();
            } else {
                writableArray.pushString(obj.toString());
            }
        }

        return writableArray;
    }


    /**
     * Map counterpart of convertArrayListToWritableMap, with the same branch order: containers
     * first, then Boolean, numbers, String and null, and toString text for anything else.
     */
    public static WritableMap convertMapToWritableMap(Map<String, Object> map) {
        WritableMap writableMap = Arguments.createMap();
        for (String key : map.keySet()) {
            Object obj = map.get(key);
            if (obj instanceof Map) {
                writableMap.putMap(key, convertMapToWritableMap((Map<String, Object>) obj));
            } else if (obj instanceof ArrayList) {
                writableMap.putArray(key, convertArrayListToWritableMap((ArrayList<Object>) obj));
            } else if (obj instanceof Boolean) {
                writableMap.putBoolean(key, (Boolean) obj);
            } else if (obj instanceof Integer) {
                writableMap.putInt(key, (Integer) obj);
            } else if (obj instanceof Double) {
                writableMap.putDouble(key, (Double) obj);
            } else if (obj instanceof Float) {
                writableMap.putDouble(key, (Float) obj);
            } else if (obj instanceof Long) {
                writableMap.putDouble(key, (Long) obj);
            } else if (obj instanceof String) {
                writableMap.putString(key, (String) obj);
            } else if (obj == null) {
                writableMap.putNull(key);
            } else {
                writableMap.putString(key, obj.toString());
            }
        }
        return writableMap;
    }

    /**
     * Turns a bundle in which every value is a String[] into a map of string arrays, key for key.
     * A key holding anything else gives null from getStringArray and the loop then throws, so
     * callers must store only string arrays.
     */
    public static WritableMap contextBundleToWritableMap(Bundle contextBundle) {
        WritableMap resultMap = Arguments.createMap();
        for (String key : contextBundle.keySet()) {
            String[] contextValue = contextBundle.getStringArray(key);
            WritableArray valuesArray = Arguments.createArray();
            for (String conVal : contextValue) {
                valuesArray.pushString(conVal);
            }
            resultMap.putArray(key, valuesArray);
        }
        return resultMap;
    }

    public static WritableMap conversationContextBundleToWritableMap(Bundle conversationContextBundle) {
        WritableMap resultMap = Arguments.createMap();
        // conversationId is written only when present, while includeDeleted is always written and
        // is false when missing. For example, a bundle holding only a context bundle yields
        // includeDeleted false plus that context.
        String conversationId = conversationContextBundle.getString("conversationId");
        if (conversationId != null) {
            resultMap.putString("conversationId", conversationId);
        }
        resultMap.putBoolean("includeDeleted", conversationContextBundle.getBoolean("includeDeleted", false));
        Bundle contextBundle = conversationContextBundle.getBundle("context");
        if (contextBundle != null)
            resultMap.putMap("context", contextBundleToWritableMap(contextBundle));
        return resultMap;
    }

    public static void saveThemeConfig(Context context, SPRThemeConfig themeConfig) {
        // A null config leaves the stored colors as they were.
        if (themeConfig == null) {
            return;
        }
        SharedPreferences sharedPref = context.getSharedPreferences(THEME_CONTEXT, Context.MODE_PRIVATE);
        int primaryColor = themeConfig.getPrimaryColor();
        int secondaryColor = themeConfig.getSecondaryColor();

        // Zero is treated as unset, so a zero color keeps the earlier stored value. For example,
        // primary 0xFF2196F3 with secondary 0 updates only the primary key.
        if (primaryColor != 0) {
            sharedPref.edit().putInt(PRIMARY_COLOR, primaryColor).apply();
        }
        if (secondaryColor != 0) {
            sharedPref.edit().putInt(SECONDARY_COLOR, secondaryColor).apply();
        }
    }

    @ColorInt
    public static int getPrimaryThemeColor(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(THEME_CONTEXT, Context.MODE_PRIVATE);
        // Defaults to black when no primary color has been saved.
        return sharedPref.getInt(PRIMARY_COLOR, Color.BLACK);
    }

    @ColorInt
    public static int getSecondaryThemeColor(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(THEME_CONTEXT, Context.MODE_PRIVATE);
        int secondaryColor = sharedPref.getInt(SECONDARY_COLOR, 0);
        // Without a saved secondary, picks the color that contrasts with the primary: black on a
        // light primary, white on a dark one. With nothing saved at all the primary is black, so
        // the result is white.
        if (secondaryColor != 0) {
            return secondaryColor;
        } else {
            return isColorLight(getPrimaryThemeColor(context)) ? Color.BLACK : Color.WHITE;
        }
    }

    public static boolean isColorLight(@ColorInt int color) {
        // d is one minus the weighted brightness (0.299 red, 0.587 green and 0.114 blue, over
        // 255), so a color is light when its brightness exceeds one half. White gives d 0 and is
        // light, gray 128,128,128 gives about 0.498 and is light, and black gives 1 and is not.
        double d = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return d < 0.5;
    }


}
