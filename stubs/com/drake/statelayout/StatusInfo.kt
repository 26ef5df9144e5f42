// Stand-in for the StateLayout library's record of a state's view (StateLayout, not served here): the view and the tag it was shown with.
package com.drake.statelayout

import android.view.View

class StatusInfo(val view: View, var tag: Any?)
