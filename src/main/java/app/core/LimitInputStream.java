/*
 * Passes every read, skip and close straight to the wrapped stream and changes only what available
 * reports. It reports 1073741824 (2^30) until a read returns -1, then 0. The count never tracks
 * bytes consumed.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class LimitInputStream extends InputStream {
    public int remaining;
    public final InputStream delegate;

    public LimitInputStream(InputStream inputStream) {
        this.delegate = inputStream;
        // Starts at 2^30, not at the delegate's own available count.
        this.remaining = 1073741824;
    }

    @Override
    public final int read() throws IOException {
        int i = this.delegate.read();
        // Reaching end of stream is the only event that changes remaining.
        if (i == -1) {
            this.remaining = 0;
        }
        return i;
    }

    @Override
    public final int available() {
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final long skip(long count) throws IOException {
        // Skipping past the end does not set remaining to 0; only a read that returns -1 does.
        return this.delegate.skip(count);
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        int iRead = this.delegate.read(buffer);
        if (iRead == -1) {
            this.remaining = 0;
        }
        return iRead;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int iRead = this.delegate.read(buffer, offset, length);
        if (iRead == -1) {
            this.remaining = 0;
        }
        return iRead;
    }
}
