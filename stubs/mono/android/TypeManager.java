/*
 * Stand-in for the Xamarin.Android (Mono) runtime's mono.android.TypeManager. The real Activate
 * creates the managed peer of a Java object that Java code constructed, calling the managed
 * constructor whose parameter types the signature lists; here it keeps a record and logs it.
 */
package mono.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TypeManager {
    /** One activation: the managed type, the constructor's parameter types, the Java peer and its arguments. */
    public static final class Activation {
        public final String managedType;
        /** Managed parameter types separated by ':'; empty for the parameterless constructor. */
        public final String signature;
        public final Object instance;
        public final List<Object> args;

        Activation(String managedType, String signature, Object instance, List<Object> args) {
            this.managedType = managedType;
            this.signature = signature;
            this.instance = instance;
            this.args = args;
        }
    }

    /** Every activation since the class loaded, in order. */
    public static final List<Activation> activations = new CopyOnWriteArrayList<>();

    private TypeManager() {
    }

    public static void Activate(String managedType, String signature, Object instance, Object[] args) {
        activations.add(new Activation(managedType, signature, instance, Arrays.asList(args)));
        Log.i("MonoRuntime", "activate " + managedType + " (" + signature + ") for a "
                + instance.getClass().getName() + " with " + Arrays.toString(args));
    }

    /** The activations recorded for instance: one for a peer, none for a subclass of one. */
    public static List<Activation> activationsOf(Object instance) {
        List<Activation> found = new ArrayList<>();
        for (Activation activation : activations) {
            if (activation.instance == instance) {
                found.add(activation);
            }
        }
        return found;
    }
}
