/*
 * Java-side peer of an AppBarLayout.Behavior.DragCallback whose decision on whether the app bar
 * may be dragged is made in managed code. Loading the class registers n_canDrag, the only
 * constructor activates the managed object with no arguments, and every canDrag query is handed to
 * the native method.
 */
package bupa.mobile.mybupa.droid.controls;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class LockedCollapsingToolbarBehavior_setfcalbplmh extends AppBarLayout.Behavior.DragCallback
        implements IGCUserPeer {
    /**
     * Must match the native declaration of n_canDrag.
     */
    public static final String __md_methods = "n_canDrag:(Lcom/google/android/material/appbar/AppBarLayout;)Z:GetCanDrag_Lcom_google_android_material_appbar_AppBarLayout_Handler\n";
    private ArrayList refList;

    // Binds the native methods to their managed handlers
    static {
        mono.android.Runtime.register("a.phvcweseymad+setfcalbplmh, Bupa.Mobile.MyBupa.Droid",
                LockedCollapsingToolbarBehavior_setfcalbplmh.class, __md_methods);
    }

    public LockedCollapsingToolbarBehavior_setfcalbplmh() {
        // Skipped when a subclass is being built, so activation here applies only to an exact
        // instance of this type.
        if (getClass() == LockedCollapsingToolbarBehavior_setfcalbplmh.class) {
            TypeManager.Activate("a.phvcweseymad+setfcalbplmh, Bupa.Mobile.MyBupa.Droid", "", this, new Object[0]);
        }
    }

    @Override
    public boolean canDrag(AppBarLayout layout) {
        // The managed answer is returned unchanged: false keeps touches on the app bar from
        // dragging it, and true allows the drag.
        return n_canDrag(layout);
    }

    @Override
    public void monodroidAddReference(Object o) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        // Does nothing when no reference was ever added.
        if (refList != null) {
            refList.clear();
        }
    }

    private native boolean n_canDrag(AppBarLayout layout);
}
