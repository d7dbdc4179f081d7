/*
 * One notification row. bind stores the NotifyData as the view's tag and clears the old contents
 * when a recycled row receives different data. It then hands the data to the item presenter on a
 * serial background queue. The presenter answers through renderUi with ready-made ViewData, which
 * is applied on the UI thread. notFound records its flag under a separate keyed tag.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.UiUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.WeakSingleton;
import com.ralvovo.ama.widget.TinyImageViewAware;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SupposeUiThread;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EViewGroup(resName = "acc_custom704m1_item")
public class ACCCustom704M1ItemView
        extends FrameLayout
        implements NotificationContract.ItemView {

    private static final boolean DEBUG = false;
    private static final Logger logger = LoggerFactory.getLogger(ACCCustom704M1ItemView.class);

    /**
     * Display options shared by all rows, created through create() from the default display
     * options builder.
     */
    private static final WeakSingleton<DisplayImageOptions> imageOptionSingleton = new WeakSingleton<DisplayImageOptions>() {
        @Override
        public DisplayImageOptions create() {
            return ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder().build();
        }
    };

    @ViewById(resName = "photo")
    protected ImageView mPhotoView;

    @ViewById(resName = "message")
    protected TextView  mMessageView;

    @ViewById(resName = "group_name")
    protected TextView  mGroupNameView;

    @ViewById(resName = "group_name_end")
    protected TextView  mGroupNameEndView;

    @ViewById(resName = "ll_notification_list")
    protected View      background;

    @ViewById(resName = "timestamp")
    protected TextView mTimestampView;

    @App
    protected CoreApplication   mApp;

    public String oldPhotoPath;
    private String oldInfo;
    private NotificationContract.ViewData viewData;
    /**
     * Info ending with this bracket is split so the bracket sits in its own view after the group
     * name.
     */
    private static final String GROUP_NAME_END = "]";

    @Bean
    NotificationCenterItemPresenter presenter;

    public ACCCustom704M1ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public ACCCustom704M1ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ACCCustom704M1ItemView(Context context) {
        super(context);
    }

    public void bind(NotifyData data) {
        // Rebinding on every call keeps the presenter pointed at this row, even when the list
        // reuses it.
        presenter.bind(this);

        //ListView will reuse views, need to clean up again
        NotifyData tagData = (NotifyData) getTag();
        if (tagData != null) {
            // Equal data keeps the current contents. Different data clears them first, because the
            // new ViewData arrives later from the background task.
            if(!tagData.equals(data))
                clearData();
        }
        setTag(data);
        prepareViewData(data);
    }

    /**
     * Tasks on the "compute" serial run one at a time in submission order.
     */
    @Background(serial = "compute")
    void prepareViewData(NotifyData data) {
        presenter.calculateViewData(data);
    }

    private void clearData() {
        mGroupNameView.setText("");
        mGroupNameEndView.setText("");
        mTimestampView.setText("");

        mMessageView.setText("");
        mPhotoView.setImageDrawable(null);
        viewData = null;
    }

    /**
     * Asserted to run on the UI thread because it changes layout parameters.
     */
    @SupposeUiThread
    void setLayoutParams(View view, int width, int height) {
        UiUtils.setLayoutParams(view, width, height, RelativeLayout.LayoutParams.class);
    }

    @Override
    @UiThread
    public void renderUi(NotificationContract.ViewData data) {
        viewData = data;

        // For example, info "Team A]" shows "Team A" followed by "]". Info "Team A" shows in full
        // with an empty end view, and null or empty info also takes that branch.
        if(StringUtil.isNonEmpty(viewData.info) && viewData.info.endsWith(GROUP_NAME_END)) {
            mGroupNameView.setText(viewData.info.substring(0, viewData.info.length()-1));
            mGroupNameEndView.setText(GROUP_NAME_END);
        } else {
            mGroupNameView.setText(viewData.info);
            mGroupNameEndView.setText("");
        }

        mMessageView.setText(viewData.msgContent);

        // A null timestamp leaves whatever text is already there.
        if (viewData.timestamp != null) {
            mTimestampView.setText(viewData.timestamp);
        }

        // If there is neither a photo path nor a fallback drawable, the previous image stays.
        // clearData empties it when the row changed.
        if (viewData.photoPath != null) {
            BddImageLoader.displayImage(viewData.photoPath,
                    new TinyImageViewAware(this.mPhotoView), imageOptionSingleton.get());
        }
        else if (viewData.notFoundDrawable != null) {
            mPhotoView.setImageDrawable(viewData.notFoundDrawable);
        }

        background.setBackgroundResource(viewData.backgroundResource);

        // For business or system-user notifications, the background becomes full width with
        // wrapped height and the message shows every line; other messages are capped at 3 lines.
        if(data.isForBiz || data.isSenderFromSystemUser) {
            setLayoutParams(background, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mMessageView.setMaxLines(Integer.MAX_VALUE);
        } else {
            mMessageView.setMaxLines(3);
        }

        mMessageView.requestLayout();
    }

    @Override
    public void notFound(boolean notFound) {
        // A keyed tag is used so the flag does not overwrite the NotifyData tag that bind
        // compares.
        setTag(R.id.notifyNotFound, Boolean.valueOf(notFound));
    }

}
