/*
 * Holds the process-wide SSL pinning state: an enabled flag persisted in private shared
 * preferences, a pinned-domain list kept in memory, and a CertStore built from the messenger
 * config. initializeCertStore creates the store once, with fallback certificates and a
 * challenge-enabled fingerprint endpoint. It then forces an update and settles the JavaScript
 * promise from the observer. Both client builder properties route OkHttp builders to
 * applyPinningToClientBuilder, which installs pinning only when it is enabled and a store exists.
 * Builders applied before configuration, or after resetCertStore, therefore get no pinning.
 */
package com.brarenor.messengerclient.react.module.sslPinning

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.external.wultra.CertStore
import com.external.wultra.CertStoreConfiguration
import com.external.wultra.config.UpdateMode
import com.external.wultra.config.UpdateResult
import com.external.wultra.config.UpdateType
import com.external.wultra.model.GetFingerprintResponse
import com.external.wultra.model.GetFingerprintResponse.Entry
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.network.NetworkingModule
import com.brarenor.messengerclient.SPRWebSocketModule
import com.brarenor.messengerclient.config.SPRMessenger
import com.brarenor.messengerclient.react.module.sslPinning.integration.DefaultUpdateObserver
import com.brarenor.messengerclient.react.module.sslPinning.integration.SSLPinningIntegration
import com.brarenor.messengerclient.react.module.sslPinning.integration.SSLPinningX509TrustManager
import com.brarenor.messengerclient.react.module.sslPinning.integration.custom.CustomAuthCertStore
import okhttp3.OkHttpClient
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import java.util.Locale

class SSLPinning(context: Context) {
     private var isEnabled: Boolean = true
     private var pinnedDomains: ArrayList<String>? = null

    private val sharedPrefs: SharedPreferences =
            context.getSharedPreferences("@SSLpinning:settings", Context.MODE_PRIVATE)

    private var certStore: CertStore? = null


    init {
        // Restores the persisted flag, defaulting to true on first run. Going through setEnabled
        // writes it straight back.
        setEnabled(sharedPrefs.getBoolean("@SSLpinning:sslpinning_enabled", true))
    }

    fun isEnabled(): Boolean {
        return isEnabled
    }

