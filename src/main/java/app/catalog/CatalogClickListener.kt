/*
 * Click listener for the catalog screen: kind 0 closes the activity, and every other kind calls
 * its reload.
 */
package app.catalog

import android.view.View
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity

class CatalogClickListener(private val activity: CatalogActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.reload()
            else -> activity.reload()
        }
    }

}
