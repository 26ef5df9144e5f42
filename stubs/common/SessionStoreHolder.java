// Stand-in for the TorleLia SDK's session store holder: store.x() = the last event time, store.A() = the last
// stored event's JSON.
package common;

public final class SessionStoreHolder {
    private SessionStoreHolder() {}

    public static final Store store = new Store();

    public static final class Store {
        public long lastTime;
        public String lastEvent;

        public long x() {
            return lastTime;
        }

        public String A() {
            return lastEvent;
        }
    }
}
