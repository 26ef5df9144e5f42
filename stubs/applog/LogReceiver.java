// Stand-in for AppLog's event receiver: receive(event), flush().
package applog;

public interface LogReceiver {
    void receive(CustomEvent event);

    void flush();
}
