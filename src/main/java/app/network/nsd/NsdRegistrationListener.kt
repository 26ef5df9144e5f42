/*
 * Reports NSD registration problems to NsdReporter under the given tag; the unregistration
 * callbacks do nothing.
 */
package app.network.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdRegistrationListener(
    val serviceName: String,
    val tag: String
) : NsdManager.RegistrationListener {
    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        NsdReporter.report(tag)
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {

    }

    override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
        // The system may rename a service to resolve a name conflict, so a name that differs from
        // the requested one is reported too.
        if (serviceName != serviceInfo.serviceName) {
            NsdReporter.report(tag)
        }
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {

    }

}
