// Stand-in for pickmedialib (no registry serves it): what to pick and how many.
package com.quexin.pickmedialib.model;

public class MediaPickerParameter {
    private String mimeType = "image/*";
    private int requestCode;
    private int max = 1;

    public MediaPickerParameter video() { mimeType = "video/*"; return this; }
    public MediaPickerParameter requestCode(int requestCode) { this.requestCode = requestCode; return this; }
    public MediaPickerParameter max(int max) { this.max = max; return this; }

    public String getMimeType() { return mimeType; }
    public int getRequestCode() { return requestCode; }
    public int getMax() { return max; }
}
