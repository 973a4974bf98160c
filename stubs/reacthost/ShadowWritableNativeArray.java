/*
 * Stand-in for React Native's JNI bridge (a Robolectric shadow): see ShadowReadableNativeArray.
 */
package reacthost;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableNativeArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WritableNativeArray.class)
public class ShadowWritableNativeArray extends ShadowReadableNativeArray {
    @Implementation
    protected static HybridData initHybrid() {
        // No native peer is created. The array gets a null HybridData.
        return null;
    }

    @Implementation
    protected void pushNull() {
        items.add(null);
    }

    @Implementation
    protected void pushBoolean(boolean value) {
        items.add(value);
    }

    @Implementation
    protected void pushDouble(double value) {
        items.add(value);
    }

    @Implementation
    protected void pushInt(int value) {
        items.add((double) value);
    }

    @Implementation
    protected void pushString(String value) {
        items.add(value);
    }

    @Implementation
    protected void pushNativeArray(ReadableNativeArray value) {
        items.add(value);
    }

    @Implementation
    protected void pushNativeMap(ReadableNativeMap value) {
        items.add(value);
    }
}
