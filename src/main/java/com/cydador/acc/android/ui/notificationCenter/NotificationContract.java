/*
 * Declares the contract between the notification list screen and its presenter. View is what the
 * presenter drives: title, progress, list rendering, read flags and mode. Presenter adds binding,
 * loading and start/stop on top of the item-click and list listeners. ItemView and ItemPresenter,
 * with ViewData, describe how one row's display values are computed and rendered.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.widget.AdapterView;

import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.widget.PDRListView;

import java.util.List;

public interface NotificationContract {

    /**
     * Holds one row's computed display values, passed whole to ItemView.renderUi.
     */
    class ViewData{
        public Drawable notFoundDrawable;
        public String photoPath;
        public boolean isForBiz;
        public String info;
        public Drawable photo;
        public int backgroundResource;
        public CharSequence msgContent;
        public CharSequence timestamp;
        public boolean isSenderFromSystemUser;
    }

    interface ItemView{
        void renderUi(ViewData viewData);
        void notFound(boolean notFound);
    }

    interface  ItemPresenter{
        void bind(ItemView view);
        String calculatePhotoPath(NotifyData data);
        String calculateInfo(NotifyData data);
        CharSequence calculateMsgContent(NotifyData data);
        CharSequence calculateTimestamp(NotifyData data);
        int calculateBackgroundResource(NotifyData data);
        void calculateViewData(NotifyData data);
    }

    interface View {
        void setTitle(@StringRes int id,String s);
        void showProgressBar();
        void hideProgressBar();
        void stopLoadingFG();
        void renderNotifyList(List<NotifyData> data);
        void clearList();
        void notifyListRefresh();
        /**
         * The presenter accepts only 0, 1 or 2 here, and its assertion fails on any other value.
         */
        int getMode();
        int  getItemSize();
        PDRListView getListView();
        boolean isViewDestroyed();
		void setEnableLoadMore(boolean b);
		void showEmptyNotificationView(boolean b);
        /**
         * The read flag is passed as the string "true" or "false".
         */
        void updateHasRead(String uuid, String s);
    }

    /**
     * onItemClick comes from OnItemClickListener, and the presenter's onRefresh and onLoadMore
     * come from the list listener.
     */
    interface Presenter extends  AdapterView.OnItemClickListener, PDRListView.IPDRListViewListener {
        void bind(View view,String did);
        void initializeLoadNotifyList(boolean isRefresh);
        void onStart();
        void onStop();
    }
}
