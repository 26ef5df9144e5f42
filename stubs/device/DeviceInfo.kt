// Stand-in for the device info Vungle's platform keeps (b_2 sign 22).
package device

class DeviceInfo
