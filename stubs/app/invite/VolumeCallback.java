// Stand-in for an ad SDK's volume callback: onVolumeChanged(fraction).
package app.invite;

public interface VolumeCallback {
    void onVolumeChanged(float volume);
}
