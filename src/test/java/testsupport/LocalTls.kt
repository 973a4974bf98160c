package testsupport

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/** An HTTPS server on 127.0.0.1 with a fresh self-signed certificate made by the JDK's keytool. */
class LocalTls(handler: (HttpExchange) -> Unit) : AutoCloseable {
    private val keyStore: KeyStore = KeyStore.getInstance("PKCS12").apply {
        // createTempFile only reserves a unique name; the empty file is deleted because keytool
        // will not add a key to an existing empty file.
        val file = File.createTempFile("local-tls", ".p12").apply { delete() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-keystore", file.path, "-storepass", PASSWORD, "-alias", "server",
            "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2"
        ).redirectErrorStream(true).start()
        // On a non-zero exit, check fails with keytool's output as the message, with stderr merged
        // in through redirectErrorStream.
        check(process.waitFor() == 0) { process.inputStream.bufferedReader().readText() }
        file.inputStream().use { load(it, PASSWORD.toCharArray()) }
        file.delete()
    }

    val certificate = keyStore.getCertificate("server") as X509Certificate

    /**
     * Port 0 lets the system choose a free port, which url reads back.
     */
    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, PASSWORD.toCharArray()) }
        httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) })
        // use closes each exchange after the handler, even when the handler throws.
        createContext("/") { exchange -> exchange.use(handler) }
        start()
    }

    val url = "https://127.0.0.1:${server.address.port}"

    /** A client context that trusts this server's certificate alone. */
    fun trustingContext(): SSLContext {
        // load(null, null) initialises an empty store, which setCertificateEntry requires.
        val trusted = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("server", certificate) }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        return SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }
    }

    override fun close() = server.stop(0)

    private companion object {
        const val PASSWORD = "local-tls"
    }
}
