// Stand-in for Firebase's DelegatingScheduledFuture: its value slot, set once.
package executors;

public class ScheduledTaskFuture {
    public volatile Object value;
}
