// Stand-in for Coil's BitmapFactoryDecoder, whose decode step SuspendContinuation resumes: run(continuation)
// runs the step again with the saved state; there is nothing to decode here.
package app.core;

public class SuspendTask {
    public Object run(Object continuation) {
        return null;
    }
}
