/*
 * A list-row view for e-form entities that fills the row from CommonInfoIntf data. The get*
 * overrides read the business key, apply time, applicant, current approver, department and flow
 * state. They return "" or null for entities that do not implement CommonInfoIntf. getStatus
 * stores the flow state in a field, and bindData later reads that field to decide whether the
 * flow-log icon is shown and clickable. setPageFieldValue separately rebuilds the content area
 * from a clock-punch request.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.codegen.interfaces.CommonInfoIntf;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.service.AppServiceManager;
import com.ralvovo.ama.service.MoneyRetrieverFactory;
import com.ralvovo.ama.service.MoneyRetrieverService;
import com.ralvovo.ama.util.StringUtil;

import java.util.Currency;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomEformListItemCommonView<T extends AmaEbo> extends CgEformListItemCommonView<T> {
    
    private static final Logger logger = LoggerFactory.getLogger(CustomEformListItemCommonView.class);
    
    /**
     * Only getStatus writes this field, so it holds the flow state of the last entity passed
     * there. It stays null until then, and while it is null bindData hides the flow-log icon.
     */
    private L10NEnum state = null;
    
    public CustomEformListItemCommonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomEformListItemCommonView(Context context) {
        this(context, null);
    }
    
    public CustomEformListItemCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    @Override
    public void bindData(T data) {
        bindData(data, -1);
    }
    
    @Override
    public void bindData(T data, int position) {        
        super.bindData(data, position);           
        // Status styling needs the entity's app code and flow state, so it is applied only to
        // CommonInfoIntf entities, on top of what super.bindData has already set.
        if (data instanceof CommonInfoIntf) {
            Context ctx = getContext();
            CommonInfoIntf commonInfoEbo = (CommonInfoIntf) data;
            CgUtils.setEformStatusStyle(ctx, commonInfoEbo.getAppCode(), commonInfoEbo.getFlowState(), status, false);
        }
        
        // the flow log is not offered for drafts
        if (state != null) {
            String stateValue = state.toString(getContext());
            // The localized state text is compared with three fixed labels, so a draft is
            // recognised only when its text in the current locale exactly matches one of them.
            // INVISIBLE hides the icon but keeps its space in the layout.
            if("Draft".equals(stateValue) || "草稿".equals(stateValue) || "Drafted".equals(stateValue)){
                processLog.setVisibility(View.INVISIBLE);
            } else {
                // setOnClickListener replaces any listener from an earlier bind, so the icon opens
                // the flow log of the entity bound most recently. Data that is not CommonInfoIntf
                // makes the click do nothing.
                processLog.setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    if (data instanceof CommonInfoIntf) {
                        String flowId = ((CommonInfoIntf)data).getFlowId();
                        String tid = ((CommonInfoIntf)data).getTid();
                        String appCode = ((CommonInfoIntf)data).getAppCode();
                        CgUtils.startFlowLog(getContext(), flowId, tid, appCode);
                    }
                }
                });
                processLog.setVisibility(View.VISIBLE);
            }
        } else {
            processLog.setVisibility(View.INVISIBLE);
        }     
    }
    
    @Override
    protected String getSN(T data) {
        if (data instanceof CommonInfoIntf) {
            return ((CommonInfoIntf) data).getBusinessKey();
        } else {
            return "";
        }
    }
    
    @Override
    protected String getTime(T data) {
        if (data instanceof CommonInfoIntf) {
            // A null apply time becomes "" through formatTime.
            return formatTime(((CommonInfoIntf)data).getFlowApplyTime(), 1);
        } else {
            return "";
        }
        
    }
    
    @Override
    protected String getUserName(T data) {
        if (data instanceof CommonInfoIntf) {
            // we find the current approver's name
            CommonInfoIntf entity = (CommonInfoIntf)data;
            // A stored approver uid is resolved to a current user name. The stored approver name
            // text is used only when the uid is empty.
            if (!StringUtil.isEmpty(entity.getEformApproverUid())) {
                return CgUtils.getUserName(getContext(), entity.getTid(), entity.getEformApproverUid());
            } else {
                return entity.getEformApproverName();
            } 
        } else {
            return "";
        }        
    }
    
    @Override
    protected String getName(T data) {
        if (data instanceof CommonInfoIntf) {
            CommonInfoIntf entity = (CommonInfoIntf)data;
            String tid = entity.getTid();
            String uid = entity.getFlowApplyUserUid();
            Integer userOid = entity.getFlowApplyUserOid();
            // The applicant is looked up by uid first, then by the numeric oid. If both are
            // missing the method logs at debug level and returns "". For example, an empty uid
            // with oid 42 calls the int overload with 42.
            if (!StringUtil.isEmpty(uid)) {
                return CgUtils.getUserName(getContext(), tid, uid);
            } else if (userOid != null){
                return CgUtils.getUserName(getContext(), tid, userOid.intValue());
            } else {
                logger.debug("userOid for name not found in ebo");
                return "";
            }
        } else {
            return "";
        }        
    }
    
    @Override
    protected String getPhotoUrl(T data) {
        if (data instanceof CommonInfoIntf) {
            CommonInfoIntf entity = (CommonInfoIntf)data;
            String uid = entity.getFlowApplyUserUid(); 
            Integer userOid = entity.getFlowApplyUserOid();
            // Uses the same uid-then-oid order as getName, so the photo and the name come from the
            // same key.
            if (!StringUtil.isEmpty(uid)) {
                return CgUtils.getUserPhotoUrl(uid);
            } else if(userOid != null){
                return CgUtils.getUserPhotoUrl(userOid.intValue());
            } else {
                logger.debug("userOid for photo not found in ebo");
                return "";
            }
        } else {
            return "";
        }    
    }
    
    @Override
    protected String getDepartment(T data) {
        if (data instanceof CommonInfoIntf) {
            return ((CommonInfoIntf)data).getDepName();
        } else {
            return "";
        }
    }
    
    @Override
    protected Integer getUserOid(T data) {
        if (data instanceof CommonInfoIntf) {
            return ((CommonInfoIntf)data).getFlowApplyUserOid();
        } else {
            return null;
        }
    }
    
    @Override
    protected String getStatus(T data) {
        if (data instanceof CommonInfoIntf) {
            // remember the flow state for bindData
            state = ((CommonInfoIntf) data).getFlowState();
            if(state != null){
                return state.toString(getContext());
            }
        }
        return "";
    }
    
    @Override
    protected String getUid(T data) {
        if (data instanceof CommonInfoIntf) {
            return ((CommonInfoIntf)data).getFlowApplyUserUid();
        } else {
            return null;
        }
    }
    
    @Override
    protected String getTid(T data) {
        if (data instanceof CommonInfoIntf) {
            return ((CommonInfoIntf)data).getTid();
        } else {
            return null;
        }
    }
    
    @Override
    public String formatTime(Date time, int format) {
        // Null dates become "" instead of reaching getTimeFormated.
        if (time != null) {
            return getTimeFormated(time, format);
        } else {
            return "";
        }
    }
    
    public void setPageFieldValue(ClockPunchReqEbo ebo){
        // The content area is cleared first so that repeated calls do not stack rows. Three new
        // text views are always added, and each is left empty when its punch day or requested time
        // is null.
        contentFrame.removeAllViews();         
        
        TextView tv1 = (TextView)getContentTextView();
        TextView tv2 = (TextView)getContentTextView();
        TextView tv3 = (TextView)getContentTextView();
        
        tv1.setText(ebo.procNameL10n);        
        if(ebo.punchDay != null){
            // The second line joins the punch day, as a CalDate, and the localized punch type with
            // a space.
            tv2.setText(new CalDate(ebo.punchDay).toString()+" "+ebo.type.toString(getContext()));
        }
        if(ebo.reqPunchTime != null){
            tv3.setText(formatTime(ebo.reqPunchTime, 2));
        }
        
        contentFrame.addView(tv1);
        contentFrame.addView(tv2);
        contentFrame.addView(tv3);
    }
    
    /**
     * 
     * Checks whether it is ers
     * 
     * @param field
     */
    private boolean isErs(CgField field) {
        // The comparison ignores case, so "ERS" and "ers" both match. The app code is read from
        // the field's page's app.
        if ("ers".equalsIgnoreCase(field.getPage().getApp().getAppCode())) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * <p>convertToString</p> turns a field value into display text
     * @param ebo
     * @param field
     */
    private String convertToString(Object instance, T ebo, CgField field) {
        logger.debug("instance is " + instance);
        // Types are checked in this order: null, L10NEnum, Date, Money, ExtEnum, and then string
        // concatenation for anything else.
        if (instance == null) {
            return "";
        } else if (instance instanceof L10NEnum) {
            return ((L10NEnum)instance).toString(getContext());            
        } else if (instance instanceof Date) {
            return formatTime((Date)instance, 10);
        } else if (instance instanceof Money) {
            Money money = null;            
            // For ers fields the value's own currency code is used. For other apps the currency is
            // looked up from the entity's tid through MoneyRetrieverService, so the same amount
            // can print with a different currency.
            if (isErs(field)) {
                // We already have the currency
                Money data = (Money)instance;
                money  = new Money(data.getDigitalValue(), Currency.getInstance(data.getCurrencyCode()));
            } else {
                // We need to check the flowApplyUserTid for this ebo and find out the related currency                                
                MoneyRetrieverFactory factory = AppServiceManager.getService(MoneyRetrieverFactory.class);
                // service to retrieve currency from flowApplyTid
                MoneyRetrieverService currencyService = factory.getMoneyRetrieverService(getContext());
                Currency currency = currencyService.getCurrency(getTid(ebo));
                Money data = (Money)instance;
                money = new Money(data.getDigitalValue(), currency);
            }
            return money.toString();
        } else if (instance instanceof ExtEnum) {
            return ((ExtEnum)instance).getItemLabel();
        } else {
            return "" + instance;
        }
        
    }
    
}
