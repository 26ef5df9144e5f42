// Stand-in for AppLog's "is the vendor OAID service installed" check: check(context).
package app.tracking

import android.content.Context

class ContextCheck(@JvmField val packageName: String) {
    fun check(context: Context): Any = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }
}
