// Stand-in for AppCompat's MenuBuilder as the menu callbacks use it: rootMenu() and close(all).
package app.menu;

public class MenuModel {
    public MenuModel rootMenu() {
        return this;
    }

    /**
     * Closes nothing; MenuBuilder.close also tells its presenters the menu closed.
     */
    public void close(boolean closeAllMenus) {}
}
