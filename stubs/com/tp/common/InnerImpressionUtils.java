// Stand-in for TradPlus's InnerImpressionUtils (not had here): getValidCount = impressions needed before
// the close and skip buttons show; one here.
package com.tp.common;

public final class InnerImpressionUtils {
    private InnerImpressionUtils() {}

    public static int getValidCount(Object impressionData) {
        return 1;
    }
}
