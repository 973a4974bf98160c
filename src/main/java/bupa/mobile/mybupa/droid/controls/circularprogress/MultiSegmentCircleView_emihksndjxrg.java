/*
 * Java-side peer with no Android base type that lets Java callers pass a float into managed code
 * through setCurrent. Loading the class registers the single native method, and the parameterless
 * constructor activates the managed object.
 */
package bupa.mobile.mybupa.droid.controls.circularprogress;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MultiSegmentCircleView_emihksndjxrg implements IGCUserPeer {
    /**
     * Where the other peers name a handler getter, this entry gives __export__, binding the native
     * method to an exported managed method rather than to an override.
     */
    public static final String __md_methods = "n_lbdurncjwfat:(F)V:__export__\n";
    private ArrayList refList;

    // Binds the native methods to their managed handlers
    static {
        mono.android.Runtime.register("a.phvcweseymcl+emihksndjxrg, Bupa.Mobile.MyBupa.Droid",
                MultiSegmentCircleView_emihksndjxrg.class, __md_methods);
    }

    public MultiSegmentCircleView_emihksndjxrg() {
        if (getClass() == MultiSegmentCircleView_emihksndjxrg.class) {
            TypeManager.Activate("a.phvcweseymcl+emihksndjxrg, Bupa.Mobile.MyBupa.Droid", "", this, new Object[0]);
        }
    }

    public void setCurrent(float current) {
        // No range check is made here; the value passes through unchanged.
        n_lbdurncjwfat(current);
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
        // Clearing drops the held references but keeps the list for later additions.
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_lbdurncjwfat(float current);
}
