/*
 * PreferenceStore subtype holding one int, stored in code.
 */
package app.core;

import store.PreferenceStore;

public final class IntBox extends PreferenceStore {

    public final int code;

    public IntBox(int value) {
        this.code = value;
    }
}
