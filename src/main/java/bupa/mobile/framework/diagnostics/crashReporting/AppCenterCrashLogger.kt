/*
 * Routes crash logging to App Center's Crashes module. start registers Crashes with the SDK under
 * the app secret. setCrashListener bridges a suspend attachment supplier into the listener's
 * synchronous callback, and trackError reports a handled throwable with optional attachments.
 */
package bupa.mobile.framework.diagnostics.crashReporting

import android.app.Application
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.AbstractCrashesListener
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog
import com.microsoft.appcenter.crashes.model.ErrorReport
import kotlinx.coroutines.runBlocking

/**
 * CrashLogger over the AppCenter Crashes SDK.
 */
class AppCenterCrashLogger : CrashLogger {
    override fun start(application: Application, appSecret: String) {
        // Crashes is the only service started, so App Center reports crashes and nothing else from
        // this call.
        AppCenter.start(application, appSecret, Crashes::class.java)
    }

    /**
     * AppCenter asks for the attachments on its own thread while it prepares each crash report.
     */
    override fun setCrashListener(callback: suspend () -> Iterable<ErrorAttachmentLog>?) {
        Crashes.setListener(object : AbstractCrashesListener() {
            // runBlocking holds App Center's thread until the suspend callback finishes, because
            // the listener has to return the attachments synchronously. A null result is passed
            // through unchanged.
            override fun getErrorAttachments(report: ErrorReport): Iterable<ErrorAttachmentLog>? =
                runBlocking { callback() }
        })
    }

    override fun trackError(throwable: Throwable, attachments: Iterable<ErrorAttachmentLog>?) {
        // The null argument sends the error without extra properties; only the attachments go with
        // it.
        Crashes.trackError(throwable, null, attachments)
    }
}
