// Stand-in for ByteDance AppLog's custom (eventv3) event (not had here).
package applog;

public class CustomEvent extends BaseEvent {
    public String eventName;
    public String paramsJson;

    @Override
    public String tableName() {
        return "eventv3";
    }
}
