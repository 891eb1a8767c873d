// Stand-in for VideoEffect (no registry serves it). Its GPU filter renderer is not rebuilt: this plain stand-in
// copies srcPath to destPath, unfiltered, on a new thread.
package com.marvhong.videoeffect.composer;

import com.marvhong.videoeffect.ComproserParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

public class Mp4Composer {
    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onFailed(Exception exception);
    }

    private final ComproserParams params;
    private Listener listener;
    private volatile boolean cancelled;

    public Mp4Composer(ComproserParams params) {
        this.params = params;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(this::compose).start();
        return this;
    }

    // Stops the copy and deletes the partial file; no callback follows.
    public void cancel() {
        cancelled = true;
    }

    private void compose() {
        File dest = null;
        try {
            File src = new File(params.srcPath);
            dest = new File(params.destPath);
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int reported = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (cancelled) throw new InterruptedIOException("cancelled");
                    out.write(buffer, 0, n);
                    done += n;
                    // Progress here is the share of bytes copied, in whole percents, not the
                    // encoded share of the video. For example, 32 MB copied of 64 MB gives 0.5.
                    int percent = (int) (done * 100 / Math.max(1, src.length()));
                    if (percent != reported && listener != null) listener.onProgress(percent / 100.0);
                    reported = percent;
                }
            }
        } catch (Exception e) {
            if (dest != null) dest.delete();
            if (!cancelled && listener != null) listener.onFailed(e);
            return;
        }
        if (listener != null) listener.onCompleted();
    }
}
