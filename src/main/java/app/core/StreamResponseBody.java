/*
 * Response body that opens a file lazily. getSource opens the path on the file system once, wraps
 * it in a buffered source and returns that same object on later calls. close marks the body closed
 * and quietly closes both the buffered source and the optional Closeable; after that, getSource
 * throws. Both methods lock the instance, so a close cannot interleave with the first open.
 */
package app.core;

import ext.NumberExt;

import java.io.Closeable;

import store.PreferenceStore;

import stream.BufferedSource;
import stream.FileSystem;
import stream.Path;
import stream.Source;

import util.IoUtils;

public final class StreamResponseBody extends ResponseBodyBase {
    public BufferedSource bufferedSource;
    public final Path path;
    public final FileSystem fileSystem;
    public final String mimeType;
    public final Closeable closeable;
    public boolean closed;

    public StreamResponseBody(Path path, FileSystem fileSystem, String mimeType, Closeable closeable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.mimeType = mimeType;
        this.closeable = closeable;
    }

    @Override
    public final PreferenceStore getMetadata() {
        // No metadata is attached, so callers receive null.
        return null;
    }

    @Override
    public final synchronized Source getSource() {
        if (closed) {
            throw new IllegalStateException("closed".toString());
        }
        BufferedSource bs = this.bufferedSource;
        if (bs != null) {
            return bs;
        }
        // Opened only on the first request, so a body closed before any getSource call never
        // touches the file.
        this.bufferedSource = NumberExt.buffer(this.fileSystem.source(this.path));
        return this.bufferedSource;
    }

    @Override
    public final synchronized void close() {
        // Set first, so later getSource calls fail regardless of what the quiet closes below do.
        this.closed = true;
        BufferedSource bs = this.bufferedSource;
        if (bs != null) {
            IoUtils.closeQuietly(bs);
        }
        Closeable cl = this.closeable;
        // closeable may be null, in which case only the source is closed.
        if (cl != null) {
            IoUtils.closeQuietly(cl);
        }
    }
}
