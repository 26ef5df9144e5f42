// Stand-ins for the Facebook SDK's instrument report (the code calls it app.crashreport.CrashReporter,
// built from a throwable and a CrashCategory; save() keeps it: written to the log here) and its type.
package app.crashreport

import android.util.Log

enum class CrashCategory { CrashShield }

class CrashReporter(private val error: Throwable?, private val category: CrashCategory) {
    fun save() {
        Log.w("InstrumentData", category.name, error)
    }
}
