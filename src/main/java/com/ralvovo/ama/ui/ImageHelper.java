/*
 * ImageUploadHelper usable as an ImagePickerService; the constructor just stores the context in
 * the inherited field.
 */
package com.ralvovo.ama.ui;

import android.content.Context;

import com.ralvovo.ama.service.ImagePickerService;

public class ImageHelper extends ImageUploadHelper implements ImagePickerService {

    public ImageHelper(Context context) {
        this.context = context;
    }
}
