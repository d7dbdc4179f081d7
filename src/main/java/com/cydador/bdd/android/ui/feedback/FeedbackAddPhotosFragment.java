/*
 * Shows up to MAX_UPLOAD_NUM photos in a grid with a remove button on each cell, and starts new
 * uploads through an ImageUploadHelper. afterView fills the grid from existPhoto. onUploadClicked
 * opens the helper for the free slots, onActivityResult hands results back to it, and
 * helperCallback turns finished uploads into new cells. The loading bar doubles as the in-progress
 * flag, and uploadListener, when set, hears of each begin, cancel, success and removal.
 * PhotoAdapter's notifyDataSetChanged sets the GridView's height to fit all of its rows.
 */
package com.cydador.bdd.android.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belvalia.bdd.R;
import com.belvalia.codegen.ui.AttachThingItemView;
import com.belvalia.codegen.ui.AttachThingItemView_;
import com.cydador.bdd.android.ui.OnFileUploadListener;
import com.cydador.bdd.android.ui.WallUtils;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.util.DisplayHelper;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.AmaListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAddPhotosFragment extends AmaFragment {
    protected GridView listView;

    protected ProgressBar loading;

    protected DisplayUtil mDisplayUtil;

    RelativeLayout rl_add;

    protected WallUtils wallUtils;

    public CoreApplication app;

    public LayoutInflater layoutInflater;

    public SkyMobileSetting skyMobileSetting;

    private OnFileUploadListener uploadListener;

    protected String  svcName;

    protected String  tableName;

    protected String  fieldName;

    /**
     * Photos already attached; initView shows each T3File through its small URL and keeps the
     * T3File as the cell's carries.
     */
    protected T3FileSet existPhoto;

    protected ImageUploadHelper uploadHelper;

    // 滿足螢幕放滿顯示
    private final int OFF_SET = 8;
    /**
     * Column count; together with OFF_SET it fixes the cell size that PhotoAdapter computes.
     */
    private final int COL = 5;

    /**
     * Total photos the grid may hold, existing ones included; getNumOfAvailable subtracts the
     * current count from it.
     */
    private int MAX_UPLOAD_NUM = 9;

    /**
     * Empties the grid without calling onFileRemoved for the dropped items, and does nothing
     * before initView has set an adapter.
     */
    public void cleanAllItems() {
        PhotoAdapter adapter = (PhotoAdapter) this.listView.getAdapter();
        if (null != adapter) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.GONE);
        }
    }

    void setListener(OnFileUploadListener listener) {
        uploadListener = listener;
    }

    /**
     * The upload callback and the remove button use the adapter set here without a null check, so
     * this must run before either can fire.
     */
    private void initView() {
        PhotoAdapter adapter = new PhotoAdapter(getActivity(), new ArrayList<AttachFiles>());
        this.listView.setAdapter(adapter);
        listView.setVisibility(View.GONE);

        if (null != existPhoto
            && null != existPhoto.t3Files
            && existPhoto.t3Files.size() > 0) {
            for (T3File file : existPhoto.t3Files) {
                AttachFiles attachFile = new AttachFiles();
                attachFile.setImageUri(Uri.parse(file.getSmallUrl()));
                attachFile.setCarries(file);
                adapter.add(attachFile);
                listView.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
        }
    }

    public void afterView() {
        initView();
    }

    /**
     * One grid cell: the URI its image view loads and the carries object later handed to
     * onFileRemoved, a T3File for existing photos or an UploadFileInfo for new uploads.
     */
    class AttachFiles {

        private Uri imageUri;

        private Object carries;

        public Uri getImageUri() {
            return imageUri;
        }

        public void setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public Object getCarries() {
            return carries;
        }

        public void setCarries(Object carries) {
            this.carries = carries;
        }

    }

    public class PhotoAdapter extends AmaListAdapter<AttachFiles> {
        // 图片填满螢幕
        private float offset_px;
        private int length;
        private FrameLayout.LayoutParams layoutParams;

        /**
         * Cell size is computed once from the screen width: OFF_SET margins of offset_px each are
         * removed and the rest is split into COL columns. If getPxFromDp returns 16 on a 1080 px
         * screen, length is round((1080 - 8 * 16) / 5) = round(190.4) = 190, so every cell is 190
         * x 190.
         */
        public PhotoAdapter(Context context, List<AttachFiles> list) {
            super(context, list);

            // 每个控件的边界
            offset_px = DisplayHelper.getPxFromDp(context, OFF_SET);
            // 每个控件的大小
            length = Math.round((DisplayHelper.getScreenWidth(context) - (OFF_SET * offset_px)) / COL);
            // 定义控件在容器中的大小
            layoutParams = new FrameLayout.LayoutParams(length, length);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            AttachFiles item = getItem(position);

            // A recycled view keeps the size it got when built, so only new views get
            // layoutParams.
            AttachThingItemView view = (AttachThingItemView) convertView;
            if (view == null) {

                view = AttachThingItemView_.build(this.getContext());

                view.getContainer().setLayoutParams(layoutParams);
            }

            // Tag and click listener are reset on every bind because a recycled view may have held
            // another item.
            View clear = view.getClear();
            clear.setTag(item);
            clear.setOnClickListener(clearListener);
            view.initData(item.getImageUri());

            return view;
        }

        /**
         * Every change to the item list should go through this override so the grid height follows
         * the count.
         */
        @Override
        public void notifyDataSetChanged() {
            // 用于计算GridView的高度(行数)
            int line = (int) Math.ceil(this.getCount() / (float) COL);
            // Rows are rounded up: 7 photos give ceil(7 / 5.0) = 2 rows, so with length 190 and
            // offset_px 16 the height is 2 * 190 + 16 * 1 = 396 px.
            listView.getLayoutParams().height = line * length + (int) offset_px * (line - 1);
            listView.setColumnWidth(length);
            listView.setNumColumns(COL);

            super.notifyDataSetChanged();

        }

    }

    /**
     * The loading bar stays visible from onUploadBegin until cancel or finish, so while it shows a
     * second upload is refused. Otherwise the helper is asked for only the free slots, e.g. 9 - 6
     * = 3, and a full grid gets the limit toast with MAX_UPLOAD_NUM as its argument.
     */
    protected void onUploadClicked(View v) {
        if (loading.getVisibility() == View.VISIBLE) {
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_778m_4_msg_uploadingBack);
        } else {
            int numOfAvailable = getNumOfAvailable();
            if (numOfAvailable > 0) {
                uploadHelper.start(this, svcName, tableName, fieldName, helperCallback, numOfAvailable, 0, true);
            } else {
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_778m_4_msg_photoLimit, MAX_UPLOAD_NUM);
            }
        }
    }

    /**
     * Returns 0 before an adapter exists, which onUploadClicked treats the same as a full grid.
     */
    private int getNumOfAvailable() {
        PhotoAdapter adapter = (PhotoAdapter) this.listView.getAdapter();
        int result = 0;
        if (null != adapter) {
            result = MAX_UPLOAD_NUM - adapter.getCount();
        }

        return result;
    }

    /**
     * start receives this fragment, and results arriving here are passed to the helper unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        uploadHelper.handleActivityResult(requestCode, resultCode, data);
    }

    private final ImageUploadHelper.HelperCallback helperCallback = new ImageUploadHelper.HelperCallback() {

        @Override
        public void onUploadBegin(AsyncTask uploadTask, int fileCount) {
            super.onUploadBegin(uploadTask, fileCount);
            loading.setVisibility(View.VISIBLE);
            if (null != uploadListener) {
                uploadListener.onUploadBegin();
            }
        }

        @Override
        public void onCancel() {
            super.onCancel();
            // Callbacks can arrive after the fragment has left its activity; the views are not
            // touched then.
            if (UiUtils.isFragmentNotAttached(FeedbackAddPhotosFragment.this)) {
                return;
            }
            loading.setVisibility(View.GONE);
            if (null != uploadListener) {
                uploadListener.onCancel();
            }
        }

        @Override
        public void onUploadFinished(List<UploadFileInfo> infos, List<Uri> imgList, int failedCount) {
            notifyUpload(infos, imgList);
        }

        @Override
        public void onUploadFinished(UploadFileInfo info, Uri imgUri) {
            // A null info adds no cell and leaves the loading bar as it is; otherwise the single
            // result is wrapped in one-element lists.
            if (info != null) {
                List<Uri> imgList = new ArrayList<Uri>();
                List<UploadFileInfo> fileInfos = new ArrayList<UploadFileInfo>();

                fileInfos.add(info);
                imgList.add(imgUri);
                notifyUpload(fileInfos, imgList);
            }
        }

        // imgList is read by the same index as infos, so it must be at least as long. The listener
        // hears of the infos before the cells are added, and one notifyDataSetChanged after the
        // loop resizes the grid once.
        private void notifyUpload(List<UploadFileInfo> infos, List<Uri> imgList) {
            if (UiUtils.isFragmentNotAttached(FeedbackAddPhotosFragment.this)) {
                return;
            }
            loading.setVisibility(View.GONE);
            if (null != uploadListener) {
                uploadListener.onSuccessfulUpload(infos);
            }
            PhotoAdapter adapter = (PhotoAdapter) listView.getAdapter();
            for (int i = 0; i < infos.size(); i++) {
                adapter.add(getAttachPhoto(imgList.get(i), infos.get(i)));
                listView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }

    };

    private AttachFiles getAttachPhoto(Uri uri, Object carries) {
        AttachFiles attach = new AttachFiles();
        attach.setImageUri(uri);
        attach.setCarries(carries);
        return attach;
    }

    /**
     * Reads the AttachFiles that getView stored in the button's tag, reports its carries, then
     * removes the cell and hides the grid when none remain.
     */
    private final View.OnClickListener clearListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            AttachFiles item = (AttachFiles) v.getTag();
            if (null != item) {
                PhotoAdapter adapter = (PhotoAdapter) FeedbackAddPhotosFragment.this.listView.getAdapter();
                if (null != uploadListener) {
                    Object carries = item.getCarries();
                    uploadListener.onFileRemoved(carries);
                }
                adapter.remove(item);
                adapter.notifyDataSetChanged();
                if (adapter.getCount() == 0) {
                    listView.setVisibility(View.GONE);
                }
            }
        }

    };

}
