// Stand-in for a Vungle utility task (minified com.vungle.ads.internal.util.i_2, as the code names it):
// a(context, task) runs it with the context.
package com.vungle.ads.internal.util;

import android.content.Context;

public class i_2 {
    public Context context;

    public static void a(Context context, i_2 task) {
        task.context = context;
    }
}
