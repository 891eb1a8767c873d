// Stand-in for pickmedialib (no registry serves it): what a pick gave back.
package com.quexin.pickmedialib.result;

import com.quexin.pickmedialib.model.MediaModel;

import java.util.List;

public class MediaPickerResult {
    private final int requestCode;
    private final List<MediaModel> data;

    public MediaPickerResult(int requestCode, List<MediaModel> data) {
        this.requestCode = requestCode;
        this.data = data;
    }

    public boolean isPicker() { return !data.isEmpty(); }
    public int getRequestCode() { return requestCode; }
    public String getFirstPath() { return data.isEmpty() ? "" : data.get(0).getPath(); }
    public List<MediaModel> getData() { return data; }
}
