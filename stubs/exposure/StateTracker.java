// Stand-in for OMSDK's device-volume/state tracker of the exposure copy: started, its monitor and the last state.
package exposure;

public final class StateTracker {
    public static final StateTracker INSTANCE = new StateTracker();

    public boolean started;
    public final viewability.StateMonitor monitor = new viewability.StateMonitor();
    public Object lastState;

    private StateTracker() {}
}
