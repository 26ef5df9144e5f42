package analytics

import android.content.Context
import core.TorleLiaSdk
import org.json.JSONObject

/**
 * The app's event tracking: screens and list rows report what was shown or clicked as name/value
 * pairs, for example {"coinPageShow": "showSuccess", "coinPageShowLocation": "minePage"}. Each call
 * becomes one TorleLia SDK custom event named by the first pair's name, carrying all the pairs
 * (dropped while the SDK is not started). The screens use several names for the same call; the
 * Boolean they pass is kept in the signature, no caller shows what it changes.
 */
object Analytics {

    fun logEvent(context: Context, params: Map<String, String?>, flag: Boolean = false) {
        // A map with no entries sends nothing. The event name is the first key in iteration order,
        // so the map must keep insertion order, as mapOf and LinkedHashMap do, with the name pair
        // first.
        val name = params.keys.firstOrNull() ?: return
        // Every pair goes into the properties, the name pair included; context and flag are not
        // read.
        TorleLiaSdk.track(name, JSONObject(params))
    }

    /**
     * This alias and all those below behave exactly like logEvent; the name chosen changes
     * nothing.
     */
    fun track(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun trackWithFlag(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun trackEvent(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun trackShow(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun trackClick(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun trackTabClick(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun trackLoginClick(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun trackPageShow(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun reportEvent(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun reportClick(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun reportVipEvent(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun referenceClick(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun logShowEvent(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun logClickEvent(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun onDeskPageClick(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)

    fun onVipClick(context: Context, params: Map<String, String?>, flag: Boolean = false) = logEvent(context, params, flag)
}
