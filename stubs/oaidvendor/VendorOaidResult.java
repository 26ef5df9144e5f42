// Stand-in for AppLog's vendor OAID result (a provider result with an extra value, e.g. the HMS version).
package oaidvendor;

public class VendorOaidResult extends applog.OaidManager.Result {
    public Object extra;
}
