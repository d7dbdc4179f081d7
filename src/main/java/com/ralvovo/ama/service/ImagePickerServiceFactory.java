package com.ralvovo.ama.service;

import android.content.Context;

/**
 * Makes a new picker service for each context.
 */
public interface ImagePickerServiceFactory extends AppService
{
    /**
     * get instance of assciated service
     * 
     * @param context
     */
    ImagePickerService newImagePickerService(Context context);
}
