package mainpage

import app.settings.ActivityStack
import com.dratedor.oversea.comic.ui.home.MainActivity
import ii.RetryCounter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The main screen's retry of unfinished Play purchases: the start's refreshPurchases finds none when
 * billing is not connected yet, so the purchases are looked up again, three times, three seconds
 * apart. The counter is kept in state, so every start with the same state shares the tries.
 */
class OrderRetryTask(val state: Ref.ObjectRef<Any?>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The counter is made once and stored in state, so a later run carries on the same count.
        val retry = state.element as? RetryCounter ?: RetryCounter().also { state.element = it }
        // At most three lookups in all, about 3 s, 6 s and 9 s after the first run starts.
        while (retry.count < 3) {
            delay(3000L)
            // A try is counted before the lookup, so one ended by a missing main screen is still
            // used up.
            retry.count++
            val main = ActivityStack.activities.firstOrNull { it is MainActivity } as MainActivity? ?: return
            main.payViewModel.refreshPurchases()
        }
    }
}
