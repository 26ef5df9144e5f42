// Stand-in for a minified Lifecycle under the name the code uses: a(observer) = addObserver. It is the
// lifecycle a DisposableEffect stores; the effect reads it back as b0_2 and calls d(owner, observer).
package androidx.lifecycle;

public class e0_2 extends b0_2 {
    /**
     * Adds no observer, unlike Lifecycle.addObserver, so it gets no events.
     */
    public void a(Object observer) {}
}
