// Stand-in for Firebase's components Lazy (not had here): makes its value once, on the first get().
package com.google.firebase.components;

import java.util.concurrent.Callable;

public class Lazy<T> {
    private Callable<T> provider;
    private volatile T instance;

    public Lazy(Callable<T> provider) {
        this.provider = provider;
    }

    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    try {
                        instance = provider.call();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    provider = null;
                }
            }
        }
        return instance;
    }
}
