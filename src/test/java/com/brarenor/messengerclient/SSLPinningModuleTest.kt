/*
 * Tests the React Native module for certificate pinning through its public calls, against a host
 * application started with a messenger config. Each test builds new module instances from one
 * MessengerHost, so state that survives between instances has to be held outside them. The
 * `configure` helper starts the host with a pinning config and then waits for the promise to
 * settle, which gives a result even when the update runs in the background. The last test takes
 * the OkHttp builder hook that React Native networking uses and checks which local TLS servers the
 * built client accepts.
 */
package com.brarenor.messengerclient

import android.os.Bundle
import android.os.Looper
import android.util.Base64
import com.brarenor.messengerclient.config.bean.SPRMessengerConfig
import com.brarenor.messengerclient.config.bean.SPRSSLPinningConfig
import com.brarenor.messengerclient.react.module.sslPinning.SSLPinningModule
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.modules.network.NetworkingModule
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.util.Date
import javax.net.ssl.SSLHandshakeException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import reacthost.JsHost
import testsupport.LocalTls
import testsupport.MessengerHost
import testsupport.RecordingPromise

@RunWith(RobolectricTestRunner::class)
class SSLPinningModuleTest {
    private val host = MessengerHost()

    /**
     * Each call wraps a new React context around the same application, so any value one instance
     * reads back from another was stored outside both of them.
     */
    private fun module() = SSLPinningModule(JsHost().newContext(host.application))

    /**
     * Starts the host in the TEST environment and calls configure, then polls up to 100 times,
     * idling the main looper and sleeping 50 ms each time (about 5 s in all). It returns as soon
     * as the promise resolves or rejects, and returns the unsettled recorder if neither happens.
     */
    private fun configure(pinning: SPRSSLPinningConfig?, appId: String? = "app-1") = RecordingPromise().also { result ->
        host.takeOff(SPRMessengerConfig().setAppId(appId).setSslPinningConfig(pinning).also { it.environment = "TEST" })
        module().configure(result.promise)
        repeat(100) {
            if (result.resolved.isNotEmpty() || result.rejected.isNotEmpty()) return@also
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * A fresh P-256 public key, as Base64 of its encoded form with no line breaks, so that
     * configure gets a non-empty, well-formed key.
     */
    private val publicKey = Base64.encodeToString(
        KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair().public.encoded, Base64.NO_WRAP
    )

    @Test
    fun switchAndPinnedDomainsAreKept() {
        val answers = mutableListOf<Any?>()
        val callback = Callback { answers += it[0] }
        module().disable()
        module().isEnabled(callback)
        // Clearing the static singleton makes the next call build a new SSLPinning, so the second
        // `false` shows the disabled switch outlives the instance.
        ReflectionHelpers.setStaticField(com.brarenor.messengerclient.react.module.sslPinning.SSLPinning::class.java, "instance", null)
        module().isEnabled(callback)
        module().enable()
        module().isEnabled(callback)

        val pinned = module()
        pinned.getPinnedDomains(callback)
        pinned.setPinnedDomains(JavaOnlyArray.of("example.test", "api.example.test"))
        pinned.getPinnedDomains(callback)
        pinned.unsetPinnedDomains()
        pinned.getPinnedDomains(callback)

        // The order matches the calls: disabled, still disabled after the reset, enabled, no
        // pinned domains yet (null), the two set domains, then an empty list once they are unset.
        assertEquals(listOf(false, false, true, null, arrayListOf("example.test", "api.example.test"), arrayListOf<String>()), answers)
    }

    @Test
    fun configureChecksTheConfigAndSettlesByTheStoreUpdate() {
        assertEquals("appId cannot be empty", configure(SPRSSLPinningConfig().setEnabled(true).setPublicKey(publicKey), appId = null).rejection)
        MessengerHost()
        assertEquals("publicKey cannot be empty", configure(SPRSSLPinningConfig().setEnabled(true)).rejection)
        MessengerHost()
        // With pinning left off, configure resolves with an empty string and never rejects.
        assertEquals("", configure(SPRSSLPinningConfig()).value)
        MessengerHost()
        // The fingerprint service is this machine (src/test/resources/hosts), where nothing answers.
        assertEquals("CERTIFICATE_UPDATE_FAILED", configure(SPRSSLPinningConfig().setEnabled(true).setPublicKey(publicKey)).rejection)
    }

    @Test
    fun reactNativesHttpClientsTrustOnlyPinnedServers() {
        LocalTls { it.sendResponseHeaders(204, -1) }.use { pinned ->
            LocalTls { it.sendResponseHeaders(204, -1) }.use { other ->
                val fallback = Bundle().apply {
                    putString("name", "127.0.0.1")
                    // The fallback fingerprint is the SHA-256 of the pinned server's DER
                    // certificate, so only that server matches. Its expiry is one hour (3,600,000
                    // ms) after now.
                    putByteArray("fingerprint", MessageDigest.getInstance("SHA-256").digest(pinned.certificate.encoded))
                    putLong("expires", Date().time + 3_600_000)
                }
                configure(SPRSSLPinningConfig().setEnabled(true).setPublicKey(publicKey).setFallbackCertificates(arrayListOf(fallback)))

                val builder = OkHttpClient.Builder()
                // Reads the static client hook that configure should have set on NetworkingModule
                // and applies it to a plain builder, as React Native does for its own clients.
                ReflectionHelpers.getStaticField<NetworkingModule.CustomClientBuilder>(NetworkingModule::class.java, "customClientBuilder")
                    .apply(builder)
                val client = builder.build()

                assertEquals(204, client.newCall(Request.Builder().url(pinned.url).build()).execute().use { it.code })
                // The second server's certificate is not in the store, so the pinned client has to
                // fail the handshake.
                assertThrows(SSLHandshakeException::class.java) {
                    client.newCall(Request.Builder().url(other.url).build()).execute().close()
                }
            }
        }
    }
}
