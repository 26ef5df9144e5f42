// Stand-in for OkHttp's TaskRunner (TaskScheduler.DEFAULT = TaskRunner.INSTANCE).
package app.concurrent

class TaskScheduler private constructor() {
    companion object {
        @JvmField
        val DEFAULT = TaskScheduler()
    }
}
