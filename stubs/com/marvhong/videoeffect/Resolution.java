// Stand-in for VideoEffect (no registry serves it): a video size in pixels.
package com.marvhong.videoeffect;

public class Resolution {
    public final int width, height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
