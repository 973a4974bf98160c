package bupa.mobile.framework.diagnostics.crashReporting.exceptions

import java.net.URL

/**
 * Represents an API exception and provides the request uri.
 */
interface ApiException {
    /**
     * Gets the request uri.
     */
    val requestUri: URL
}
