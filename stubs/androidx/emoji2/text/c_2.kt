// Stand-in for emoji2's DefaultEmojiCompatConfigHelper (before API 28) under the minified name the code uses.
package androidx.emoji2.text

open class c_2 : app.account.AccountRepository()
