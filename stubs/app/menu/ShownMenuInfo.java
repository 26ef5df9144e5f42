// Stand-in for CascadingMenuPopup.CascadingMenuInfo: menu.
package app.menu;

public class ShownMenuInfo {
    public final MenuModel menu;

    public ShownMenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
