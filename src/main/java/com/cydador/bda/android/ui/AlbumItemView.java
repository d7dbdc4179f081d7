/*
 * Renders one album tile in a grid. bind stores the album and fills the label, the cover or empty
 * placeholder, the click handler, the checked mark and the like, photo and comment counts. The
 * generated subclass assigns the view fields after inflation, so bind must come after that. The
 * checked state lives only in the visibility of the check-mark image: the public setter and bind
 * write it, and isChecked reads it back.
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

public class AlbumItemView extends LinearLayout implements Checkable {
    /**
     * One placeholder setting shared by every tile's cover load.
     */
    private static final RequestOptions options =
            BDDImageLoaderConstraint.requestOptionWithPlaceholders(R.drawable.img_bda400m_photo_empty_02);

    ImageView headPhoto;

    TextView albumLabel;

    TextView likeCnt;

    TextView commentCnt;

    TextView photoCnt;

    View empty;

    ImageView ckeckedPhoto;

    private AlbumEbo albumEbo;

    private onAlbumListener listener;

    public void setListener(onAlbumListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggle() {
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            this.ckeckedPhoto.setVisibility(View.VISIBLE);
        } else {
            this.ckeckedPhoto.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isChecked() {
        return this.ckeckedPhoto.getVisibility() == View.VISIBLE;
    }

    public AlbumItemView(Context context) {
        super(context);
    }

    public void bind(String tid, AlbumEbo albumEbo) {
        // instanceof is false for null, so this rejects a null album before any field is read.
        if (!(albumEbo instanceof AlbumEbo)) {
            throw new IllegalArgumentException("Expected an AlbumEbo, but get " + albumEbo);
        }

        this.albumEbo = albumEbo;

        this.setAlbumLabel();
        this.setHeadPhoto();
        this.setOnClickFunc();
        this.setChecked();

        this.setLikeCnt();

        this.setPhotoCnt();
        this.setCommentCnt();
    }

    private void setAlbumLabel() {
        // The default album shows a fixed all-photos label instead of its name; a null name leaves
        // the label's current text in place.
        if (albumEbo.defaultAlbum != null && albumEbo.defaultAlbum) {
            this.albumLabel.setText(R.string.bda_400m_2_footer_allPhotos);
        } else {
            if (albumEbo.name != null) {
                this.albumLabel.setText(albumEbo.name);
            }
        }
    }

    private void setOnClickFunc() {
        // The listener is read at click time, so setListener can be called after bind, as
        // AlbumAdapter does.
        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAlbumClick(albumEbo);
                }
            }
        });
    }

    private void setPhotoCnt() {
        // A null count shows 0; likes and comments follow the same rule.
        if (this.albumEbo.photoCount != null) {
            this.photoCnt.setText(String.valueOf(this.albumEbo.photoCount));
        } else {
            this.photoCnt.setText(String.valueOf(0));
        }
    }

    private void setLikeCnt() {
        if (this.albumEbo.likeCnt != null) {
            this.likeCnt.setText(String.valueOf(this.albumEbo.likeCnt));
        } else {
            this.likeCnt.setText(String.valueOf(0));
        }
    }

    private void setCommentCnt() {
        if (this.albumEbo.commentCnt != null) {
            this.commentCnt.setText(String.valueOf(this.albumEbo.commentCnt));
        } else {
            this.commentCnt.setText(String.valueOf(0));
        }
    }

    private void setChecked() {
        this.ckeckedPhoto.setVisibility(this.albumEbo.isChecked ? View.VISIBLE : View.GONE);
    }

    private void setHeadPhoto() {
        // Zero or null photos, or photos but no cover, show the empty placeholder.
        if (this.albumEbo.photoCount == null || this.albumEbo.photoCount == 0
                || this.albumEbo.albumCover == null) {
            this.empty.setVisibility(View.VISIBLE);
            this.headPhoto.setVisibility(View.GONE);
        } else {
            this.empty.setVisibility(View.GONE);
            this.headPhoto.setVisibility(View.VISIBLE);
            BDDImageLoader.loadPhotoWithOptions(this.headPhoto, this.albumEbo.albumCover.getSmallUrl(), options);
        }
    }

    /**
     * Receives the bound album when a tile is tapped; with a null listener, taps do nothing.
     */
    public interface onAlbumListener {
        void onAlbumClick(AlbumEbo data);
    }
}
