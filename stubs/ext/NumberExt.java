// Stand-in for okio's Okio.buffer(source) under the name the code uses.
package ext;

import stream.Buffer;
import stream.BufferedSource;
import stream.Source;

public final class NumberExt {
    private NumberExt() {}

    public static BufferedSource buffer(final Source source) {
        return new BufferedSource() {
            @Override
            public long read(Buffer sink, long byteCount) {
                // Unlike Okio's buffer, this reads straight through to the source and buffers
                // nothing.
                return source.read(sink, byteCount);
            }

            @Override
            public void close() {
                source.close();
            }
        };
    }
}
