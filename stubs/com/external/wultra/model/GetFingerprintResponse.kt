/*
 * Stand-in for the SSL pinning library (com.external.wultra), which no registry serves: only the
 * members the messenger SDK's pinning calls.
 */
package com.external.wultra.model

import java.util.Date

/** A fingerprint list, as fetched or as configured fallback. */
class GetFingerprintResponse(val fingerprints: Array<Entry>) {
    /** [fingerprint] is the SHA-256 of the certificate's DER encoding; [name] its subject common name. */
    class Entry(val name: String, val fingerprint: ByteArray, val expires: Date, val publicKey: ByteArray)
}
