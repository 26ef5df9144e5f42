// Stand-in for AppCompat's ActionMenuPresenter under the minified name the code uses: c = its menu,
// y = the id of the open sub-menu, e = the presenter callback.
package androidx.appcompat.widget;

import app.menu.MenuCallback;
import app.menu.MenuModel;

public class n_2 {
    public MenuModel c;
    public int y;
    public MenuCallback e;
}
