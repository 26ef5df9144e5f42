// Stand-in for one of the TorleLia SDK's start-up steps (initializer, step); there is nothing left to start
// here.
package tracker;

public class InitTask implements Runnable {
    public final Object initializer;
    public final int step;

    public InitTask(Object initializer, int step) {
        this.initializer = initializer;
        this.step = step;
    }

    @Override
    public void run() {}
}
