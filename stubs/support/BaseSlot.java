// Stand-in for a minified library base class (support.BaseSlot, origin unknown) that app/slot/SingleSlot extends:
// a slot holder made with its size. No code of the app uses SingleSlot.
package support;

public abstract class BaseSlot {
    protected final int size;

    protected BaseSlot(int size) {
        this.size = size;
    }
}
