/*
 * Hosts a submit tab and a history tab as two screens of a WorkspaceLayout with panning disabled,
 * switched by a radio group. SwitchButtonChecked moves the tab indicator, sets isShowCommit and
 * invalidates the options menu, so the done item shows only on the submit tab. setTab then creates
 * the tab's fragment on first use and moves the workspace to that screen. The done item finds the
 * create fragment in screen0 and calls its sendFeedback. The extras are passed on to that
 * fragment: applySvcName as a fragment argument, and the group names through getters the fragment
 * reads.
 */
package com.cydador.bdd.android.ui.feedback;

import android.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvalia.bdd.R;
import com.cydador.acc.android.service.NetworkStateAlert;
import com.cydador.acc.android.ui.AccActivity;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.WorkspaceLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenuItem;
import org.androidannotations.annotations.ViewById;

import lombok.Getter;

@EActivity(R.layout.bdd_742m_31_activity_feedback)
public class BDDCustomFeedbackActivity extends AccActivity implements NetworkStateAlert.IHasSubHeader {
    @ViewById(resName = "workspace")
    protected WorkspaceLayout workspace;

    @ViewById(resName = "radio_group")
    protected RadioGroup mRadioGroup;

    @ViewById(resName = "history_btn")
    protected RadioButton mHistoryBtn;

    @ViewById(resName = "submit_btn")
    protected RadioButton mSubmitBtn;

    @OptionsMenuItem(R.id.menu_done)
    protected android.view.MenuItem menu_done;

    /**
     * Forwarded to the create fragment only when non-empty.
     */
    @Extra
    String applySvcName;

    @Getter
    @Extra
    String groupTypeName;

    @Getter
    @Extra
    String groupNameOrDomainName;

    /**
     * True while the submit tab is shown and false on the history tab. It decides whether the done
     * item is visible and whether it acts.
     */
    @Getter
    private boolean isShowCommit = true;

    @AfterViews
    protected void onViewCreated() {
        // With panning off, screens change only through setTab.
        workspace.setEnablePanning(false);
        initActionBar();
        initRadioGroup();
    }

    private void initActionBar() {
        final ActionBar ab = getActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(true);
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.bdd_742m_31_header_feedback);
        }
    }

    private void initRadioGroup() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.submit_btn) {
                    SwitchButtonChecked(0);
                } else if (checkedId == R.id.history_btn) {
                    SwitchButtonChecked(1);
                }
            }
        });
        // Shows the submit tab at start without waiting for a radio check event; it does not check
        // mSubmitBtn itself.
        SwitchButtonChecked(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reads the isShowCommit value set in SwitchButtonChecked, which calls
        // invalidateOptionsMenu to rebuild the menu.
        if (isShowCommit) {
            menu_done.setVisible(true);
        } else {
            menu_done.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @OptionsItem(R.id.menu_done)
    protected void onMoreBtnClick() {
        // Does nothing on the history tab, or when screen0 holds no fragment yet.
        if (isShowCommit) {
            BDDCustom742MFeedbackCreateFragment submitFragment = (BDDCustom742MFeedbackCreateFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.screen0);
            if (submitFragment != null) {
                submitFragment.sendFeedback();
            }
        }
    }

    private void SwitchButtonChecked(int tab) {
        if (tab == 0) {
            mSubmitBtn.setBackgroundResource(R.drawable.img_tab_indicator);
            mHistoryBtn.setBackgroundResource(0);
            isShowCommit = true;
            invalidateOptionsMenu();

        } else if (tab == 1) {
            mSubmitBtn.setBackgroundResource(0);
            mHistoryBtn.setBackgroundResource(R.drawable.img_tab_indicator);
            isShowCommit = false;
            invalidateOptionsMenu();
        }

        setTab(tab);
    }

    private void setTab(int tab) {
        FragmentManager fm = getSupportFragmentManager();

        switch (tab) {
            case 0:
                Fragment fm0 = fm.findFragmentById(R.id.screen0);

                // The form fragment is created only once, so its input survives tab switches.
                // commitAllowingStateLoss lets the commit go through even after state has been
                // saved.
                if (fm0 == null) {
                    BDDCustom742MFeedbackCreateFragment submitFragment = StringUtil.isEmpty(applySvcName) ? BDDCustom742MFeedbackCreateFragment_.builder().build()
                            : BDDCustom742MFeedbackCreateFragment_.builder().applySvcName(applySvcName).build();
                    fm.beginTransaction().replace(R.id.screen0, submitFragment).commitAllowingStateLoss();
                }
                break;

            case 1:
                Fragment fm1 = fm.findFragmentById(R.id.screen1);

                // The first visit creates the list; later visits reuse it and call onRefresh, so
                // it picks up a feedback just submitted.
                if (fm1 == null) {
                   BDDCustom705FeedbackListFragment historyFragment = BDDCustom705FeedbackListFragment_.builder().build();
                    fm.beginTransaction().replace(R.id.screen1, historyFragment).commitAllowingStateLoss();
                } else {
                   BDDCustom705FeedbackListFragment historyFragment = (BDDCustom705FeedbackListFragment) fm1;
                    if (historyFragment != null) {
                        historyFragment.onRefresh();
                    }
                }
                break;
        }

        // The tab index is also the workspace screen index: 0 for screen0, 1 for screen1.
        workspace.setToScreen(tab);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation closes the activity.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * If the history button was not checked yet, setChecked also fires the group listener, which
     * runs the same switch. The direct call covers the case where it was already checked. Either
     * way the history list ends up created or refreshed.
     */
    public void GoHistoryFragment() {
        mHistoryBtn.setChecked(true);
        SwitchButtonChecked(1);
    }

    @Override
    public boolean isSubHeaderVisible() {
        // Always reports the sub-header as visible.
        return true;
    }
}
