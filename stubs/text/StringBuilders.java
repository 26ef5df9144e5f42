// Stand-in for jsoup's StringUtil.borrowBuilder/releaseBuilder (here renamed text.StringBuilders), used
// only by app.tracking.core.StringList mode 3: a fresh builder, and its text.
package text;

public final class StringBuilders {
    private StringBuilders() {}

    public static StringBuilder borrow() {
        return new StringBuilder();
    }

    /**
     * Unlike jsoup, release leaves the builder's text in place.
     */
    public static String release(StringBuilder builder) {
        return builder.toString();
    }
}
