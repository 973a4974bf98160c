/*
 * Stand-in for the SSL pinning library (com.external.wultra), which no registry serves: only the
 * members the messenger SDK's pinning calls.
 */
package com.external.wultra

import com.external.wultra.model.GetFingerprintResponse
import java.net.URL

/** Where [CertStore] fetches its fingerprint list and the key its signature must verify with (see CertStore.kt). */
class CertStoreConfiguration private constructor(
    val url: URL,
    val publicKey: ByteArray,
    val useChallenge: Boolean,
    val fallbackCertificates: GetFingerprintResponse?
) {
    /** [publicKey]: the EC P-256 key as X.509 SubjectPublicKeyInfo bytes. */
    class Builder(private val url: URL, private val publicKey: ByteArray) {
        private var useChallenge = false
        private var fallbackCertificates: GetFingerprintResponse? = null

        fun useChallenge(useChallenge: Boolean): Builder = apply { this.useChallenge = useChallenge }

        fun fallbackCertificates(fallbackCertificates: GetFingerprintResponse): Builder =
            apply { this.fallbackCertificates = fallbackCertificates }

        fun build() = CertStoreConfiguration(url, publicKey, useChallenge, fallbackCertificates)
    }
}
