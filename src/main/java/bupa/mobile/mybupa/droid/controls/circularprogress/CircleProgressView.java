/*
 * A plain View that is the Java half of a Mono runtime type. Class loading registers it, and each
 * constructor activates the managed object for a direct instance after View's constructor has run.
 * The reference list keeps objects passed in through IGCUserPeer reachable until the runtime
 * clears it.
 */
package bupa.mobile.mybupa.droid.controls.circularprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class CircleProgressView extends View implements IGCUserPeer {
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        // Runs once, when the class is first initialised, ahead of any constructor.
        mono.android.Runtime.register("a.phvcweseymci, Bupa.Mobile.MyBupa.Droid", CircleProgressView.class, __md_methods);
    }

    public CircleProgressView(Context context) {
        super(context);
        // The class check keeps subclass instances from being activated as this managed type.
        if (getClass() == CircleProgressView.class) {
            TypeManager.Activate("a.phvcweseymci, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public CircleProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (getClass() == CircleProgressView.class) {
            // The signature names the managed parameter types in the order of the arguments in the
            // array.
            TypeManager.Activate("a.phvcweseymci, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[]{context, attributeSet});
        }
    }

    /**
     * Lazily made, and it keeps duplicates, since every call adds an entry.
     */
    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            refList = new ArrayList();
        }
        refList.add(obj);
    }

    /**
     * A no-op when nothing was ever added.
     */
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }
}
