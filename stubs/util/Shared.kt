// Stand-in for Compose foundation's PressedInteractionSourceDisposableEffect, which ComposeContentLambda
// kind 0 restarts. (Kind 4, the app's Account & Security content, is the screen's own composable.)
package util

object Shared {
    @JvmStatic
    fun pressedInteractionEffect(
        source: interaction.InteractionStream?,
        pressState: snapshot.MutableValue?,
        interactions: Map<*, *>?,
        composer: runtime.ComposeContext?,
        changed: Int,
    ) {}

    /**
     * ComposeContentLambda kind 4: the restart of the Account & Security composable. That screen is
     * the view activity ui.setting.account.AccountSecurityActivity here, so there is no Compose
     * content to redraw and the restart draws nothing.
     */
    @JvmStatic
    fun accountSecurityContent(
        viewModel: Any?,
        onFirst: functions.NoArgFunction?,
        onSecond: functions.NoArgFunction?,
        composer: runtime.ComposeContext?,
        changed: Int,
    ) {}
}
