// Stand-in for LiveData under the minified name the code uses: a = the data lock, f = the pending value,
// k_3 = NOT_SET, i(value) = setValue; a DisposableEffect also reads a lifecycle under this name:
// d(owner, observer) = addObserver for that owner.
package androidx.lifecycle;

public class b0_2 extends LiveData<Object> {
    public static final Object k_3 = new Object();
    public final Object a = new Object();
    public volatile Object f = k_3;

    public void i(Object value) {
        setValue(value);
    }

    /**
     * Adds no observer, unlike Lifecycle.addObserver, so the observer never gets events.
     */
    public void d(v_2 owner, Object observer) {}
}
