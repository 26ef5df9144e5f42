// Stand-in for ByteDance AppLog's legacy (v1) event (not had here).
package applog;

public class LegacyEvent extends BaseEvent {
    public String eventName;
}
