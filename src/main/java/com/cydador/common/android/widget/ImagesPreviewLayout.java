/*
 * Horizontally scrolling strip of image thumbnails, each a third of the screen wide and 210dp
 * tall; tapping one opens the image previewer at that position. One LayoutParams object is built
 * in afterViews and shared by every thumbnail, so setMargins changes the margins of all of them.
 * addImages needs afterViews to have run, because container and params are null until then.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.DisplayUtil;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.image_preview_layout)
public class ImagesPreviewLayout extends HorizontalScrollView {

    @ViewById(R.id.container)
    LinearLayout container;

    @Bean
    DisplayUtil displayUtil;

    private int width;
    private int height;
    private android.widget.LinearLayout.LayoutParams params;

    public ImagesPreviewLayout(Context context) {
        super(context);
    }

    public ImagesPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImagesPreviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @AfterViews
    void afterViews(){
        init();
    }

    private void init() {
        initDefaultSize();

        initDefaultMargin();
    }

    private void initDefaultSize() {
        // For example, a 1080px-wide screen gives 360px per thumbnail, so three fit across.
        width = displayUtil.getScreenWidth()/3;
        height = (int)displayUtil.getPxFromDp(210);
        params = new LinearLayout.LayoutParams(width, height);

    }

    private void initDefaultMargin() {
        // A 5dp margin on every side puts 10dp between neighbouring thumbnails.
        int margin = (int)displayUtil.getPxFromDp(5);
        setMargins(margin, margin, margin, margin);
    }

    /**
     * Appends without clearing, so a second call adds its images after the first set.
     */
    public void addImages(ArrayList<T3File> t3Files) {
        for(Integer i=0; i<t3Files.size(); i++){
            ImageView imageView = initImageView(t3Files, i);
            container.addView(imageView);
        }
    }

    private ImageView initImageView(final ArrayList<T3File> t3Files, final Integer currentIndex) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole list plus the tapped index, so the previewer can page through
                // every image from that point.
                Starter.startImagePreviewer(getContext(), t3Files, Integer.valueOf(currentIndex), false);
            }
        });

        // Loads the medium-size URL for the thumbnail.
        BDDImageLoader.loadPhoto(imageView, t3Files.get(currentIndex).getMediumUrl());

        return imageView;
    }

    public void setMargins(int left, int top, int right, int bottom){
        // Applies to the shared params, so it affects thumbnails already added as well as later
        // ones.
        params.setMargins(left, top, right, bottom);
    }
}
