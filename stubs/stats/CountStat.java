// Stand-in for AppLog's count metric (count, kind).
package stats;

public class CountStat {
    public final int count;
    public final int kind;

    public CountStat(int count, int kind) {
        this.count = count;
        this.kind = kind;
    }
}