    /**
     * The flag is read only when a builder is applied, so a change affects clients built
     * afterwards. apply() persists it asynchronously.
     */
    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
        sharedPrefs
            .edit()
            .putBoolean(
                "@SSLpinning:sslpinning_enabled",
                isEnabled
            )
            .apply()
    }

    fun getPinnedDomains(): ArrayList<String>? {
        return pinnedDomains
    }

    /**
     * Keeps the reference passed in without copying it.
     */
    fun setPinnedDomains(domains: ArrayList<String>) {
        pinnedDomains = domains
    }


    /**
     * Apply SSL Pinning if enabled
     *
     * @param client `OkHttpClient.Builder` which is used in Networking stack
     */
    private fun applyPinningToClientBuilder(client: OkHttpClient.Builder) {
        // Check if SSL pinning is enabled and certStore is created
        if (
                isEnabled
                && certStore != null
        ) {
            // Create SSL factory for defined certStore
            val sslSocketFactory = SSLPinningIntegration.createSSLPinningSocketFactory(certStore!!)
            // The socket factory and trust manager are built from the same store, so both check
            // the same fingerprints.
            val sslPinningTrustManager = SSLPinningX509TrustManager(certStore!!)
            // Set custom SSL factory and trust manager to OkHttpClient
            client.sslSocketFactory(sslSocketFactory, sslPinningTrustManager)
        }
    }

    /**
     * Each read returns a new delegating object, so the enabled flag and store are checked when
     * apply runs, not when this property is read.
     */
    val customClientBuilder: NetworkingModule.CustomClientBuilder
        get() = object : NetworkingModule.CustomClientBuilder {
            override fun apply(client: OkHttpClient.Builder) {
                applyPinningToClientBuilder(client)
            }
        }

    /**
     * Same delegation for the WebSocket module's OkHttp clients.
     */
    val wssCustomClientBuilder: SPRWebSocketModule.WssCustomClientBuilder
        get() = object : SPRWebSocketModule.WssCustomClientBuilder {
            override fun apply(client: OkHttpClient.Builder) {
                applyPinningToClientBuilder(client)
            }
        }

    @Throws(MalformedURLException::class)
    fun initializeCertStore(
            applicationContext: ReactApplicationContext,
            promise: Promise
    ) {
        val config = SPRMessenger.shared().getConfig()
        val sslPinningConfig = config.sslPinningConfig

        // appId and publicKey are checked first, so a bad config rejects before any store is
        // created. A store left from an earlier call is reused, so config changes take effect only
        // after resetCertStore.
        if (sslPinningConfig != null && sslPinningConfig.isEnabled) {
            if (config.appId == null) {
                promise.reject("INVALID_SSL_PINNING_CONFIG", "appId cannot be empty")
                return
            }

            val publicKeyString = sslPinningConfig.publicKey

            if (publicKeyString == null) {
                promise.reject("INVALID_SSL_PINNING_CONFIG", "publicKey cannot be empty")
                return
            }

            // The decoded bytes go into the configuration builder below. The environment is
            // lowercased with Locale.ROOT, so a value like "QA" becomes "qa" under every device
            // locale.
            val publicKey = Base64.decode(publicKeyString, Base64.NO_WRAP)
            // Create URL to Fingerprint API
            val url = URL("https://external-api-connector-tier1." + config.environment.lowercase(Locale.ROOT) + ".service.example/external-api/fingerprint?appId=" +  config.appId)

            // Create dedicated configuration
            if (certStore == null) {
                // Optional fallback certificates
                val entries = ArrayList<Entry>()
                // Entries without a name or fingerprint are skipped. A missing expires reads as 0,
                // the epoch, and a missing publicKey becomes an empty array.
                for (certificate in sslPinningConfig.fallbackCertificates) {
                    // Name
                    val name = certificate.getString("name") ?: continue
                    // Fingerprint
                    val fingerprint = certificate.getByteArray("fingerprint") ?: continue
                    // Expire date
                    val expires = Date(certificate.getLong("expires"))
                    // Public key, empty when the entry carries none
                    val publicKey = certificate.getByteArray("publicKey") ?: ByteArray(0)

                    entries.add(Entry(name, fingerprint, expires, publicKey))
                }

                val configurationBuilder = CertStoreConfiguration.Builder(url, publicKey)
                        .useChallenge(true)
                        
                // Fallbacks are attached only when at least one entry survived the filtering
                // above.
                if (entries.size > 0) {
                    configurationBuilder.fallbackCertificates(GetFingerprintResponse(entries.toTypedArray()))
                }

                val configuration = configurationBuilder.build()

                // Create instance of CertStore with specific configuration and Context (attached into parameter)
                certStore = CustomAuthCertStore.createInstance(configuration, applicationContext)
            }

            // Start update of certStore data
            certStore?.update(
                UpdateMode.FORCED,
                object : DefaultUpdateObserver() {
                    // Resolves with "SUCCESS" once the forced update lets execution continue.
                    override fun continueExecution() {
                        promise.resolve("SUCCESS")
                    }

                    override fun handleFailedUpdate(
                        type: UpdateType,
                        result: UpdateResult
                    ) {
                        // The update type and result are not forwarded, so JavaScript always
                        // receives this one fixed error code.
                        promise.reject("SSL_PINNING_CERTIFICATE_STORE_UPDATE_FAILURE", "CERTIFICATE_UPDATE_FAILED")
                    }
                }
            )
        } else {
            // An empty string tells JavaScript that pinning was not configured, as opposed to
            // "SUCCESS".
            promise.resolve("")
        }
    }

    /**
     * Reset CertStore instance
     */
     fun resetCertStore() {
        // The store is dropped only while config still has pinning enabled. With pinning disabled,
        // an existing store is kept.
        val sslPinningConfig = SPRMessenger.shared().getConfig().sslPinningConfig

        if (sslPinningConfig != null && sslPinningConfig.isEnabled) {
            // Reset CertStore
            certStore?.reset()
            // Clean CertStore
            certStore = null
        }
    }

    companion object {
        /**
         * One shared instance per process: the first caller's context opens the preferences, and
         * contexts passed later are ignored.
         */
        private var instance: SSLPinning? = null

        fun getInstance(context: Context): SSLPinning {
            if (instance === null) {
                instance = SSLPinning(context)
            }
            return instance!!
        }

    }

}
