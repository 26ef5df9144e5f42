// Stand-in for AppLog's page being tracked: the page object checked for "ignored" and whether it is a fragment.
package app.tracking;

public class PageTracker {
    public Object ignoredPage;
    public boolean isFragment;
}
