// Stand-in for TradPlus's cross-promotion PlayerView (not had here): the video player state the code reads.
package com.tradplus.crosspro.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public volatile boolean mFlag;
    public volatile boolean mIsVideoPlayCompletion;
    public MediaPlayer mMediaPlayer;
    public Handler mMainHandler;

    public PlayerView(Context context) {
        super(context);
    }
}
