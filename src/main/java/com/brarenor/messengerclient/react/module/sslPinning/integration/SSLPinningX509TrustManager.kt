/*
 * Hands every decision about a server to the certificate store and looks only at the first
 * certificate of the chain, the one TLS puts first as the server's own.
 */
package com.brarenor.messengerclient.react.module.sslPinning.integration

import com.external.wultra.CertStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/** Trusts a server chain only when the store validates its leaf certificate; trusts no client. */
class SSLPinningX509TrustManager(private val certStore: CertStore) : X509TrustManager {
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        throw CertificateException("Client certificates are not trusted")
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        // An empty chain is rejected before it is indexed, and the certificates after the first
        // are not checked here.
        if (chain.isEmpty() || !certStore.validateCertificate(chain[0])) {
            throw CertificateException("Server certificate is not pinned")
        }
    }

    /**
     * Empty, since no client certificate is ever accepted.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}
