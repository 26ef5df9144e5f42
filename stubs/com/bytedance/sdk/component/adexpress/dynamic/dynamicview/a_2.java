// Stand-in for a Pangle class under the minified name the code uses (dynamicview.a_2). The code passes values
// to its static n() and discards them, and uses the class as a constructor-overload type.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public final class a_2 {
    private a_2() {}

    public static void n(Object value) {}
}
