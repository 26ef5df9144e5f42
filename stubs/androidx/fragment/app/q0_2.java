// Stand-in for fragment's MenuProvider wrapper under the minified name the code uses: a.t(menu) tells the
// provider the menu changed.
package androidx.fragment.app;

import app.menu.MenuModel;

public class q0_2 {
    public final Provider a = new Provider();

    public static class Provider {
        public void t(MenuModel menu) {}
    }
}
