/*
 * Data holder pairing a View with a mutable, nullable tag of any type.
 */
package app.ui.click

import android.view.View

data class StatusInfo(
    val view: View,
    var tag: Any?
)
