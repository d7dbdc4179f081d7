/*
 * Produces a thumbnail stream for a video path taken from a preview URI. For paths whose
 * FileUtil.getFileExtension result contains "mp4", it first tries an in-memory JPEG from FileUtil.
 * If that is not possible, it asks MediaCompressionService for a synchronous JPEG thumbnail file.
 * Otherwise it returns null.
 */
package com.cydador.bdd.android.app;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cydador.bdd.android.ui.videoUpload.MediaCompressionService;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.ralvovo.ama.photo.VideoPreviewLoader;
import com.ralvovo.ama.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class VideoPreviewLoaderImpl
        extends VideoPreviewLoader {
    @Override
    public InputStream process(Uri fullUri) {
        InputStream result = null;
        String path = getOriginalUrl(fullUri);
        if (path != null) {
            String fileName = FileUtil.getFileExtension(path);
            // The match is case-insensitive on the text returned as fileName, so "MP4" also takes
            // this fast path.
            if (fileName != null && fileName.toLowerCase().contains("mp4")) {
                Bitmap videoThumbnail = FileUtil.getVideoThumbnail(new File(path));
                if (videoThumbnail != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Quality 100 keeps the JPEG at maximum quality; the bytes stay in memory and
                    // are returned directly.
                    videoThumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    return new ByteArrayInputStream(bos.toByteArray());
                }
            }
            // Reached for non-mp4 paths and also when the mp4 thumbnail is null.
            try {
                MediaCompressionService instance = MediaCompressionService.getInstance();
                MediaCompressionService.MultiFileResult multiFileResult = instance.getVideoThumbnailSync(path, MediaCompressionService.ThumbnailExt.JPEG);
                if (multiFileResult != null) {
                    // A stream is opened only when the service reports success and the output file
                    // actually exists; the caller owns and must close the FileInputStream.
                    if (multiFileResult.success && multiFileResult.outputFile.exists()) {
                        result = new FileInputStream(multiFileResult.outputFile);
                    }
                }
            } catch (FFmpegCommandAlreadyRunningException | FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
