// Stand-in for a minified LifecycleOwner under the name the code uses: lifecycle.
package androidx.lifecycle;

public interface v_2 {
    e0_2 getLifecycle();
}
