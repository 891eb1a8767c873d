// Stand-in for VideoEffect (no registry serves it): a filter choice. The GPU shader that the
// library draws with is not rebuilt; this only carries which filter was chosen.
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
