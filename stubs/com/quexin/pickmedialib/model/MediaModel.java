// Stand-in for pickmedialib (no registry serves it): one picked file.
package com.quexin.pickmedialib.model;

public class MediaModel {
    private final String path;
    private final long duration, size;

    public MediaModel(String path, long duration, long size) {
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    public String getPath() { return path; }
    public long getDuration() { return duration; } // ms
    public long getSize() { return size; } // bytes
}
