// Stand-in for TradPlus's cross-promotion CPError (not had here): an error code and message.
package com.tradplus.crosspro.network.base;

public class CPError {
    public final String code;
    public final String desc;

    public CPError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return code + ": " + desc;
    }
}
