/*
 * Makes a ViewPager subclass act as the Java peer of a managed object in the Mono runtime. The
 * static block registers the class together with the method table in __md_methods, and
 * onPageScrolled is routed to managed code through the native n_onPageScrolled. Each constructor
 * activates the matching managed peer, and refList holds Java objects that the managed side asks
 * to keep reachable.
 */
package bupa.mobile.mybupa.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AnimationCorrectedViewPager extends ViewPager implements IGCUserPeer {
    public static final String __md_methods = "n_onPageScrolled:(IFI)V:GetOnPageScrolled_IFIHandler\n";
    private ArrayList refList;

    private native void n_onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    static {
        mono.android.Runtime.register("a.slbbquqgapbr, Bupa.Mobile.MyBupa.Droid", AnimationCorrectedViewPager.class, __md_methods);
    }

    public AnimationCorrectedViewPager(Context context) {
        super(context);
        // The exact-class check means a Java subclass, which runs this constructor first,
        // activates its own managed type and not this one.
        if (getClass() == AnimationCorrectedViewPager.class) {
            TypeManager.Activate("a.slbbquqgapbr, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public AnimationCorrectedViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (getClass() == AnimationCorrectedViewPager.class) {
            TypeManager.Activate("a.slbbquqgapbr, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[]{context, attributeSet});
        }
    }

    /**
     * The superclass is not called, so the normal ViewPager scroll handling runs only if the
     * managed handler invokes it.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        n_onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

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
