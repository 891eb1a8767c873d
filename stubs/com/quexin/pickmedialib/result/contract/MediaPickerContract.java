// Stand-in for pickmedialib (no registry serves it): picks through the system picker, then turns the uris
// (file://, or content:// read for the media store's DATA, DURATION, SIZE) into paths, durations and sizes.
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.MediaPickerResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private Context context;
    private int requestCode, max = 1;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        this.context = context.getApplicationContext();
        requestCode = input.getRequestCode();
        max = Math.max(1, input.getMax());
        Uri collection = input.getMimeType().startsWith("video")
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return new Intent(Intent.ACTION_PICK).setDataAndType(collection, input.getMimeType())
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = intent == null ? null : intent.getClipData();
        if (resultCode != Activity.RESULT_OK || intent == null) {
            // cancelled: nothing picked
        } else if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        List<MediaModel> data = new ArrayList<>();
        for (Uri uri : uris) {
            MediaModel model = uri == null || data.size() >= max ? null : toModel(uri);
            if (model != null) data.add(model);
        }
        return new MediaPickerResult(requestCode, data);
    }

    private MediaModel toModel(Uri uri) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        long duration = 0, size = 0;
        if ("content".equals(uri.getScheme()) && context != null) {
            try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    int i = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (i >= 0) path = c.getString(i);
                    if ((i = c.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)) >= 0) duration = c.getLong(i);
                    if ((i = c.getColumnIndex(MediaStore.MediaColumns.SIZE)) >= 0) size = c.getLong(i);
                }
            } catch (RuntimeException e) {
                path = null;
            }
        }
        if (path == null || path.isEmpty()) return null;
        return new MediaModel(path, duration > 0 ? duration : durationOf(path), size > 0 ? size : new File(path).length());
    }

    private static long durationOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
