/*
 * Watches system settings and reports the music stream volume, as a fraction from 0 to 1, to a
 * VolumeCallback whenever it differs from the last reported value. register reads and reports the
 * current volume, then subscribes to Settings.System changes through the context's content
 * resolver. onChange rereads the volume and calls back only on a change, and unregister stops the
 * updates; lastVolume is the state these steps share. The three constructors differ only in the
 * type of source they store and the kind they record, and each switch on kind runs the same code
 * in every branch.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import app.invite.VolumeCallback;

import repository.ComicRepository;

import util.AppContext;

import audio.VolumeSource;

public final class VolumeObserver
        extends ContentObserver
{
    public final Context context;
    public final AudioManager audioManager;
    /**
     * Holds the source passed to whichever constructor was used, one of three types; kind tells
     * which.
     */
    public final Object source;

    public final VolumeCallback callback;
    /**
     * Last volume passed to the callback; it is 0 until register sets it.
     */
    public float lastVolume;

    public VolumeObserver(Handler _handler,
                          Context _context,
                          ComicRepository _source,
                          VolumeCallback _callback) {
        super(_handler);
        kind = 2;

        context = _context;
        // AUDIO_SERVICE yields the AudioManager that readVolume queries; it is fetched once per
        // observer.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        this.source = _source;
        this.callback = _callback;
    }

    // Which constructor was used: 0, 1 or 2
    public final int kind;

    public VolumeObserver(Handler _handler,
                          Context _context,
                          AppContext _source,
                          VolumeCallback _callback)
    {
        super(_handler);
        kind = 0;

        context = _context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        source = _source;
        callback = _callback;
    }

    public VolumeObserver(Handler _handler,
                          Context _context,
                          VolumeSource _source,
                          VolumeCallback _callback)
    {
        super(_handler);
        kind = 1;

        context = _context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        source = _source;
        callback = _callback;
    }

    // Music stream volume as a fraction of its maximum, 0 when muted
    public final float readVolume() {
        float current;
        AudioManager am = audioManager;
        switch(kind) {
            case 0:
            {
                float volume = 1.0F;
                // Example: volume 5 of max 15 gives about 0.333; volume 0 or a max of 0 gives 0,
                // which also avoids dividing by zero; a ratio above 1 leaves the value at 1.
                int streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                int streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                if (streamMaxVolume > 0 && streamVolume > 0) {
                    float ratio = (float) streamVolume / streamMaxVolume;
                    // Caps the result at 1 when the stream reports more than its maximum.
                    if (!(ratio > 1.0F)) {
                        volume = ratio;
                    }
                } else {
                    volume = 0.0F;
                }
                current = volume;
                break;
            }
            case 1:
            {
                float volumeBalance = 1.0F;
                int streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                int streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                if (streamMaxVolume > 0 && streamVolume > 0) {
                    float ratio = (float) streamVolume / streamMaxVolume;
                    if (!(ratio > 1.0F)) {
                        volumeBalance = ratio;
                    }
                } else {
                    volumeBalance = 0.0F;
                }
                current = volumeBalance;
                break;
            }
            default:
            {
                float volume1 = 1.0F;
                int streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                int streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                if (streamMaxVolume > 0 && streamVolume > 0) {
                    float ratio = (float) streamVolume / streamMaxVolume;
                    if (!(ratio > 1.0F)) {
                        volume1 = ratio;
                    }
                } else {
                    volume1 = 0.0F;
                }
                current = volume1;
                break;
            }
        }
        return current;
    }

    public final boolean isVolumeChanged(float cur) {
        boolean changed;
        switch(kind) {
            case 0:
                // Exact float comparison: any difference counts as a change, and an equal value
                // suppresses the callback.
                changed = cur != lastVolume;
                break;
            case 1:
                changed = cur != lastVolume;
                break;
            default:
                changed = cur != lastVolume;
                break;
        }
        return changed;
    }

    public final void notifyCallback() {
        // Reports lastVolume rather than a fresh reading, so callers set lastVolume first.
        float vol = lastVolume;
        switch(kind) {
            case 0:
                callback.onVolumeChanged(vol);
                return;
            case 1:
                callback.onVolumeChanged(vol);
                return;
            default:
                callback.onVolumeChanged(vol);
                return;
        }
    }

    public final void register()
    {
        switch(kind) {
            case 0:
                // Reads and reports before registering, so the callback gets an initial value even
                // if settings never change.
                lastVolume = readVolume();
                notifyCallback();
                // Passing true also notifies on changes to any entry under Settings.System, not
                // only volume; the comparison in onChange filters out those unrelated changes.
                context.getContentResolver().registerContentObserver(
                        Settings.System.CONTENT_URI, true, this);
                return;
            case 1:
                lastVolume = readVolume();
                notifyCallback();
                context.getContentResolver().registerContentObserver(
                        Settings.System.CONTENT_URI, true, this);
                return;
            default:
                lastVolume = readVolume();
                notifyCallback();
                context.getContentResolver().registerContentObserver(
                        Settings.System.CONTENT_URI, true, this);
                return;
        }
    }

    public final void unregister()
    {
        switch (this.kind) {
            case 0:
                // After this the content resolver stops calling onChange for this observer;
                // lastVolume keeps its value, but a later register starts with a fresh read.
                context.getContentResolver().unregisterContentObserver(this);
                return;

            case 1:
                context.getContentResolver().unregisterContentObserver(this);
                return;
            default:
                context.getContentResolver().unregisterContentObserver(this);
                return;
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Settings changes unrelated to volume arrive here too; they are dropped unless the volume
        // read differs.
        float cur = readVolume();
        if (isVolumeChanged(cur)) {
            // lastVolume is updated before notifyCallback, because that method reports this field.
            lastVolume = cur;
            notifyCallback();
        }
    }
}
