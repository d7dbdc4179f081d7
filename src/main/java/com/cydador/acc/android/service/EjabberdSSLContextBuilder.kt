/*
 * Builds a TLS SSLContext whose trust managers accept only server chains leading to the single CA
 * certificate bundled as a raw resource. The certificate is parsed as X.509 and placed in an empty
 * in-memory key store of the platform default type. That store is then fed to a
 * TrustManagerFactory of the default algorithm, and only the trust side is passed to init.
 */
package com.cydador.acc.android.service

import android.content.Context
import com.belvalia.bdd.R
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

class EjabberdSSLContextBuilder {

    companion object {
        private val logger = LoggerFactory.getLogger(Companion::class.java)

        @JvmStatic
        @Throws(IOException::class, KeyManagementException::class, KeyStoreException::class,
                NoSuchAlgorithmException::class, CertificateException::class)
        fun createSSLContext(context: Context): SSLContext {
            val cf = CertificateFactory.getInstance("X.509")
            // use closes the resource stream even when parsing throws; a resource that isn't a
            // certificate fails with CertificateException.
            val ca: X509Certificate = context.resources.openRawResource(R.raw.user_trust_rsa_cert).use {
                cf.generateCertificate(it) as X509Certificate
            }

            logger.debug("ca=" + ca.subjectDN)

            val keyStoreType = KeyStore.getDefaultType()
            val keyStore = KeyStore.getInstance(keyStoreType)
            // Loading with a null stream creates an empty store, and a KeyStore must be loaded
            // before setCertificateEntry can be called.
            keyStore.load(null, null)

            keyStore.setCertificateEntry("ca", ca)

            val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
            val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
            tmf.init(keyStore)

            // Create a SSLContext with the certificate that uses tmf (TrustManager)
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, tmf.trustManagers, null)

            return sslContext
        }
    }
}
