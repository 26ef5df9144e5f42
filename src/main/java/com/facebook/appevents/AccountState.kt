package com.facebook.appevents

import be.AppData

/**
 * Which kind of account is signed in, as the settings header reads it: a guest (tourist) account is
 * the trial ("test") account.
 */
object AccountState {

    @JvmStatic
    fun isSignedIn(): Boolean = AppData.user != null

    /**
     * A guest account has isTourist 1; with no user this is false.
     */
    @JvmStatic
    fun isTestAccount(): Boolean = AppData.user?.isTourist == 1
}
