package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.EformSourceAppEnum;
import com.belvalia.bpm.android.data.ProcessEbo;
import com.belvalia.bpm.android.data.TodoEbo;
import com.ralvovo.ama.data.AmaEbo;

import java.text.NumberFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD779MLVEApprovalItemView extends BDD779MApprovalItemView {

    private static final Logger logger              = LoggerFactory.getLogger(BDD779MLVEApprovalItemView.class);

    public BDD779MLVEApprovalItemView(Context context) {
        super(context);
    }

    public BDD779MLVEApprovalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDD779MLVEApprovalItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected String getContent1(AmaEbo amaEbo) {
        if(amaEbo instanceof ProcessEbo)
            return ((ProcessEbo)amaEbo).eformCategory;
        if(amaEbo instanceof TodoEbo)
            return ((TodoEbo)amaEbo).eformCategory;
        return "";
    }

    @Override
    protected String getContent2(AmaEbo amaEbo) {
        if(amaEbo instanceof ProcessEbo) {
            ProcessEbo processEbo = (ProcessEbo)amaEbo;
            // The unit goes first and the amount second; a null amount gives "".
            return getLveDuration(processEbo.eformDurationUnit, processEbo.eformDuration);
        }
        if(amaEbo instanceof TodoEbo) {
            TodoEbo todoEbo = (TodoEbo)amaEbo;
            return getLveDuration(todoEbo.eformDurationUnit, todoEbo.eformDuration);
        }
        return "";
    }

    @Override
    protected String getContent3(AmaEbo amaEbo) {
        if(amaEbo instanceof ProcessEbo)
            return ((ProcessEbo)amaEbo).eformDurationStr;
        if(amaEbo instanceof TodoEbo)
            return ((TodoEbo)amaEbo).eformDurationStr;
        return "";
    }

    @Override
    protected void fillApproveItem(AmaEbo amaEbo) {
        logger.debug("fillApproveItem");
        // The record argument is not read; only the type label changes.
        setType();
    }

    /**
     * Only "Hour" picks the hours format; "HalfDay", null and every other unit use the days
     * format. The amount is formatted with the default-locale NumberFormat before it goes into the
     * string resource, so in an English locale 2.0f becomes "2" and 1.5f becomes "1.5".
     */
    protected String getLveDuration(String unit, Float duration) {

        if(duration == null)
            return "";
        String durationStr;
        if("HalfDay".equals(unit))
            durationStr = this.getContext().getString(R.string.lve_list101m2_fmt_applydays, NumberFormat.getInstance().format(duration));
        else if("Hour".equals(unit))
            durationStr = this.getContext().getString(R.string.lve_list101m2_fmt_applyhours, NumberFormat.getInstance().format(duration));
        else
            durationStr = this.getContext().getString(R.string.lve_list101m2_fmt_applydays, NumberFormat.getInstance().format(duration));
        return durationStr;
    }

    /**
     * tv_type is dereferenced with no check, so it must already be bound. The text, background and
     * style always change together, keeping the label consistent.
     */
    protected void setType(){
        tv_type.setText(EformSourceAppEnum.Lve.toString(context));
        tv_type.setBackgroundResource(R.drawable.ic_bdd779m_leavelabel); 
        tv_type.setTextAppearance(context, R.style.llve);
    }
}
