/*
 * Forwards Java click callbacks to a managed implementation. The static block registers the class
 * and its one native method, the constructor links each new instance to its managed peer, and
 * onClick hands off to n_onClick and returns that answer unchanged.
 */
package mono.com.facebook.drawee.gestures;

public class GestureDetector_ClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.drawee.gestures.GestureDetector.ClickListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry holds a method name, JNI signature, handler getter and invoker type,
		// separated by colons and ended by a newline; ()Z means no arguments and a boolean return.
		__md_methods = 
			"n_onClick:()Z:GetOnClickHandler:Com.Facebook.Drawee.Gestures.GestureDetector/IClickListenerInvoker, DraweeBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.Drawee.Gestures.GestureDetector+IClickListenerImplementor, DraweeBinding", GestureDetector_ClickListenerImplementor.class, __md_methods);
	}


	public GestureDetector_ClickListenerImplementor ()
	{
		super ();
		if (getClass () == GestureDetector_ClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.Drawee.Gestures.GestureDetector+IClickListenerImplementor, DraweeBinding", "", this, new java.lang.Object[] {  });
	}


	public boolean onClick ()
	{
		return n_onClick ();
	}

	private native boolean n_onClick ();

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
