/*
 * Hands each dispatched React Native event to managed code: onEventDispatch passes the Event
 * object unchanged to a native method that the static block binds at class load. The constructor
 * activates the managed peer only when this exact class is instantiated, and refList keeps
 * runtime-supplied objects strongly held until monodroidClearReferences empties it.
 */
package mono.com.facebook.react.uimanager.events;

public class EventDispatcherListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.uimanager.events.EventDispatcherListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The signature takes one Event and returns void, matching n_onEventDispatch below.
		__md_methods = 
			"n_onEventDispatch:(Lcom/facebook/react/uimanager/events/Event;)V:GetOnEventDispatch_Lcom_facebook_react_uimanager_events_Event_Handler:Com.Facebook.React.Uimanager.Events.IEventDispatcherListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		// Binds the native callbacks to the managed implementor type
		mono.android.Runtime.register ("Com.Facebook.React.Uimanager.Events.IEventDispatcherListenerImplementor, SprDroid.Facebook.React.ReactNative", EventDispatcherListenerImplementor.class, __md_methods);
	}


	public EventDispatcherListenerImplementor ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == EventDispatcherListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Uimanager.Events.IEventDispatcherListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onEventDispatch (com.facebook.react.uimanager.events.Event event)
	{
		n_onEventDispatch (event);
	}

	private native void n_onEventDispatch (com.facebook.react.uimanager.events.Event event);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// A null list means nothing was ever added, so there is nothing to clear.
		if (refList != null)
			refList.clear ();
	}
}
