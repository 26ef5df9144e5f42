// Stand-ins for OkHttp's connection pieces the certificate lambdas read: CertificateChecker (the certificate
// pinner: chainCleaner), SessionInfo (the handshake: getPeerCertificates()) and Endpoint (the address: url).
package net

import java.security.cert.Certificate
import okhttp3.HttpUrl
import okhttp3.internal.tls.CertificateChainCleaner

open class CertificateChecker(@JvmField val chainCleaner: CertificateChainCleaner?)

open class SessionInfo(private val peerCertificates: List<Certificate>) {
    fun getPeerCertificates(): List<Certificate> = peerCertificates
}

open class Endpoint(@JvmField val url: HttpUrl)
