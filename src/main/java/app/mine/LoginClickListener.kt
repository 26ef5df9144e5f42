/*
 * Handles taps on the Mine screen's login entry points. When no user is stored, or the stored user
 * is a tourist, it shows the fragment's login dialog and logs an analytics event saying the login
 * page was shown from the mine location. Both action values take the same path.
 */
package app.mine

import android.view.View

import be.AppData

import analytics.Analytics


internal class LoginClickListener(val fragment: MineFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                val user = AppData.user
                // A tourist account counts as logged out, so it also gets the dialog; a tap from a
                // signed-in user does nothing.
                if (user == null || user.isTourist == 1) {
                    fragment.loginDialog.show()
                    val context = fragment.requireContext()
                    val params = mapOf(
                        Pair("loginPageShow", "showSuccess"),
                        Pair("loginPageShowLocation", "mine")
                    )
                    Analytics.logEvent(context, params, false)
                }
            }
            else -> {
                val user = AppData.user
                if (user == null || user.isTourist == 1) {
                    fragment.loginDialog.show()
                    val context = fragment.requireContext()
                    val params = mapOf(
                        Pair("loginPageShow", "showSuccess"),
                        Pair("loginPageShowLocation", "mine")
                    )
                    Analytics.logEvent(context, params, false)
                }
            }
        }
    }
}
