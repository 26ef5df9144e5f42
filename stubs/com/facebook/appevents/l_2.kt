// Stand-in for an R8-merged static holder (com.facebook.appevents.l_2 in the shrunk app). B() is the
// flag the chapter rows read for "every chapter is open" (lock icons hidden); no mode here opens
// every chapter, so it answers false and the paid-chapter locks show.
package com.facebook.appevents

object l_2 {
    @JvmStatic
    fun B(): Boolean = false
}
