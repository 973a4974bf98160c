/*
 * Defines how SSL connections are checked: each strategy supplies a hostname verifier and a socket
 * factory, and callers obtain one through the companion.
 */
package com.external.wultra

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory

abstract class SslValidationStrategy {
    /**
     * Internal, so only code within this module can implement or call these.
     */
    internal abstract fun hostnameVerifier(): HostnameVerifier
    internal abstract fun sslSocketFactory(): SSLSocketFactory

    companion object {
        /**
         * Creates SSL validation strategy which performs no SSL validation.
         * @return SSL validation strategy without any validation.
         */
        @JvmStatic fun noValidation() : SslValidationStrategy {
            return NoSslValidationStrategy()
        }
    }
}
