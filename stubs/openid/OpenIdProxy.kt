// Stand-in for HeyTap's IOpenID proxy: remote = the service binder.
package openid

import android.os.IBinder

class OpenIdProxy(@JvmField val remote: IBinder) : OpenIdService
