package bupa.mobile.framework.diagnostics.crashReporting

/**
 * API for a crash logging service.
 */
interface CrashLoggerService {
    /**
     * Whether the crash logger service is initialised.
     */
    var isInitialised: Boolean

    /**
     * Initialises the crash logger service with the [appSecret].
     */
    fun initialise(appSecret: String)

    /**
     * Logs the [throwable] as a crash.
     */
    suspend fun logCrash(throwable: Throwable)
}
