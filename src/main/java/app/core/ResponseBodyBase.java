/*
 * Abstract response body that supplies metadata and a byte source, and is released through
 * Closeable.close.
 */
package app.core;

import java.io.Closeable;

import store.PreferenceStore;

import stream.Source;

public abstract class ResponseBodyBase implements Closeable {
    public abstract PreferenceStore getMetadata();
    public abstract Source getSource();
}
