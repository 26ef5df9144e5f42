// Stand-in for AppLog's lazily computed value: get(args) computes it once.
package applog;

public class LazyValue {
    private boolean computed;
    private Object value;

    protected Object compute(Object... args) {
        return null;
    }

    public synchronized Object get(Object... args) {
        if (!computed) {
            value = compute(args);
            computed = true;
        }
        return value;
    }
}
