// Stand-in for the ByteDance AppLog file cleaner (DeprecatedFileCleaner) that the code keeps under the
// minified name com.facebook.g0_2: a = the folders to clean.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public class g0_2 {
    public final List<String> a = new ArrayList<>();
}
