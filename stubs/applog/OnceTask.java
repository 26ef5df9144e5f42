// Stand-in for AppLog's run-once task: task, done.
package applog;

public class OnceTask {
    public Runnable task;
    public boolean done;

    public OnceTask(Runnable task) {
        this.task = task;
    }
}
