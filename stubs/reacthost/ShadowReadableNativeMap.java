/*
 * Stand-in for React Native's JNI bridge (a Robolectric shadow): a native map keeps its entries in
 * Java, in insertion order, and hands them to ReadableNativeMap's own reading code as the native
 * side would: numbers as Double, nested maps and arrays as the objects that were put.
 */
package reacthost;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.LinkedHashMap;
import java.util.Map;

@Implements(ReadableNativeMap.class)
public class ShadowReadableNativeMap {
    final Map<String, Object> entries = new LinkedHashMap<>();

    @Implementation
    protected String[] importKeys() {
        return entries.keySet().toArray(new String[0]);
    }

    @Implementation
    protected Object[] importValues() {
        return entries.values().toArray();
    }

    @Implementation
    protected Object[] importTypes() {
        Object[] types = new Object[entries.size()];
        int i = 0;
        for (Object value : entries.values()) {
            types[i++] = typeOf(value);
        }
        return types;
    }

    /**
     * Values of any other class are refused with IllegalArgumentException instead of being
     * converted.
     */
    static ReadableType typeOf(Object value) {
        if (value == null) return ReadableType.Null;
        if (value instanceof Boolean) return ReadableType.Boolean;
        if (value instanceof Number) return ReadableType.Number;
        if (value instanceof String) return ReadableType.String;
        if (value instanceof ReadableMap) return ReadableType.Map;
        if (value instanceof ReadableArray) return ReadableType.Array;
        throw new IllegalArgumentException("Not a bridge value: " + value);
    }
}
