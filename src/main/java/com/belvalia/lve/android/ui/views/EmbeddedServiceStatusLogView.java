/*
 * Shows one entry of an approval log: who acted, the resulting status, when it happened, an
 * optional remark and, for e-form logs, the actor's photo. Each public initView overload takes one
 * log type and runs the same steps in the same order: name, status, time, remark. The e-form path
 * adds a photo step. Each step is an overload chosen by the argument's static type. The view
 * fields are assigned by the subclass only after layout inflation, so calling initView earlier
 * with a non-null entry dereferences null views.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bpm.android.data.EformLogEbo;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.ers.android.data.ExpenseFlowLogEbo;
import com.belvalia.ers.android.data.ExpenseStateFsm;
import com.belvalia.lve.android.data.LeaveFlowLogEbo;
import com.belvalia.lve.android.data.LeaveReqSignActionEnum;
import com.belvalia.lve.android.ui.utils.LveUtils;
import com.belvalia.lvs.android.data.LeaveStateEnum;
import com.belvalia.ots.android.data.OtReqStateFsm;
import com.belvalia.rfa.android.data.RequestFlowStateFsm;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.util.StringUtil;

public class EmbeddedServiceStatusLogView extends LinearLayout {

    /**
     * Like the other view fields below, this stays null until the subclass's onViewChanged looks
     * it up in the inflated layout.
     */
    TextView mProcessorName;

    TextView mStatusName;

    TextView mProcessTime;

    TextView mRemark;

    LinearLayout mRemarkZone;

    /**
     * Only the e-form path makes this visible and gives it a photo and a click action; the other
     * initView overloads never touch it.
     */
    RoundedImageView mUserPhoto;

    public EmbeddedServiceStatusLogView(Context context) {
        super(context);
    }

    public EmbeddedServiceStatusLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmbeddedServiceStatusLogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(final LeaveFlowLogEbo ebo) {
        setProcessName(ebo);
        setStatusName(ebo);
        setProcessTime(ebo);
        setRemarkText(ebo);
    }

    /**
     * moduleName selects which state enum decodes nextActivityId; for example, "ots" uses
     * OtReqStateFsm.
     */
    public void initView(final String moduleName,final EformLogEbo ebo) {
        setProcessName(ebo);
        setStatusName(moduleName,ebo);
        setProcessTime(ebo);
        setRemarkText(ebo);
        setUserPhoto(ebo);

    }
    public void initView(final ExpenseFlowLogEbo ebo) {
        setProcessName(ebo);
        setStatusName(ebo);
        setProcessTime(ebo);
        setRemarkText(ebo);
    }
    /**
     * Loads a tiny photo for executorUid in domain did, with a null uid passed as an empty string.
     * A tap opens the user info screen for tid and the raw executorUid.
     */
    private void setUserPhoto(final EformLogEbo ebo){
        mUserPhoto.setVisibility(View.VISIBLE);
        BDDImageLoader.loadPhoto(mUserPhoto,new UserPhotoSource(StringUtil.nullToEmpty(ebo.executorUid),ebo.did, ImageSizeEnum.Tiny));
        mUserPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               CgUtils.startUserInfoView(getContext(),ebo.tid,ebo.executorUid);
            }
        });
    }
    private void setProcessName(final LeaveFlowLogEbo ebo) {
        if (ebo != null) {
            mProcessorName.setText(ebo.signEmp);
        }
    }

    private void setProcessName(final EformLogEbo ebo) {
        if (ebo != null) {

            String processorName;
            // A looked-up name is used only when both tid and executorOid are present. If either
            // is missing, for example tid is null, executorName is shown as stored.
            if(ebo.tid != null && ebo.executorOid != null) {
                processorName = CgUtils.getUserName(
                        getContext(), ebo.tid,ebo.executorOid.intValue());
            } else {
                processorName = ebo.executorName;
            }
            mProcessorName.setText(processorName);
        }
    }

    private void setProcessName(final ExpenseFlowLogEbo ebo) {
        if (ebo != null) {
            mProcessorName.setText(ebo.signEmpName);
        }
    }

    /**
     * A null entry or null action leaves any earlier status text in place.
     */
    private void setStatusName(final LeaveFlowLogEbo ebo) {
        if (ebo != null) {
            if (ebo.action != null) {
                mStatusName.setText(ebo.action.toString(getContext()));
            }
        }
    }

    private void setStatusName(final String moduleName,final EformLogEbo ebo) {
        if (ebo != null) {
            if (ebo.nextActivityId != null) {
                L10NEnum nextActivityId = null;
                // The constant is compared first, so a null or unknown moduleName matches no
                // branch and the enum stays null.
                if("ers".equals(moduleName)){
                    nextActivityId = ExpenseStateFsm.getEnum(ebo.nextActivityId);
                }else if("lvs".equals(moduleName)){
                    nextActivityId = LeaveStateEnum.getEnum(ebo.nextActivityId);
                }else if("lve".equals(moduleName)){
                    nextActivityId = LeaveReqSignActionEnum.getEnum(ebo.nextActivityId);
                }else if("ccn".equals(moduleName)){
                    nextActivityId = PunchFlowStateFsm.getEnum(ebo.nextActivityId);
                }else if("rfa".equals(moduleName)){
                    nextActivityId = RequestFlowStateFsm.getEnum(ebo.nextActivityId);
                }else if("ots".equals(moduleName)){
                    nextActivityId = OtReqStateFsm.getEnum(ebo.nextActivityId);
                }
                //Use enum toString
                mStatusName.setText(nextActivityId!=null?nextActivityId.toString(getContext()):ebo.nextActivityId);

                // Styling runs even when the enum is null, receiving whatever lookup result was
                // found.
                CgUtils.setEformStatusStyle(getContext(),moduleName,nextActivityId,mStatusName,true);
            }
        }
    }
    private void setStatusName(final ExpenseFlowLogEbo ebo) {
        if (ebo != null) {
            if (ebo.state != null) {
                //Use enum toString
                mStatusName.setText(ebo.state.toString(getContext()));
            }
        }
    }

    /**
     * All three time setters format logTime through the same LveUtils helper and skip a null
     * entry.
     */
    private void setProcessTime(final LeaveFlowLogEbo ebo) {
        if (ebo != null) {
            mProcessTime.setText(LveUtils.getProcessTime(getContext(), ebo.logTime));
        }
    }

    private void setProcessTime(final EformLogEbo ebo) {
        if (ebo != null) {
            mProcessTime.setText(LveUtils.getProcessTime(getContext(), ebo.logTime));
        }
    }

    private void setProcessTime(final ExpenseFlowLogEbo ebo) {
        if (ebo != null) {
            mProcessTime.setText(LveUtils.getProcessTime(getContext(), ebo.logTime));
        }
    }

    /**
     * A null entry or empty remark hides both the remark text and its container. Otherwise the
     * text is set and the container is shown.
     */
    private void setRemarkText(final LeaveFlowLogEbo ebo) {
        if (ebo != null && !StringUtil.isEmpty(ebo.signRemark)) {
            mRemark.setText(ebo.signRemark);
            mRemarkZone.setVisibility(View.VISIBLE);
        } else {
            mRemark.setVisibility(View.GONE);
            mRemarkZone.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as the other remark setters, using actionComment as the remark.
     */
    private void setRemarkText(final EformLogEbo ebo) {
        if (ebo != null && !StringUtil.isEmpty(ebo.actionComment)) {
            mRemark.setText(ebo.actionComment);
            mRemarkZone.setVisibility(View.VISIBLE);
        } else {
            mRemark.setVisibility(View.GONE);
            mRemarkZone.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule, using signRemark.
     */
    private void setRemarkText(final ExpenseFlowLogEbo ebo) {
        if (ebo != null && !StringUtil.isEmpty(ebo.signRemark)) {
            mRemark.setText(ebo.signRemark);
            mRemarkZone.setVisibility(View.VISIBLE);
        } else {
            mRemark.setVisibility(View.GONE);
            mRemarkZone.setVisibility(View.GONE);
        }
    }


}
