// Stand-in for RangeSeekBar (no registry serves it): one thumb of a RangeSeekBar and its label.
package com.jaygoo.widget;

public class SeekBar {
    private final RangeSeekBar owner;
    String indicatorText = "";

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public void setIndicatorText(String text) {
        indicatorText = text == null ? "" : text;
        owner.invalidate();
    }
}
