// Stand-in for VideoEffect (no registry serves it): the filter for a filter type.
package com.marvhong.videoeffect.helper;

import com.marvhong.videoeffect.filter.GlFilter;

public class MagicFilterFactory {
    public static GlFilter getFilter(MagicFilterType type) {
        return new GlFilter(type == null ? MagicFilterType.NONE : type);
    }
}
