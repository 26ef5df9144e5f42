// Stand-in for XPopup's visibility helper (XPopupUtils.setVisible) under the name the code uses.
package common

import android.view.View

object ViewBindings {
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
