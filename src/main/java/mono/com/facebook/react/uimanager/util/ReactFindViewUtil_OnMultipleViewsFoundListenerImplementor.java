/*
 * Lets managed .NET code receive React Native's multiple-views-found callback. The static block
 * registers the class and its native method table with the Mono runtime, the constructor binds a
 * managed peer, and onViewFound forwards each call to a native method. refList holds Java objects
 * that must stay reachable while this peer holds them.
 */
package mono.com.facebook.react.uimanager.util;

public class ReactFindViewUtil_OnMultipleViewsFoundListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.uimanager.util.ReactFindViewUtil.OnMultipleViewsFoundListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-terminated entry gives the native method name, its JNI signature, a handler
		// and a managed type; the trailing empty string only closes the concatenation.
		__md_methods = 
			"n_onViewFound:(Landroid/view/View;Ljava/lang/String;)V:GetOnViewFound_Landroid_view_View_Ljava_lang_String_Handler:Com.Facebook.React.Uimanager.Util.ReactFindViewUtil/IOnMultipleViewsFoundListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.React.Uimanager.Util.ReactFindViewUtil+IOnMultipleViewsFoundListenerImplementor, SprDroid.Facebook.React.ReactNative", ReactFindViewUtil_OnMultipleViewsFoundListenerImplementor.class, __md_methods);
	}


	public ReactFindViewUtil_OnMultipleViewsFoundListenerImplementor ()
	{
		super ();
		// Activation runs only when this exact class is being built, so a subclass instance is not
		// activated here.
		if (getClass () == ReactFindViewUtil_OnMultipleViewsFoundListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Uimanager.Util.ReactFindViewUtil+IOnMultipleViewsFoundListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onViewFound (android.view.View p0, java.lang.String p1)
	{
		n_onViewFound (p0, p1);
	}

	private native void n_onViewFound (android.view.View p0, java.lang.String p1);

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
