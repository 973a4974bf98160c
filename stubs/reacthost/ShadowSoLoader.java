/*
 * Stand-in for React Native's JNI bridge (a Robolectric shadow): SoLoader loads no native library
 * here instead of failing, since none of React Native's libraries can run on this machine.
 */
package reacthost;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
    }

    @Implementation
    protected static boolean loadLibrary(String shortName) {
        // Answers false with nothing loaded, where the real loadLibrary loads the library.
        return false;
    }
}
