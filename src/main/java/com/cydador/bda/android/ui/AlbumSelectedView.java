/*
 * List row that shows an album's name, photo count and cover, and marks the album as checked
 * through the visibility of a tick view. The four view fields are assigned by AlbumSelectedView_
 * once its layout is inflated, and bind then copies the album's state into those views, so bind
 * must come after inflation.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdd.R;
import com.bumptech.glide.request.RequestOptions;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.BDDImageLoaderConstraint;

public  class AlbumSelectedView extends LinearLayout implements Checkable  {

    private final static RequestOptions options = BDDImageLoaderConstraint.requestOptionWithPlaceholders(R.drawable.img_bdd761m_photo_empty_02);
    private AlbumEbo albumEbo;

    ImageView headPhoto;

    TextView albumName;

    TextView photoCnt;

    View ckeckedPhoto;

    /**
     * Does nothing, so a toggle request leaves the checked state unchanged.
     */
    @Override
    public void toggle() {
    }

    @Override
    public void setChecked(boolean checked) {
        // Unchecked hides the tick with INVISIBLE, which keeps its space, while the private
        // variant below uses GONE; isChecked counts both as unchecked because it only tests for
        // VISIBLE.
        if(checked){
            ckeckedPhoto.setVisibility(VISIBLE);
        }else{
            ckeckedPhoto.setVisibility(INVISIBLE);
        }
    }

    private void setChecked() {
        ckeckedPhoto.setVisibility(albumEbo.isChecked ? VISIBLE : GONE);
    }

    @Override
    public boolean isChecked() {
        return ckeckedPhoto.getVisibility() == VISIBLE?true:false;
    }

    public AlbumSelectedView(Context context){
        super(context);
    }

    public void bind(final AlbumEbo albumEbo,final Boolean f){

        // A null album fails the instanceof test, so it throws here before any view is touched.
        if (!(albumEbo instanceof AlbumEbo))
            throw new IllegalArgumentException(
                    "Expected an AlbumEbo, but get " + albumEbo);
        this.albumEbo = (AlbumEbo) albumEbo;
        setAlbumLebal();
        setHeadPhoto();
        setChecked();
        setPhotoCnt();
    }

    private void setAlbumLebal(){
        // A null name leaves the text the view already shows.
        if(albumEbo.name != null) {
            albumName.setText(albumEbo.name);
        }
    }

    private void setPhotoCnt(){
        // A null count is shown as 0.
        if(albumEbo.photoCount != null) {
            photoCnt.setText(String.valueOf(albumEbo.photoCount));
        }else {
            photoCnt.setText(String.valueOf(0));
        }
    }

    private void setHeadPhoto(){

        // Without a cover nothing is loaded, so the image view keeps its current content;
        // otherwise the small URL is loaded with the shared placeholder options.
        if(albumEbo.albumCover != null){
            BDDImageLoader.loadPhotoWithOptions(headPhoto, albumEbo.albumCover.getSmallUrl(), options);
        }

    }


}
