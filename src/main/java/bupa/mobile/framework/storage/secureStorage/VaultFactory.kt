package bupa.mobile.framework.storage.secureStorage

import com.bottlerocketstudios.vault.SharedPreferenceVault

/**
 * Provides a wrapper for constructing vault objects in a easily testable manner.
 */
class VaultFactory(
    val vault: (String, String, String, Int, String) -> SharedPreferenceVault
)
