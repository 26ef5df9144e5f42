// Stand-in for okio's Source as the response-body classes name it: read(sink, byteCount), close().
package stream;

public interface Source extends java.io.Closeable {
    /**
     * Unlike okio, read declares no IOException.
     */
    long read(Buffer sink, long byteCount);

    @Override
    void close();
}
