// Stand-in for OMSDK's per-copy ad-session registries: attach(context) records the context.
package registry;

import android.content.Context;

public final class Registries {
    private Registries() {}

    private static final Registry VIEWABILITY = new Registry();
    private static final Registry EXPOSURE = new Registry();
    private static final Registry VISIBILITY = new Registry();

    public static Registry viewability() {
        return VIEWABILITY;
    }

    public static Registry exposure() {
        return EXPOSURE;
    }

    public static Registry visibility() {
        return VISIBILITY;
    }

    public static final class Registry {
        public Context context;

        public void attach(Context context) {
            this.context = context;
        }
    }
}
