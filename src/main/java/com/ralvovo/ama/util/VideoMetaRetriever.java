/*
 * Reads a video's duration into a VideoMeta. Files whose extension contains mp4, in any letter
 * case, are read with MediaMetadataRetriever. All other files, including those with a null
 * extension, ask MediaCompressionService for the duration synchronously.
 */
package com.ralvovo.ama.util;

import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;

import com.cydador.bdd.android.ui.videoUpload.MediaCompressionService;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;

public class VideoMetaRetriever {

  @NonNull
  public VideoMeta retrieveVideoMeta(File file) {
    VideoMeta meta;
    final String ext = FileUtil.getFileExtension(file.getAbsolutePath());
    if (ext != null && ext.toLowerCase().contains("mp4")) {
      final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
      final String path = file.getAbsolutePath();
      try {
        // A failed setDataSource is only printed, and execution continues. Duration then ends up 0
        // if the key cannot be read and parsed.
        mmr.setDataSource(path);
      } catch (Throwable e) {
        ThrowableExtension.printStackTrace(e);
      }

      meta = new VideoMeta();
      meta.duration = parseInt(mmr);
      try {
        mmr.release();
      } catch (Throwable ignored) {
      }
    }
    else {
      try {
        long duration = MediaCompressionService.getInstance().getVideoDurationSync(file.getAbsolutePath());
          meta = new VideoMeta();
          // The long is narrowed with a cast, so values above Integer.MAX_VALUE wrap around.
          meta.duration = (int) duration;
      }
      catch (FFmpegCommandAlreadyRunningException e) {
        ThrowableExtension.printStackTrace(e);
        meta = new VideoMeta();
      }
    }
    return meta;
  }

  /**
   * Returns 0 when the duration key is missing, not an integer, or its extraction throws.
   */
  private int parseInt(MediaMetadataRetriever mmr) {
    int i = 0;
    try {
      i = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
    } catch (Exception e) {
    }
    return i;
  }

  public static class VideoMeta {
    public int duration;

  }
}
