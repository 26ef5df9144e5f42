// Stand-in for TradPlus's inner-ad image load listener (not had here): runs the given action again when an image loads.
package innerui;

public class InnerPageLoadCallback {
    private final Runnable action;

    public InnerPageLoadCallback(Runnable action) {
        this.action = action;
    }

    public void onLoaded() {
        action.run();
    }
}
