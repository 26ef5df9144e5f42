// Stand-in for the TorleLia SDK's cached-id decoder: decode(text) (the ids are kept as plain text here).
package util;

public final class IdCodec {
    private IdCodec() {}

    public static String decode(String encoded) {
        return encoded;
    }
}
