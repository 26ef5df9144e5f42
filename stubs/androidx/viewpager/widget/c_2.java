// Stand-in for ViewPager's ItemInfo under the minified name the code uses: b = position.
package androidx.viewpager.widget;

public class c_2 {
    public int b;
}
