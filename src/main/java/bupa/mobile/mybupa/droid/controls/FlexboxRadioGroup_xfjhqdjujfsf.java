/*
 * Java-side peer that implements CompoundButton.OnCheckedChangeListener, so Android can call it as
 * a listener while the handling runs in managed code. Loading the class registers the single
 * native method, and construction activates the managed counterpart. Every check change is then
 * passed, with its button and new state, to n_onCheckedChanged.
 */
package bupa.mobile.mybupa.droid.controls;

import android.widget.CompoundButton;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class FlexboxRadioGroup_xfjhqdjujfsf implements IGCUserPeer, CompoundButton.OnCheckedChangeListener {
    /**
     * Unlike the superclass override entries, this entry names an interface invoker type after the
     * handler.
     */
    public static final String __md_methods = "n_onCheckedChanged:(Landroid/widget/CompoundButton;Z)V:GetOnCheckedChanged_Landroid_widget_CompoundButton_ZHandler:Android.Widget.CompoundButton/IOnCheckedChangeListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
    /**
     * Stays null until the runtime adds its first reference, and is then reused for the life of
     * the object.
     */
    private ArrayList refList;

    // Binds the native methods to their managed handlers
    static {
        mono.android.Runtime.register("a.phvcweseylzw+xfjhqdjujfsf, Bupa.Mobile.MyBupa.Droid",
                FlexboxRadioGroup_xfjhqdjujfsf.class, __md_methods);
    }

    public FlexboxRadioGroup_xfjhqdjujfsf() {
        // Activation runs only for an exact instance of this class, with no arguments passed to
        // the managed constructor.
        if (getClass() == FlexboxRadioGroup_xfjhqdjujfsf.class) {
            TypeManager.Activate("a.phvcweseylzw+xfjhqdjujfsf, Bupa.Mobile.MyBupa.Droid", "", this, new Object[0]);
        }
    }

    public FlexboxRadioGroup_xfjhqdjujfsf(FlexboxRadioGroup group) {
        if (getClass() == FlexboxRadioGroup_xfjhqdjujfsf.class) {
            // The group is the one constructor argument, and the second string names its managed
            // type so the matching constructor is chosen.
            TypeManager.Activate("a.phvcweseylzw+xfjhqdjujfsf, Bupa.Mobile.MyBupa.Droid",
                    "a.phvcweseylzw, Bupa.Mobile.MyBupa.Droid", this, new Object[]{group});
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isChecked is the button's state after the change, not the one before it.
        n_onCheckedChanged(button, isChecked);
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

    private native void n_onCheckedChanged(CompoundButton button, boolean isChecked);
}
