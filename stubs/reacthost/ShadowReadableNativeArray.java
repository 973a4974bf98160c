/*
 * Stand-in for React Native's JNI bridge (a Robolectric shadow): a native array keeps its items in
 * Java and hands them to ReadableNativeArray's own reading code as the native side would.
 */
package reacthost;

import com.facebook.react.bridge.ReadableNativeArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(ReadableNativeArray.class)
public class ShadowReadableNativeArray {
    /**
     * Items start empty and only the writable shadow's push methods fill them.
     */
    final List<Object> items = new ArrayList<>();

    @Implementation
    protected Object[] importArray() {
        return items.toArray();
    }

    @Implementation
    protected Object[] importTypeArray() {
        Object[] types = new Object[items.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = ShadowReadableNativeMap.typeOf(items.get(i));
        }
        return types;
    }
}
