// Stand-in for EpMedia (no registry serves it): cuts an mp4 with org.mp4parser on a new thread. Each track keeps
// the samples starting within [start, start + length) s, start first moved back to the key frame at or before it.
package VideoHandle;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class EpEditor {
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        new Thread(() -> {
            try {
                cut(video, output.outPath);
            } catch (Throwable e) {
                e.printStackTrace();
                listener.onFailure();
                return;
            }
            listener.onProgress(1f);
            listener.onSuccess();
        }).start();
    }

    private static void cut(EpVideo video, String outPath) throws IOException {
        Movie source = MovieCreator.build(video.videoPath), result = new Movie();
        try {
            double start = video.clipStart;
            double end = video.clipLength < 0 ? Double.MAX_VALUE : start + video.clipLength;
            for (Track track : source.getTracks()) start = Math.min(start, keyFrameTime(track, start));
            for (Track track : source.getTracks()) {
                long[] durations = track.getSampleDurations();
                double time = 0, timescale = track.getTrackMetaData().getTimescale();
                int from = -1, to = 0;
                for (int i = 0; i < durations.length; time += durations[i++] / timescale) {
                    if (from < 0 && time >= start) from = i;
                    if (time < end) to = i + 1;
                }
                if (from >= 0 && to > from) result.addTrack(new ClippedTrack(track, from, to));
            }
            if (result.getTracks().isEmpty()) throw new IOException("Nothing between " + start + " s and " + end + " s");
            try (FileOutputStream out = new FileOutputStream(outPath)) {
                new DefaultMp4Builder().build(result).writeContainer(out.getChannel());
            }
        } finally {
            for (Track track : source.getTracks()) track.close();
        }
    }

    // Start of the last sync sample (numbered from 1) at or before the given time; the time itself if none.
    private static double keyFrameTime(Track track, double start) {
        long[] sync = track.getSyncSamples(), durations = track.getSampleDurations();
        if (sync == null || sync.length == 0) return start;
        double time = 0, best = 0, timescale = track.getTrackMetaData().getTimescale();
        for (int i = 0; i < durations.length && time <= start; time += durations[i++] / timescale) {
            if (Arrays.binarySearch(sync, i + 1) >= 0) best = time;
        }
        return best;
    }
}
