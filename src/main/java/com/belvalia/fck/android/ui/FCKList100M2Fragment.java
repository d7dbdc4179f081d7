/*
 * Specializes the 100M2 list for cash flow records: each row is an FCK100M2ItemView that opens a
 * detail page picked by the record's type, queries go through FCK100MRsc with the date bounds
 * rewrapped as CalDate, and a successful reload shows the query control block.
 */
package com.belvalia.fck.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.data.CashFlowTypeEnum;
import com.belvalia.fck.android.resource.FCK100MRsc;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class FCKList100M2Fragment extends FCKList100M2CoreFragment {

   @Override protected ArrayAdapter<CashFlowEbo> onCreateNewAdapter(Page<CashFlowEbo> sr) {
      // Resource id 0 is never used, since getView always supplies its own row.
      return new ArrayAdapter<CashFlowEbo>(getActivity(), 0, sr.getList()) {
         @Override public View getView(int pos, View convertView, ViewGroup parent) {
            final CashFlowEbo ebo = getItem(pos);

            // Recycled rows are reused; the cast holds because this getView makes every row.
            FCK100M2ItemView view = (FCK100M2ItemView)convertView;
            if (view == null) {
               view = FCK100M2ItemView_.build(getActivity());
            }
            view.bindDataToUI(ebo);
            // Set again on each bind so a recycled row opens the record it now shows, not the one
            // it showed before.
            view.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  goToNextPage(ebo);
               }
            });
            return view;
         }
      };
   }

   /**
   * Opens the detail page matching the cash flow type.
   *
   * @param ebo
   */
  private void goToNextPage(CashFlowEbo ebo) {
    if (ebo == null) return;

    String targetView = "";

    // Income opens View121M3, Expense opens View100M3, and any other type, a null type included,
    // opens View122M3.
    if (ebo.type == CashFlowTypeEnum.Income) {
       targetView = "View121M3";
    }
    else if (ebo.type == CashFlowTypeEnum.Expense) {
       targetView = "View100M3";
    }
    else {
       targetView = "View122M3";
    }

    Intent intent = new Intent();
    intent.putExtra("ARG_KEY_EBO", ebo);

    getCgContext().goToNextPage(this, getAppMeta().getAppCode(), targetView, intent, 0);
  }

   @Override protected com.ralvovo.ama.data.Page<CashFlowEbo> queryListDataBG(CashFlowQueryBean bean, Ids ids) {
      final FCK100MRsc rsc = getRsc();

      // rewrap the range bounds as CalDate
      if (bean.recRangeFrom != null) {
         // Non-null bounds are replaced inside the caller's bean; null bounds stay null.
         bean.recRangeFrom = new CalDate(bean.recRangeFrom);
      }

      if (bean.recRangeTo != null) {
         bean.recRangeTo = new CalDate(bean.recRangeTo);
      }

      return rsc.queryFromQuery100M1Sync(bean, ids).getEntity();
   }

   @Override
   protected void onReloadSuccess(Page<CashFlowEbo> sr) {
      super.onReloadSuccess(sr);
      // queryControlBlock is cleared when the view is destroyed, so this needs the view to still
      // exist when the reload succeeds.
      queryControlBlock.setVisibility(View.VISIBLE);
   }
}
