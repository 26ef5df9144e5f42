// Stand-in for ExoPlayer's SphericalGLSurfaceView (exoplayer 2.x, not had here): a GL surface view; a(view,
// texture) is its surface-texture-available step under the minified name the code uses, which keeps the texture.
package com.google.android.exoplayer2.video.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

public class SphericalGLSurfaceView extends GLSurfaceView {
    private SurfaceTexture surfaceTexture;

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }

    public static void a(SphericalGLSurfaceView view, SurfaceTexture surfaceTexture) {
        view.surfaceTexture = surfaceTexture;
    }
}
