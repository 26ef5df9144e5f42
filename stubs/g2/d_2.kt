// The minified name the code uses for androidx.core's ActivityCompat.OnRequestPermissionsResultCallback.
package g2

typealias d_2 = androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback
