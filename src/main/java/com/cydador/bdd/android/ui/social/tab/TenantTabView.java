/*
 * A header of four tabs (recent, starred, group, buddy) that act as one radio group, with red-dot
 * flags on group and buddy. init gives each RadioTabLayout its type and registers it with a
 * RadioQueueHandler. A click or renderCheckedTabView then broadcasts the new type so only the
 * matching tab shows as checked, and reports it through onTabInvalidate. As a
 * FakeBarHelper.Interf, one instance can copy another's checked tab and red dots through
 * syncInstance.
 */
package com.cydador.bdd.android.ui.social.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.social.TenantTypeTabEnum;
import com.ralvovo.ama.util.DisplayUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName = "bdd_750m_child_header_tenant_tabs")
public class TenantTabView extends LinearLayout implements FakeBarHelper.Interf {
    public interface onTabInvalidate {
        public abstract void onChecked(TenantTypeTabEnum tabType);
    }

    @ViewById(resName = "rb_recent")
    protected RadioTabLayout   recent;
    @ViewById(resName = "rb_starred")
    protected RadioTabLayout   starred;
    @ViewById(resName = "rb_group")
    protected RadioTabLayout   group;
    @ViewById(resName = "rb_buddy")
    protected RadioTabLayout   buddy;

    /**
     * These flags mirror the last values given to setRedDot, so syncInstance on another instance
     * can read them.
     */
    protected boolean buddyTabShowRedDot;
    protected boolean groupTabShowReddot;
    @Bean
    DisplayUtil       util;
    /**
     * Null until init runs; before that, renderCheckedTabView does nothing.
     */
    protected RadioQueueHandler queueHandler;

    /**
     * Must be set before any renderCheckedTabView call with hasListener true that changes the tab,
     * because it is invoked without a null check.
     */
    private onTabInvalidate onChangeTabImplemented;

    public void setOnChangeTabImplemented(onTabInvalidate invalidate) {
        this.onChangeTabImplemented = invalidate;
    }

    public TenantTabView(Context context) {
        super(context);
    }

    public TenantTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    protected void init() {
        queueHandler = new RadioQueueHandler();
        this.recent.setTenantType(TenantTypeTabEnum.RECENT);
        this.starred.setTenantType(TenantTypeTabEnum.STARRED);
        this.group.setTenantType(TenantTypeTabEnum.GROUP);
        this.buddy.setTenantType(TenantTypeTabEnum.BUDDY);

        queueHandler.addListener(this.recent);
        queueHandler.addListener(this.starred);
        queueHandler.addListener(this.group);
        queueHandler.addListener(this.buddy);
    }

    public void renderCheckedTabView(TenantTypeTabEnum targetTab, boolean hasListener) {
        if (targetTab == null) {
            return;
        }
        // Example: if the current type is RECENT and the target is STARRED, the message checks
        // starred and unchecks the other three, then onChecked(STARRED) fires. A target of RECENT
        // again changes nothing and fires no callback.
        if (queueHandler != null && queueHandler.currentTenantTabType != targetTab) {
            RadioTabMessage msg = new RadioTabMessage();
            msg.targetCheckedTab = targetTab;
            queueHandler.notifyAllInvalidate(msg);

            if (hasListener) {
                onChangeTabImplemented.onChecked(targetTab);
            }
        }
    }

    public void renderCheckedTabView(TenantTypeTabEnum targetTab) {
        renderCheckedTabView(targetTab, true);
    }

    @Click(resName = { "rb_recent", "rb_starred", "rb_buddy", "rb_group" })
    protected void onRadioBtnClicked(View v) {
        int targetSelectedTab = v.getId();
        // An id other than the four maps to null, which renderCheckedTabView ignores.
        renderCheckedTabView(targetSelectedTab == R.id.rb_recent ? TenantTypeTabEnum.RECENT :
                targetSelectedTab == R.id.rb_starred ? TenantTypeTabEnum.STARRED :
                        targetSelectedTab == R.id.rb_group ? TenantTypeTabEnum.GROUP :
                                targetSelectedTab == R.id.rb_buddy ? TenantTypeTabEnum.BUDDY :
                                        null);
    }

    public void setRedDot(TenantTypeTabEnum type, boolean isToVisible) {
        // Only GROUP and BUDDY carry a red dot, so other types are ignored. A null type throws
        // NullPointerException from the switch.
        switch (type) {
            case GROUP:
                group.setRedot(isToVisible);
                groupTabShowReddot = isToVisible;
                break;
            case BUDDY:
                buddy.setRedot(isToVisible);
                buddyTabShowRedDot = isToVisible;
                break;
        }
    }

    @Override
    public void syncInstance(Object another) {
        // another must be a TenantTabView whose init has run, or the cast or the queueHandler read
        // fails.
        TenantTabView _a = (TenantTabView) another;
        TenantTypeTabEnum currentTabType = _a.queueHandler.currentTenantTabType;

        this.setRedDot(TenantTypeTabEnum.GROUP, _a.groupTabShowReddot);
        this.setRedDot(TenantTypeTabEnum.BUDDY, _a.buddyTabShowRedDot);

        // hasListener is false, so copying state does not fire onChecked. A null or unchanged tab
        // type changes nothing.
        this.renderCheckedTabView(currentTabType, false);
    }
}
