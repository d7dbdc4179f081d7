/*
 * Adds two things to the Update500M5 bill editor. onCreate can redirect the save button to the
 * page given in the "view500_page_code" argument. collectDataFromUI rejects a bill whose total
 * differs from the sum of its item subtotals, showing a dialog and throwing ValidationException so
 * the save does not go ahead.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.ValidationException;
import com.belvalia.lve.android.ui.utils.LveUtils;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBUpdate500M5Fragment extends BDBUpdate500M5CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDBUpdate500M5Fragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // view500 頁面物件
        Bundle args = getArguments();
        // This must run after the base onCreate, because getCgPage() is null until the core
        // fragment has looked up the page.
        if(args != null){
            String view500PageCode = args.getString("view500_page_code");
            // Only a non-empty code changes anything, and only when the page defines a save
            // button. The next function code is derived from the same page code by BdbUtils.
            if(!StringUtil.isEmpty(view500PageCode) && getCgPage().getSaveButton() != null){
                getCgPage().getSaveButton().setNextPageId(view500PageCode);
                getCgPage().getSaveButton().setNextFunctionCode(BdbUtils.getFromFunctionCode(view500PageCode));
            }
        }
    }

    @Override
    protected void collectDataFromUI(Object obj) throws ValidationException {
        // The base fills obj from the widgets first, so the check below sees the values the user
        // entered. Objects that are not a BillEbo pass through unchecked.
        super.collectDataFromUI(obj);
        logger.debug("collectDataFromUI");

        if(obj instanceof  BillEbo){
            if(checkCreateConditions((BillEbo) obj)){}
            else{
                // A mismatch shows the incorrect-total message and then throws, which stops the
                // collection.
                LveUtils.showDialog(getActivity(), R.string.bdb_500m_incorrect_total_price);
                throw new ValidationException();
            }
        }
    }

    /**
     * Returns false when the bill, its total or its item list is null. Otherwise it sums the
     * non-null item subtotals and compares the sum with the total. For example, a total of 300
     * with items of 100, 200 and null gives a sum of 300 and returns true. Items of 100 and 150
     * give 250 and return false.
     */
    private boolean checkCreateConditions(BillEbo ebo){
        if(ebo == null || ebo.total == null || ebo.billItemList == null){ return false;}
        Money buttonTotal = ebo.total;
        Money countTotal = new Money();
        for(BillItemEbo billItemEbo : ebo.billItemList){
            // Items without a subtotal are skipped rather than rejected. The result of add is
            // reassigned on each step.
            if(billItemEbo.subTotal != null){countTotal = countTotal.add(billItemEbo.subTotal);}
        }
        // Uses compareTo rather than equals, so only the numeric value has to match.
        return (buttonTotal.compareTo(countTotal) == 0);
    }
}
