// Stand-in for OMSDK's argument checks (one per bundled copy): a null context throws.
package views;

import android.content.Context;

public final class ViewBindings {
    private ViewBindings() {}

    public static void checkForViewability(Context context, String message) {
        if (context == null) throw new IllegalArgumentException(message);
    }

    public static void checkForExposure(Context context, String message) {
        if (context == null) throw new IllegalArgumentException(message);
    }

    public static void checkForVisibility(Context context, String message) {
        if (context == null) throw new IllegalArgumentException(message);
    }
}
