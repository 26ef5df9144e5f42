// Stand-in for AppLog's receiver filter: accepts(receiver).
package applog;

public interface ReceiverFilter {
    boolean accepts(LogReceiver receiver);
}
