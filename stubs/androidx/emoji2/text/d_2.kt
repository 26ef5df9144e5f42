// Stand-in for emoji2's DefaultEmojiCompatConfigHelper for API 28+ under the minified name the code uses.
package androidx.emoji2.text

open class d_2 : c_2()
