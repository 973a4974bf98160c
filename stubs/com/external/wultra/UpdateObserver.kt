/*
 * Stand-in for the SSL pinning library (com.external.wultra), which no registry serves: only the
 * members the messenger SDK's pinning calls.
 */
package com.external.wultra

import com.external.wultra.config.UpdateResult
import com.external.wultra.config.UpdateType

/** Hears, on the main looper, how a [CertStore.update] ended. */
interface UpdateObserver {
    fun onUpdateFinished(type: UpdateType, result: UpdateResult)
}
