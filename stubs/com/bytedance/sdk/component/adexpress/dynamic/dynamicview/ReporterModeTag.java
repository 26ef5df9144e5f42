// Stand-in for a class in Pangle's package that the code uses only as a constructor-overload marker.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public final class ReporterModeTag {}
