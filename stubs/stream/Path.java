// Stand-in for okio's Path: the file it names.
package stream;

public final class Path {
    public final java.io.File file;

    public Path(java.io.File file) {
        this.file = file;
    }
}
