package app.catalog

import gold.GoldConfigLambda

/**
 * Callbacks screens share: facebookCancel is the reader's Facebook sign-in cancel callback (the
 * cancel is logged, GoldConfigLambda's cancel kind).
 */
object CommonCallbacks {
    /**
     * One shared instance, so every screen registers the same callback object.
     */
    val facebookCancel: () -> Any? = GoldConfigLambda.instance0
}
