// Stand-in for EpMedia (no registry serves it): a source video and the span to keep.
package VideoHandle;

public class EpVideo {
    final String videoPath;
    int clipStart = 0, clipLength = -1; // seconds; length below 0: to the end

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo clip(int start, int length) {
        clipStart = start;
        clipLength = length;
        return this;
    }
}
