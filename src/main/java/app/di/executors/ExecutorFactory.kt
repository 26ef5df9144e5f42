/*
 * Builds an s0_2 around one of four Executor instances looked up from an i4_2 container, chosen by
 * an integer type fixed at construction. The companion holds one shared factory for each type from
 * 0 to 3, and d simply hands off to createExecutor.
 */
package app.di.executors

import androidx.appcompat.widget.i4_2
import e9.a_2
import e9.b_2
import e9.c_2
import e9.d_2
import f9.e_2
import f9.u_2
import java.util.concurrent.Executor
import si.s0_2

class ExecutorFactory(@JvmField val type: Int) : e_2 {
  override fun d(container: i4_2): Any {
    return createExecutor(container)
  }

  fun createExecutor(container: i4_2): s0_2 {
    // Type 0 looks up the Executor keyed by a_2, 1 by c_2 and 2 by b_2; any other value, including
    // 3, falls through to d_2.
    return when (type) {
      0 -> s0_2(container.b(u_2(a_2::class.java, Executor::class.java)) as Executor)
      1 -> s0_2(container.b(u_2(c_2::class.java, Executor::class.java)) as Executor)
      2 -> s0_2(container.b(u_2(b_2::class.java, Executor::class.java)) as Executor)
      else -> s0_2(container.b(u_2(d_2::class.java, Executor::class.java)) as Executor)
    }
  }

  companion object {
    @JvmField
    val lightweightExecutor = ExecutorFactory(0)
    @JvmField
    val blockingExecutor = ExecutorFactory(1)
    @JvmField
    val uiExecutor = ExecutorFactory(2)
    @JvmField
    val ioExecutor = ExecutorFactory(3)
  }
}
