/*
 * Provides a WebView subclass that is the Java peer of a managed object and gives page JavaScript
 * a single entry point, resize(float). resize carries @JavascriptInterface, which lets JavaScript
 * call it once the object is added to a WebView as a JavaScript interface, and it forwards the
 * value to managed code through n_Resize. In the method table n_Resize is marked __export__, so it
 * is a method exported by the managed side and not an override of a Java one. The four
 * constructors follow the same pattern of calling super and then activating the peer.
 */
package bupa.mobile.mybupa.droid.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DynamicSizedWebView extends WebView implements IGCUserPeer {
    /**
     * With only one entry, this table routes nothing but resize to managed code, and all other
     * WebView methods keep their platform behaviour.
     */
    public static final String __md_methods = "n_Resize:(F)V:__export__\n";
    private ArrayList refList;

    private native void n_Resize(float size);

    static {
        mono.android.Runtime.register("a.slbbquqgapbx, Bupa.Mobile.MyBupa.Droid", DynamicSizedWebView.class, __md_methods);
    }

    public DynamicSizedWebView(Context context) {
        super(context);
        if (getClass() == DynamicSizedWebView.class) {
            TypeManager.Activate("a.slbbquqgapbx, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public DynamicSizedWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (getClass() == DynamicSizedWebView.class) {
            TypeManager.Activate("a.slbbquqgapbx, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[]{context, attributeSet});
        }
    }

    public DynamicSizedWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (getClass() == DynamicSizedWebView.class) {
            TypeManager.Activate("a.slbbquqgapbx, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new Object[]{context, attributeSet, defStyleAttr});
        }
    }

    /**
     * This four-argument form completes the set of WebView constructors, and like the others it
     * activates only for exact instances.
     */
    public DynamicSizedWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (getClass() == DynamicSizedWebView.class) {
            TypeManager.Activate("a.slbbquqgapbx, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib:System.Int32, System.Private.CoreLib", this, new Object[]{context, attributeSet, defStyleAttr, defStyleRes});
        }
    }

    /**
     * Methods called from JavaScript run on a WebView background thread, not the UI thread, so the
     * managed handler receives size on that thread.
     */
    @JavascriptInterface
    public void resize(float size) {
        n_Resize(size);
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
