/*
 * Wraps the crash SDK: it starts the SDK, supplies attachments on crashes through a listener, and
 * reports handled errors with optional attachments.
 */
package bupa.mobile.framework.diagnostics.crashReporting

import android.app.Application
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog

interface CrashLogger {
    fun start(application: Application, appSecret: String)

    fun setCrashListener(callback: suspend () -> Iterable<ErrorAttachmentLog>?)

    fun trackError(throwable: Throwable, attachments: Iterable<ErrorAttachmentLog>?)
}
