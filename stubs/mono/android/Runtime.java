/*
 * Stand-in for the Xamarin.Android (Mono) runtime's mono.android.Runtime. The real runtime binds
 * each peer's native n_* methods to its managed type's handlers; here no managed code runs, so
 * register only keeps a record of the registration and logs it. The native methods stay unbound.
 */
package mono.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Runtime {
    /** What one peer class registered: its managed type, its Java class and its method entries. */
    public static final class Registration {
        public final String managedType;
        public final Class<?> javaClass;
        /** One "n_name:JNI signature:handler[:invoker]" entry per forwarded method. */
        public final List<String> methods;

        Registration(String managedType, Class<?> javaClass, List<String> methods) {
            this.managedType = managedType;
            this.javaClass = javaClass;
            this.methods = methods;
        }
    }

    /** Every registration since the class loaded, in order. */
    public static final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private Runtime() {
    }

    public static void register(String managedType, Class<?> javaClass, String methods) {
        List<String> entries = new ArrayList<>();
        for (String entry : methods.split("\n")) {
            if (!entry.isEmpty()) {
                entries.add(entry);
            }
        }
        registrations.add(new Registration(managedType, javaClass, entries));
        Log.i("MonoRuntime", "register " + javaClass.getName() + " as " + managedType + " " + entries);
    }

    /** The registration of javaClass, or null if it has not registered (its class has not loaded). */
    public static Registration registrationOf(Class<?> javaClass) {
        for (Registration registration : registrations) {
            if (registration.javaClass == javaClass) {
                return registration;
            }
        }
        return null;
    }
}
