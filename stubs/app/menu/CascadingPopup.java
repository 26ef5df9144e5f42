// Stand-in for AppCompat's CascadingMenuPopup as its hover callback uses it: handler, showingMenus.
package app.menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<ShownMenuInfo> showingMenus = new ArrayList<>();
}
