package com.belvalia.codegen.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvalia.codegen.R;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.utils.Task;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.RequestCodeStore;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Page of type ApiDialog: the page layout (for example a remark field) is shown in a dialog over
 * the page that opened it. Confirming fills a new ARG object from the fields and calls
 * executeApiBG for the entity passed as ARG_KEY_EBO, or for each one in ARG_KEY_EBO_LIST; on
 * success the dialog closes and the page's API button leads on with result code 1002 and the
 * returned entity as RESULT_EBO.
 * <p>
 * The host adds this fragment without a container (see CgContextActivity), so its view lives
 * only in the dialog. The fourth type argument must be a concrete class with a no-argument
 * constructor.
 */
public abstract class CgApiDialog<EBO, RSC, QB, ARG> extends CgBaseFragment<EBO, RSC, QB, CgBaseFragment.NoState> {

    private Class<ARG> argClass;

    private DialogHelper<View> dialog;

    /**
     * Set while the dialog is closed because the view goes away (e.g. the activity is
     * recreated), so the fragment is kept and shows its dialog again with the new view.
     */
    private boolean closingWithView;

    @Override
    protected void fetchTypeArguments(ParameterizedType type) {
        super.fetchTypeArguments(type);
        Type[] typeArguments = type.getActualTypeArguments();
        if (typeArguments.length > 3 && typeArguments[3] instanceof Class) {
            argClass = (Class<ARG>) typeArguments[3];
        }
    }

    /**
     * The title goes to the dialog, so the host activity keeps its own title.
     */
    @Override
    protected void setActivityTitle() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showDialog();
    }

    private void showDialog() {
        if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
            return;
        }

        CharSequence title = null;
        int titleRes = getCgPage().getTitleResource(getActivity());
        if (titleRes > 0) {
            title = getString(titleRes);
        }

        closingWithView = false;
        dialog = new DialogHelper<>(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal, getView(), title);

        // Index 0 keeps the default listener, which only dismisses (cancel); index 1 confirms.
        int confirmRes = R.string.abs_system_button_confirm;
        CgButton apiButton = getApiButton();
        if (apiButton != null && apiButton.getLabelResId(getActivity()) > 0) {
            confirmRes = apiButton.getLabelResId(getActivity());
        }
        dialog.setButtonText(R.string.abs_system_button_cancel, confirmRes);
        dialog.getButton(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!closingWithView) {
                    removeSelf();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        // The view is inside the dialog, so the dialog goes with it; the fragment itself stays.
        if (dialog != null) {
            closingWithView = true;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        super.onDestroyView();
    }

    /**
     * The button of this page that calls the API; its next page is shown after success.
     */
    protected CgButton getApiButton() {
        List<CgButton> buttons = getCgPage().getButtons();
        for (CgButton button : buttons) {
            if (button.hasApi()) {
                return button;
            }
        }
        return buttons.isEmpty() ? null : buttons.get(0);
    }

    protected void onConfirmClick() {
        ARG argData = createArgInstance();
        try {
            collectDataFromUI(argData);
        } catch (ValidationException e) {
            // the failed field has already been reported to the user
            return;
        }
        hideSoftKeyboard();
        executeTask(new ApiTask(this, argData));
    }

    protected ARG createArgInstance() {
        if (argClass == null) {
            return null;
        }
        try {
            return argClass.newInstance();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Calls the page's API for one entity; it runs on a background thread.
     *
     * @param dataEbo the entity the dialog was opened for
     * @param argData the argument object filled from the dialog's fields
     */
    protected abstract RestResult<EBO> executeApiBG(EBO dataEbo, ARG argData, Ids ids);

    protected void onApiSuccess(EBO resultEbo, List<EBO> resultList) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_EBO, (Serializable) resultEbo);
        if (resultList != null) {
            intent.putExtra(RESULT_EBO_LIST, new ArrayList<EBO>(resultList));
        }
        intent.putExtra(ARG_FROM_PAGE_ID, getCgPage().getPageId());

        CgButton apiButton = getApiButton();
        CgPage nextPage = (apiButton != null && apiButton.getNextPageId() != null) ? apiButton.getNextPage() : null;
        if (nextPage != null) {
            getCgContext().goToNextPage(this, nextPage, intent, RequestCodeStore.RESULT_ENTITY_UPDATED);
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            removeSelf();
        }
    }

    private void removeSelf() {
        FragmentManager fm = getFragmentManager();
        if (fm != null && isAdded()) {
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private List<EBO> getEboList() {
        Bundle args = getArguments();
        if (args == null) {
            return new ArrayList<>();
        }
        List<EBO> list = new ArrayList<>();
        if (args.containsKey(ARG_KEY_EBO_LIST)) {
            List<EBO> passed = (List<EBO>) args.getSerializable(ARG_KEY_EBO_LIST);
            if (passed != null) {
                list.addAll(passed);
            }
        } else {
            list.add((EBO) args.getSerializable(ARG_KEY_EBO));
        }
        return list;
    }

    /**
     * Calls the API once per entity and stops at the first failure; the failure itself is shown
     * by the HTTP client's exception handling.
     */
    private class ApiTask extends Task<Void, Void, RestResult<EBO>> {
        private final ARG argData;
        private final boolean batch;
        private final List<EBO> resultList = new ArrayList<>();

        ApiTask(Fragment fragment, ARG argData) {
            super(fragment);
            this.argData = argData;
            this.batch = getArguments() != null && getArguments().containsKey(ARG_KEY_EBO_LIST);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setConfirmEnabled(false);
            showLoadingDialog();
        }

        @Override
        protected RestResult<EBO> run(Void... params) throws Throwable {
            Ids ids = new Ids().tid(getCgContext().getTenantId());
            RestResult<EBO> result = null;
            for (EBO ebo : getEboList()) {
                result = executeApiBG(ebo, argData, ids);
                if (result == null || !result.isSuccess()) {
                    return result;
                }
                resultList.add(result.getEntity());
            }
            return result;
        }

        @Override
        protected void onCancelled(Activity activity, View view, Throwable exception) {
            super.onCancelled(activity, view, exception);
            dismissLoadingDialog();
            setConfirmEnabled(true);
        }

        @Override
        protected void onPostExecute(Activity activity, View view, RestResult<EBO> result) {
            super.onPostExecute(activity, view, result);
            dismissLoadingDialog();
            if (result != null && result.isSuccess()) {
                onApiSuccess(result.getEntity(), batch ? resultList : null);
            } else {
                setConfirmEnabled(true);
            }
        }
    }

    private void setConfirmEnabled(boolean enabled) {
        if (dialog != null) {
            dialog.getButton(1).setEnabled(enabled);
        }
    }
}
