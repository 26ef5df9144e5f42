// Stand-in for RecyclerView's GapWorker.Task under the minified name the code uses: a = immediate,
// b = view velocity, c = distance to item, d = the view.
package androidx.recyclerview.widget;

public class r_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
