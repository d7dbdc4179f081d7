/*
 * Customizes the employee list of the core fragment. afterViews hides the add-member button,
 * removes list dividers, and reads the "did" and "timeSlotOid" arguments. Rows are drawn with
 * HRSList780M11ItemView, and each successful reload re-runs optionUiHelper.init. Choosing the
 * add-member option opens member selection with a new CustWorkTimeSlotEbo holding the time slot id
 * and the employees currently listed. An OK result from that selection reloads the list.
 */
package com.belvalia.hrs.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.widget.PromotedActionsButton;

public class HRSList780M11Fragment
  extends HRSList780M11CoreFragment {

  private PromotedActionsButton addMemberBtn;
  private String did;
  private Integer newCustWorkTimeSlotOid;

  @Override
  protected void afterViews() {
    super.afterViews();

    // getView and the button may be missing, so each step is null-checked and a missing piece is
    // skipped.
    if (getView() != null) {
      addMemberBtn = (PromotedActionsButton) getView()
                         .findViewById(R.id.option_addmember);

      if (addMemberBtn != null) {
        addMemberBtn.setVisibility(View.GONE);
      }
    }

    if (this.pdrListView != null) {
      pdrListView.setDivider(null);
    }

    if (getArguments() != null) {
      did = getArguments().getString("did");
      // getInt yields 0 when "timeSlotOid" is absent. The field is therefore non-null whenever
      // arguments exist, and stays null only without arguments.
      newCustWorkTimeSlotOid = getArguments().getInt("timeSlotOid");
    }
  }

  @Override
  protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(Page<EmployeeEbo> resultPage) {
    return new ArrayAdapter<EmployeeEbo>(getActivity(), 0, resultPage.getList()) {

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        EmployeeEbo item = getItem(position);

        HRSList780M11ItemView view = (HRSList780M11ItemView) convertView;

        if (view == null) {
          view = HRSList780M11ItemView_.build(getActivity());
        }

        view.bindDataToUI(item);

        return view;
      }
    };
  }

@Override
  protected void onReloadSuccess(Page<EmployeeEbo> resultPage) {
    super.onReloadSuccess(resultPage);

    // Runs after the parent has handled the new page, so the option helper is initialized against
    // the reloaded state.
    updateOptionUiHelper();
  }

  protected void updateOptionUiHelper() {
    optionUiHelper.init(this);
  }

  @Override
  public boolean onOptionsItemSelected(long viewId) {
    // Returns true to mark the add-member option handled. Any other id falls through to the
    // parent.
    if (viewId == R.id.option_addmember) {
      CustWorkTimeSlotEbo ebo = new CustWorkTimeSlotEbo();
      ebo.timeSlotOid = newCustWorkTimeSlotOid;

      if ((getState() != null) && (getState().data != null)) {
        // employeeList is only set when a loaded result exists; otherwise the new object keeps its
        // default.
        ebo.employeeList = getState().data.getList();
      }

      HrsUtils.goToWorkHourSelectMember(getActivity(), getCgContext().getTenantId(), did, ebo);

      return true;
    }

    return super.onOptionsItemSelected(viewId);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 324: request code of the member selection started from the add-member option
    if ((resultCode == Activity.RESULT_OK) &&
            (requestCode == RequestCodeStore.SELECT_MEMBER)) {
      // Reloads only when the result is RESULT_OK and the request code is SELECT_MEMBER, after the
      // parent has handled the result.
      reload();
    }
  }
}
