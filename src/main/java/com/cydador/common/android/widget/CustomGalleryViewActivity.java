/*
 * Shows a list of files in a grid with a title and a count, and opens the image previewer at the
 * tapped position. The list is handed over through the static setPhotos before the activity
 * starts. It is held only weakly, so the caller must keep its own reference until init runs. init
 * copies and reverses the list, then clears the reference, and across configuration changes the
 * current list is carried over as the retained non-configuration instance instead.
 */
package com.cydador.common.android.widget;

import android.widget.GridView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.acc.android.ui.Starter;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.CollectionUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomGalleryViewActivity extends AccActivity {
    private static final Logger logger = LoggerFactory.getLogger(CustomGalleryViewActivity.class);

    @ViewById(R.id.number)
    TextView number;

    /**
     * Weakly held, so the list can be collected if the caller drops it before init; init then
     * finishes the activity.
     */
    public static WeakReference<ArrayList<T3File>> paramPhotos = null;

    @Extra
    String title;

    /**
     * Replaced in init; it stays empty when no list was handed over.
     */
    ArrayList<T3File> photos = new ArrayList<T3File>();

    @Extra
    boolean allowDownload;

    @ViewById(R.id.album_name)
    TextView mAlbumName;

    @ViewById(R.id.grid)
    GridView mGridView;

    private CustomGalleryViewAdapter gridAdapter;

    @Extra
    boolean isUseUrl = false;

    public static void setPhotos(ArrayList<T3File> photos) {
        paramPhotos = new WeakReference<ArrayList<T3File>>(photos);
    }

    @AfterViews
    void init() {
        // A missing or collected list finishes the activity, but setup continues below with the
        // empty list so the views stay consistent. A rotation hands over the previous instance's
        // list, already reversed.
        if (getLastCustomNonConfigurationInstance() != null) {
            photos = (ArrayList<T3File>) getLastCustomNonConfigurationInstance();
        } else if (paramPhotos == null || paramPhotos.get() == null) {
            logger.error("paramPhotos is null, finished activity.");
            finish();
        } else {
            // The copy is reversed, not the caller's list, so the caller keeps its order; for
            // example [a, b, c] is shown as c, b, a.
            photos = new ArrayList<T3File>(paramPhotos.get());
            Collections.reverse(photos);
            // After clearing, an activity started without a fresh setPhotos call finds no list and
            // finishes.
            paramPhotos.clear();
        }
        gridAdapter = new CustomGalleryViewAdapter(this, R.layout.custom_gallery_gird_item, photos, isUseUrl);
        mGridView.setAdapter(gridAdapter);
        mAlbumName.setText(title);

        number.setText(getNumberString());
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Returns the already reversed list, which init takes as it is on recreation without
        // reversing it again.
        return photos;
    }

    @ItemClick(R.id.grid)
    void itemClick(int position) {
        // Passes the same reversed list the grid shows, so the tapped position points at the same
        // file in the previewer.
        Starter.startImagePreviewer(CustomGalleryViewActivity.this, photos, title, position, allowDownload, isUseUrl);
    }

    @Click({R.id.action_bar_close})
    void onCloseClick() {
        onBackPressed();
    }

    /**
     * An empty list gives "(0)"; three files give "(3)".
     */
    public String getNumberString() {
        if (CollectionUtil.isEmpty(photos)) {
            return "(0)";
        }
        return "(" + photos.size() + ")";
    }
}
