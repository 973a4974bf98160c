package bupa.mobile.framework.diagnostics.crashReporting.exceptions

import java.util.UUID

/**
 * Represents an exception that carries a correlation identifier.
 */
interface CorrelationException {
    /**
     * Gets the correlation identifier.
     */
    val correlationId: UUID
}
