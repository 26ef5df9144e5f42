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
}
