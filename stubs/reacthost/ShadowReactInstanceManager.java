/*
 * Stand-in for React Native's engine (a Robolectric shadow of ReactInstanceManager), which cannot
 * run on this machine. Instead of loading the JavaScript bundle, creating the React context builds
 * it on a JsHost: the native modules of the host's plain ReactPackages are created and initialised
 * (lazy and turbo packages make theirs when JavaScript first asks, which never happens here), and
 * each attached root runs its application, which the JsHost records as AppRegistry.runApplication.
 */
package reacthost;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.LazyReactPackage;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactRoot;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

@Implements(ReactInstanceManager.class)
public class ShadowReactInstanceManager {
    @RealObject
    private ReactInstanceManager manager;

    /** The JavaScript side of this manager's React context. */
    public final JsHost js = new JsHost();

    /**
     * Builds the React context on the main looper, as the engine would after loading the bundle;
     * once creation has started, later calls (one for each new root) do nothing.
     */
    @Implementation
    protected void createReactContextInBackground() {
        // A repeat call returns quietly here, where the real manager fails an assertion.
        if (ReflectionHelpers.<Boolean>getField(manager, "mHasStartedCreatingInitialContext")) {
            return;
        }
        ReflectionHelpers.setField(manager, "mHasStartedCreatingInitialContext", true);
        new Handler(Looper.getMainLooper()).post(this::createReactContext);
    }

    @Implementation
    protected void attachRootView(ReactRoot reactRoot) {
        // No UIManager attaches the root here. It only joins the set and, once a context is
        // current, runs its application.
        attachedRoots().add(reactRoot);
        if (manager.getCurrentReactContext() != null) {
            reactRoot.runApplication();
        }
    }

    private void createReactContext() {
        Context application = ReflectionHelpers.getField(manager, "mApplicationContext");
        ReactApplicationContext context = js.newContext(application);
        List<NativeModule> modules = new ArrayList<>();
        List<ReactPackage> packages = ReflectionHelpers.getField(manager, "mPackages");
        for (ReactPackage reactPackage : packages) {
            if (!(reactPackage instanceof TurboReactPackage) && !(reactPackage instanceof LazyReactPackage)) {
                modules.addAll(reactPackage.createNativeModules(context));
            }
        }
        ReflectionHelpers.setField(manager, "mCurrentReactContext", context);
        for (NativeModule module : modules) {
            module.initialize();
        }
        ReflectionHelpers.callInstanceMethod(manager, "moveReactContextToCurrentLifecycleState");
        Collection<ReactInstanceEventListener> listeners = ReflectionHelpers.getField(manager, "mReactInstanceEventListeners");
        for (ReactInstanceEventListener listener : new ArrayList<>(listeners)) {
            listener.onReactContextInitialized(context);
        }
        for (ReactRoot root : new ArrayList<>(attachedRoots())) {
            root.runApplication();
        }
    }

    private Set<ReactRoot> attachedRoots() {
        return ReflectionHelpers.getField(manager, "mAttachedReactRoots");
    }
}
