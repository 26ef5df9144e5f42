// Stand-in for AppLog's SharedPreferences opener: open(context, name).
package app.tracking

import android.content.Context
import android.content.SharedPreferences

object PrefsStore {
    @JvmStatic
    fun open(context: Context, name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
