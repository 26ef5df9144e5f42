// Stand-in for AppLog's OAID provider contract as DelegateHolder's Meizu role implements it.
package app.tracking

import android.content.Context
import app.oaid.OaidResult

interface OaidProvider {
    fun getOaid(context: Context): OaidResult?

    fun isAvailable(context: Context?): Boolean
}
