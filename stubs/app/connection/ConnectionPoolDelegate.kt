// Stand-in for OkHttp's RealConnectionPool delegate (task runner, keep-alive time unit).
package app.connection

import app.concurrent.TaskScheduler
import java.util.concurrent.TimeUnit

class ConnectionPoolDelegate(@JvmField val scheduler: TaskScheduler, @JvmField val timeUnit: TimeUnit)
