// Stand-in for Firebase's DelegatingScheduledFuture completer: future, setException(error).
package executors;

public class Completer {
    public final Object future = new ScheduledTaskFuture();
    public Exception exception;

    public void setException(Exception e) {
        exception = e;
    }
}
