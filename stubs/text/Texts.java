// Stand-in for the SDK logger's string helper: builder(a, b) joins two strings.
package text;

public final class Texts {
    private Texts() {}

    public static String builder(String first, String second) {
        return first + second;
    }
}
