/*
 * Wraps invite-code checking, keyword recommendations and paged book search as suspend calls on
 * the shared API service, each returning the unwrapped response data. It also implements two host
 * interfaces with pass-through behavior. Its companion holds four shared instances, a nullable
 * state holder, factories for cache and insets entries, and a reflective helper that makes a view
 * rebuild its display list, with the reflected members looked up on the first call and kept on
 * g2_2 for later calls.
 */
package app.invite

import android.os.Build
import android.view.View
import androidx.compose.ui.platform.g2_2
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.InviteCode
import f1.ActionHandler
import f1.ActionRequest
import h4.StateHolder
import j2.InsetsCompat
import java.lang.reflect.Field
import java.lang.reflect.Method
import p5.HttpClient
import r.ViewBridge
import v.CacheEntry
import v.InsetsEntry
import v.ViewTags

open class InviteSearchRepository : ActionHandler, ViewBridge {

    override fun resolve(request: ActionRequest): Any? {
        // Runs the request's block right away and hands back whatever it returns, including null.
        return request.block.invoke()
    }

    override fun transform(value: Float): Float {
        // Identity mapping, so 0.5f comes back as 0.5f.
        return value
    }

    suspend fun checkInvite(inviteCode: String): Boolean {
        val response: InviteCode? = RetrofitClient.apiService.sendInviteCode(inviteCode).apiData()
        // A null response or any type other than 1 gives false, so only a type of exactly 1 counts
        // as a valid invite.
        return response?.type == 1
    }

    suspend fun fetchRecommendations(keyword: String): Any? {
        return RetrofitClient.apiService.searchRecommend(keyword).apiData()
    }

    suspend fun searchBooks(keyword: String, page: Int, pageSize: Int): Any? {
        return RetrofitClient.apiService.search(keyword, page, pageSize).apiData()
    }

    companion object {
        @JvmField
        var stateHolder: StateHolder? = null

        @JvmField
        val primary = InviteSearchRepository()

        @JvmField
        val secondary = InviteSearchRepository()

        @JvmField
        val tertiary = InviteSearchRepository()

        @JvmField
        val quaternary = InviteSearchRepository()

        @JvmStatic
        fun createCacheEntry(type: Int, name: String): CacheEntry {
            val viewMap = ViewTags.viewMap
            return CacheEntry(type, name)
        }

        @JvmStatic
        fun createInsetsEntry(type: Int, name: String): InsetsEntry {
            val viewMap = ViewTags.viewMap
            val insets = InsetsCompat.NONE
            // The entry's value comes from converting the empty insets constant, so it does not
            // depend on the type argument.
            return InsetsEntry(HttpClient.toInsetsValues(insets), name)
        }

        // Forces the view to rebuild its display list through hidden View members,
        // looked up once; any failure marks the reflective path as unusable.
        @JvmStatic
        fun updateDisplayList(view: View) {
            try {
                if (!g2_2.r) {
                    // The guard is set before the lookup, so a lookup that throws is not tried
                    // again on later calls.
                    g2_2.r = true
                    val declaredField: Field?
                    if (Build.VERSION.SDK_INT < 28) {
                        // Below API 28 the members are looked up directly on View; from 28 on, the
                        // lookup itself is made by invoking Class's own lookup methods
                        // reflectively.
                        g2_2.p = View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                        declaredField = View::class.java.getDeclaredField("mRecreateDisplayList")
                    } else {
                        g2_2.p = Class::class.java
                            .getDeclaredMethod("getDeclaredMethod", String::class.java, arrayOf<Class<*>>().javaClass)
                            .invoke(View::class.java, "updateDisplayListIfDirty", arrayOf<Class<*>>()) as Method?
                        declaredField = Class::class.java.getDeclaredMethod("getDeclaredField", String::class.java)
                            .invoke(View::class.java, "mRecreateDisplayList") as Field?
                    }
                    g2_2.q = declaredField
                    g2_2.p?.isAccessible = true
                    g2_2.q?.isAccessible = true
                }
                // The field is set to true before the method runs, so the method sees this view
                // flagged.
                g2_2.q?.setBoolean(view, true)
                g2_2.p?.invoke(view)
            } catch (e: Throwable) {
                // Catching Throwable means no error from the lookup or the call reaches the
                // caller.
                g2_2.s = true
            }
        }
    }
}
