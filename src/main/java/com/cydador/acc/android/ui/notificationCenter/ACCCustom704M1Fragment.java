/*
 * Shows a list of notifications and acts as the view half of a presenter pair. After the views
 * exist, the presenter is bound with the current domain id. It is started and stopped with the
 * fragment and receives list clicks and list events. It pushes results back through
 * renderNotifyList, clearList, notifyListRefresh and the empty-page and progress calls. Loading
 * begins in fetchData, and the host activity, when it implements the matching interfaces, supplies
 * the title target and the progress bar controller.
 */
package com.cydador.acc.android.ui.notificationCenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.acc.android.ui.ActionBarChangable;
import com.ralvovo.ama.LazyFragment;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.ui.SmoothProgressBarActivity;
import com.ralvovo.ama.ui.SmoothProgressBarController;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.PDRListView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.IgnoreWhen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ACC704M1
 */
@EFragment(resName = "acc_custom704m1")
public class ACCCustom704M1Fragment extends LazyFragment implements NotificationContract.View {
    private Logger logger = LoggerFactory.getLogger(ACCCustom704M1Fragment.class);
    /**
     * Gates only the onDestroyView log line.
     */
    private boolean debug = false;

    @ViewById(resName = "list")
    PDRListView        list;

    @Bean
    NotificationCenterPresenter        presenter;
    @Bean
    NotificationCenterAdapter          notificationCenterAdapter;
    @Bean
    SkyMobileSetting setting;

    @ViewById(resName = "msg_no_notification")
    RelativeLayout msg_no_notification;
    @ViewById(resName = "tv_no_notification")
    TextView emptyPageTv;

    /**
     * Filled from the fragment arguments before the views are created; getMode hands it to the
     * presenter.
     */
    @FragmentArg
    int mode;
    private ActionBarChangable mActionBarChangable;
    private SmoothProgressBarController smoothProgressBar;
    /**
     * Becomes the text of the empty-page label in initializeListView.
     */
    @FragmentArg
    String emptyText;
    private String currentDid;
    /**
     * Volatile so a read from a background thread sees the latest value written by onCreateView or
     * onDestroyView.
     */
    private volatile boolean viewDestroyed;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //Subtitle
        if(activity instanceof ActionBarChangable){
            mActionBarChangable = (ActionBarChangable) activity;
        }
        //Progress bar(下方).
        if (activity instanceof SmoothProgressBarActivity) {
            smoothProgressBar = ( (SmoothProgressBarActivity) activity ).getSmoothProgressBar();
        }
        // When the activity is both kinds, this later check wins and replaces the controller set
        // just above.
        if (activity instanceof ACCCustom702M1Activity) {
            smoothProgressBar = ( (ACCCustom702M1Activity) activity ).getNotiCenterSmoothProgressBarController();
        }
    }

    /**
     * Runs once the view fields are bound. The list gets its adapter and listeners before
     * presenter.bind, so they are already in place when the presenter is bound.
     */
    @AfterViews
    protected void onAfterViews(){
        currentDid = setting.getCurrentDomainId();
        initializeListView();
        presenter.bind(this, currentDid);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    /**
     * The title is applied only when the activity implements ActionBarChangable and is also a
     * SmoothProgressBarActivity; a null subtitle leaves the current subtitle as it is.
     */
    @Override
    public void setTitle(@StringRes int title, String subTitle){
        if(this.mActionBarChangable != null) {
            if(getActivity() instanceof SmoothProgressBarActivity){
                this.mActionBarChangable.setTitle(title);
                if(subTitle != null)
                    this.mActionBarChangable.setSubTitle(subTitle);
            }
        }
    }

    /**
     * Load-more starts disabled; the presenter turns it on through setEnableLoadMore. The
     * presenter is the click and list listener, so user actions go straight to it.
     */
    private void initializeListView() {
        logger.debug("ACC704 initList");
        if(smoothProgressBar != null)
            list.setCustomProgressBar(smoothProgressBar.getProgressBar());
        list.setAdapter(notificationCenterAdapter);
        list.setOnItemClickListener(presenter);
        list.setPDRListViewListener(presenter);
        list.setEnableLoadMore(false);
        emptyPageTv.setText(emptyText);
    }

    @Override
    public PDRListView getListView() {
        return list;
    }

    /**
     * Runs on the UI thread and is skipped once the view is destroyed, so a late result cannot
     * touch a detached list.
     */
    @Override
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void stopLoadingFG() {
        list.stopLoadMore();
        hideProgressBar();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        list.setEnableLoadMore(enable);
    }

    @Override
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void showEmptyNotificationView(boolean show) {
        // Both the activity and the empty-page layout must be present; otherwise the call does
        // nothing.
        if (getActivity() != null && msg_no_notification != null) {
            if (show) {
                list.setVisibility(View.GONE);
                msg_no_notification.setVisibility(View.VISIBLE);
            }
            else {
                list.setVisibility(View.VISIBLE);
                msg_no_notification.setVisibility(View.GONE);
            }
        }
    }

    public NotificationCenterPresenter getPresent(){
        return presenter;
    }

    @Override
    public void renderNotifyList(List<NotifyData> result) {
        notificationCenterAdapter.add(result);
    }

    @Override
    public void clearList() {
        notificationCenterAdapter.clear();
    }

    @Override
    public void notifyListRefresh() {
        if ( notificationCenterAdapter != null ) {
            notificationCenterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isViewDestroyed() {
        return viewDestroyed;
    }

    @Override
    public int getMode(){
        return mode;
    }
    

    @Override
    @IgnoreWhen(IgnoreWhen.State.VIEW_DESTROYED)
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void showProgressBar() {
        if(smoothProgressBar != null)
            smoothProgressBar.showProgressBar();
    }

    /**
     * Unlike showProgressBar, this still runs after the view is destroyed. It touches only the
     * activity's controller, so a spinner started earlier can always be hidden.
     */
    @Override
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void hideProgressBar() {
        if(smoothProgressBar != null)
            smoothProgressBar.hideProgressBar();
    }

    /**
     * Counts adapter items, not rows currently on screen.
     */
    @Override
    public int getItemSize() {
        return notificationCenterAdapter.getCount();
    }

    @Override
    public void updateHasRead(String uuid, String hasRead){
        notificationCenterAdapter.updateHasRead(uuid, hasRead);
    }

    /**
     * Asks the activity to rebuild its options menu when this page loses focus.
     */
    @Override
    public void onPause() {
        super.onPause();

        //通知hide action menu
        getActivity().invalidateOptionsMenu();
    }

    /**
     * The flag lets the presenter check isViewDestroyed before updating the list.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(debug) logger.debug("onDestroyView()");
        viewDestroyed = true;
    }
    /**
     * Returns no view, so the subclass inflates the layout; it resets the flag for each new view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDestroyed = false;
        return null;
    }
    /**
     * Passes true to the presenter to start the first load of the list.
     */
    @Override
    protected void fetchData() {
        logger.debug("ACC704 fetchData");
        presenter.initializeLoadNotifyList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.debug("onDestroy();");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        logger.debug("onDetach();");
    }

    /**
     * Pairs with presenter.onStart in onStart, so the presenter is active only while the fragment
     * is started.
     */
    @Override
    public void onStop() {
        super.onStop();
        logger.debug("onStop");
        presenter.onStop();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        logger.debug("onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        logger.debug("onViewStateRestored");
    }

}
