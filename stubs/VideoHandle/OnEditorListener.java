// Stand-in for EpMedia (no registry serves it): edit result callbacks, called off the main thread.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
