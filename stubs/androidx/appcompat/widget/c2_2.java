// Stand-in for AppCompat's DropDownListView under the minified name the code uses: l = the pending hover
// runnable; drawableStateChanged() is public here because the runnable calls it.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class c2_2 extends ListView {
    public Object l;

    public c2_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
