/*
 * Receives React Native dev bundle download events and passes each one, with its arguments
 * unchanged, to a managed listener through native methods. Class initialization registers the
 * three native methods listed in __md_methods. The constructor then pairs the instance with a
 * managed object. The onFailure, onProgress and onSuccess callbacks each make one native call.
 * refList holds objects the runtime attaches, so they stay reachable while the peer lives.
 */
package mono.com.facebook.react.devsupport.interfaces;

public class DevBundleDownloadListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.devsupport.interfaces.DevBundleDownloadListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry has four colon-separated fields: the native method name, its JNI signature, a
		// handler getter name and an invoker type. Each entry ends with a newline, and the
		// trailing empty string closes the concatenation.
		__md_methods = 
			"n_onFailure:(Ljava/lang/Exception;)V:GetOnFailure_Ljava_lang_Exception_Handler:Com.Facebook.React.Devsupport.Interfaces.IDevBundleDownloadListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"n_onProgress:(Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/Integer;)V:GetOnProgress_Ljava_lang_String_Ljava_lang_Integer_Ljava_lang_Integer_Handler:Com.Facebook.React.Devsupport.Interfaces.IDevBundleDownloadListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"n_onSuccess:()V:GetOnSuccessHandler:Com.Facebook.React.Devsupport.Interfaces.IDevBundleDownloadListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.React.Devsupport.Interfaces.IDevBundleDownloadListenerImplementor, SprDroid.Facebook.React.ReactNative", DevBundleDownloadListenerImplementor.class, __md_methods);
	}


	public DevBundleDownloadListenerImplementor ()
	{
		super ();
		if (getClass () == DevBundleDownloadListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Devsupport.Interfaces.IDevBundleDownloadListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onFailure (java.lang.Exception p0)
	{
		n_onFailure (p0);
	}

	private native void n_onFailure (java.lang.Exception p0);


	public void onProgress (java.lang.String p0, java.lang.Integer p1, java.lang.Integer p2)
	{
		n_onProgress (p0, p1, p2);
	}

	private native void n_onProgress (java.lang.String p0, java.lang.Integer p1, java.lang.Integer p2);


	public void onSuccess ()
	{
		n_onSuccess ();
	}

	private native void n_onSuccess ();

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
