/*
 * Java-side peer of an android.os.Handler whose message handling runs in managed code. Loading the
 * class registers n_handleMessage, and each constructor activates the managed object with a
 * signature that matches its own arguments. Every message that reaches handleMessage is passed
 * unchanged to the native method. The thread those messages run on is set by the Looper the
 * Handler is bound to when it is constructed.
 */
package bupa.mobile.mybupa.droid.controls;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PulsingCircleImageView_gcaohhknmhcg extends Handler implements IGCUserPeer {
    public static final String __md_methods = "n_handleMessage:(Landroid/os/Message;)V:GetHandleMessage_Landroid_os_Message_Handler\n";
    private ArrayList refList;

    // Binds the native methods to their managed handlers
    static {
        mono.android.Runtime.register("a.phvcweseymai+gcaohhknmhcg, Bupa.Mobile.MyBupa.Droid",
                PulsingCircleImageView_gcaohhknmhcg.class, __md_methods);
    }

    public PulsingCircleImageView_gcaohhknmhcg() {
        // This constructor uses the implicit Handler() constructor, which binds to the calling
        // thread's Looper and throws if that thread has none.
        if (getClass() == PulsingCircleImageView_gcaohhknmhcg.class) {
            TypeManager.Activate("a.phvcweseymai+gcaohhknmhcg, Bupa.Mobile.MyBupa.Droid", "", this, new Object[0]);
        }
    }

    public PulsingCircleImageView_gcaohhknmhcg(Looper looper) {
        super(looper);
        if (getClass() == PulsingCircleImageView_gcaohhknmhcg.class) {
            // The second string names the managed parameter type, so the managed constructor
            // taking a Looper is chosen and given the same looper.
            TypeManager.Activate("a.phvcweseymai+gcaohhknmhcg, Bupa.Mobile.MyBupa.Droid",
                    "Android.OS.Looper, Mono.Android", this, new Object[]{looper});
        }
    }

    public PulsingCircleImageView_gcaohhknmhcg(PulsingCircleImageView view) {
        // This constructor also binds to the calling thread's Looper, because only the Looper
        // constructor passes one to super.
        if (getClass() == PulsingCircleImageView_gcaohhknmhcg.class) {
            TypeManager.Activate("a.phvcweseymai+gcaohhknmhcg, Bupa.Mobile.MyBupa.Droid",
                    "a.phvcweseymai, Bupa.Mobile.MyBupa.Droid", this, new Object[]{view});
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Runs on the bound looper's thread for each message that carries no Runnable of its own;
        // a message posted with a Runnable runs that Runnable instead and never arrives here.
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
