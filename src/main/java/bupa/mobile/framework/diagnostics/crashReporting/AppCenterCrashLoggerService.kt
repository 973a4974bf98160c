/*
 * Reports errors through a lazily fetched CrashLogger, attaching a text file built from the stored
 * hashed membership id, the session id and, when present, an exception's correlation id and
 * request URI. initialise must run first. It starts the logger, registers a crash listener that
 * builds the attachment without a throwable, and sets isInitialised. logCrash switches to the
 * injected dispatcher (IO by default) before reading storage. The four fields hold values only
 * while an attachment is being built and are cleared afterwards.
 */
package bupa.mobile.framework.diagnostics.crashReporting

import android.app.Application
import bupa.mobile.framework.diagnostics.crashReporting.exceptions.ApiException
import bupa.mobile.framework.diagnostics.crashReporting.exceptions.CorrelationException
import bupa.mobile.framework.storage.secureStorage.AppLifetimeSharedSecureStorage
import bupa.mobile.framework.storage.secureStorage.Keys
import bupa.mobile.framework.storage.secureStorage.SecureStorage
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AppCenterCrashLoggerService @Inject constructor(
    private val application: Application,
    private val appCenterCrashLoggerLazy: Lazy<CrashLogger>,
    private val secureStorageLazy: Lazy<SecureStorage>,
    private val appLifetimeSharedSecureStorageLazy: Lazy<AppLifetimeSharedSecureStorage>,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : CrashLoggerService {
    override var isInitialised = false
    private var hashedMembershipId: String? = null
    private var sessionId: String? = null
    private var correlationId: String? = null
    private var requestUri: String? = null

    override fun initialise(appSecret: String) {
        appCenterCrashLoggerLazy
            .get()
            .start(application, appSecret)

        appCenterCrashLoggerLazy
            .get()
            .setCrashListener { getAttachmentLogs(null) }

        isInitialised = true
    }

    override suspend fun logCrash(throwable: Throwable) =
        withContext(coroutineDispatcher) {
            // Before initialise has run, errors are dropped without being reported.
            if (isInitialised) {
                appCenterCrashLoggerLazy
                    .get()
                    .trackError(throwable, getAttachmentLogs(throwable))
            }
        }

    /**
     * Returns a single sessionInfo.txt attachment. If any exception occurs while reading storage,
     * it returns an empty list, so the error is still tracked without an attachment.
     */
    private suspend fun getAttachmentLogs(throwable: Throwable?): Iterable<ErrorAttachmentLog> =
        try {
            val sessionInfo = StringBuilder()

            hashedMembershipId = appLifetimeSharedSecureStorageLazy
                .get()
                .getString(Keys.HashedMembershipIdentifier.keyName)
            // With an empty label, the hashed id is written as a bare first line.
            appendToSessionInfo(sessionInfo, hashedMembershipId, "")

            sessionId = secureStorageLazy
                .get()
                .getString(Keys.Session.keyName)
            appendToSessionInfo(sessionInfo, sessionId, "Session : ")

            // The crash listener passes null, so attachments for unhandled crashes carry only the
            // membership and session lines.
            if (throwable != null) {
                correlationId = getCorrelationId(throwable)
                requestUri = getRequestUri(throwable)
                appendToSessionInfo(sessionInfo, correlationId, "Correlation : ")
                appendToSessionInfo(sessionInfo, requestUri, "RequestUri : ")
            }

            listOf(
                ErrorAttachmentLog.attachmentWithText(sessionInfo.toString(), "sessionInfo.txt")
            )
        } catch (e: Exception) {
            emptyList()
        } finally {
            // Runs on both success and failure, so values never remain in the fields between
            // calls.
            resetLocalVariables()
        }

    private fun resetLocalVariables() {
        hashedMembershipId = null
        sessionId = null
        correlationId = null
        requestUri = null
    }

    /**
     * Null or blank values are skipped; for example, a session id of "abc" appends "Session :
     * abc\n".
     */
    private fun appendToSessionInfo(sessionInfo: StringBuilder, data: String?, label: String) {
        data
            ?.takeIf { it.isNotBlank() }
            ?.also { sessionInfo.append("$label$data\n") }
    }

    /**
     * Any throwable that is not a CorrelationException yields "", which appendToSessionInfo then
     * omits.
     */
    private fun getCorrelationId(throwable: Throwable): String =
        (throwable as? CorrelationException)
            ?.correlationId
            ?.toString()
            ?: ""

    private fun getRequestUri(throwable: Throwable): String =
        (throwable as? ApiException)
            ?.requestUri
            ?.toString()
            ?: ""
}
