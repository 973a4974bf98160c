/*
 * Stand-in for the React Native host's JavaScript side, which cannot run on this machine: a
 * CatalystInstance that a ReactApplicationContext can be initialised with. Its JavaScript modules
 * (DeviceEventManagerModule.RCTDeviceEventEmitter and any other the code asks for) record and log
 * each call with its arguments. All three message queues run on the main looper. Every other
 * CatalystInstance member answers its type's default.
 */
package reacthost;

import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.MessageQueueThreadSpec;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsHost {
    private static final String TAG = "JsHost";

    /** One call from native code into a JavaScript module. */
    public static final class Call {
        public final String module;
        public final String method;
        public final List<Object> args;

        Call(String module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args == null ? Collections.emptyList() : Arrays.asList(args);
        }

        @Override
        public String toString() {
            List<Object> shown = new ArrayList<>();
            for (Object arg : args) {
                shown.add(arg instanceof ReadableMap ? ((ReadableMap) arg).toHashMap()
                        : arg instanceof ReadableArray ? ((ReadableArray) arg).toArrayList() : arg);
            }
            return module + "." + method + shown;
        }
    }

    public final List<Call> calls = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, Object> jsModules = new ConcurrentHashMap<>();
    private volatile boolean destroyed;

    private final MessageQueueThread mainQueue = MessageQueueThreadImpl.create(
            MessageQueueThreadSpec.mainThreadSpec(), e -> { throw new RuntimeException(e); });

    /**
     * Every getter answers the same main-looper queue and destroy is dropped, so no queue thread
     * is started or quit, unlike the real configuration.
     */
    private final ReactQueueConfiguration queues = proxy(ReactQueueConfiguration.class, (method, args) ->
            method.getName().equals("destroy") ? null : mainQueue);

    public final CatalystInstance instance = proxy(CatalystInstance.class, (method, args) -> {
        switch (method.getName()) {
            case "getReactQueueConfiguration":
                return queues;
            case "getJSModule":
                return jsModules.computeIfAbsent((Class<?>) args[0], this::jsModule);
            case "isDestroyed":
                return destroyed;
            // Only the flag changes and nothing is torn down, unlike a real instance's destroy.
            case "destroy":
                destroyed = true;
                return null;
            default:
                // So hasNativeModule answers false and getNativeModule answers null here, where a
                // real instance answers from its registered modules.
                return defaultValue(method.getReturnType());
        }
    });

    /** A ReactApplicationContext over {@code base}, initialised with this instance. */
    public ReactApplicationContext newContext(Context base) {
        ReactApplicationContext context = new ReactApplicationContext(base);
        context.initializeWithInstance(instance);
        return context;
    }

    /** The calls made on one JavaScript module method, oldest first. */
    public List<Call> calls(String module, String method) {
        List<Call> found = new ArrayList<>();
        for (Call call : calls) {
            if (call.module.equals(module) && call.method.equals(method)) {
                found.add(call);
            }
        }
        return found;
    }

    private Object jsModule(Class<?> type) {
        return proxy(type, (method, args) -> {
            Call call = new Call(type.getSimpleName(), method.getName(), args);
            calls.add(call);
            Log.i(TAG, call.toString());
            return null;
        });
    }

    private interface Handler {
        Object handle(Method method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return self == args[0];
                case "hashCode":
                    return System.identityHashCode(self);
                case "toString":
                    return TAG + ":" + type.getSimpleName();
                default:
                    return handler.handle(method, args);
            }
        });
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (type == float.class) return 0f;
        return null;
    }
}
