// Stand-in for AppCompat's SubMenuBuilder (the code calls it app.menu.JsonUtils): item = the item that opens
// it (id), parentMenu = the menu it belongs to.
package app.menu;

public class JsonUtils extends MenuModel {
    public final Item item = new Item();
    public MenuModel parentMenu;

    @Override
    public MenuModel rootMenu() {
        return parentMenu != null ? parentMenu.rootMenu() : this;
    }

    public static class Item {
        public int id;
    }
}
