/*
 * Stand-in for the SSL pinning library (com.external.wultra), which no registry serves: only the
 * members the messenger SDK's pinning calls.
 */
package com.external.wultra

import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/** Trusts every certificate chain and accepts every host name. */
internal class NoSslValidationStrategy : SslValidationStrategy() {
    override fun hostnameVerifier() = HostnameVerifier { _, _ -> true }

    override fun sslSocketFactory(): SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(TrustAll), null) }.socketFactory

    private object TrustAll : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = Unit
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = Unit
        override fun getAcceptedIssuers() = emptyArray<X509Certificate>()
    }
}
