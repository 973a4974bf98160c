/*
 * Stand-in for the Xamarin.Android (Mono) runtime's mono.android.IGCUserPeer: the interface every
 * Java peer implements so the runtime can pin and release the Java objects its managed peer holds.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
