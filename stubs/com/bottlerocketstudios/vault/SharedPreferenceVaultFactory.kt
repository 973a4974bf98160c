/*
 * Stand-in for the Bottlerocket Vault library's factory (see SharedPreferenceVault.kt).
 */
package com.bottlerocketstudios.vault

import android.content.Context
import java.security.MessageDigest
import javax.crypto.spec.SecretKeySpec

object SharedPreferenceVaultFactory {
    /**
     * A vault over the prefs file [storeFileName], whose AES-256 key is derived from the key file
     * name, key alias, key version and the preshared secret.
     */
    @JvmStatic
    fun getAppKeyedCompatAes256Vault(
        context: Context,
        storeFileName: String,
        keyFileName: String,
        keyAlias: String,
        appKeyVersion: Int,
        presharedSecret: String
    ): SharedPreferenceVault {
        val keyBytes = MessageDigest.getInstance("SHA-256")
            .digest("$keyFileName\u0000$keyAlias\u0000$appKeyVersion\u0000$presharedSecret".toByteArray(Charsets.UTF_8))
        return SharedPreferenceVault(
            context.getSharedPreferences(storeFileName, Context.MODE_PRIVATE),
            SecretKeySpec(keyBytes, "AES")
        )
    }
}
