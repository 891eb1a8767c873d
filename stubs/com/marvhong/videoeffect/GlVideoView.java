// Stand-in for VideoEffect (no registry serves it): the preview view. Its GPU filter renderer is not rebuilt:
// the video shows unfiltered on a plain TextureView, and setFilter only keeps the choice.
package com.marvhong.videoeffect;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.marvhong.videoeffect.filter.GlFilter;

public class GlVideoView extends TextureView {
    private GlFilter filter;

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(IVideoSurface videoSurface) {
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int w, int h) { videoSurface.onCreated(surface); }
            @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int w, int h) { }
            @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) { return true; }
            @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
        });
        if (isAvailable()) videoSurface.onCreated(getSurfaceTexture());
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }
}
