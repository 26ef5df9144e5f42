// Stand-in for emoji2's EmojiCompat.InitCallback under the minified name the code uses:
// a() = onFailed, b() = onInitialized.
package androidx.emoji2.text

abstract class j_2 {
    open fun a() {}

    open fun b() {}
}
