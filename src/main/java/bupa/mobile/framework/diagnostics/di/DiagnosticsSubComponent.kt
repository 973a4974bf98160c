package bupa.mobile.framework.diagnostics.di

import bupa.mobile.framework.diagnostics.crashReporting.CrashLogger
import bupa.mobile.framework.diagnostics.crashReporting.CrashLoggerService
import bupa.mobile.framework.diagnostics.logging.Logger
import dagger.Subcomponent

/**
 * Sub-component for handling the provision of the CrashLoggerService instance
 */
@Subcomponent
interface DiagnosticsSubComponent {
    /**
     * Builder for the subcomponent instance.
     */
    @Subcomponent.Builder
    interface Builder {
        /**
         * The subcomponent declares no modules, so every one built from a DiagnosticsComponent
         * shares that parent's singleton logger, crash logger and service.
         */
        fun build(): DiagnosticsSubComponent
    }
    /**
     * Gets an instance of the crash logger service.
     */
    fun getCrashLoggerService(): CrashLoggerService
    /**
     * Gets an instance of the crash logger.
     */
    fun getCrashLogger(): CrashLogger
    /**
     * Gets an instance of an Application logger.
     */
    fun getLogger(): Logger
}
