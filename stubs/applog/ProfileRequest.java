// Stand-in for an AppLog profile request: callback.onSuccess() when it is done.
package applog;

public class ProfileRequest {
    public Callback callback;

    public interface Callback {
        void onSuccess();
    }
}
