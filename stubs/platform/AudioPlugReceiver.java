// Stand-in for OMSDK's HDMI audio plug receiver (kind = which bundled OMSDK copy).
package platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AudioPlugReceiver extends BroadcastReceiver {
    public final int kind;
    public boolean plugged;

    public AudioPlugReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        plugged = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1;
    }
}
