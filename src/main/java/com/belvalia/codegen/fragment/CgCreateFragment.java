/*
 * Drives the save flow of a create or edit page. A save tap disables the save item, copies the UI
 * into the entity and checks the e-form remark. It then either shows a submit-or-draft dialog or
 * goes straight on to the save. checkIfAttachment stops the save while a file widget is still
 * uploading, writes file, remark and approver values into the entity, and only then calls the
 * subclass's saveEntityBG. Failure re-enables the save item, both outcomes close the loading
 * dialog, and success moves to the next page with the saved entity. Back presses are held while
 * any widget, grid row, e-form view or custom data is dirty.
 */
package com.belvalia.codegen.fragment;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.codegen.R;
import com.belvalia.codegen.interfaces.CommonInfoIntf;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.ui.EformSaveDialogView;
import com.belvalia.codegen.ui.EformSaveDialogView_;
import com.belvalia.codegen.utils.BeanUtils;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.codegen.validation.Required;
import com.belvalia.codegen.validation.ValidationRule;
import com.belvalia.codegen.widget.CgEformApprovalView;
import com.belvalia.codegen.widget.CgFile;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.util.AmaErrorMessageUtil_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.solrotor.abs.android.data.EformAssignTypeEnum;
import com.solrotor.abs.android.data.EformSaveTypeEnum;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply saveEntityBG, which gets the current entity and a tenant-scoped Ids and
 * returns a RestResult; its success flag chooses between saveSuccess and saveFailed.
 */
public abstract class CgCreateFragment<EBO extends AmaEbo, RSC, QB extends BaseQueryBean> extends CgViewFragment<EBO, RSC, QB> implements ActivityRegistered {
	public Currency currency;
	/**
	 * Kept from onCreateOptionsMenu so visibility can be changed later; while it is null,
	 * setActionBarOptionVisibility does nothing.
	 */
	protected Menu menu;
	/**
	 * Stays null when the inflated menu has no R.id.option_save item, and setMenuItemState then
	 * does nothing.
	 */
	protected MenuItem saveItem;
	/**
	 * Set once the user confirms leaving in the dirty-value dialog, so the back press replayed
	 * from that dialog skips every dirty check.
	 */
	private boolean ignoreDirtyCheck;
	/**
	 * Built again on each save tap on "Support" save-type pages; eformSaveListener dismisses it
	 * after any click.
	 */
	private DialogHelper<EformSaveDialogView> eformSaveDialog;

	@Override
	protected void configChildPage(Fragment childFragment) {
		super.configChildPage(childFragment);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Stored before inflation so the visibility helpers can reach the menu even when action
		// bar options are not supported.
		this.menu = menu;
		int menuResource = getCgPage().getMenuResource(getActivity());
		if (supportsActionBarOption()) {
			inflater.inflate(menuResource, menu);
			// Items stay hidden until an entity exists; initActionBarOptions shows all of them.
			setActionBarOptionVisibility(getEbo() != null);
		}
		if (menu != null) {
			saveItem = menu.findItem(R.id.option_save);
		}
	}

	private void setActionBarOptionVisibility(boolean visible) {
		if (menu == null)
			return;

		for (int i = 0; i < menu.size(); i++)
			menu.getItem(i).setVisible(visible);
	}

	@Override
	public boolean onOptionsItemSelected(long menuId) {
		if (menuId == R.id.option_save) {
			// Disabled first so repeated taps cannot start a second save; the abort paths below
			// turn it back on.
			setMenuItemState(false);
			onDoneButtonClick();
			
			return true;
		}
		return super.onOptionsItemSelected(menuId);
	}

	protected void onDoneButtonClick() {
		try {
			// May throw ValidationException, which the catch below handles by re-enabling the save
			// item.
			collectDataFromUI(this.getEbo());
			// A required remark that fails validation ends the save here; validateEformFields has
			// already reset the menu item and the loading dialog.
			if (getCgPage().isEform() && !validateEformFields()) {
				return;
			}
			// "Support" pages let the user choose submit or draft, and eformSaveListener carries
			// the save on from that choice.
			if ("Support".equals(getCgPage().getSupportSaveType())) {
				EformSaveDialogView eformSaveView = EformSaveDialogView_.build(getActivity());
				eformSaveView.setClickListeners(eformSaveListener);
				eformSaveDialog = new DialogHelper<>(getActivity(), eformSaveView);
				eformSaveDialog.show();
			} else {
				showLoadingDialog();
				checkIfAttachment();
			}
		} catch (ValidationException e) {
			// Re-enabled so the user can correct the invalid field and try again.
			setMenuItemState(true);
			dismissLoadingDialog();
			e.printStackTrace();
		}
	}

