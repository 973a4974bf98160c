/*
 * Java-side peer of an android.os.Handler for circular progress drawing, with its message handling
 * carried out in managed code. Loading the class registers the native method, and the constructors
 * activate the managed object, each passing its own arguments along. Messages delivered to
 * handleMessage go straight to n_handleMessage. Which thread handles them depends on the Looper
 * bound at construction: either the given one or the calling thread's.
 */
package bupa.mobile.mybupa.droid.controls.circularprogress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class CircleProgressView_vlpumofruliw extends Handler implements IGCUserPeer {
    /**
     * Must match the native declaration below exactly.
     */
    public static final String __md_methods = "n_handleMessage:(Landroid/os/Message;)V:GetHandleMessage_Landroid_os_Message_Handler\n";
    /**
     * Kept null until the first reference is added, so a peer that is never given references
     * allocates no list.
     */
    private ArrayList refList;

    // Binds the native methods to their managed handlers
    static {
        mono.android.Runtime.register("a.phvcweseymci+vlpumofruliw, Bupa.Mobile.MyBupa.Droid",
                CircleProgressView_vlpumofruliw.class, __md_methods);
    }

    public CircleProgressView_vlpumofruliw() {
        // Implicit Handler() binding needs a Looper on the calling thread; without one,
        // construction throws before activation is reached.
        if (getClass() == CircleProgressView_vlpumofruliw.class) {
            TypeManager.Activate("a.phvcweseymci+vlpumofruliw, Bupa.Mobile.MyBupa.Droid", "", this, new Object[0]);
        }
    }

    public CircleProgressView_vlpumofruliw(Looper looper) {
        super(looper);
        if (getClass() == CircleProgressView_vlpumofruliw.class) {
            // Activation comes after super(looper) because Java requires the superclass
            // constructor to run first; the second string selects the managed constructor taking a
            // Looper.
            TypeManager.Activate("a.phvcweseymci+vlpumofruliw, Bupa.Mobile.MyBupa.Droid",
                    "Android.OS.Looper, Mono.Android", this, new Object[]{looper});
        }
    }

    public CircleProgressView_vlpumofruliw(CircleProgressView view) {
        if (getClass() == CircleProgressView_vlpumofruliw.class) {
            // The view is passed as the single argument, and the second string names its managed
            // type.
            TypeManager.Activate("a.phvcweseymci+vlpumofruliw, Bupa.Mobile.MyBupa.Droid",
                    "a.phvcweseymci, Bupa.Mobile.MyBupa.Droid", this, new Object[]{view});
        }
    }

    @Override
    public void handleMessage(Message message) {
        // A message carrying its own Runnable bypasses this method, so only plain messages reach
        // the native handler.
        n_handleMessage(message);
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
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_handleMessage(Message message);
}
