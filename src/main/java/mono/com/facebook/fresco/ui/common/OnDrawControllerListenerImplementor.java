/*
 * Passes image-drawn notifications, each carrying a string, an object and a DimensionsInfo, from
 * Java to a managed listener. The static block registers n_onImageDrawn when the class loads,
 * before any instance can exist. The constructor then attaches a managed peer, and onImageDrawn
 * forwards its three arguments in the same order.
 */
package mono.com.facebook.fresco.ui.common;

public class OnDrawControllerListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.fresco.ui.common.OnDrawControllerListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The signature in this entry mirrors the parameter list of n_onImageDrawn below, so
		// changing one means changing the other.
		__md_methods = 
			"n_onImageDrawn:(Ljava/lang/String;Ljava/lang/Object;Lcom/facebook/fresco/ui/common/DimensionsInfo;)V:GetOnImageDrawn_Ljava_lang_String_Ljava_lang_Object_Lcom_facebook_fresco_ui_common_DimensionsInfo_Handler:Com.Facebook.Fresco.UI.Common.IOnDrawControllerListenerInvoker, UICommonBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.Fresco.UI.Common.IOnDrawControllerListenerImplementor, UICommonBinding", OnDrawControllerListenerImplementor.class, __md_methods);
	}


	public OnDrawControllerListenerImplementor ()
	{
		super ();
		if (getClass () == OnDrawControllerListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.Fresco.UI.Common.IOnDrawControllerListenerImplementor, UICommonBinding", "", this, new java.lang.Object[] {  });
	}


	public void onImageDrawn (java.lang.String p0, java.lang.Object p1, com.facebook.fresco.ui.common.DimensionsInfo p2)
	{
		n_onImageDrawn (p0, p1, p2);
	}

	private native void n_onImageDrawn (java.lang.String p0, java.lang.Object p1, com.facebook.fresco.ui.common.DimensionsInfo p2);

	/**
	 * Created on the first monodroidAddReference call, so an instance that never receives a
	 * reference holds no list.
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
