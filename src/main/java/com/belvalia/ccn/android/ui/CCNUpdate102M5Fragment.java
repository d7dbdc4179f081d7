/*
 * Prefills the Update102M5 form from a ClockPunchReqEbo passed in the fragment arguments. onCreate
 * stores that record in clockEbo. bindDataToUI then writes its punch day, a start time and its
 * type over the normal binding, and collectDataFromUI copies its ids when the form left them null.
 * After a save, onSaveEntitySuccess routes by the page that opened this one.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.ValidationException;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.RequestCodeStore;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNUpdate102M5Fragment extends CCNUpdate102M5CoreFragment {

    private ClockPunchReqEbo clockEbo;
    private static final Logger logger = LoggerFactory.getLogger(CCNUpdate102M5Fragment.class);

    @Override
    protected RestResult<ClockPunchReqEbo> saveEntityBG(ClockPunchReqEbo ebo, Ids parameters) {
        return getRsc().saveFromUpdate102M5Sync(ebo, parameters);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments Bundle; an absent "ARG_KEY_EBO" entry leaves clockEbo null, which
        // bindDataToUI and collectDataFromUI both check.
        clockEbo = (ClockPunchReqEbo) this.getArguments().get("ARG_KEY_EBO");
    }

    @Override
    protected void bindDataToUI(ClockPunchReqEbo ebo, Map<String, List<?>> dropDownSources, View view) {
        // The parent binds ebo first, so the fields set below override it; with no clockEbo the
        // parent's binding stands.
        super.bindDataToUI(ebo, dropDownSources, view);
        logger.debug("clockEbo=" + clockEbo);
        if (clockEbo == null) {
            return;
        }
        CgWidget punchDay = (CgWidget) view.findViewById(R.id.ccn_update102m5_field_punchday);
        if (clockEbo.punchDay != null) {
            punchDay.setValue(clockEbo.punchDay);
        }
        CgDateTimePicker reqPunchTime = (CgDateTimePicker) view.findViewById(R.id.ccn_update102m5_field_reqpunchtime);
        if (clockEbo.punchDate != null && clockEbo.type != null) {
            // Uses the tenant's work time for that punch date and type; if either is null,
            // reqPunchTime keeps the parent's value.
            Date startTime = CCNUtil.getTheDayWorkTime(getActivity(), this.getCgContext().getTenantId(), clockEbo.punchDate,
                    clockEbo.type);

            // no work time for that day: fall back to midnight of the punch date
            if (startTime == null) {
                // Works on a copy, so the Date held by clockEbo keeps its own time.
                startTime = new Date(clockEbo.punchDate.getTime());
                // These setters use the default time zone and leave milliseconds alone, so
                // 14:35:20.500 becomes 00:00:00.500.
                startTime.setHours(0);
                startTime.setSeconds(0);
                startTime.setMinutes(0);
            }

            reqPunchTime.setValue(startTime);
        }
        CgTextView type = (CgTextView) view.findViewById(R.id.ccn_update102m5_field_type);
        if (clockEbo.type != null) {
            type.setValue(clockEbo.type.toString(this.getContext()));
        }

        // All three widgets are passed, including any left unchanged above.
        resetValueChange(punchDay, reqPunchTime, type);
    }

    @Override
    protected void collectDataFromUI(Object ebo) throws ValidationException {
        super.collectDataFromUI(ebo);
        ClockPunchReqEbo reqEbo = (ClockPunchReqEbo) ebo;
        // Form values win; the passed record only fills a null reqOid, and reqOidEnc is checked
        // separately the same way.
        if (reqEbo.reqOid == null && clockEbo != null) {
            reqEbo.reqOid = clockEbo.reqOid;
        }
        if (reqEbo.reqOidEnc == null && clockEbo != null) {
            reqEbo.reqOidEnc = clockEbo.reqOidEnc;
        }
    }

    @Override
    protected void onSaveEntitySuccess(ClockPunchReqEbo respEbo) {
        hideSoftKeyboard();
        if (getActivity() != null) {
            if (getActivity() != null) {
                // "List113M2" closes the activity and "View113M3" opens that page with
                // RESULT_ENTITY_UPDATED, both skipping the parent; other pages, or no activity,
                // reach super.
                if (getFromPageId().equals("List113M2")) {
                    getActivity().finish();
                    return;
                } else if(getFromPageId().equals("View113M3")){
                    ((CgContext)getActivity()).goToNextPage(this, "ccn", "View113M3", null, RequestCodeStore.RESULT_ENTITY_UPDATED);
                    return;
                }
            }
        }
        super.onSaveEntitySuccess(respEbo);
    }
}
