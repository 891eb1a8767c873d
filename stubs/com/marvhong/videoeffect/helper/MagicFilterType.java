// Stand-in for VideoEffect (no registry serves it): the filters the app offers.
package com.marvhong.videoeffect.helper;

public enum MagicFilterType {
    NONE, WARM, COOL, ANTIQUE, SKETCH
}
