// Stand-in for emoji2's DefaultEmojiCompatConfigHelper as the font-request builder reads it:
// getSignatures(packageManager, packageName).
package app.account

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.content.pm.Signature

open class AccountRepository {
    @Suppress("DEPRECATION")
    @SuppressLint("PackageManagerGetSignatures")
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}
