/*
 * Opens an image previewer for a T3File through Starter; every overload logs and returns without
 * opening anything when the file is null.
 */
package com.cydador.bdd.android.util;

import android.content.Context;

import com.cydador.acc.android.ui.Starter;
import com.ralvovo.ama.data.T3File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ImagePreviewUtils {
	private static final Logger logger = LoggerFactory.getLogger(ImagePreviewUtils.class);


    /**
     * Defaults isLarge to true.
     */
    public static void openImagePreview(T3File t3File, Context context){
        openImagePreview(t3File, context, true);
    }

	public static void openImagePreview(T3File t3File, Context context, boolean isLarge){
		logger.error("openImagePreview() called.");
		if (t3File == null){
			logger.error("T3File cannot be null.");
			return;
		}
        Starter.startImagePreviewer(context, t3File, isLarge);
	}

	/**
	 * Uses the same null guard and also passes the position on to the previewer.
	 */
	public static void openImagePreview(T3File t3File, Context context, boolean isLarge, int position) {
        if (t3File == null) {
            logger.error("T3File cannot be null.");
            return;
        }

        Starter.startImagePreviewer(context, t3File, isLarge, position);
    }
}
