/*
 * Stand-in for the Bottlerocket Vault library (com.bottlerocketstudios.vault), which no registry
 * serves: only the members the framework's secure storage calls. Values are AES-256-GCM encrypted
 * in their own SharedPreferences file; key names stay readable.
 */
package com.bottlerocketstudios.vault

import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Only getString and edit exist here; in the library, SharedPreferenceVault is an interface
 * extending SharedPreferences.
 */
class SharedPreferenceVault internal constructor(
    private val preferences: SharedPreferences,
    private val key: SecretKey
) {
    fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, null)?.let { decrypt(it) } ?: defaultValue

    fun edit(): Editor = Editor(preferences.edit())

    inner class Editor internal constructor(private val editor: SharedPreferences.Editor) {
        /** A null value removes the key, as SharedPreferences does. */
        fun putString(key: String, value: String?): Editor =
            apply { editor.putString(key, value?.let { encrypt(it) }) }

        fun remove(key: String): Editor = apply { editor.remove(key) }

        fun clear(): Editor = apply { editor.clear() }

        fun commit(): Boolean = editor.commit()
    }

    private fun encrypt(plain: String): String {
        val iv = ByteArray(IV_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    private fun decrypt(stored: String): String {
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_BYTES))
        return String(cipher.doFinal(bytes, IV_BYTES, bytes.size - IV_BYTES), Charsets.UTF_8)
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_BYTES = 12
        const val TAG_BITS = 128
    }
}
