// Stand-in for okio's ForwardingSource: reads go to the wrapped source.
package stream;

public abstract class ForwardingSource implements Source {
    public final Source delegate;

    public ForwardingSource(Source delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        return delegate.read(sink, byteCount);
    }

    @Override
    public void close() {
        delegate.close();
    }
}
