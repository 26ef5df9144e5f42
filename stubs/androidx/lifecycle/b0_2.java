// Stand-in for LiveData under the minified name the code uses: a = the data lock, f = the pending value,
// k_3 = NOT_SET, i(value) = setValue.
package androidx.lifecycle;

public class b0_2 extends LiveData<Object> {
    public static final Object k_3 = new Object();
    public final Object a = new Object();
    public volatile Object f = k_3;

    public void i(Object value) {
        setValue(value);
    }
}
