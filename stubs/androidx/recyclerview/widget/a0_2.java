// Stand-in for RecyclerView's ItemTouchHelper internals under the minified name the code uses:
// p = the attached RecyclerView, n = the recover animations, k = the callback.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

public class a0_2 {
    public RecyclerView p;
    public final List<Object> n = new ArrayList<>();
    public Object k;
}
