// Stand-in for ByteDance AppLog's client as the background-flush runnable uses it: isApiBlocked(name),
// engine.config and flush().
package applog;

public class AppLogClient {
    public final Engine engine = new Engine();

    public boolean isApiBlocked(String api) {
        return false;
    }

    public void flush() {}

    public static class Engine {
        public AppLogConfig config;
    }
}
