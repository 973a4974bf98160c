/*
 * A WebViewClient whose page-finished and URL-loading callbacks are handled by managed code
 * through native methods registered by the static block. The registered name joins the
 * DynamicSizedWebView managed type name and a nested name with a plus sign, the form used for a
 * nested managed type. The one-argument constructor passes a DynamicSizedWebView on to the managed
 * constructor, while the no-argument constructor activates with an empty signature and no
 * arguments.
 */
package bupa.mobile.mybupa.droid.controls;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DynamicSizedWebView_unvissjugbpl extends WebViewClient implements IGCUserPeer {
    public static final String __md_methods = "n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\nn_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n";
    private ArrayList refList;

    private native void n_onPageFinished(WebView webView, String url);

    private native boolean n_shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest);

    static {
        mono.android.Runtime.register("a.slbbquqgapbx+unvissjugbpl, Bupa.Mobile.MyBupa.Droid", DynamicSizedWebView_unvissjugbpl.class, __md_methods);
    }

    public DynamicSizedWebView_unvissjugbpl() {
        if (getClass() == DynamicSizedWebView_unvissjugbpl.class) {
            TypeManager.Activate("a.slbbquqgapbx+unvissjugbpl, Bupa.Mobile.MyBupa.Droid", "", this, new Object[0]);
        }
    }

    /**
     * The signature string names the managed type of the view argument, and it must line up with
     * the single element of the array.
     */
    public DynamicSizedWebView_unvissjugbpl(DynamicSizedWebView dynamicSizedWebView) {
        if (getClass() == DynamicSizedWebView_unvissjugbpl.class) {
            TypeManager.Activate("a.slbbquqgapbx+unvissjugbpl, Bupa.Mobile.MyBupa.Droid", "a.slbbquqgapbx, Bupa.Mobile.MyBupa.Droid", this, new Object[]{dynamicSizedWebView});
        }
    }

    /**
     * The superclass implementation is not called, so the managed handler alone decides what
     * happens once the page at url has loaded.
     */
    public void onPageFinished(WebView webView, String url) {
        n_onPageFinished(webView, url);
    }

    /**
     * The boolean from the managed handler goes straight back to the WebView: true stops the
     * WebView from loading the request itself, and false lets it go ahead.
     */
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return n_shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            refList = new ArrayList();
        }
        refList.add(obj);
    }

    /**
     * Clearing keeps the list for reuse, and a peer that never received a reference leaves the
     * field null.
     */
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }
}