	private void setEformSaveType(boolean isDraft) {
		// Only entities that implement CommonInfoIntf carry a save type; other entities are saved
		// without one.
		if (this.getEbo() instanceof CommonInfoIntf) {
			((CommonInfoIntf) this.getEbo()).setEformSaveType(isDraft ? EformSaveTypeEnum.Draft : EformSaveTypeEnum.Submit);
		}
	}

	private View.OnClickListener eformSaveListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.eform_submit) {
				showLoadingDialog();
				setEformSaveType(false);
				checkIfAttachment();
			} else if (v.getId() == R.id.eform_draft) {
				showLoadingDialog();
				setEformSaveType(true);
				checkIfAttachment();
			} else {
				// Any other clicked view cancels the save and turns the save item back on.
				setMenuItemState(true);
			}
			// Dismissed after every click, including submit and draft, whose save goes on behind
			// the loading dialog.
			eformSaveDialog.dismiss();
		}
	};

	@Override
	protected void assembleStateData(EBO eboToOperate, Map<String, List<?>> fieldDs) {
		PageState state = (PageState) getState();
		// Keeps a clone of the incoming entity as the default-value snapshot, next to the entity
		// being edited and its field data sources.
		state.defaultValueEbo = BeanUtils.cloneBean(eboToOperate);
		state.eboToOperate = eboToOperate;
		state.fieldDs = fieldDs;
	}

	@Override
	protected boolean isLoadingCancellable() {
		// The loading dialog cannot be cancelled while a save is running.
		return false;
	}

	protected void onSaveEntitySuccess(EBO successEbo) {
		hideSoftKeyboard();
		// Defaults are restored before leaving the page with the saved entity.
		restoreDefaultValue();
		Intent intent = new Intent();
		// The saved entity is sent under both the result key and the argument key, together with
		// this page's id, so the receiver can read it either way.
		intent.putExtra("RESULT_EBO", successEbo);
		intent.putExtra("ARG_KEY_EBO", successEbo);
		intent.putExtra("ARG_FROM_PAGE_ID", getCgPage().getPageId());

		goToNextPage(intent);
	}

	protected void goToNextPage(Intent intent) {
		// The target page comes from the save button's next page, with RESULT_ENTITY_CREATED as
		// the request code.
		this.getCgContext().goToNextPage(this, getCgPage().getSaveButton().getNextPage(), intent, RequestCodeStore.RESULT_ENTITY_CREATED);
	}

	@Override
	protected void initActionBarOptions() {
		this.setActionBarOptionVisibility(true);
	}

	private void executeSaveTask() {
		// Ids carries only the tenant id of the current context.
		Ids ids = new Ids().tid(getCgContext().getTenantId());
		RestResult<EBO> result = saveEntityBG(this.getEbo(), ids);

		// The result is dropped if the fragment was detached in the meantime, so no UI is touched
		// on a host that is gone.
		if (getActivity() != null && isAdded()) {
			if (result.isSuccess()) {
				saveSuccess(result.getEntity());
			} else {
				saveFailed(result.getRestException());
			}
		}
	}

	protected void saveSuccess(EBO b) {
		dismissLoadingDialog();
		onSaveEntitySuccess(b);
	}

	protected void saveFailed(RestException e) {
		getCgContext().stopLoadingEffect(this);
		setMenuItemState(true);
		dismissLoadingDialog();
	}

	/**
	 * @return true: event is consumed; false: event is NOT consumed;
	 */
	@Override
	public boolean onBackPressed() {
		/*
		 * prompt alert dialog when some changes has made, back will be ignored when alert dialog is showing
		 */
		final boolean eventConsumed = super.onBackPressed();
		// The parent's handling comes first; the dirty checks run only when it leaves the event
		// unconsumed.
		if (eventConsumed)
			return true;
		// Returning false lets the activity finish the back navigation after the user has already
		// confirmed leaving.
		if (ignoreDirtyCheck)
			return false;

		// check if any widget value has changed first
		for (CgWidget customWidget : CgUtils.getAllCgWidget(this)) {
			if (customWidget.isValueChanged()) {
				showDirtyValueAlertDialog();
				return true;
			}
		}

		// check data in grid
		for (CgField field : getCgPage().getChildPageFields()) {
			// Only grid child pages are scanned, and each grid fragment is found by its field's
			// view id in the child fragment manager.
			if (field.getChildPage().getPageType() == CgPage.Type.Grid) {
				int gridFragmentId = field.getCgViewId(getActivity());
				Fragment gridFragment = getChildFragmentManager().findFragmentById(gridFragmentId);
				if (gridFragment instanceof CgGridFragment && ((CgGridFragment) gridFragment).isGridValueChanged()) {
					showDirtyValueAlertDialog();
					return true;
				}
			}
		}
		// Each e-form view is checked only if the layout has it.
		if ((getEformRemarkView() != null && getEformRemarkView().isValueChanged()) || (getEformFileView() != null && getEformFileView().isValueChanged())
				|| (getEformImageView() != null && getEformImageView().isValueChanged())) {
			showDirtyValueAlertDialog();
			return true;
		}
		if (getApproverView() != null && getApproverView().isValueChanged()) {
			showDirtyValueAlertDialog();
			return true;
		}

		// check custom data before leaving fragment
		if (isCustomViewDataDirty()) {
			showDirtyValueAlertDialog();
			return true;
		}

		return false;
	}

	/**
	 * Null entries are skipped, so callers can pass optional widgets straight in.
	 */
	protected void resetValueChange(CgWidget... gridFragments) {
		for (CgWidget gridFragment : gridFragments) {
			if (gridFragment != null) {
				gridFragment.resetValueChange();
			}
		}
	}

	/**
	 * Hook for subclasses with data outside CgWidgets; returning true triggers the leave prompt.
	 */
	protected boolean isCustomViewDataDirty() {
		return false;
	}

	protected void showDirtyValueAlertDialog() {
		// Only button index 1 gets a listener, and that listener replays the back press so the
		// page can be left.
		final DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.abs_system_confirm_leave));
		dialogHelper.getButton(1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Must be set before the back press is replayed; otherwise onBackPressed would
				// find the same dirty values and open this dialog again.
				ignoreDirtyCheck = true;
				FragmentActivity a = getActivity();
				if (a != null)
					a.onBackPressed();
				dialogHelper.dismiss();
			}
		});
		dialogHelper.show();
	}

	protected abstract RestResult<EBO> saveEntityBG(EBO saveTarget, Ids ids);

	protected void setMenuItemState(boolean enabled) {
		// Does nothing when the menu has no save item.
		if (saveItem != null) {
			saveItem.setEnabled(enabled);

		}
	}

	protected void showErrorDialog() {
		// Returns without re-enabling the save item when the activity is gone or finishing.
		if (getActivity()==null || getActivity().isFinishing())
			return ;
		AmaErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(getActivity(), 311, null);
		setMenuItemState(true);
		dismissLoadingDialog();
	}

	protected void checkIfAttachment() {
		for (CgField field : getCgPage().getAllField()) {
			// Only File fields the page allows to create or update are examined; every other field
			// is skipped.
			if (!field.allowCreateOrUpdate()) {
				continue;
			} else if (CgField.Type.TYPES_NO_VALUE.contains(field.getFieldType())) {
				// skip field types that hold no value
				continue;
			} else if (field.getFieldType() != CgField.Type.File) {
				continue;
			}

			// Looks the widget up in the fragment's root view, so getView must be non-null here.
			final View fieldView = getView().findViewById(field.getCgViewId(getActivity()));
			if (!(fieldView instanceof CgFile)) {
				continue;
			}

			CgFile fileView = (CgFile) fieldView;
			// One file still uploading stops the whole save before any entity call; files handled
			// earlier in the loop keep their result.
			if (fileView.isUploadingImg()) {
				showFileUploadingErrorMessge();
				setMenuItemState(true);
				dismissLoadingDialog();
				return;
			} else {
				fileView.handleResult();
			}
		}
		if (getCgPage().isEform()) {
			CgFile mFormImageFile = getEformFileView();
			CgFile mFormImageView = getEformImageView();
			// eform attachment
			if (mFormImageView != null && mFormImageView.getVisibility() == View.VISIBLE) {
				if (mFormImageView.isUploadingImg()) {
					showFileUploadingErrorMessge();
					setMenuItemState(true);
					dismissLoadingDialog();
					return;
				} else {
					mFormImageView.bindEbo(this.getEbo());
					mFormImageView.handleResult();
				}
			}
			// A visible file attachment is bound to the entity and its result is handled.
			if (mFormImageFile != null && mFormImageFile.getVisibility() == View.VISIBLE) {
				mFormImageFile.bindEbo(this.getEbo());
				mFormImageFile.handleResult();
			}

			/*************** eform remark ***************/
			handleEformRemark();
			
			/*************** eform approver ***************/
			if (!handleEformApprover()) {
				// A missing manual approver ends the save here; showErrorDialog has already reset
				// the menu item and the loading dialog.
				return;
			}
		}
		// Reached only when no checked upload is pending and, on e-form pages, the approver is
		// valid.
		executeSaveTask();
	}

	protected boolean validateEformFields() {
		// The Required rule is attached on each call, and only to a visible remark that is marked
		// required.
		if (getEformRemarkView() != null && getEformRemarkView().getVisibility() == View.VISIBLE && getEformRemarkView().isRequired()) {
			List<ValidationRule> rules = new ArrayList<ValidationRule>();
			rules.add(new Required());
			getEformRemarkView().setValidationRules(rules);
			if (!getEformRemarkView().validate()) {
				dismissLoadingDialog();
				setMenuItemState(true);
				return false;
			}
		}
		return true;
	}

	private void handleEformRemark() {
		if (getEformRemarkView() != null) {
			if (this.getEbo() instanceof CommonInfoIntf) {
				String remark = (String) getEformRemarkView().getValue();
				((CommonInfoIntf) this.getEbo()).setContent(remark);
			}
		}
	}

	private boolean handleEformApprover() {
		if (getApproverView() != null) {
			Object obj = getApproverView().getValue();
			if (this.getEbo() instanceof CommonInfoIntf) {
				// Automatic assignment needs no approver id.
				if (obj != null && obj == EformAssignTypeEnum.Auto) {
					((CommonInfoIntf) this.getEbo()).setEformAssignType(EformAssignTypeEnum.Auto);
				} else {
					if (obj == null) {
						((CommonInfoIntf) this.getEbo()).setEformApproverOid(null);
						// A missing manual approver shows an error, and the caller stops the save.
						showErrorDialog();
						return false;
					} else {
						// Integer values are used as they are; any other non-null value is parsed
						// from its string form, and Integer.valueOf throws NumberFormatException
						// for text that is not numeric.
						if (obj instanceof Integer) {
							((CommonInfoIntf) this.getEbo()).setEformApproverOid((Integer) obj);
						} else {
							((CommonInfoIntf) this.getEbo()).setEformApproverOid(Integer.valueOf(obj.toString()));
						}
					}
					((CommonInfoIntf) this.getEbo()).setEformAssignType(EformAssignTypeEnum.Manual);
				}
			}
		}
		return true;
	}

	@Override
	protected void initSpecialEformModule(CommonInfoIntf eform) {
		// Example: 0x41 has the 0x40 bit set, so the zone is skipped; 0x01 leaves it clear and
		// sets the zone up; zero or a negative value always sets it up.
		int disableModule = disableEformModule();
		if (disableModule > 0) {
			// approval module is enabled unless its bit is set
			if ((disableModule & 0x40) == 0) {
				this.initApprovalZone();
			}
		} else {
			this.initApprovalZone();
		}
	}

	private CgEformApprovalView getApproverView() {
		// Returns null when the layout has no approver view of the expected type.
		View v = getView().findViewById(R.id.approver_view);
		if (v instanceof CgEformApprovalView) {
			return (CgEformApprovalView) v;
		}
		return null;
	}

	private void initApprovalZone() {
		// The approval zone is shown only on pages whose assign type is "Support".
		if ("Support".equals(getCgPage().getSupportAssignType())) {
			CgEformApprovalView v = getApproverView();
			v.setVisibility(View.VISIBLE);
			v.setCgPage(getCgPage());
			v.setFragmentManager(getFragmentManager());
			// On an update page with manual assignment, the stored approver name and id are
			// preselected; every other case defaults to automatic assignment.
			if (getCgPage().getPageType() == CgPage.Type.Update && this.getEbo() instanceof CommonInfoIntf 
					&& (((CommonInfoIntf)this.getEbo()).getEformAssignType() == EformAssignTypeEnum.Manual)) {
				CommonInfoIntf ebo = (CommonInfoIntf)this.getEbo();
				LabelValueBean<String, Integer> entity = new LabelValueBean<String, Integer>(getEformApproverName(ebo), ebo.getEformApproverOid());
				v.setValue(entity);
			} else {
				v.setValue(EformAssignTypeEnum.Auto);
			}
		}
	}

}
