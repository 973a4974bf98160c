/*
 * Provides three keystore-backed secure storage types, each a singleton within the storage graph
 * and each built from a VaultFactory. The factory wraps SharedPreferenceVaultFactory's AES-256
 * vault creation and binds in the application context. Each storage class supplies its own store
 * file name, key file name, key alias, key version and preshared secret when it asks for a vault.
 */
package bupa.mobile.framework.storage.di

import android.content.Context
import bupa.mobile.framework.storage.secureStorage.AppLifetimeKeystoreSecureStorage
import bupa.mobile.framework.storage.secureStorage.AppLifetimeSecureStorage
import bupa.mobile.framework.storage.secureStorage.AppLifetimeSharedKeystoreSecureStorage
import bupa.mobile.framework.storage.secureStorage.AppLifetimeSharedSecureStorage
import bupa.mobile.framework.storage.secureStorage.KeystoreSecureStorage
import bupa.mobile.framework.storage.secureStorage.SecureStorage
import bupa.mobile.framework.storage.secureStorage.VaultFactory
import com.bottlerocketstudios.vault.SharedPreferenceVaultFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SecureStorageModule {
    @Provides
    @Singleton
    fun provideSecureStorage(vaultFactory: VaultFactory): SecureStorage {
        return KeystoreSecureStorage(vaultFactory)
    }

    @Provides
    @Singleton
    fun provideAppLifetimeSecureStorage(vaultFactory: VaultFactory): AppLifetimeSecureStorage {
        return AppLifetimeKeystoreSecureStorage(vaultFactory)
    }

    @Provides
    @Singleton
    fun provideAppLifetimeSharedSecureStorage(vaultFactory: VaultFactory): AppLifetimeSharedSecureStorage {
        return AppLifetimeSharedKeystoreSecureStorage(vaultFactory)
    }

    @Provides
    fun provideSharedPreferenceVaultFactory(applicationContext: Context): VaultFactory {
        // All five arguments are forwarded unchanged, so the vault's files, alias, key version and
        // secret are decided entirely by the calling storage class.
        return VaultFactory { storeFileName, keyFileName, keyAlias, appKeyVersion, presharedSecret ->
            SharedPreferenceVaultFactory.getAppKeyedCompatAes256Vault(
                applicationContext,
                storeFileName,
                keyFileName,
                keyAlias,
                appKeyVersion,
                presharedSecret
            )
        }
    }
}
