/*
 * Wraps a source and records read failures. Mode 1, set by the ErrorHolder constructor, stores
 * IOExceptions in the holder; mode 0 stores any exception in state. In both modes the exception is
 * rethrown unchanged, so callers see the same failure the delegate raised.
 */
package app.core;

import errors.ErrorHolder;

import java.io.IOException;

import stream.Buffer;
import stream.ForwardingSource;
import stream.Source;

public final class ResponseSource extends ForwardingSource {
    public final int mode;
    /**
     * Holds the ErrorHolder in mode 1. In mode 0 it holds the most recent read exception, or null
     * if no read has failed.
     */
    public Object state;

    public ResponseSource(ErrorHolder errorHolder, Source source) {
        super(source);
        this.mode = 1;
        this.state = errorHolder;
    }

    public ResponseSource(Source source) {
        super(source);
        // state starts null here and is set only when a read throws.
        this.mode = 0;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) {
        switch (this.mode) {
            case 1:
                try {
                    return super.read(buffer, byteCount);
                } catch (Exception e) {
                    // only I/O failures are handed to the holder
                    if (e instanceof IOException) {
                        ErrorHolder errorHolder = (ErrorHolder) this.state;
                        errorHolder.exception = (IOException) e;
                    }
                    throw e;
                }
            default:
                try {
                    return super.read(buffer, byteCount);
                } catch (Exception e2) {
                    // Any exception, checked or unchecked, replaces the previous one, so only the
                    // latest failure is kept.
                    this.state = e2;
                    throw e2;
                }
        }
    }
}
