/*
 * Lets managed code handle a WebView's page lifecycle and load errors. The class extends
 * WebViewClient, and each of its four overridden callbacks passes its arguments unchanged to a
 * native method. Those native methods are bound to managed handlers by the registration in the
 * static block. Each constructor ties the Java object to its managed peer.
 */
package bupa.mobile.mybupa.droid.views.payments.directdebit;

public class CreditCardWebView_knavlxrlewga
	extends android.webkit.WebViewClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	private java.util.ArrayList refList;
	static {
		// There is one entry per overridden callback; a callback added to the class without an
		// entry here has no managed handler.
		__md_methods = 
			"n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_onPageStarted:(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V:GetOnPageStarted_Landroid_webkit_WebView_Ljava_lang_String_Landroid_graphics_Bitmap_Handler\n" +
			"n_onReceivedHttpError:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceResponse;)V:GetOnReceivedHttpError_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Landroid_webkit_WebResourceResponse_Handler\n" +
			"n_onReceivedError:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V:GetOnReceivedError_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Landroid_webkit_WebResourceError_Handler\n" +
			"";
		// Registration runs once when the class loads, so all four native methods are bound before
		// the WebView can invoke any callback.
		mono.android.Runtime.register ("a.phvcweseylpj+knavlxrlewga, Bupa.Mobile.MyBupa.Droid", CreditCardWebView_knavlxrlewga.class, __md_methods);
	}


	public CreditCardWebView_knavlxrlewga ()
	{
		super ();
		// Only activate the managed peer when this exact type is instantiated from Java
		if (getClass () == CreditCardWebView_knavlxrlewga.class) {
			mono.android.TypeManager.Activate ("a.phvcweseylpj+knavlxrlewga, Bupa.Mobile.MyBupa.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public CreditCardWebView_knavlxrlewga (bupa.mobile.mybupa.droid.views.payments.directdebit.CreditCardWebView webView)
	{
		super ();
		// A subclass skips this step, so only an exact instance of this class is activated here.
		if (getClass () == CreditCardWebView_knavlxrlewga.class) {
			// The second string names the managed parameter type, matching the single webView
			// argument passed in the array.
			mono.android.TypeManager.Activate ("a.phvcweseylpj+knavlxrlewga, Bupa.Mobile.MyBupa.Droid", "a.phvcweseylpj, Bupa.Mobile.MyBupa.Droid", this, new java.lang.Object[] { webView });
		}
	}


	public void onPageFinished (android.webkit.WebView view, java.lang.String url)
	{
		// The base WebViewClient method is not called, so only the managed handler reacts to a
		// finished load.
		n_onPageFinished (view, url);
	}

	private native void n_onPageFinished (android.webkit.WebView view, java.lang.String url);


	public void onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap favicon)
	{
		// The favicon is forwarded as received, null included.
		n_onPageStarted (view, url, favicon);
	}

	private native void n_onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap favicon);


	public void onReceivedHttpError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceResponse response)
	{
		// Only the managed side decides what an HTTP error response means for the page.
		n_onReceivedHttpError (view, request, response);
	}

	private native void n_onReceivedHttpError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceResponse response);


	/**
	 * Only this request-based overload is overridden, so the older overload that takes an int code
	 * and strings keeps its base behaviour.
	 */
	public void onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error)
	{
		n_onReceivedError (view, request, error);
	}

	private native void n_onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error);


	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// The list accepts duplicates and grows without limit until it is cleared.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list object for reuse and does nothing if no reference was ever
		// added.
		if (refList != null)
			refList.clear ();
	}
}
