// Stand-in for okio's Buffer as the response-body classes name it (an in-memory byte buffer).
package stream;

public final class Buffer {
    public final java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
}
