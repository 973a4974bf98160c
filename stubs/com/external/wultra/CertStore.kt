/*
 * Stand-in for the SSL pinning library (com.external.wultra), which no registry serves: only the
 * members the messenger SDK's pinning calls.
 *
 * Fingerprint protocol (this stand-in's own):
 * - update() sends GET to the configured URL over HttpsURLConnection, so the JVM-wide default SSL
 *   socket factory applies. With useChallenge the request carries a random challenge (Base64 of 16
 *   bytes) in the "X-Cert-Pinning-Challenge" header.
 * - The server answers 200 with the JSON body
 *   {"fingerprints":[{"name":"<subject CN>","fingerprint":"<Base64 SHA-256 of the certificate DER>","expires":<epoch millis>}]}
 *   and, in the "X-Cert-Pinning-Signature" header, the Base64 of a SHA256withECDSA (P-256, DER)
 *   signature over the body, or over "<challenge>&<body>" when a challenge was sent.
 * - The list is kept only when the signature verifies with the configured public key (X.509
 *   SubjectPublicKeyInfo bytes); it is also saved in a private SharedPreferences file, so a new
 *   CertStore starts with it.
 */
package com.external.wultra

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.external.wultra.config.UpdateMode
import com.external.wultra.config.UpdateResult
import com.external.wultra.config.UpdateType
import com.external.wultra.model.GetFingerprintResponse.Entry
import java.io.IOException
import java.net.HttpURLConnection
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.X509Certificate
import java.security.spec.X509EncodedKeySpec
import java.util.Date
import javax.net.ssl.HttpsURLConnection
import kotlin.concurrent.thread
import org.json.JSONException
import org.json.JSONObject

class CertStore(private val configuration: CertStoreConfiguration, context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    @Volatile
    private var fetched: List<Entry> = preferences.getString(KEY_FINGERPRINTS, null)?.let { parse(it) }.orEmpty()

    /** Fetches the list on a background thread; the observer hears the result on the main looper. */
    fun update(mode: UpdateMode, observer: UpdateObserver) {
        val main = Handler(Looper.getMainLooper())
        if (mode == UpdateMode.DEFAULT && fetched.any { it.expires.after(Date()) }) {
            main.post { observer.onUpdateFinished(UpdateType.NO_UPDATE, UpdateResult.OK) }
            return
        }
        thread {
            val result = fetch()
            main.post { observer.onUpdateFinished(UpdateType.DIRECT, result) }
        }
    }

    /**
     * True when a fetched or fallback entry that has not expired holds the SHA-256 of the
     * certificate's DER encoding and, as its name, the certificate's subject common name.
     */
    fun validateCertificate(certificate: X509Certificate): Boolean {
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(certificate.encoded)
        val name = COMMON_NAME.find(certificate.subjectX500Principal.name)?.groupValues?.get(1)
        val now = Date()
        return (fetched + configuration.fallbackCertificates?.fingerprints.orEmpty()).any {
            it.name == name && it.expires.after(now) && MessageDigest.isEqual(it.fingerprint, fingerprint)
        }
    }

    /** Forgets the fetched list, also in SharedPreferences. */
    fun reset() {
        fetched = emptyList()
        preferences.edit().clear().apply()
    }

    private fun fetch(): UpdateResult {
        val challenge = if (configuration.useChallenge) {
            Base64.encodeToString(ByteArray(16).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP)
        } else null
        val connection = configuration.url.openConnection() as HttpsURLConnection
        val body: ByteArray
        val signature: String?
        try {
            challenge?.let { connection.setRequestProperty(CHALLENGE_HEADER, it) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return UpdateResult.NETWORK_ERROR
            body = connection.inputStream.use { it.readBytes() }
            signature = connection.getHeaderField(SIGNATURE_HEADER)
        } catch (e: IOException) {
            return UpdateResult.NETWORK_ERROR
        } finally {
            connection.disconnect()
        }
        val signed = challenge?.let { "$it&".toByteArray() + body } ?: body
        if (signature == null || !verifies(signed, signature)) return UpdateResult.INVALID_SIGNATURE
        val text = String(body, Charsets.UTF_8)
        fetched = parse(text) ?: return UpdateResult.INVALID_DATA
        preferences.edit().putString(KEY_FINGERPRINTS, text).commit()
        return UpdateResult.OK
    }

    private fun verifies(signed: ByteArray, signature: String): Boolean = try {
        Signature.getInstance("SHA256withECDSA").run {
            initVerify(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(configuration.publicKey)))
            update(signed)
            verify(Base64.decode(signature, Base64.NO_WRAP))
        }
    } catch (e: GeneralSecurityException) {
        false
    } catch (e: IllegalArgumentException) {
        false
    }

    private fun parse(text: String): List<Entry>? = try {
        val array = JSONObject(text).getJSONArray("fingerprints")
        (0 until array.length()).map { i ->
            val entry = array.getJSONObject(i)
            // The protocol carries no public key per entry.
            Entry(entry.getString("name"), Base64.decode(entry.getString("fingerprint"), Base64.NO_WRAP),
                Date(entry.getLong("expires")), ByteArray(0))
        }
    } catch (e: JSONException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    private companion object {
        const val PREFERENCES = "com.external.wultra.CertStore"
        const val KEY_FINGERPRINTS = "fingerprints"
        const val CHALLENGE_HEADER = "X-Cert-Pinning-Challenge"
        const val SIGNATURE_HEADER = "X-Cert-Pinning-Signature"
        val COMMON_NAME = Regex("(?:^|,)CN=([^,]+)")
    }
}
