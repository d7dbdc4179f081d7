/*
 * Extends the Update580M1 edit page with two additions: a redirect of the save button and a check
 * that the item subtotals sum to the bill total. onCreate points the save button at the page named
 * by the view580_page_code argument, which BDBView580M15Fragment puts into its update intent.
 * collectDataFromUI lets the superclass gather the input first. It then shows a dialog and throws
 * ValidationException when the sums differ, which stops the save.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.ValidationException;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBUpdate580M1Fragment extends BDBUpdate580M1CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDBUpdate580M1Fragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // The redirect applies only when the code is non-empty and the page has a save button.
            String pageCode = args.getString("view580_page_code");
            if (!StringUtil.isEmpty(pageCode) && getCgPage().getSaveButton() != null) {
                getCgPage().getSaveButton().setNextPageId(pageCode);
                // The function code is derived from the page code, so the save returns to the page
                // and function the user came from.
                getCgPage().getSaveButton().setNextFunctionCode(BdbUtils.getFromFunctionCode(pageCode));
            }
        }
    }

    @Override
    protected void collectDataFromUI(Object result) throws ValidationException {
        super.collectDataFromUI(result);
        logger.debug("collectDataFromUI");
        // Only BillEbo results are checked; other result types pass unchanged.
        if (result instanceof BillEbo) {
            BillEbo billEbo = (BillEbo) result;
            if (!checkCreateConditions(billEbo)) {
                MessageUtil_.getInstance_(getActivity()).showADialogNoTrack(getActivity(), getString(R.string.bdb_500m_incorrect_total_price));
                throw new ValidationException();
            }
        }
    }

    private boolean checkCreateConditions(BillEbo bill) {

        // A missing bill, total or item list counts as a mismatch and blocks the save.
        if(bill == null || bill.total==null || bill.billItemList ==null)
            return false;

        Money correctTotal= bill.total;
        // The running sum starts from a fresh Money; add's result is reassigned on each pass, and
        // with an empty list the sum stays at that starting value.
        Money inputTotal= new Money();

        //compute inputTotal from billItems
        for(BillItemEbo bi: bill.billItemList) {
            inputTotal = inputTotal.add(bi.subTotal);
        }

        // Example: a total of 30.00 with subtotals 10.00 and 20.00 passes, while subtotals 10.00
        // and 15.00 sum to 25.00 and fail.
        if(correctTotal.compareTo(inputTotal)==0)
            return true;

        return false;
    }
}
