// Stand-in for StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem under the minified name the code uses:
// a = position, b = gap direction, d = hasUnwantedGapAfter.
package androidx.recyclerview.widget;

public class b2_2 {
    public int a;
    public int b;
    public boolean d;
}
