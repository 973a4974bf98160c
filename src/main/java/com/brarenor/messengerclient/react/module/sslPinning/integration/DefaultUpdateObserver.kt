/*
 * Subclasses supply both outcomes of a store update, and onUpdateFinished calls exactly one of
 * them each time, chosen only by whether the result equals OK.
 */
package com.brarenor.messengerclient.react.module.sslPinning.integration

import com.external.wultra.UpdateObserver
import com.external.wultra.config.UpdateResult
import com.external.wultra.config.UpdateType

/** Continues when the CertStore update succeeded and hands any other result to handleFailedUpdate. */
abstract class DefaultUpdateObserver : UpdateObserver {
    override fun onUpdateFinished(type: UpdateType, result: UpdateResult) {
        if (result == UpdateResult.OK) {
            continueExecution()
        } else {
            handleFailedUpdate(type, result)
        }
    }

    abstract fun continueExecution()

    abstract fun handleFailedUpdate(type: UpdateType, result: UpdateResult)
}
