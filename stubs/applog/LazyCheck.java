// Stand-in for AppLog's lazy "is this OAID service present" check (kind, flags): the vendor service is not
// on this device, so it is false.
package applog;

public class LazyCheck extends LazyValue {
    public final int kind;
    public final int flags;

    public LazyCheck(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    protected Object compute(Object... args) {
        return Boolean.FALSE;
    }
}
