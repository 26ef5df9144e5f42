// Stand-in for AppLog's "events stored" metric (count, app id).
package applog;

public class StoredStat {
    public final long count;
    public final String appId;

    public StoredStat(long count, String appId) {
        this.count = count;
        this.appId = appId;
    }
}
