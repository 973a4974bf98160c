/*
 * A CircleImageView subclass that is the Java half of a Mono runtime type. It registers once when
 * the class loads, and after the superclass constructor each constructor activates the managed
 * object with a signature that mirrors its arguments. Objects handed in through IGCUserPeer are
 * kept in the reference list until cleared.
 */
package bupa.mobile.mybupa.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PulsingCircleImageView extends CircleImageView implements IGCUserPeer {
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        // Runs before the first constructor, so the type is registered before any Activate call.
        mono.android.Runtime.register("a.phvcweseymai, Bupa.Mobile.MyBupa.Droid", PulsingCircleImageView.class, __md_methods);
    }

    public PulsingCircleImageView(Context context) {
        super(context);
        // Skipped for subclass instances, so only a direct PulsingCircleImageView is activated as
        // this managed type.
        if (getClass() == PulsingCircleImageView.class) {
            TypeManager.Activate("a.phvcweseymai, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public PulsingCircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (getClass() == PulsingCircleImageView.class) {
            // Two managed types, separated by a colon, for the two entries in the Object array.
            TypeManager.Activate("a.phvcweseymai, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[]{context, attributeSet});
        }
    }

    /**
     * The list is made on first use and keeps every object added until cleared.
     */
    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            refList = new ArrayList();
        }
        refList.add(obj);
    }

    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }
}
