/*
 * Wraps android.widget.RadioGroup as the Java peer of a managed object. The class is registered
 * with the Mono runtime using an empty method table, so every RadioGroup behaviour stays the
 * platform's own. Its two constructors match those of RadioGroup and activate the managed peer
 * only for exact instances of this class.
 */
package bupa.mobile.mybupa.droid.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class BindableRadioGroup extends RadioGroup implements IGCUserPeer {
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("a.slbbquqgapbt, Bupa.Mobile.MyBupa.Droid", BindableRadioGroup.class, __md_methods);
    }

    public BindableRadioGroup(Context context) {
        super(context);
        if (getClass() == BindableRadioGroup.class) {
            TypeManager.Activate("a.slbbquqgapbt, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public BindableRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (getClass() == BindableRadioGroup.class) {
            TypeManager.Activate("a.slbbquqgapbt, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[]{context, attributeSet});
        }
    }

    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            refList = new ArrayList();
        }
        refList.add(obj);
    }

    /**
     * Clearing empties the list in place and keeps it for later additions. Before the first
     * addition the field is still null, which is why the check is needed.
     */
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }
}
