// Stand-in for VideoEffect (no registry serves it): what Mp4Composer reads and writes.
package com.marvhong.videoeffect;

import com.marvhong.videoeffect.filter.GlFilter;

public class ComproserParams {
    public String srcPath;
    public String destPath;
    public GlFilter filter;
    public Resolution inputResolution;
}
