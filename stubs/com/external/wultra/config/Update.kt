/*
 * Stand-in for the SSL pinning library (com.external.wultra), which no registry serves: only the
 * members the messenger SDK's pinning calls.
 */
package com.external.wultra.config

enum class UpdateMode {
    /** Fetches only when the store holds no fetched entry that is still valid. */
    DEFAULT,

    /** Always fetches. */
    FORCED
}

enum class UpdateType {
    /** The list was fetched. */
    DIRECT,

    /** Nothing was fetched: the store's fetched entries are still valid. */
    NO_UPDATE
}

enum class UpdateResult {
    OK,

    /** The request failed or the server did not answer 200. */
    NETWORK_ERROR,

    /** The signature is missing or does not verify with the configured public key. */
    INVALID_SIGNATURE,

    /** The signed body is not a fingerprint list. */
    INVALID_DATA
}
