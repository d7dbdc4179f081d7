/*
 * Renders a decoded SVG into a PictureDrawable. It applies optional CSS read from the request
 * Options under the key that BDDImageLoader supplies.
 */
package com.cydador.bdd.android.imageloader.glide.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.cydador.bdd.android.imageloader.BDDImageLoader;

/**
 * Converts an {@link SVG} to an {@link PictureDrawable} backed by an {@link android.graphics.Picture}
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
        SVG svg = toTranscode.get();
        RenderOptions renderOptions = RenderOptions.create();
        String css = options.get(BDDImageLoader.INSTANCE.getSvgCSSOption());
        // A null, empty or whitespace-only value leaves the render options without CSS; for
        // example "  " trims to length 0 and is skipped.
        if (css != null && css.trim().length() > 0)
            renderOptions.css(css);
        // Rendering happens once, here. The drawable then replays the recorded Picture each time
        // it draws, instead of re-rendering the SVG.
        Picture picture = svg.renderToPicture(renderOptions);
        PictureDrawable drawable = new PictureDrawable(picture);
        return new SimpleResource<PictureDrawable>(drawable);
    }
}
