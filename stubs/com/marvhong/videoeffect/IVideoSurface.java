// Stand-in for VideoEffect (no registry serves it): told when the preview surface exists.
package com.marvhong.videoeffect;

import android.graphics.SurfaceTexture;

public interface IVideoSurface {
    void onCreated(SurfaceTexture surface);
}
