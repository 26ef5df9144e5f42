// Stand-in for ByteDance AppLog's page event (not had here): duration -1 is a page enter.
package applog;

public class PageEvent extends BaseEvent {
    public long duration = -1L;
}
