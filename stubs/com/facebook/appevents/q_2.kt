// Stand-in for Compose / coroutines statics under a minified name (com.facebook.appevents.q_2):
// A = handle an uncaught coroutine error, I = run a block on a dispatcher and wait (the main
// Choreographer here), b / f = DisposableEffect / LaunchedEffect with one key (the effect runs once),
// n = the remembered coroutine scope.
package com.facebook.appevents

import android.view.Choreographer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

object q_2 {
    @JvmStatic
    fun A(context: Any?, error: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error) ?: throw error
    }

    @JvmStatic
    fun I(context: Any?, block: Any?): Any = runBlocking(context as CoroutineContext) { Choreographer.getInstance() }

    @JvmStatic
    fun b(key: Any?, effect: Function1<Any?, Any?>, composer: Any?) {
        effect(null)
    }

    @JvmStatic
    fun f(key: Any?, effect: Function2<Any?, Any?, Any?>, composer: Any?) {
        effect(null, null)
    }

    @JvmStatic
    fun n(composer: Any?): CoroutineScope = MainScope()
}
