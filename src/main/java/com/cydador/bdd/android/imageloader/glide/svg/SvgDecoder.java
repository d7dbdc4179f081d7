/*
 * Parses an SVG from an InputStream and wraps the result in a Glide SimpleResource. Concrete
 * target dimensions from Glide overwrite the document's own width and height. Parse errors are
 * rethrown as IOException, so Glide records the request as a failed load.
 */
package com.cydador.bdd.android.imageloader.glide.svg;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    public SvgDecoder() {
    }

    @Override
    public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so in that case the document
            // keeps the size declared in the SVG itself.
            if (width != Integer.MIN_VALUE)
                svg.setDocumentWidth(width);
            if (height != Integer.MIN_VALUE)
                svg.setDocumentHeight(height);
            return new SimpleResource<SVG>(svg);
        } catch (SVGParseException ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        return true;
    }
}
