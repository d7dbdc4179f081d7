/*
 * Shows the ExtEnum entries of one service (svcName) as a list and lets the user create, rename
 * and delete them through one two-button dialog. afterViews must run after tid, svcName and the
 * view fields are set. It builds ids, starts the loading indicator and asks listExtEnumName for
 * the available ExtEnumName categories. handleExtEnumName picks the current extEnumName: a single
 * category is shown as text, and several are offered in the spinner. It then calls listExtEnum,
 * which fills extEnumAdapter through handleExtEnums. A successful create, update or delete goes
 * through handleAfterOperation, which reloads the list and shows a toast.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.belvalia.coreui.R;
import com.com.buddydo.android.ui.utils.AbsListViewScrollDetector;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.ExtEnumName;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.service.AppServiceManager;
import com.ralvovo.ama.service.GeneralRscService;
import com.ralvovo.ama.service.GeneralRscServiceFactory;
import com.ralvovo.ama.service.PaidLockUtilService;
import com.ralvovo.ama.service.PaidLockUtilServiceFactory;
import com.ralvovo.ama.util.AmaErrorMessageUtil_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.PromotedActionsButton;
import com.ralvovo.ama.widget.adapter.TextWatcherAdapter;

import java.util.List;

public class ExtEnumMgrFragment extends ListFragment implements PopupMenu.OnMenuItemClickListener{
    /**
     * Read by init to build ids and by the lock check on the add button, so it must be set before
     * afterViews runs.
     */
    String tid;
    /**
     * Passed unchanged to every service call made by this fragment.
     */
    String svcName;

    Spinner spinner;

    PDRListView listView;

    /**
     * Hidden while the user is touch-scrolling and shown again when scrolling stops.
     */
    PromotedActionsButton add;

    RelativeLayout extEnumNamesRl;

    TextView extEnumNameTv;

    /**
     * Built once in init from tid and sent with every service request.
     */
    private Ids ids;
    private GeneralRscService generalRscService;
    private ArrayAdapter<ExtEnum> extEnumAdapter;

    /**
     * Category whose entries are listed; null until handleExtEnumName picks one, and refresh and
     * create do nothing while it is null.
     */
    private ExtEnumName extEnumName;
    /**
     * Row whose edit button was tapped last; the update and delete dialogs act on this object.
     */
    private ExtEnum operateExtEnum;
    /**
     * Only the touch-scroll and idle states change anything, hiding and restoring the add button;
     * the up and down callbacks just defer to the base detector.
     */
    private AbsListViewScrollDetector scrollingDetector = new AbsListViewScrollDetector() {
        @Override
        protected void onScrollUp() {
            super.onScrollUp();
        }

        @Override
        protected void onScrollDown() {
            super.onScrollDown();
        }

        @Override
        protected void onScrollStateChangedIdle() {
            add.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onScrollStateChangedTouchScroll() {
            add.setVisibility(View.GONE);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ext_enum_mgr_fragment, container, false);
    }

    /**
     * init must come first because the list calls need ids and generalRscService. The loading
     * indicator is started before the first request so that handleExtEnums can stop it when
     * entries arrive.
     */
    protected void afterViews(){
        init();

        initPDRListView();

        startLoadingEffect();
        
        listExtEnumName(svcName);

        setListeners();
    }

    private void init(){
        ids = new Ids();
        ids.tid(tid);

        generalRscService = AppServiceManager.getService(GeneralRscServiceFactory.class).newGeneralRsc(getActivity());
    }

    private void initPDRListView(){
        // The progress bar is bridged to the parent fragment when this fragment is nested, and
        // otherwise to this fragment.
        listView.setCustomProgressBar(new LoadingEffectBridge(getParentFragment() != null ? getParentFragment() : this));

        // Load-more is off, so the only reload path from the list is pull-to-refresh, which
        // re-fetches the current category.
        listView.setEnableLoadMore(false);
        listView.setPDRListViewListener(new PDRListView.IPDRListViewListener() {
            @Override
            public void onRefresh() {
                if(extEnumName != null){
                    listExtEnum(svcName, extEnumName.value);
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        scrollingDetector.setScrollThreshold(getResources().getDimensionPixelOffset(R.dimen.scroll_threshold));
        listView.setOnScrollListener(scrollingDetector);

        // Empty 60dp footer spacer below the last item.
        View view = new View(getActivity());
        // At a density of 3.0 the spacer is 180 px tall. Passing false to addFooterView makes it
        // non-selectable.
        view.setMinimumHeight((int) (60*getResources().getDisplayMetrics().density));
        listView.addFooterView(view, null, false);
    }

    private void setListeners(){
        add.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // When tid is locked, the lock dialog is shown instead of the create dialog.
                if(isLocked(getActivity(), tid)){
                    return;
                }

                showOprationDialog(Operation.Create);
            }
        });
    }

    /**
     * Returns true and shows the lock dialog only when the lock service exists and reports tid as
     * locked; if the service is absent, the fragment counts as unlocked.
     */
    private boolean isLocked(final Context context, final String tid){
        PaidLockUtilService paidLockUtilService = AppServiceManager.getService(PaidLockUtilServiceFactory.class).getPaidLockUtilService();
        if (paidLockUtilService != null && paidLockUtilService.isLockedStateByDid(tid)) {
            paidLockUtilService.showLockedDialog(context);
            return true;
        }

        return false;
    }

    /**
     * Builds one dialog for all three operations, and button index 1 is the confirm button. Create
     * and Update show a text input, while Delete hides the content so that only the title and
     * buttons remain.
     */
    private void showOprationDialog(final Operation type){
        final FrameLayout editView = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.ext_enum_edit_view, null);
        final EditText input = (EditText) editView.findViewById(R.id.input);

        final DialogHelper dialog = new DialogHelper(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal, editView);

        if(type == Operation.Create || type == Operation.Update) {
            // The confirm button starts disabled and the watcher enables it only while the text is
            // non-empty. For Update, the setText below fires this watcher, so a non-empty current
            // name enables the button at once.
            dialog.getButton(1).setEnabled(false);
            dialog.getButton(1).setTextColor(getResources().getColor(R.color.dialog_no_button_text));

            input.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (StringUtil.isEmpty(editable.toString())) {
                        dialog.getButton(1).setEnabled(false);
                        dialog.getButton(1).setTextColor(getResources().getColor(R.color.dialog_no_button_text));
                    } else {
                        dialog.getButton(1).setEnabled(true);
                        dialog.getButton(1).setTextColor(getResources().getColor(R.color.dialog_yes_button_text));
                    }
                }
            });
        }

        if(type == Operation.Update) {
            // Pre-fills the current name, which runs the watcher registered above.
            input.setText(operateExtEnum.getItemName());

            dialog.setTitle(getString(R.string.abs_system_common_ppHeader_categoryName));
            dialog.setButtonText(new CharSequence[]{null, getString(R.string.abs_system_common_btn_edit)});
        } else if(type == Operation.Create) {
            dialog.setTitle(getString(R.string.abs_system_common_ppHeader_categoryName));
            dialog.setButtonText(new CharSequence[]{null, getString(R.string.abs_system_button_create)});
        } else {
            dialog.setTitle(getString(R.string.abs_system_confirm_delete));
            dialog.setButtonText(new CharSequence[]{null, getString(R.string.abs_system_button_delete)});

            ((FrameLayout) dialog.getContentView()).setVisibility(View.GONE);
        }

        dialog.setButtonListeners(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time; for Delete the input is hidden and unused.
                String content = input.getText().toString();
                if(type == Operation.Create){
                    // A new local object shadows the field, so operateExtEnum is not touched by a
                    // create.
                    ExtEnum operateExtEnum = new ExtEnum();
                    operateExtEnum.setItemName(content);
                    if(extEnumName != null){
                        createExtEnum(operateExtEnum, svcName, extEnumName.value);
                    }
                }else if(type == Operation.Update){

                    // Renames the shared operateExtEnum in place, which is the same instance the
                    // adapter row was bound to, before sending it.
                    ExtEnumMgrFragment.this.operateExtEnum.setItemName(content);
                    if (extEnumName != null) {
                        updateExtEnum(ExtEnumMgrFragment.this.operateExtEnum, svcName, extEnumName.value);
                    }
                }else{
                    // Delete identifies the entry by its item value converted to a string.
                    deleteExtEnum(ExtEnumMgrFragment.this.operateExtEnum.getItemValue().toString());
                }

                // The dialog closes as soon as the request is dispatched; it does not wait for the
                // result.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Calls the service synchronously. The result is passed on only when the fragment is still
     * attached, the call succeeded and an entity is present; otherwise nothing further happens.
     */
    protected void listExtEnumName(String svcName){
        RestResult<List<ExtEnumName>> result = generalRscService.listExtEnumName(svcName, ids);
        if(this.getActivity() != null && result.isSuccess() && null != result.getEntity()){
            handleExtEnumName(result.getEntity());
        }
    }

    /**
     * No categories: both views are hidden and extEnumName stays null, so no entries load. One
     * category: its label is shown and its entries load. Several categories: a spinner whose
     * selection sets extEnumName and reloads. The spinner reports its initial selection, so the
     * first category loads without a tap.
     */
    protected void handleExtEnumName(List<ExtEnumName> extEnumNames){
        // The add button becomes visible once categories are known, whatever their count.
        add.setVisibility(View.VISIBLE);

        if(extEnumNames.size() == 0){
            extEnumNamesRl.setVisibility(View.GONE);
            extEnumNameTv.setVisibility(View.GONE);
        }else if(extEnumNames.size() == 1){
            extEnumName = extEnumNames.get(0);
            extEnumNamesRl.setVisibility(View.GONE);
            extEnumNameTv.setVisibility(View.VISIBLE);
            extEnumNameTv.setText(extEnumNames.get(0).label);

            listExtEnum(svcName, extEnumName.value);
        }else{
            extEnumNamesRl.setVisibility(View.VISIBLE);
            extEnumNameTv.setVisibility(View.GONE);

            final ExtEnumTypeAdapter extEnumTypeAdapter = new ExtEnumTypeAdapter(getActivity(), extEnumNames);

            spinner.setAdapter(extEnumTypeAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ExtEnumMgrFragment.this.extEnumName = extEnumTypeAdapter.getItem(i);

                    listExtEnum(svcName, extEnumName.value);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    /**
     * Fetches the entries of one category. A failed call or a null entity is ignored, leaving the
     * current list as it was.
     */
    protected void listExtEnum(String svcName, String type){
        RestResult<List<ExtEnum>> result = generalRscService.listExtEnum(svcName, type, ids);
        if(result.isSuccess() && null != result.getEntity()){
            handleExtEnums(result.getEntity());
        }
    }

    /**
     * The first call creates the adapter and attaches it. Later calls replace its contents in
     * place, so the same adapter instance stays on the list. A detached fragment returns early,
     * before stopping the loading indicator.
     */
    protected void handleExtEnums(List<ExtEnum> extEnums){
        if(getActivity() == null){
            return;
        }

        if(extEnumAdapter == null) {
            // The layout id -1 is never inflated, because ExtEnumAdapter.getView builds its own
            // rows.
            extEnumAdapter = new ExtEnumAdapter(getActivity(), -1, extEnums);

            setListAdapter(extEnumAdapter);
        } else {
            extEnumAdapter.clear();
            extEnumAdapter.addAll(extEnums);
            extEnumAdapter.notifyDataSetChanged();
        }

        stopLoadingEffect();
    }

    /**
     * Create needs success and a non-null entity to count; update and delete check only isSuccess.
     */
    protected void createExtEnum(ExtEnum extEnum, String svcName, String type){
        RestResult<ExtEnum> result = generalRscService.createExtEnum(extEnum, svcName, type, ids);
        if(result.isSuccess() && null != result.getEntity()){
            handleAfterOperation(Operation.Create);
        }
    }

    protected void updateExtEnum(ExtEnum extEnum, String svcName, String type){
        if(generalRscService.updateExtEnum(extEnum, svcName, type, ids).isSuccess()){
            handleAfterOperation(Operation.Update);
        }
    }

    protected void deleteExtEnum(String id){
        if(generalRscService.deleteExtEnum(id, svcName, extEnumName.value, ids).isSuccess()){
            handleAfterOperation(Operation.Delete);
        }

    }

    /**
     * Does nothing once the activity is gone or finishing. Otherwise it reloads the current
     * category first and then shows the success toast that matches the operation.
     */
    protected void handleAfterOperation(Operation type){
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }

        // Reloads the category the operation was sent for, since extEnumName is also what the
        // request used.
        listExtEnum(svcName, extEnumName.value);

        String msg = "";
        if(type == Operation.Create){
            msg = getString(R.string.abs_system_message_create_success);
        }else if(type == Operation.Update){
            msg = getString(R.string.abs_system_message_update_success);
        }else if(type == Operation.Delete){
            msg = getString(R.string.abs_system_message_delete_success);
        }

        AmaErrorMessageUtil_.getInstance_(getActivity()).showAToastNoTrack(getActivity(), msg);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
    }

    /**
     * Handles the row popup menu; operateExtEnum is set before the menu is shown. Returns true
     * only for the update and delete items, leaving other ids unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = false;

        int itemItd = menuItem.getItemId();
        if(itemItd == R.id.item_update){
            showOprationDialog(Operation.Update);

            handled = true;
        }else if(itemItd == R.id.item_delete){
            showOprationDialog(Operation.Delete);

            handled = true;
        }

        return handled;
    }

    /**
     * Selects both the dialog layout and the success message used for each change.
     */
    enum Operation{
        Create,
        Update,
        Delete;
    }

    /**
     * Binds each ExtEnum to an ExtEnumItemView, reusing a recycled view when one is passed in.
     */
    private class ExtEnumAdapter extends ArrayAdapter<ExtEnum> {

        public ExtEnumAdapter(Context context, int layoutId, List objects) {
            super(context, layoutId, objects);
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            if (null == view) {
                view = ExtEnumItemView_.build(getContext());
            }

            final ExtEnum extEnum = getItem(position);
            ExtEnumItemView extEnumItemView = (ExtEnumItemView) view;
            extEnumItemView.bindData(extEnum);

            // Only entries that are not base enums get an edit listener, so base entries cannot be
            // renamed or deleted from the list.
            if(!extEnum.isBaseEnum()) {
                final View edit = extEnumItemView.getEdit();
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The target row is remembered here because onMenuItemClick receives only
                        // the menu item.
                        ExtEnumMgrFragment.this.operateExtEnum = extEnum;

                        PopupMenu popupMenu = new PopupMenu(getContext(), edit);
                        // The fragment itself handles the menu clicks so that they reach
                        // showOprationDialog.
                        popupMenu.setOnMenuItemClickListener(ExtEnumMgrFragment.this);

                        MenuInflater menuInflater = popupMenu.getMenuInflater();
                        menuInflater.inflate(R.menu.menu_popupmenu, popupMenu.getMenu());

                        popupMenu.show();
                    }
                });
            }

            return view;
        }
    }

    /**
     * Spinner adapter that shows each category's label instead of its toString text.
     */
    private static class ExtEnumTypeAdapter extends ArrayAdapter<ExtEnumName>{
        public ExtEnumTypeAdapter(Context context, List<ExtEnumName> objects) {
            super(context, android.R.layout.simple_spinner_dropdown_item, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The base view comes from android.R.layout.simple_spinner_dropdown_item, whose root
            // is a TextView, which is why this cast holds.
            TextView view = (TextView)onCreateView(position, convertView, parent);
            view.setText(getItem(position).label);

            return view;
        }

        private View onCreateView(int position, View convertView, ViewGroup parent) {
            return super.getView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Drop-down rows get the same label treatment as the closed spinner.
            TextView view = (TextView)onCreateDropDownView(position, convertView, parent);
            view.setText(getItem(position).label);

            return view;
        }

        private View onCreateDropDownView(int position, View convertView, ViewGroup parent) {
            return super.getDropDownView(position, convertView, parent);
        }
    }

    protected void startLoadingEffect(){
        // A no-op when the list view is not bound.
        if(null != listView){
            listView.showRefresh();
        }
    }

    protected void stopLoadingEffect(){
        // Stopping is delayed by 500 ms, and listView is checked again when the task runs because
        // the view may have been torn down by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(null != listView){
                    listView.stopRefresh();
                    listView.stopLoadMore();
                }
            }
        }, 500L);
    }
}
