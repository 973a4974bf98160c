/*
 * Checks end to end that crash logs and handled-error logs reach App Center's ingestion endpoint.
 * A local TLS server receives them: it unzips gzip bodies, collects every entry of the logs array
 * and answers 200 with no body. Before each test the default HTTPS socket factory and the log URL
 * are pointed at that server. After each test the factory is restored and the server closed.
 * awaitLog polls the collected logs while running the main looper.
 */
package bupa.mobile.framework.diagnostics

import android.os.Looper
import android.util.Base64
import bupa.mobile.framework.Components
import bupa.mobile.framework.diagnostics.crashReporting.exceptions.ApiException
import bupa.mobile.framework.diagnostics.crashReporting.exceptions.CorrelationException
import bupa.mobile.framework.diagnostics.logging.exceptions.LogSuppressedException
import bupa.mobile.framework.storage.secureStorage.Keys
import com.microsoft.appcenter.AppCenter
import java.net.URL
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.LocalTls

@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {
    /**
     * A copy-on-write list, because the server handler adds to it on its own thread while the test
     * thread reads it.
     */
    private val logs = CopyOnWriteArrayList<JSONObject>()
    private val server = LocalTls { exchange ->
        val body = exchange.requestBody.let {
            // The Content-Encoding header decides whether the body is unzipped before it is
            // parsed.
            if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(it) else it
        }.readBytes().toString(Charsets.UTF_8)
        JSONObject(body).getJSONArray("logs").let { array -> (0 until array.length()).forEach { logs += array.getJSONObject(it) } }
        // A length of -1 sends the headers with no response body.
        exchange.sendResponseHeaders(200, -1)
    }
    /**
     * Saved at construction so that stop can put the process-wide default back.
     */
    private val defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    @Before
    fun pointAppCenterHere() {
        HttpsURLConnection.setDefaultSSLSocketFactory(server.trustingContext().socketFactory)
        AppCenter.setLogUrl(server.url)
    }

    @After
    fun stop() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory)
        server.close()
    }

    /**
     * Carries the suppression marker, so the test can show that such exceptions never reach the
     * server.
     */
    private class QuietFailure : Exception("quiet"), LogSuppressedException

    /**
     * Carries a correlation id and a request URI, which the session attachment is expected to
     * include.
     */
    private class FailedCall(override val correlationId: UUID, override val requestUri: URL) :
        Exception("call failed"), CorrelationException, ApiException

    private fun awaitLog(type: String, message: String? = null): JSONObject {
        // Polls for up to twenty seconds, checking every 50 ms.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            logs.firstOrNull {
                it.getString("type") == type && (message == null || it.getJSONObject("exception").getString("message") == message)
            }?.let { return it }
            // Running the main looper lets work posted to it go ahead while the test thread waits.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        throw AssertionError("no $type log reached the server; got $logs")
    }

    @Test
    fun logCrashSendsTheErrorWithItsSessionInfo() = runBlocking {
        val components = Components()
        // Both stored values must show up in the attachment: the hashed identifier on the first
        // line and the session after "Session : ".
        components.storage.getAppLifetimeSharedSecureStorage().saveString(Keys.HashedMembershipIdentifier.keyName, "hashed-id")
        components.storage.getSecureStorage().saveString(Keys.Session.keyName, "session-1")
        val service = components.diagnostics.getCrashLoggerService()
        service.initialise(UUID.randomUUID().toString())

        val correlationId = UUID.randomUUID()
        service.logCrash(FailedCall(correlationId, URL("https://api.example.test/members")))

        val attachment = awaitLog("errorAttachment")
        assertEquals("sessionInfo.txt", attachment.getString("fileName"))
        // The attachment data is Base64 text; decoded, it must be exactly these four lines, in
        // this order, each ending in a newline.
        assertEquals(
            "hashed-id\nSession : session-1\nCorrelation : $correlationId\nRequestUri : https://api.example.test/members\n",
            String(Base64.decode(attachment.getString("data"), Base64.DEFAULT))
        )
        assertEquals("call failed", awaitLog("handledError").getJSONObject("exception").getString("message"))
    }

    @Test
    fun handledExceptionsReachTheCrashServiceUnlessSuppressed() = runBlocking {
        val diagnostics = Components().diagnostics
        diagnostics.getCrashLoggerService().initialise(UUID.randomUUID().toString())

        diagnostics.getLogger().logHandledException(QuietFailure())
        diagnostics.getLogger().logHandledException(IllegalStateException("loud"))

        awaitLog("handledError", "loud")
        // The absence of the quiet error is checked only after the loud one has arrived.
        assertTrue(logs.none { it.optJSONObject("exception")?.optString("message") == "quiet" })
    }
}
