/*
 * Forwards React Native's intercept-touch callback to managed code: onInterceptTouchEvent hands
 * the view group and motion event to a native method and returns its boolean unchanged. The static
 * block binds that method when the class loads. Construction activates the managed peer only for
 * this exact class, and the reference list keeps runtime-supplied objects strongly reachable
 * between add and clear calls.
 */
package mono.com.facebook.react.touch;

public class OnInterceptTouchEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.touch.OnInterceptTouchEventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onInterceptTouchEvent:(Landroid/view/ViewGroup;Landroid/view/MotionEvent;)Z:GetOnInterceptTouchEvent_Landroid_view_ViewGroup_Landroid_view_MotionEvent_Handler:Com.Facebook.React.Touch.IOnInterceptTouchEventListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		// Binds the native callbacks to the managed implementor type
		mono.android.Runtime.register ("Com.Facebook.React.Touch.IOnInterceptTouchEventListenerImplementor, SprDroid.Facebook.React.ReactNative", OnInterceptTouchEventListenerImplementor.class, __md_methods);
	}


	public OnInterceptTouchEventListenerImplementor ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == OnInterceptTouchEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Touch.IOnInterceptTouchEventListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public boolean onInterceptTouchEvent (android.view.ViewGroup group, android.view.MotionEvent event)
	{
		// Whatever managed code returns decides the result; nothing is cached or defaulted here.
		return n_onInterceptTouchEvent (group, event);
	}

	private native boolean n_onInterceptTouchEvent (android.view.ViewGroup group, android.view.MotionEvent event);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Leaves the list allocated but empty; does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
