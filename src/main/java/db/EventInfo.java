package db;

/**
 * One stored row of the SDK's tables se_track_event and se_record_log: the event's JSON payload,
 * its id, its state (0 waiting, 2 sent, 3 failed), when it happened (ts) and was stored (tms), its
 * name, and its importance (lower uploads first).
 */
public final class EventInfo {
    public String eventData;
    public String eventId;
    public int state;
    public long tms;
    /**
     * ts is when the event happened and tms when the row was written, so the two can differ.
     */
    public long ts;
    public String trackEventName;
    public int importanceLevel;
}
