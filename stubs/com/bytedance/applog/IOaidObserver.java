// Stand-in for ByteDance AppLog's IOaidObserver (not had here): the OAID change it is told of.
package com.bytedance.applog;

public interface IOaidObserver {
    void onOaidLoaded(Oaid oaid);

    final class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
