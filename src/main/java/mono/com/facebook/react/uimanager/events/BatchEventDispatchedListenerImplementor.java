/*
 * Passes React Native's batch-dispatched notification to managed code: onBatchEventDispatched
 * calls a no-argument native method that the static block registers when the class loads. The
 * constructor activates the managed peer for this exact class only, and refList holds objects
 * supplied by the runtime until they are cleared.
 */
package mono.com.facebook.react.uimanager.events;

public class BatchEventDispatchedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.uimanager.events.BatchEventDispatchedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// A single newline-ended record naming the native method, its JNI signature, its handler
		// and the invoker type.
		__md_methods = 
			"n_onBatchEventDispatched:()V:GetOnBatchEventDispatchedHandler:Com.Facebook.React.Uimanager.Events.IBatchEventDispatchedListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		// Binds the native callbacks to the managed implementor type
		mono.android.Runtime.register ("Com.Facebook.React.Uimanager.Events.IBatchEventDispatchedListenerImplementor, SprDroid.Facebook.React.ReactNative", BatchEventDispatchedListenerImplementor.class, __md_methods);
	}


	public BatchEventDispatchedListenerImplementor ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == BatchEventDispatchedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Uimanager.Events.IBatchEventDispatchedListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onBatchEventDispatched ()
	{
		n_onBatchEventDispatched ();
	}

	private native void n_onBatchEventDispatched ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Lazy creation; after that the list grows with every call, duplicates included.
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
