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

public class BDD779MLVSApprovalItemView extends BDD779MLVEApprovalItemView {
    private static final Logger logger = LoggerFactory.getLogger(BDD779MLVSApprovalItemView.class);

    public BDD779MLVSApprovalItemView(Context context) {
        super(context);
    }

    public BDD779MLVSApprovalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDD779MLVSApprovalItemView(Context context, AttributeSet attrs, int defStyle) {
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
            // The amount is passed before the unit, the reverse of the parent's getLveDuration
            // order.
            return getLvsDuration(processEbo.eformDuration, processEbo.eformDurationUnit);
        }
        if(amaEbo instanceof TodoEbo) {
            TodoEbo todoEbo = (TodoEbo)amaEbo;
            return getLvsDuration(todoEbo.eformDuration, todoEbo.eformDurationUnit);
        }
        return "";
    }

    @Override
    protected void fillApproveItem(AmaEbo amaEbo) {
        logger.debug("fillApproveItem");
        setType();
    }

    @Override
    protected void setType(){
        // Because this overrides setType, the parent's fillApproveItem would also apply the Lvs
        // text, background and style.
        tv_type.setText(EformSourceAppEnum.Lvs.toString(context));
        tv_type.setBackgroundResource(R.drawable.ic_bdd779m_leaveprolabel); 
        tv_type.setTextAppearance(context, R.style.llvs);
    }

    protected  String getLvsDuration(Float duration, String unit){
        if(duration == null)
            return "";
        String durationStr = "";
        // "Day" or "HalfDay" get the days format; all other units, null included, get hours. The
        // parent instead falls back to days. For example, (3.0f, "Hour") puts "3" in the hours
        // string, and (0.5f, "HalfDay") puts "0.5" in the days string.
        if ( "Day".equals(unit) || "HalfDay".equals(unit))
            durationStr = this.getContext().getString(R.string.lve_list101m2_fmt_applydays, NumberFormat.getInstance().format(duration));
        else
            durationStr = this.getContext().getString(R.string.lve_list101m2_fmt_applyhours, NumberFormat.getInstance().format(duration));
        return durationStr; 
    }
}
