package com.cydador.bda.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.AlbumQueryBean;
import com.belvalia.bda.android.data.PhotoMoveToAlbumArgData;
import com.belvalia.bda.android.resource.BDA400MRsc;
import com.belvalia.bda.android.resource.BDA402MRsc;
import com.belvalia.bdd.R;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.PageReq;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the album of group tid that the photos photoOid move into. The album they are
 * in now (orgAlbumOid) and the all-photos album are not offered. On success the activity finishes
 * with RESULT_OK and the moved oids under "photoOid".
 */
public class BDDCustom400M4Fragment extends AmaFragment implements AlbumItemView.onAlbumListener {

    /**
     * All albums of a group are listed on one page.
     */
    private static final int ALBUM_PAGE_SIZE = 100;

    protected String tid;
    protected ArrayList<Integer> photoOid;
    protected Integer orgAlbumOid;

    protected ListView albumListView;

    private final List<AlbumEbo> albums = new ArrayList<AlbumEbo>();
    private AlbumAdapter adapter;
    private boolean isMoving = false;

    /**
     * Expects albumListView, tid and photoOid to be set before it runs.
     */
    protected void afterViews() {
        final ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bda_400m_4_header_moveToAlbum);
        }
        adapter = new AlbumAdapter(getActivity(), 0, albums, tid, this);
        albumListView.setAdapter(adapter);
        loadAlbums();
    }

    // Runs on a background thread in the generated subclass
    protected void loadAlbums() {
        AlbumQueryBean albumQueryBean = new AlbumQueryBean();
        albumQueryBean.setPageReq(new PageReq());
        albumQueryBean.getPageReq().setPageNumber(0);
        albumQueryBean.getPageReq().setPageSize(ALBUM_PAGE_SIZE);

        RestResult<Page<AlbumEbo>> result = RestRscHolder.getObjectMap(BDA400MRsc.class)
                .queryFromQuery400M1Sync(albumQueryBean, new Ids().tid(tid));
        if (!result.isSuccess() || result.getEntity() == null || result.getEntity().getList() == null) {
            return;
        }

        List<AlbumEbo> targets = new ArrayList<AlbumEbo>();
        for (AlbumEbo album : result.getEntity().getList()) {
            boolean isDefault = album.defaultAlbum != null && album.defaultAlbum;
            boolean isOrigin = orgAlbumOid != null && orgAlbumOid.equals(album.albumOid);
            if (!isDefault && !isOrigin) {
                targets.add(album);
            }
        }
        showAlbums(targets);
    }

    // Posted to the UI thread in the generated subclass
    protected void showAlbums(List<AlbumEbo> targets) {
        // The page may be closed while the albums load.
        if (getActivity() == null) {
            return;
        }
        albums.clear();
        albums.addAll(targets);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAlbumClick(AlbumEbo data) {
        // A second tap while the first move runs is ignored.
        if (isMoving || data == null || photoOid == null || photoOid.isEmpty()) {
            return;
        }
        isMoving = true;
        data.isChecked = true;
        adapter.notifyDataSetChanged();
        moveToAlbum(data.albumOid);
    }

    // Runs on a background thread in the generated subclass
    protected void moveToAlbum(Integer albumOid) {
        PhotoMoveToAlbumArgData argData = new PhotoMoveToAlbumArgData();
        argData.photoOidList = photoOid;
        argData.albumOid = albumOid;
        RestResult<Object> result = RestRscHolder.getObjectMap(BDA402MRsc.class)
                .moveToAlbumSync(argData, new Ids().tid(tid));
        onMoveFinished(result.isSuccess());
    }

    // Posted to the UI thread in the generated subclass
    protected void onMoveFinished(boolean success) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!success) {
            // The error itself is reported by the REST client; the user may pick again.
            isMoving = false;
            for (AlbumEbo album : albums) {
                album.isChecked = false;
            }
            adapter.notifyDataSetChanged();
            return;
        }
        Intent data = new Intent();
        data.putIntegerArrayListExtra("photoOid", photoOid);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
