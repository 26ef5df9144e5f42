// Stand-in for okio's BufferedSource as the response-body classes name it.
package stream;

/**
 * Declares no read methods, unlike okio's BufferedSource, which adds its buffered reads.
 */
public interface BufferedSource extends Source {
}
