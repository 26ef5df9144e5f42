/*
 * Shared UI constants: a 300 animation duration, dark background, scrim and shadow colors parsed
 * from hex, and one mutable static state value.
 */
package app.ui.theme;

import android.graphics.Color;

public abstract class ThemeColors {
    public static final int animDuration = 300;
    public static final int darkBackground = Color.parseColor("#121212");
    /**
     * In the #AARRGGBB strings, alpha comes first, so 7F is about half opacity and 55 about one
     * third.
     */
    public static final int scrimColor = Color.parseColor("#7F000000");
    public static final int shadowColor = Color.parseColor("#55000000");
    public static int currentState = 0;
}
