/*
 * Java-side peer of a WebViewClient whose page-finished and URL-loading callbacks are handled in
 * managed code through the mono.android runtime. Loading the class registers the native method
 * table with the runtime. Each constructor asks TypeManager to create the matching managed object,
 * and each overridden callback then hands its arguments unchanged to a native method. The
 * reference list keeps Java objects reachable on behalf of the managed side until the runtime
 * clears it.
 */
package bupa.mobile.mybupa.droid.controls;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DynamicSizedWebView_fhssccipojcy extends WebViewClient implements IGCUserPeer {
    /**
     * Each newline-terminated entry is a native method name, its JNI signature and the managed
     * handler getter. It must match the native declarations.
     */
    public static final String __md_methods = "n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\nn_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n";
    /**
     * Created on the first monodroidAddReference call; monodroidClearReferences only empties it
     * and never sets it back to null.
     */
    private ArrayList refList;

    // Binds the native methods to their managed handlers
    static {
        mono.android.Runtime.register("a.phvcweseylzu+fhssccipojcy, Bupa.Mobile.MyBupa.Droid",
                DynamicSizedWebView_fhssccipojcy.class, __md_methods);
    }

    public DynamicSizedWebView_fhssccipojcy() {
        // The exact-class check means a Java subclass does not trigger this activation, so only a
        // direct instance of this type creates its managed object here; the empty signature string
        // selects the parameterless managed constructor.
        if (getClass() == DynamicSizedWebView_fhssccipojcy.class) {
            TypeManager.Activate("a.phvcweseylzu+fhssccipojcy, Bupa.Mobile.MyBupa.Droid", "", this, new Object[0]);
        }
    }

    public DynamicSizedWebView_fhssccipojcy(DynamicSizedWebView view) {
        if (getClass() == DynamicSizedWebView_fhssccipojcy.class) {
            // The second string names the managed parameter type, so the constructor taking the
            // view is chosen and given view as its only argument.
            TypeManager.Activate("a.phvcweseylzu+fhssccipojcy, Bupa.Mobile.MyBupa.Droid",
                    "a.phvcweseylzu, Bupa.Mobile.MyBupa.Droid", this, new Object[]{view});
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        n_onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The managed handler's result is returned as is: true stops the WebView from loading the
        // request itself, while false lets it load normally.
        return n_shouldOverrideUrlLoading(view, request);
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

    private native void n_onPageFinished(WebView view, String url);

    private native boolean n_shouldOverrideUrlLoading(WebView view, WebResourceRequest request);
}
