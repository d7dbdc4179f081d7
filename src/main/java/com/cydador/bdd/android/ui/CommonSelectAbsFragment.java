/*
 * Base for single-choice member pickers that return one uid to the calling activity. A checkbox
 * cell labelled "select all" stands for having no specific uid. A null uid checks that cell and
 * enables saving, while clicking a list item unchecks it. Subclasses fill the list in bgLoad and
 * report through onLoadingComplete.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Intent;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.StringUtil;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CommonSelectAbsFragment extends BaseSelectMemberFragment {

  private static final Logger logger = LoggerFactory.getLogger(CommonSelectAbsFragment.class);

  protected String uid;

  public static final String EXTRA = "CheckedItemUid";

  @Override
  protected void prepare() {
    setDefaultCellStyle(null, getString(R.string.bdd_856m_2_btn_selectAll), DefaultCellViewStyle.CHECKBOX);
    setSingleSelectMode(true);
    logger.debug("CommonSelectAbsFragment uid: " + uid);
    // A null uid means no specific member was chosen, so the default cell starts checked.
    if (uid == null)
      mDefaultCheckbox.setChecked(true);
  }

  @Override
  protected void onLoadingComplete(List<SelectOptionItem> newList, Throwable ex) {
    super.onLoadingComplete(newList, ex);
    updateSelectCount();
  }

  protected void updateSelectCount() {
    // With the default cell in effect, saving is allowed outright; otherwise the count and action
    // bar reflect the checked items.
    if (uid == null)
      setSendAssignButtonEnable(true);
    else
      updateSelectedCountAndCustomActionbarViews();
  }

  @Override
  protected void onDefaultCellClicked() {
    super.onDefaultCellClicked();
    // Choosing the default cell checks it, enables saving and clears every item choice, which is
    // what makes the result null on Done.
    mDefaultCheckbox.setChecked(true);
    setSendAssignButtonEnable(true);
    clearChoicesAndNotifyDataChanged();
  }

  @Override
  protected void onItemClicked(int position, SelectOptionItem item, boolean isChecked) {
    mDefaultCheckbox.setChecked(false);
  }

  @Override
  protected void onDoneClicked() {
    // put data into intent and make matching activity to receive them
    List<String> list = getCheckedItemUid();
    String retUid = null;
    // Only a non-empty first entry counts. For example, ["", "u2"] returns null, and so does an
    // empty or null list.
    if (list != null && list.size() > 0 && StringUtil.isNonEmpty(list.get(0))) retUid = list.get(0);

    Activity activity = getActivity();
    // When the fragment is detached, getActivity is null and no result is set or delivered.
    if(activity != null){
      Intent intent = activity.getIntent();
      intent.putExtra(EXTRA, retUid);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }

  @Override
  protected boolean isSelectedDefaultCellAlreadyChanged() {
    return false;
  }

  @Override
  protected List<String> getAlreadySelectedUidList() {
    // With a null uid this is a one-element list that holds null.
    return Collections.singletonList(uid);
  }

  @Override
  protected abstract void bgLoad();
}
