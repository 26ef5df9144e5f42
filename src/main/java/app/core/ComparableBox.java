/*
 * PreferenceStore subtype holding a single Comparable value, set once in the constructor.
 */
package app.core;

import store.PreferenceStore;

public final class ComparableBox extends PreferenceStore {

    public final Comparable<?> value;

    public ComparableBox(Comparable<?> value) {
        this.value = value;
    }
}
