/*
 * A FlexboxLayout that is the Java half of a type held by the Mono runtime. Loading the class
 * registers it with the runtime under the managed type name. Each constructor first runs the
 * Flexbox constructor, then asks TypeManager to activate the managed object for this instance,
 * with a signature matching its arguments. The reference list holds objects passed in through
 * IGCUserPeer until they are cleared.
 */
package bupa.mobile.mybupa.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class FlexboxRadioGroup extends FlexboxLayout implements IGCUserPeer {
    /**
     * Passed to Runtime.register as this class's method list.
     */
    public static final String __md_methods = "";
    /**
     * Created only when the first reference is added, so a view that never gets one holds no list.
     */
    private ArrayList refList;

    static {
        // The static block runs once, when the class is first initialised, so registration always
        // comes before any constructor's Activate.
        mono.android.Runtime.register("a.phvcweseylzw, Bupa.Mobile.MyBupa.Droid", FlexboxRadioGroup.class, __md_methods);
    }

    public FlexboxRadioGroup(Context context) {
        super(context);
        // getClass() equals this class only for a direct instance. A subclass instance skips the
        // call, so it is not activated as this managed type.
        if (getClass() == FlexboxRadioGroup.class) {
            TypeManager.Activate("a.phvcweseylzw, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public FlexboxRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (getClass() == FlexboxRadioGroup.class) {
            // The signature lists one managed type per argument, separated by colons, in the same
            // order as the Object array.
            TypeManager.Activate("a.phvcweseylzw, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[]{context, attributeSet});
        }
    }

    public FlexboxRadioGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (getClass() == FlexboxRadioGroup.class) {
            // Three types here for context, attributeSet and defStyleAttr. The int is boxed to an
            // Integer in the array and matched to System.Int32.
            TypeManager.Activate("a.phvcweseylzw, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new Object[]{context, attributeSet, defStyleAttr});
        }
    }

    /**
     * Each added object stays reachable from this view until the list is cleared. Adding the same
     * object twice keeps two entries.
     */
    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            refList = new ArrayList();
        }
        refList.add(obj);
    }

    /**
     * Empties the list but keeps it, and does nothing if no reference was ever added.
     */
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }
}
