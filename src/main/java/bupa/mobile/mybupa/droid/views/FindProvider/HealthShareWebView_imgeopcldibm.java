/*
 * A WebViewClient that forwards page-lifecycle and error callbacks to a managed object through
 * native methods. Class loading registers five method bindings with the Mono runtime, and
 * construction activates the managed counterpart. From then on each WebView callback passes its
 * arguments unchanged to the matching n_ method. The only value returned to the WebView comes from
 * shouldOverrideUrlLoading.
 */
package bupa.mobile.mybupa.droid.views.FindProvider;

public class HealthShareWebView_imgeopcldibm
	extends android.webkit.WebViewClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Five entries, one per overridden callback below, each giving the Java name, JNI
		// signature and the handler used to bind it.
		__md_methods = 
			"n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_onPageStarted:(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V:GetOnPageStarted_Landroid_webkit_WebView_Ljava_lang_String_Landroid_graphics_Bitmap_Handler\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n" +
			"n_onReceivedHttpError:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceResponse;)V:GetOnReceivedHttpError_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Landroid_webkit_WebResourceResponse_Handler\n" +
			"n_onReceivedError:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V:GetOnReceivedError_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Landroid_webkit_WebResourceError_Handler\n" +
			"";
		mono.android.Runtime.register ("a.phvcweseylqz+imgeopcldibm, Bupa.Mobile.MyBupa.Droid", HealthShareWebView_imgeopcldibm.class, __md_methods);
	}


	public HealthShareWebView_imgeopcldibm ()
	{
		super ();
		// Only a direct instance activates here; a subclass instance skips this step.
		if (getClass () == HealthShareWebView_imgeopcldibm.class)
			mono.android.TypeManager.Activate ("a.phvcweseylqz+imgeopcldibm, Bupa.Mobile.MyBupa.Droid", "", this, new java.lang.Object[] {  });
	}


	public HealthShareWebView_imgeopcldibm (bupa.mobile.mybupa.droid.views.FindProvider.HealthShareWebView view)
	{
		super ();
		if (getClass () == HealthShareWebView_imgeopcldibm.class)
			mono.android.TypeManager.Activate ("a.phvcweseylqz+imgeopcldibm, Bupa.Mobile.MyBupa.Droid", "a.phvcweseylqz, Bupa.Mobile.MyBupa.Droid", this, new java.lang.Object[] { view });
	}

	/**
	 * Called by the WebView when a page finishes loading, with the url passed through unchanged.
	 */
	public void onPageFinished (android.webkit.WebView view, java.lang.String url)
	{
		n_onPageFinished (view, url);
	}

	private native void n_onPageFinished (android.webkit.WebView view, java.lang.String url);


	/**
	 * favicon may be null when the page has none, and it is forwarded as is.
	 */
	public void onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap favicon)
	{
		n_onPageStarted (view, url, favicon);
	}

	private native void n_onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap favicon);


	/**
	 * The managed result decides the load: true tells the WebView the host has handled the URL so
	 * it should not load it, and false lets the WebView load it.
	 */
	public boolean shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request)
	{
		return n_shouldOverrideUrlLoading (view, request);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request);


	/**
	 * Reports HTTP error responses such as status codes of 400 and up; errorResponse carries the
	 * status and headers.
	 */
	public void onReceivedHttpError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceResponse errorResponse)
	{
		n_onReceivedHttpError (view, request, errorResponse);
	}

	private native void n_onReceivedHttpError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceResponse errorResponse);


	/**
	 * Covers failures where no response arrived, such as connection or lookup errors, as described
	 * by the WebResourceError.
	 */
	public void onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error)
	{
		n_onReceivedError (view, request, error);
	}

	private native void n_onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error);

	/**
	 * Created on the first add, this list keeps added objects reachable while this client lives;
	 * clearing empties it but keeps the list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
