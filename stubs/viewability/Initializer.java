// Stand-in for OMSDK's initializer of the viewability copy: init(context).
package viewability;

import android.content.Context;

public final class Initializer {
    public static final Initializer INSTANCE = new Initializer();

    public Context context;

    private Initializer() {}

    public void init(Context context) {
        this.context = context;
    }
}
