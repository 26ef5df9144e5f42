// Stand-in for okio's FileSystem: source(path) opens the file for reading.
package stream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Open and read failures surface as UncheckedIOException, and close failures are dropped, unlike
 * okio, which throws IOException.
 */
public class FileSystem {
    public Source source(Path path) {
        try {
            final InputStream in = new FileInputStream(path.file);
            return new Source() {
                @Override
                public long read(Buffer sink, long byteCount) {
                    try {
                        byte[] chunk = new byte[(int) Math.min(byteCount, 8192)];
                        int n = in.read(chunk);
                        if (n > 0) sink.bytes.write(chunk, 0, n);
                        return n;
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }

                @Override
                public void close() {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            };
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
