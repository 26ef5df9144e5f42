// Stand-in for Firebase's UiExecutor (k_2.INSTANCE): runs on the main thread.
package g9

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

enum class k_2 : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post(command)
    }
}
