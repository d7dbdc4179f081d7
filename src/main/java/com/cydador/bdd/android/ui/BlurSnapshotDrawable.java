/*
 * Creates a drawable from a blurred snapshot, either of a view cut to a given height or of an
 * activity drawn with a color. Both pass 4 to fastblur and enable bitmap filtering, anti-aliasing
 * and dithering for smoother scaling.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ralvovo.ama.util.GraphicUtils;

public class BlurSnapshotDrawable extends BitmapDrawable {

    public BlurSnapshotDrawable(View view, int height) {
        super(view.getResources(), GraphicUtils.fastblur(view.getContext(), GraphicUtils.createViewSnapshot(view, height), 4));
        getPaint().setFlags(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    public BlurSnapshotDrawable(Activity activity, int color) {
        super(activity.getResources(), GraphicUtils.fastblur(activity, GraphicUtils.createViewSnapshot(activity, color), 4));
        getPaint().setFlags(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }
}
