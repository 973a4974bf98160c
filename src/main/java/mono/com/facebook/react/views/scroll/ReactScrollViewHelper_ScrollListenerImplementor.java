/*
 * Carries scroll-view layout and scroll events from React Native into managed code. The static
 * block registers two native methods, onLayout and onScroll, in one descriptor string. The
 * constructor binds the managed peer, and each Java callback calls its native counterpart with
 * unchanged arguments. refList keeps objects reachable from Java for as long as this peer holds
 * them.
 */
package mono.com.facebook.react.views.scroll;

public class ReactScrollViewHelper_ScrollListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.views.scroll.ReactScrollViewHelper.ScrollListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// There is one entry per interface method, so both onLayout and onScroll are routed; the
		// FF in the second signature marks its two float arguments.
		__md_methods = 
			"n_onLayout:(Landroid/view/ViewGroup;)V:GetOnLayout_Landroid_view_ViewGroup_Handler:Com.Facebook.React.Views.Scroll.ReactScrollViewHelper/IScrollListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"n_onScroll:(Landroid/view/ViewGroup;Lcom/facebook/react/views/scroll/ScrollEventType;FF)V:GetOnScroll_Landroid_view_ViewGroup_Lcom_facebook_react_views_scroll_ScrollEventType_FFHandler:Com.Facebook.React.Views.Scroll.ReactScrollViewHelper/IScrollListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.React.Views.Scroll.ReactScrollViewHelper+IScrollListenerImplementor, SprDroid.Facebook.React.ReactNative", ReactScrollViewHelper_ScrollListenerImplementor.class, __md_methods);
	}


	public ReactScrollViewHelper_ScrollListenerImplementor ()
	{
		super ();
		if (getClass () == ReactScrollViewHelper_ScrollListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Views.Scroll.ReactScrollViewHelper+IScrollListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onLayout (android.view.ViewGroup p0)
	{
		n_onLayout (p0);
	}

	private native void n_onLayout (android.view.ViewGroup p0);


	public void onScroll (android.view.ViewGroup p0, com.facebook.react.views.scroll.ScrollEventType p1, float p2, float p3)
	{
		// Both floats and the ScrollEventType pass through unconverted, and the managed handler
		// decides what they mean.
		n_onScroll (p0, p1, p2, p3);
	}

	private native void n_onScroll (android.view.ViewGroup p0, com.facebook.react.views.scroll.ScrollEventType p1, float p2, float p3);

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
