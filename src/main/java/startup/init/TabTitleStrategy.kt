/*
 * A single class implements many callback interfaces, and the kind passed to its constructor picks
 * the behaviour of each call. onConfigureTab sets tab titles for two different tab layouts. apply
 * turns a value into bytes with one of two serializers. d returns an object selected by kind from
 * executor fields, registrar calls or a lazily created shared instance. then maps kind 12 to 403.
 * Several overrides do nothing or forward to another call, and the companion logs an init result
 * code.
 */
package startup.init

import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.i4_2
import app.bitmaploader.ResourceUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.overseapo.rubmanga.R
import com.tradplus.ads.open.TradPlusSdk
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.StringWriter
import java.nio.charset.Charset
import n9.t1_2

/**
 * kind is fixed at construction and is the only state. Each override switches on it, and any kind
 * a method does not list falls into that method's else or default branch.
 */
class TabTitleStrategy(private val kind: Int): f9.g_2, ca.a_2, h7.d_2, Continuation<Any, Any>, sd.b_2, sd.a_2, TabLayoutMediator.TabConfigurationStrategy, TradPlusSdk.TradPlusInitListener, com.vungle.ads.internal.util.n_2, f9.e_2, ActivityResultCallback<ActivityResult> {
    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        when(kind) {
            // For kind 18, position 0 gets plain text and position 1 gets an inflated custom view.
            // Tabs at any other position are left without a title.
            18 -> {

                when(position) {
                    0 -> {
                        tab.text = ResourceUtils.getAppString(R.string.app_comic_popular)
                    }
                    1 -> {
                        // Inflated with attachToRoot set to false, because assigning customView
                        // attaches it. If the layout has no tv_title view, the safe calls skip
                        // setting the title.
                        val tabView = LayoutInflater.from(tab.view.context)
                            .inflate(R.layout.layout_home_tab, tab.view, false)

                        tab.customView = tabView
                        tab.view.requestLayout()
                        tab.customView?.findViewById<TextView>(R.id.tv_title)?.text =
                            ResourceUtils.getAppString(R.string.app_comic_tab_update)
                    }
                }
            }
            else -> {
                // Every kind other than 18 gets the history and collection titles.
                when(position) {
                    0 -> {
                        tab.text = ResourceUtils.getAppString(R.string.app_comic_history)
                    }
                    1 -> {
                        tab.text = ResourceUtils.getAppString(R.string.app_comic_collection)
                    }
                }
            }
        }
    }

    override fun apply(apply: Any?): Any {
        when(kind) {
            11 -> {
                // The cast throws ClassCastException if the input is not a t1_2. This branch
                // produces the UTF-8 bytes of the text the serializer writes.
                val value = apply as t1_2
                val serializer = o9.a_2.a
                val writer = StringWriter()
                try {
                    serializer.m(writer, value)
                } catch (e: IOException) {
                    // Whatever was written before the failure is still returned
                }
                return writer.toString().toByteArray(Charset.forName("UTF-8"))
            }
            else -> {
                // Every kind other than 11 takes this branch and returns the serializer's raw
                // binary output.
                val value = apply as ja.e_2
                val serializer = ia.n_2.a
                val stream = ByteArrayOutputStream()
                try {
                    serializer.D(value, stream)
                } catch (e: IOException) {
                    // Whatever was written before the failure is still returned
                }
                return stream.toByteArray()
            }
        }
    }

    override fun onActivityResult(apply: ActivityResult) {
        // The result is not used
    }

    @Throws(IOException::class)
    override fun provideObjectInputStream(
        stream: InputStream?
    ): ObjectInputStream {
        // Opening the stream is forwarded unchanged, and any IOException propagates to the caller.
        return com.vungle.ads.internal.util.o_2.a(stream)
    }

    override fun e(event: ca.c_2) {

    }

    override fun b(registrar: ComponentRegistrar): List<*> {
        // The registrar's component list is returned as is.
        return registrar.getComponents();
    }

    override fun onInitSuccess() {
        Log.i("Permen_Comic", "TradPlus init success")
    }

    override fun then(task: Task<Any>): Any {
        when(kind) {
            // The task is ignored: kind 12 yields 403 and every other kind yields -1.
            12 -> return 403;

        }

        return -1
    }

override fun d(container: i4_2): Any {
    when(kind) {
        // Kinds 0 to 2 each call get() on a different static field of ExecutorsRegistrar.
        0 -> return ExecutorsRegistrar.a.get();
        1 -> return ExecutorsRegistrar.c.get();
        2 -> return ExecutorsRegistrar.b.get()
        3 -> return g9.k_2.INSTANCE
        4 -> return TransportRegistrar.a(container);
        5 -> return FirebaseInstallationsRegistrar.a(container);
        6 -> return FirebaseMessagingRegistrar.a(container);
        7 -> {
            val set = container.f(f9.u_2.a(ka.a_2::class.java))
            // Shared instance, created once under a lock
            var instance = ka.c_2.b
            // The field is read once without the lock and again inside it, so that threads racing
            // past the first check create only one instance.
            if (instance == null) {
                synchronized(ka.c_2::class.java) {
                    instance = ka.c_2.b
                    if (instance == null) {
                        instance = ka.c_2(0)
                        ka.c_2.b = instance
                    }
                }
            }
            return ka.b_2(set, instance)
        }
    }

    // Any kind outside 0 to 7 falls through to this call.
    return FirebaseSessionsRegistrar.a(container)

}

    companion object {
        @JvmStatic
        fun logSolarInit(solarErrorCode: Int) {
            // Zero is treated as success. Any other code is appended to the message, so 7 gives
            // "TorleLia init Failed, code = 7".
            val msg =
                if (solarErrorCode == 0) {
                    "TorleLia init Success"
                } else {
                    "TorleLia init Failed, code = $solarErrorCode"
                }
            Log.i("Permen_Comic", msg)
        }
    }
}
