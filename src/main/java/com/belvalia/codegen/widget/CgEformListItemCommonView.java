/*
 * Fills the base eform list row from items that implement CommonInfoIntf: serial, apply time,
 * applicant name and photo, approver, department and flow state. Each getter returns an empty
 * string, or null for the id getters, when the item lacks that interface. bindData runs the base
 * binding first, then styles the status view and shows or hides the process-log icon. That choice
 * depends on the state field, which only getStatus writes. setPageFieldValue rebuilds the content
 * frame with one text row per displayable field, turning each value into text through
 * convertToString.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.belvalia.codegen.R;
import com.belvalia.codegen.interfaces.CommonInfoIntf;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.utils.BeanUtils;
import com.belvalia.codegen.utils.CgUtils;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.service.AppServiceManager;
import com.ralvovo.ama.service.MoneyRetrieverFactory;
import com.ralvovo.ama.service.MoneyRetrieverService;
import com.ralvovo.ama.util.StringUtil;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CgEformListItemCommonView<T extends AmaEbo> extends EformListItemCommonView<T> {

    private static final Logger logger = LoggerFactory.getLogger(CgEformListItemCommonView.class);
    /**
     * Flow state last stored by getStatus; bindData reads it to choose the process-log icon's
     * visibility. It is null until getStatus sees an item with a non-null state.
     */
    private L10NEnum state = null;

    public CgEformListItemCommonView(Context context) {
        this(context, null);
    }

    public CgEformListItemCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CgEformListItemCommonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindData(T data){
        // Passes -1 as the position so that single-argument binds also run the status and
        // process-log logic below.
        bindData(data, -1);
    }

    @Override
    public void bindData(final T data, int position){
        // The base binding runs before the status styling and the process-log check below.
        super.bindData(data,position);

        if (data instanceof CommonInfoIntf) {
            Context context = getContext();
            CommonInfoIntf commonInfoIntf = (CommonInfoIntf) data;
            CgUtils.setEformStatusStyle(context, commonInfoIntf.getAppCode(), commonInfoIntf.getFlowState(), status, false);
        }

        if (state != null) {
            String value = state.toString(this.getContext());
            // Drafts are recognised by their localized label in any of three spellings, and drafts
            // get no process-log icon. Any state whose label differs from all three is handled as
            // non-draft.
            if ("Draft".equals(value) || "草稿".equals(value) || "Drafted".equals(value)) {
                processLog.setVisibility(View.INVISIBLE);
            } else {
                // The listener captures this bind's data and opens the flow log with its flow id,
                // tenant id and app code.
                processLog.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(data instanceof CommonInfoIntf){
                            String appFlowType = ((CommonInfoIntf) data).getFlowId();
                            String bizInstId = ((CommonInfoIntf) data).getTid();
                            String appCode = ((CommonInfoIntf) data).getAppCode();
                            CgUtils.startFlowLog(CgEformListItemCommonView.this.getContext(),appFlowType,bizInstId,appCode);
                        }
                    }
                });
                processLog.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE, so the icon keeps its layout space.
            processLog.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected String getSN(T data) {
        if(data instanceof CommonInfoIntf){
            return ((CommonInfoIntf) data).getBusinessKey();
        }else {
            return "";
        }
    }

    @Override
    protected String getTime(T data) {
        if(data instanceof CommonInfoIntf){
            // Format type 1 is used for the list's apply time; a null time gives an empty string
            // through formatTime.
            return formatTime(((CommonInfoIntf) data).getFlowApplyTime(), 1);
        }else {
            return "";
        }
    }

    @Override
    protected String getUserName(T data) {
        if(data instanceof CommonInfoIntf){
            CommonInfoIntf intf = (CommonInfoIntf) data;
            // A non-empty approver uid is resolved to a name through CgUtils using the item's
            // tenant. Otherwise the stored approver name is returned as is.
            if (!StringUtil.isEmpty(intf.getEformApproverUid())) {
                return CgUtils.getUserName(getContext(), intf.getTid(), intf.getEformApproverUid());
            } else {
                return intf.getEformApproverName();
            }
        } else {
            return "";
        }
    }

    @Override
    protected String getName(T data) {

        if(data instanceof CommonInfoIntf){
            CommonInfoIntf ebo = (CommonInfoIntf) data;
            String tenantId = ebo.getTid();
            String uid = ebo.getFlowApplyUserUid();
            Integer oid = ebo.getFlowApplyUserOid();

            // A non-empty uid takes precedence over the numeric oid. With neither present, the
            // item is logged and the name is empty.
            if (!StringUtil.isEmpty(uid)) {
                return CgUtils.getUserName(getContext(), tenantId, uid);
            } else if (oid != null) {
                return CgUtils.getUserName(getContext(), tenantId, oid.intValue());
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

        if(data instanceof CommonInfoIntf){
            CommonInfoIntf ebo = (CommonInfoIntf) data;
            String uid = ebo.getFlowApplyUserUid();
            Integer oid = ebo.getFlowApplyUserOid();

            // Same precedence as getName, uid first and then oid, but the lookup needs no tenant
            // id.
            if (!StringUtil.isEmpty(uid)) {
                return CgUtils.getUserPhotoUrl(uid);
            } else if (oid != null) {
                return CgUtils.getUserPhotoUrl(oid.intValue());
            } else {
                logger.debug("userOid for photo not found in ebo");
                return "";
            }
        } else {
            return "";
        }
    }

    @Override
    protected String getStatus(T data) {
        if(data instanceof CommonInfoIntf){
            // Side effect: stores the state for the process-log check in bindData.
            state = ((CommonInfoIntf) data).getFlowState();
            return state != null? state.toString(this.getContext()): "";
        }else {
            return "";
        }
    }

    /**
     * Null-safe wrapper over getTimeFormated. This class passes type 1 for the list time and type
     * 10 for date field values.
     */
    public String formatTime(java.util.Date time, int type) {
        if ( time != null ) {
            return getTimeFormated(time, type);
        } else {
            return "";
        }
    }

    @Override
    protected String getDepartment(T data) {
        if(data instanceof CommonInfoIntf){
            return ((CommonInfoIntf) data).getDepName();
        }else {
            return "";
        }
    }

    public void setPageFieldValue(List<CgField> fields,T data) {

        // A null or empty list returns before the frame is cleared, so rows from an earlier call
        // stay visible.
        if (null == fields || fields.size() <= 0 )
            return;

        // Cleared first so that repeated calls replace the rows instead of stacking them.
        contentFrame.removeAllViews();
        for (CgField field: fields) {
            if (null == field)
                continue;
            CgField.Type fieldType = field.getFieldType();
            // Hidden, FieldSet and File fields get no row.
            if (CgField.Type.Hidden == fieldType || CgField.Type.FieldSet == fieldType || CgField.Type.File == fieldType) {
                continue;
            }

            logger.debug("getDispClassField : " + field.getDispClassField());
            // Reads the value from data through BeanUtils, using dispClassField as the property
            // name.
            Object object = BeanUtils.getProperty(data, field.getDispClassField());

            // Every field that is not skipped gets a row, even when its value is null;
            // convertToString then gives it empty text.
            TextView contentView = (TextView) getContentTextView();
            contentFrame.addView(contentView);
            logger.debug("field.getFieldSuffix() = " + field.getFieldSuffix());
            if (object != null) {
                // The suffix must match exactly, leading space included. For example, 1.5 with "
                // day(s)" becomes the default-locale NumberFormat text, such as "1.5", followed by
                // the suffix_applydays string. The String result then reaches convertToString's
                // last branch.
                if (" day(s)".equals(field.getFieldSuffix())) {
                    object = NumberFormat.getInstance().format(object) + getContext().getString(R.string.suffix_applydays);
                } else if (" hour(s)".equals(field.getFieldSuffix())) {
                    object = NumberFormat.getInstance().format(object) + getContext().getString(R.string.suffix_applyhours);
                }
            }
            setContentData(contentView, convertToString(object,data,field));
        }
    }

    private boolean isErs(CgField field) {
        // The app code is compared case-insensitively. getPage() and getApp() must both return
        // non-null.
        if ("ers".equalsIgnoreCase(field.getPage().getApp().getAppCode())) {
            return true;
        }

        return false;
    }

    /**
     * Null becomes an empty string. Enums and dates use their localized or formatted text. Money
     * is rebuilt with a currency. ExtEnum shows its label, and anything else uses its string form.
     */
    private String convertToString(Object instance,T data,CgField cgField) {
        logger.debug("instance is " + instance);
        if (instance == null)
            return "";
        if (instance instanceof L10NEnum)
            return ((L10NEnum)instance).toString(getContext());
        else if (instance instanceof Date)
            return formatTime((Date)instance, 10);
        else if (instance instanceof Money) {
            Money money = null;
            // For the ers app, the amount keeps its own currency code. Other apps keep only the
            // digital value and take the currency that MoneyRetrieverService gives for the item's
            // tenant.
            if (isErs(cgField)) {
                money = new Money(((Money)instance).getDigitalValue(), Currency.getInstance(((Money)instance).getCurrencyCode()));
            } else {
                MoneyRetrieverService moneyRetrieverService =
                        AppServiceManager.getService(MoneyRetrieverFactory.class).getMoneyRetrieverService(getContext());
                money = new Money(((Money)instance).getDigitalValue(), moneyRetrieverService.getCurrency(getTid(data)));
            }
            return money.toString();
        }
        else if (instance instanceof ExtEnum) {
            return ((ExtEnum)instance).getItemLabel();
        }
        else
            return instance + "";
    }

    @Override
    protected Integer getUserOid(T data) {
        if(data instanceof CommonInfoIntf){
            return ((CommonInfoIntf) data).getFlowApplyUserOid();
        }else {
            return null;
        }
    }

    @Override
    protected String getUid(T data) {
        if(data instanceof CommonInfoIntf){
            return ((CommonInfoIntf) data).getFlowApplyUserUid();
        }else {
            return null;
        }
    }

    /**
     * Also supplies the tenant for the currency lookup in convertToString; returns null for items
     * without CommonInfoIntf.
     */
    @Override
    protected String getTid(T data) {
        if(data instanceof CommonInfoIntf){
            return ((CommonInfoIntf) data).getTid();
        }else {
            return null;
        }
    }
}
