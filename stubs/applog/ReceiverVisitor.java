// Stand-in for AppLog's log-receiver visitor: visit(receiver).
package applog;

public interface ReceiverVisitor {
    void visit(LogReceiver receiver);
}
