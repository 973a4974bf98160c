/*
 * Wraps a managed .NET function as a Kotlin Function1 so Kotlin code can call it. The static block
 * registers the single invoke method, and the constructor activates the managed peer. invoke
 * passes its one argument through and returns whatever the managed side produces, with no cast or
 * null check in Java.
 */
package welbetor;

public class FunctionWrapper_2
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		kotlin.jvm.functions.Function1,
		kotlin.Function
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_invoke:(Ljava/lang/Object;)Ljava/lang/Object;:GetInvoke_Ljava_lang_Object_Handler:Kotlin.Jvm.Functions.IFunction1Invoker, Xamarin.Kotlin.StdLib\n" +
			"";
		// The backtick-2 in the managed type name marks a generic type with two type parameters,
		// while the Java side sees only raw Object values.
		mono.android.Runtime.register ("Bupa.Mobile.Framework.MessageBus.Additions.FunctionWrapper`2, Bupa.Mobile.Framework.Android.MessageBus", FunctionWrapper_2.class, __md_methods);
	}


	public FunctionWrapper_2 ()
	{
		super ();
		if (getClass () == FunctionWrapper_2.class) {
			mono.android.TypeManager.Activate ("Bupa.Mobile.Framework.MessageBus.Additions.FunctionWrapper`2, Bupa.Mobile.Framework.Android.MessageBus", "", this, new java.lang.Object[] {  });
		}
	}

	public java.lang.Object invoke (java.lang.Object p0)
	{
		return n_invoke (p0);
	}

	private native java.lang.Object n_invoke (java.lang.Object p0);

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
