/*
 * Exposes four storage bindings from the parent graph. The subcomponent has no modules or scope of
 * its own, so each getter returns the parent component's singleton instance.
 */
package bupa.mobile.framework.storage.di

import bupa.mobile.framework.storage.insecureStorage.InsecureStorage
import bupa.mobile.framework.storage.secureStorage.AppLifetimeSecureStorage
import bupa.mobile.framework.storage.secureStorage.AppLifetimeSharedSecureStorage
import bupa.mobile.framework.storage.secureStorage.SecureStorage
import dagger.Subcomponent

@Subcomponent
interface StorageSubComponent {
    @Subcomponent.Builder
    interface Builder {
        /**
         * The builder takes no arguments because every binding is inherited from StorageComponent.
         */
        fun build(): StorageSubComponent
    }

    fun getAppLifetimeSecureStorage(): AppLifetimeSecureStorage
    fun getAppLifetimeSharedSecureStorage(): AppLifetimeSharedSecureStorage
    fun getInsecureStorage(): InsecureStorage
    fun getSecureStorage(): SecureStorage
}
