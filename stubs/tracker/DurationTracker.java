// Stand-in for the TorleLia SDK's session-duration tracker: durationSeconds and sendMessage(what, delay).
package tracker;

public class DurationTracker {
    public int durationSeconds;
    public int lastMessage;

    public void sendMessage(int what, long delayMillis) {
        lastMessage = what;
    }
}
