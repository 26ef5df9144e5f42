// Stand-in for OMSDK's screen on/off receiver: tells its screen tracker whether the screen is on.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DelegatingReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;
    public boolean screenOn = true;

    public DelegatingReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        screenOn = !"android.intent.action.SCREEN_OFF".equals(intent.getAction());
    }
}
