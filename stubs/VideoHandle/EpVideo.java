// Stand-in for EpMedia (no registry serves it): a source video and the span to keep.
package VideoHandle;

public class EpVideo {

    final String videoPath;
    float clipStart = 0;
    float clipLength = -1; // below 0: the whole video

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    // Start and length in seconds.
    public EpVideo clip(float start, float length) {
        clipStart = start;
        clipLength = length;
        return this;
    }

    public EpVideo clip(int start, int length) {
        return clip((float) start, (float) length);
    }
}
