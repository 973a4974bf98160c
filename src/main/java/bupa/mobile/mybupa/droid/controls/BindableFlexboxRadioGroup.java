/*
 * Makes a FlexboxRadioGroup subclass act as the Java peer of a managed object. The static block
 * registers the class with the Mono runtime using an empty method table, so no Java method is
 * routed to managed code. The three constructors mirror the superclass ones, and each activates
 * the managed peer with a signature string that lists the managed types of its arguments.
 * monodroidAddReference and monodroidClearReferences maintain refList for the runtime's
 * garbage-collector bridge.
 */
package bupa.mobile.mybupa.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BindableFlexboxRadioGroup extends FlexboxRadioGroup implements IGCUserPeer {
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("a.slbbquqgapbs, Bupa.Mobile.MyBupa.Droid", BindableFlexboxRadioGroup.class, __md_methods);
    }

    public BindableFlexboxRadioGroup(Context context) {
        super(context);
        if (getClass() == BindableFlexboxRadioGroup.class) {
            TypeManager.Activate("a.slbbquqgapbs, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public BindableFlexboxRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (getClass() == BindableFlexboxRadioGroup.class) {
            TypeManager.Activate("a.slbbquqgapbs, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[]{context, attributeSet});
        }
    }

    public BindableFlexboxRadioGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (getClass() == BindableFlexboxRadioGroup.class) {
            // The int defStyleAttr is boxed into the argument array and described as System.Int32,
            // and the colon-separated signature follows the same order as the array.
            TypeManager.Activate("a.slbbquqgapbs, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new Object[]{context, attributeSet, defStyleAttr});
        }
    }

    /**
     * The list is created only on first use, so a peer that never receives references allocates
     * nothing.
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
