// Stand-in for VideoEffect (no registry serves it): which filter was chosen (its GPU shader is not rebuilt).
package com.marvhong.videoeffect.filter;

import com.marvhong.videoeffect.helper.MagicFilterType;

public class GlFilter {
    private final MagicFilterType type;

    public GlFilter(MagicFilterType type) {
        this.type = type;
    }

    public MagicFilterType getType() {
        return type;
    }
}
