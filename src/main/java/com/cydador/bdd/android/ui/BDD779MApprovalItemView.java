package com.cydador.bdd.android.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belvalia.bpm.android.data.ProcessEbo;
import com.belvalia.bpm.android.data.TodoEbo;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.codegen.widget.EformListItemCommonView;
import com.belvalia.ers.android.data.ExpenseStateFsm;
import com.belvalia.lve.android.data.LeaveReqSignActionEnum;
import com.belvalia.lvs.android.data.LeaveStateEnum;
import com.belvalia.ots.android.data.OtReqStateFsm;
import com.belvalia.rfa.android.data.RequestFlowStateFsm;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.imageloader.source.MemberOidPhotoSource;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.MoneyDataRetriever;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class BDD779MApprovalItemView extends EformListItemCommonView {

    private final static Logger logger = LoggerFactory.getLogger(BDD779MApprovalItemView.class);

    protected SkyMobileSetting  settings;

    protected BuddyDao mBuddyDao;

    protected CoreApplication app;


    /**
     * Holds the value of settings.getCurrentDomainId() taken in afterInject; only the buddy photo
     * sources use it, in place of the item's tid.
     */
    private String did;

    protected DisplayUtil displayUtil;

    /**
     * Shared instance used for both applicant and assignee names.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * Not assigned in this class; the concrete view's init_ sets it, and subclasses such as the
     * expense row read it for a fallback currency.
     */
    MoneyDataRetriever moneyDataRetriever;

    /**
     * Set only by bindDatas; every listener and checkModeStyle call into it, so binding through
     * bindData alone leaves it null.
     */
    private BDD779M2ApprovalsFragment fragment;

    /**
     * Index of the row in the list, kept apart from the row type that bindData receives as its
     * position parameter; the fragment callbacks report this index.
     */
    private int position;

    /**
     * Read only while binding, so a call to setMultiMode takes effect on a row once the row is
     * bound again.
     */
    private boolean isMultiMode = false;

    public BDD779MApprovalItemView(Context context) {
        super(context);
    }

    public BDD779MApprovalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDD779MApprovalItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Depends on settings already being injected; the concrete view calls it at the end of init_,
     * after all assignments.
     */
    protected void afterInject() {
        this.did = settings.getCurrentDomainId();
    }

    /**
     * Here position is the row type from bindDatas, not the list index. super.bindData runs first,
     * and the type-specific setup follows. The process-log button, the type label, the content
     * lines and the status style are then applied for every type.
     */
    @Override
    public void bindData(AmaEbo item, int position) {

        super.bindData(item, position);

        if(position == 0){
            if(item instanceof TodoEbo){
                fillApproveItem((TodoEbo) item);
                checkModeStyle(isMultiMode);
                multi_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        logger.debug("onCheckedChanged------");
                        // Reads this.position when the box changes rather than when the listener
                        // is made, so a reused row reports the index it was last bound to.
                        fragment.setItemCheckedMulti(isChecked, BDD779MApprovalItemView.this.position);
                    }
                });
                this.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View arg0) {
                        // A long press moves the fragment into multi-select only when the row is
                        // not already in that mode. Returning false leaves the event unconsumed.
                        if(isMultiMode == false){
                            fragment.toMultiStyle();
                        }
                        return false;
                    }
                });
            }
        } else if(position == 1){
            // Type 1 assumes a ProcessEbo; any other item throws ClassCastException at this cast.
            // The long-click listener is cleared and both boxes are hidden, so a reused to-do row
            // loses its selection behaviour.
            fillApproveItem((ProcessEbo) item);
            this.setOnLongClickListener(null);
            single_box.setVisibility(View.GONE);
            multi_box.setVisibility(View.GONE);
        } else{
            fillApproveItem((AmaEbo)item);
            single_box.setVisibility(View.GONE);
            multi_box.setVisibility(View.GONE);
            this.setOnLongClickListener(null);
        }
        // Attached on every bind whatever the type, reporting the list index to the fragment.
        processLog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.startSeeProcessLog(BDD779MApprovalItemView.this.position);
            }
        });

        tv_type.setVisibility(View.VISIBLE);

        initContentView(item);

        if(item instanceof TodoEbo){
            TodoEbo todoItem = (TodoEbo)item;
            eformStatusStyle(todoItem.appCode, todoItem.procState);
        } else if(item instanceof ProcessEbo){
            ProcessEbo processItem = (ProcessEbo)item;
            eformStatusStyle(processItem.appCode, processItem.procState);
        }
    }

    /**
     * Picks the state enum from appCode and lets it parse procState. For example, "lvs" goes to
     * LeaveStateEnum.getEnum. An appCode matching none of the six branches leaves enumeration
     * null, and that null is what CgUtils receives.
     */
    private void eformStatusStyle(String appCode, String procState){
        L10NEnum enumeration = null;
        if("ers".equals(appCode)){
            enumeration = ExpenseStateFsm.getEnum(procState);
        } else if("lvs".equals(appCode)){
            enumeration = LeaveStateEnum.getEnum(procState);
        } else if("lve".equals(appCode)){
            enumeration = LeaveReqSignActionEnum.getEnum(procState);
        } else if("ccn".equals(appCode)){
            enumeration = PunchFlowStateFsm.getEnum(procState);
        } else if("rfa".equals(appCode)){
            enumeration = RequestFlowStateFsm.getEnum(procState);
        } else if("ots".equals(appCode)){
            enumeration = OtReqStateFsm.getEnum(procState);
        }
        CgUtils.setEformStatusStyle(getContext(), appCode, enumeration, status, false);
    }

    /**
     * Removes all children first, so a reused row does not pile up text views across binds. The
     * three views are added in order, giving content 1, 2 and 3 from top to bottom. Only the first
     * is limited to two lines with an ellipsis at the end.
     */
    private void initContentView(AmaEbo item) {
        contentFrame.removeAllViews();
        TextView tv1 = (TextView) getContentTextView();
        tv1.setMaxLines(2);
        tv1.setEllipsize(TextUtils.TruncateAt.END);
        contentFrame.addView(tv1);
        TextView tv2 = (TextView) getContentTextView();
        contentFrame.addView(tv2);
        TextView tv3 = (TextView) getContentTextView();
        contentFrame.addView(tv3);

        setContentData(tv1, getContent1(item));
        setContentData(tv2, getContent2(item));
        setContentData(tv3, getContent3(item));
    }

    /**
     * Stores position and fragment before bindData, because the listeners and checkModeStyle
     * inside bindData read both fields.
     */
    public void bindDatas(AmaEbo item, BDD779M2ApprovalsFragment fragment, int position, int type) {

        this.position = position;
        this.fragment = fragment;        
        bindData(item, type);
    }

    public void setMultiMode(boolean isMultiMode){
        this.isMultiMode = isMultiMode;
    }

    /**
     * In multi mode the checkbox state comes from whether the fragment list's checked-position
     * list contains this row's index. In single mode only single_box is shown.
     */
    private void checkModeStyle(boolean isMultiMode){
        if(isMultiMode){
            single_box.setVisibility(View.GONE);
            multi_box.setVisibility(View.VISIBLE);
            multi_box.setChecked(fragment.mPdrListView.getCheckedItemPositionList().contains(position));
        } else{
            single_box.setVisibility(View.VISIBLE);
            multi_box.setVisibility(View.GONE);
        }
    }

    protected void clickSingleBox(){
        // Always reports true; the concrete view wires single_box clicks to this method.
        fragment.setItemCheckedSingle(true, position);
    }

    /**
     * Called from bindData before the content lines are built; both subclasses shown set the type
     * label here.
     */
    protected abstract void fillApproveItem(AmaEbo item);

    @Override
    protected String getSN(AmaEbo item){
        if(item instanceof TodoEbo)
            return ((TodoEbo)item).businessKey;
        else if(item instanceof ProcessEbo)
            return ((ProcessEbo)item).businessKey;
        else
            return "";
    }

    @Override
    protected String getTime(AmaEbo item){
        if(item instanceof TodoEbo)
            return getTimeFormated(((TodoEbo)item).eformUpdateTime);
        else if(item instanceof ProcessEbo)
            return getTimeFormated(((ProcessEbo)item).eformUpdateTime);
        else
            return "";
    }

    @Override
    protected String getUserName(AmaEbo item){
        // Only process items show an assignee. A non-empty runningAssigneeUid is resolved through
        // displayNameRetriever; otherwise runningAssigneeName is returned as stored, with no
        // lookup.
        if(item instanceof ProcessEbo){
            ProcessEbo process = (ProcessEbo)item;
            if (!StringUtil.isEmpty(process.runningAssigneeUid)) {
                    return displayNameRetriever.obtainDisplayName(process.tid, process.runningAssigneeUid, "A1109");
            }
            return process.runningAssigneeName;
        } else
            return "";
    }

    @Override
    protected String getName(AmaEbo item){
        // Looks the applicant up by uid when that is non-empty, otherwise by applicantOid. On the
        // process oid path the third argument is "A1110" instead of "A1109".
        if(item instanceof TodoEbo){
            TodoEbo todoItem = (TodoEbo)item;
            if (!StringUtil.isEmpty(todoItem.applicantUid)) {
                return displayNameRetriever.obtainDisplayName(todoItem.tid, todoItem.applicantUid, "A1109");
            }
            return displayNameRetriever.obtainDisplayName(todoItem.tid, todoItem.applicantOid, "A1109");
        } else if(item instanceof ProcessEbo){
            ProcessEbo processItem = (ProcessEbo)item;
            if (!StringUtil.isEmpty(processItem.applicantUid)) {
                return displayNameRetriever.obtainDisplayName(processItem.tid, processItem.applicantUid, "A1109");
            }
            return displayNameRetriever.obtainDisplayName(processItem.tid, processItem.applicantOid, "A1110");
        } else
            return "";
    }

    @Override
    protected String getPhotoUrl(AmaEbo item){
        // Uses the same uid-then-oid choice as getName to pick an overload, while isFromBuddy
        // picks the photo source class.
        if(item instanceof TodoEbo){
            TodoEbo todoItem = (TodoEbo) item;
            if (!StringUtil.isEmpty(todoItem.applicantUid))
                return getPhotoUrl(todoItem.tid, todoItem.applicantUid, isFromBuddy(todoItem.itemId, todoItem.tid));
            return getPhotoUrl(todoItem.tid, todoItem.applicantOid, isFromBuddy(todoItem.itemId, todoItem.tid));
        } else if(item instanceof ProcessEbo){
            ProcessEbo processItem = (ProcessEbo)item;
            if (!StringUtil.isEmpty(processItem.applicantUid))
                return getPhotoUrl(processItem.tid, processItem.applicantUid, isFromBuddy(processItem.itemId, processItem.tid));
            return getPhotoUrl(processItem.tid, processItem.applicantOid, isFromBuddy(processItem.itemId, processItem.tid));
        } else
            return "";

    }

    @Override
    protected String getStatus(AmaEbo item){
        if(item instanceof TodoEbo)
            return ((TodoEbo)item).procStateL10n;
        else if(item instanceof ProcessEbo)
            return ((ProcessEbo)item).procStateL10n;
        else
            return "";
    }


    // Falls back to the local buddy cache when the item id does not tell the tenant type
    private boolean isFromBuddy(String itemId, String tid) {

		// TenantTypeUtil.isBuddy returns a Boolean, so null means the item id gives no answer.
		// Only then does the buddy cache get queried, and unboxing happens after the null check.
		Boolean ret = TenantTypeUtil.isBuddy(itemId);
		if(ret != null)
			return ret.booleanValue();
		return (getBuddyInfo(tid) != null);
	}

    /**
     * An SQLException is treated like a missing record, so isFromBuddy returns false and the
     * member photo source is used.
     */
    private Buddy getBuddyInfo(String tid) {
    	Buddy ret = null;
    	try {
			ret = mBuddyDao.queryFullBuddyByTid(tid);
		} catch (SQLException e) {
			e.printStackTrace();
			ret = null;
		}
    	return ret;
    }

    /**
     * A buddy photo is keyed by did, any other photo by the item's tid; both ask for
     * ImageSizeEnum.Tiny.
     */
    private String getPhotoUrl(String tid, long applicantOid, boolean isBuddy) {
        String url;
        if(isBuddy) {
            url = new UserOidPhotoSource(applicantOid, this.did, ImageSizeEnum.Tiny).toUri();
        }
        else {
            url = new MemberOidPhotoSource(applicantOid, tid, ImageSizeEnum.Tiny).toUri();
        }
        return url;
    }

    /**
     * Same choice as the oid overload, but the sources are keyed by applicantUid.
     */
    private String getPhotoUrl(String tid, String applicantUid, boolean isBuddy) {
        String url;
        if(isBuddy) {
            url = new UserPhotoSource(applicantUid, this.did, ImageSizeEnum.Tiny).toUri();
        }
        else {
            url = new MemberPhotoSource(applicantUid, tid, ImageSizeEnum.Tiny).toUri();
        }
        return url;
    }

    @Override
    protected Integer getUserOid(AmaEbo item){
        if(item instanceof TodoEbo)
            return ((TodoEbo)item).applicantOid;
        else if(item instanceof ProcessEbo)
            return ((ProcessEbo)item).applicantOid;
        else
            return null;
    }

    @Override
    protected String getUid(AmaEbo item){
        if(item instanceof TodoEbo)
            return ((TodoEbo)item).applicantUid;
        else if(item instanceof ProcessEbo)
            return ((ProcessEbo)item).applicantUid;
        else
            return null;
    }

    @Override
    protected String getTid(AmaEbo item){
        if(item instanceof TodoEbo)
            return ((TodoEbo)item).tid;
        else if(item instanceof ProcessEbo)
            return ((ProcessEbo)item).tid;
        else
            return null;
    }

    @Override
    protected String getDepartment(AmaEbo item) {
    	if(item instanceof TodoEbo)
            return ((TodoEbo) item).eformDepName;
        else if(item instanceof ProcessEbo)
            return ((ProcessEbo) item).eformDepName;
        else
            return "";
	}

    /**
     * Lets the superclass see the same flag that checkModeStyle used at bind time.
     */
    @Override
    protected boolean isMultiSelectMode() {
        return isMultiMode;
    }

}
