/*
 * Tests the pinning certificate store and its TLS integration against local HTTPS servers, one of
 * which plays the fingerprint API. That API lists its own certificate's fingerprint and signs each
 * reply with the current `signingKey`. The store is built with the matching public key, so
 * swapping the signing key makes replies fail verification. `updateNow` runs a forced update while
 * the default HttpsURLConnection socket factory trusts the API, and restores the factory
 * afterwards. Stores made from the same application context are compared to show that an accepted
 * list is kept and that reset clears it.
 */
package com.brarenor.messengerclient.sslPinning

import android.os.Looper
import android.util.Base64
import com.brarenor.messengerclient.react.module.sslPinning.integration.DefaultUpdateObserver
import com.brarenor.messengerclient.react.module.sslPinning.integration.SSLPinningIntegration
import com.brarenor.messengerclient.react.module.sslPinning.integration.SSLPinningX509TrustManager
import com.brarenor.messengerclient.react.module.sslPinning.integration.custom.CustomAuthCertStore
import com.external.wultra.CertStore
import com.external.wultra.CertStoreConfiguration
import com.external.wultra.config.UpdateMode
import com.external.wultra.config.UpdateResult
import com.external.wultra.config.UpdateType
import com.external.wultra.model.GetFingerprintResponse
import com.external.wultra.model.GetFingerprintResponse.Entry
import java.net.URL
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.cert.X509Certificate
import java.util.Date
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLHandshakeException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.LocalTls

@RunWith(RobolectricTestRunner::class)
class SSLPinningTest {
    /**
     * The store verifies replies with this pair's public key. By default replies are signed with
     * its private key.
     */
    private val apiKeys = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
    /**
     * Kept mutable so a test can sign with an unrelated key and get replies that fail
     * verification.
     */
    private var signingKey = apiKeys.private

    /** The fingerprint API: lists its own certificate and signs "<challenge>&<body>". */
    private val api: LocalTls = LocalTls { exchange ->
        val entry = JSONObject().put("name", "127.0.0.1").put("fingerprint", fingerprint(api.certificate))
            .put("expires", System.currentTimeMillis() + HOUR)
        val body = JSONObject().put("fingerprints", JSONArray().put(entry)).toString().toByteArray()
        // The signed text is the request's challenge, an ampersand, then the exact body bytes. Any
        // change to either part makes the signature fail.
        val challenge = exchange.requestHeaders.getFirst("X-Cert-Pinning-Challenge")
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(signingKey); update("$challenge&".toByteArray() + body); sign()
        }
        exchange.responseHeaders.add("X-Cert-Pinning-Signature", Base64.encodeToString(signature, Base64.NO_WRAP))
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }
    /**
     * Saved when the test starts so that `stop` and `updateNow` can put back the process-wide
     * default after replacing it.
     */
    private val defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun stop() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory)
        api.close()
    }

    private fun fingerprint(certificate: X509Certificate) =
        Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(certificate.encoded), Base64.NO_WRAP)

    /**
     * The store points at the local API and uses a challenge with each request. Fallback
     * fingerprints are set only when some are given, so `store()` begins with no fallback list.
     */
    private fun store(vararg fallback: Entry): CertStore {
        val builder = CertStoreConfiguration.Builder(URL(api.url), apiKeys.public.encoded).useChallenge(true)
        if (fallback.isNotEmpty()) builder.fallbackCertificates(GetFingerprintResponse(arrayOf(*fallback)))
        return CustomAuthCertStore.createInstance(builder.build(), RuntimeEnvironment.getApplication())
    }

    /**
     * Turns the Base64 fingerprint back into raw digest bytes for an entry named after the
     * loopback host, with the expiry in epoch milliseconds.
     */
    private fun entryFor(certificate: X509Certificate, expires: Long) =
        Entry("127.0.0.1", Base64.decode(fingerprint(certificate), Base64.NO_WRAP), Date(expires), ByteArray(0))

    /** Runs a forced update against [api], trusting it while fetching, and returns how it ended. */
    private fun CertStore.updateNow(): String {
        // The local API's certificate is not in the system trust, so the fetch would fail its
        // handshake unless the default factory trusted it for the duration of the update.
        HttpsURLConnection.setDefaultSSLSocketFactory(api.trustingContext().socketFactory)
        var outcome: String? = null
        // The observer records "continued" on success, or the update type and result joined by a
        // space on failure. For example, a bad signature on a direct update gives "DIRECT
        // INVALID_SIGNATURE".
        update(UpdateMode.FORCED, object : DefaultUpdateObserver() {
            override fun continueExecution() { outcome = "continued" }
            override fun handleFailedUpdate(type: UpdateType, result: UpdateResult) { outcome = "$type $result" }
        })
        // Polls for up to 20 s, idling the main looper, because the observer may be called through
        // it.
        val deadline = System.currentTimeMillis() + 20_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Restored before the result is checked, so a timeout does not leave the trusting factory
        // as the process default.
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory)
        return outcome ?: throw AssertionError("the update did not finish")
    }

    @Test
    fun pinnedClientConnectsOnlyToServersWhoseUnexpiredCertificateTheStoreHolds() {
        LocalTls { it.sendResponseHeaders(204, -1) }.use { pinned ->
            LocalTls { it.sendResponseHeaders(204, -1) }.use { other ->
                val store = store(entryFor(pinned.certificate, System.currentTimeMillis() + HOUR))
                // What SSLPinning's customClientBuilder does to the networking client.
                val client = OkHttpClient.Builder()
                    .sslSocketFactory(SSLPinningIntegration.createSSLPinningSocketFactory(store), SSLPinningX509TrustManager(store))
                    .build()

                client.newCall(Request.Builder().url(pinned.url).build()).execute().use { assertEquals(204, it.code) }
                assertThrows(SSLHandshakeException::class.java) {
                    client.newCall(Request.Builder().url(other.url).build()).execute()
                }
                // A fallback entry for the same certificate that expired one millisecond ago does
                // not validate it, so expired fingerprints count for nothing.
                assertFalse(store(entryFor(pinned.certificate, System.currentTimeMillis() - 1)).validateCertificate(pinned.certificate))
            }
        }
    }

    @Test
    fun updateKeepsOnlyASignedListUntilReset() {
        val store = store()
        // An unrelated private key produces signatures that the store's public key rejects.
        signingKey = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().private
        assertEquals("DIRECT INVALID_SIGNATURE", store.updateNow())
        // The rejected list is not kept, so the API's certificate stays unknown.
        assertFalse(store.validateCertificate(api.certificate))

        signingKey = apiKeys.private
        assertEquals("continued", store.updateNow())
        assertTrue(store.validateCertificate(api.certificate))
        // A second store made from the same context also accepts the certificate, so the accepted
        // list outlives the store instance.
        assertTrue(store().validateCertificate(api.certificate))

        // After reset neither this store nor a new one validates the certificate, so reset clears
        // the stored list as well.
        store.reset()
        assertFalse(store.validateCertificate(api.certificate))
        assertFalse(store().validateCertificate(api.certificate))
    }

    private companion object {
        /**
         * One hour in milliseconds: 60 × 60 × 1000.
         */
        const val HOUR = 3_600_000L
    }
}
