/*
 * Builds one fixed vault from the injected factory and hands it to AbstractSecureStorage, passing
 * the same vault id, store file and key file so that both sides agree.
 */
package bupa.mobile.framework.storage.secureStorage

import javax.inject.Inject

/**
 * Secure storage implementation backed by a vault created through [VaultFactory].
 */
class KeystoreSecureStorage @Inject constructor(vaultFactory: VaultFactory) : AbstractSecureStorage(
    vaultFactory.vault(STORE_FILE_NAME, KEY_FILE, KEY_ALIAS, VAULT_ID,PRESHARED_SECRET),
    dataStoreId = VAULT_ID,
    storeFile = STORE_FILE_NAME,
    keyFile = KEY_FILE
) {
    companion object {
        private const val KEY_ALIAS = "mybupa.key"
        /**
         * The key file reuses the alias string, so both carry one identical name.
         */
        private const val KEY_FILE = KEY_ALIAS
        private const val PRESHARED_SECRET = "PRESHARED_SECRET_PLACEHOLDER"
        private const val STORE_FILE_NAME = "mybupa.store"
        private const val VAULT_ID = 1
    }
}
