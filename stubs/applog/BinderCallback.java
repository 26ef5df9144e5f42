// Stand-in for AppLog's service-binding callback: asInterface(binder) and call(service).
package applog;

import android.os.IBinder;
import android.os.RemoteException;

public interface BinderCallback {
    Object asInterface(IBinder binder);

    Object call(Object service) throws RemoteException;
}
