/*
 * Gives Java callers a static factory for a certificate store built from a configuration and a
 * context.
 */
package com.brarenor.messengerclient.react.module.sslPinning.integration.custom

import android.content.Context
import com.external.wultra.CertStore
import com.external.wultra.CertStoreConfiguration

object CustomAuthCertStore {
    @JvmStatic
    fun createInstance(configuration: CertStoreConfiguration, context: Context): CertStore =
        CertStore(configuration, context)
}
