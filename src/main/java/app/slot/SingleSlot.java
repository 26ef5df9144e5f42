/*
 * Slot holder that passes 1 to the BaseSlot constructor and adds nothing else.
 */
package app.slot;

import support.BaseSlot;

public final class SingleSlot extends BaseSlot {
    public SingleSlot() { super(1);
    }
}
