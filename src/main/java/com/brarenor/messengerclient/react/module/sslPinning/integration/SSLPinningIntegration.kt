/*
 * Builds a TLS socket factory around the pinning trust manager. The null key managers mean no
 * client certificate is offered, and the null random source selects the default one.
 */
package com.brarenor.messengerclient.react.module.sslPinning.integration

import com.external.wultra.CertStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

object SSLPinningIntegration {
    /** A socket factory whose connections trust only servers whose certificate the store validates. */
    @JvmStatic
    fun createSSLPinningSocketFactory(certStore: CertStore): SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(SSLPinningX509TrustManager(certStore)), null) }
            .socketFactory
}
