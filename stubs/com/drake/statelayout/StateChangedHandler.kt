// Stand-in for com.drake.statelayout.StateChangedHandler (StateLayout, not served here): swaps the state views in and out of the layout.
package com.drake.statelayout

import android.view.View

interface StateChangedHandler {
    /** The view of the state being left; by default it is taken out of the layout. */
    fun onRemove(container: StateLayout, state: View, status: Status, tag: Any?) {
        container.removeView(state)
    }

    /** The view of the state being shown; by default it is put into the layout. */
    fun onAdd(container: StateLayout, state: View, status: Status, tag: Any?) {
        if (state.parent == null) {
            container.addView(state)
        }
    }

    companion object DEFAULT : StateChangedHandler
}
