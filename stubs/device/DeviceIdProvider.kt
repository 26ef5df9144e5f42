// Stand-in for AppLog's fallback OAID provider, as the HeyTap role takes it.
package device

open class DeviceIdProvider : oaid.OaidProvider()
