// Stand-in for ComponentActivity under the minified name the code uses: access$001(activity) is the
// accessor for its super.onBackPressed().
package androidx.activity

open class m_2 : ComponentActivity() {
    fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun `access$001`(activity: m_2) = activity.superOnBackPressed()
    }
}
