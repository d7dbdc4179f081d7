/*
 * Drives the form for creating a domain: name, lowercase id, description, category, privacy and an
 * optional photo picked through ImageUploadHelper. afterView fetches the category list unless one
 * was already supplied, and setDomainTypeUI then maps domainTypeInt onto an index in catList and
 * onto the type field. The two edit dialogs keep the shared indexes selected and privacySelected
 * in step with the text shown in their fields. onDonePressed validates the input and builds a
 * DomainEbo, then either hands everything to the privacy screen in a Bundle or creates the domain
 * at once with BDDCreateCommunityTask. The subclass fills the view, helper and settings fields
 * before afterView is called.
 */
package com.cydador.acc.android.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.CommunityCatEbo;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD764MRsc;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.ui.HorizontalLabelInputView;
import com.cydador.bdd.android.ui.HorizontalSpinnerView;
import com.cydador.bdd.android.ui.VerticalLabelInputView;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BDD759MCreateDomainFragment extends AmaFragment implements ActivityRegistered {

    protected HorizontalLabelInputView nameLi;

    protected HorizontalLabelInputView communityIdLi;

    protected View communityIdLine;

    protected VerticalLabelInputView descriptionLi;

    protected HorizontalSpinnerView communityTypeSp;

    protected HorizontalSpinnerView communityPrivacySp;

    protected ImageView communityPhoto;

    /**
     * Photo chosen through the upload helper; it stays null when none is picked and is passed on
     * as-is to the privacy screen or the create task.
     */
    private Uri communityUri = null;

    protected ImageUploadHelper uploadHelper;
    protected SkyMobileSetting settings;

    /**
     * Value of the chosen DomainTypeEnum, or -1 when none was given as an argument or chosen;
     * setDomainTypeUI turns -1 into Other.
     */
    protected int domainTypeInt = -1;

    /**
     * Categories offered in the type dialog; the subclass may replace the list with one passed as
     * an argument, and afterView only fetches from the server while it is empty.
     */
    protected ArrayList<CommunityCatEbo> catList = new ArrayList<CommunityCatEbo>();

    /**
     * Index into catList of the chosen category, -1 until one is matched or picked; onDonePressed
     * refuses to continue while it is -1.
     */
    private int selected = -1;
    /**
     * Index into the privacy options, 0 for public and 1 for private; the create task treats only
     * 0 as public.
     */
    private int privacySelected = 0;

    protected void afterView(){
        this.nameLi.setInputHint(getString(R.string.bdd_783m_2_hint_domainName, this.settings.getLowerDomainNamingByAppType()));
        this.communityPrivacySp.setLabelText(getString(R.string.bdd_system_common_header_privacy, this.settings.getDomainNamingByAppType()));

        // A non-empty list, such as one passed in as an argument, is used as it is and no request
        // is made.
        if(catList.size() == 0)
        RestRscHolder.getObjectMap(BDD764MRsc.class).listAllCatAsync( null,
            new CacheFirstApiCallback<List<CommunityCatEbo>>(this)
        {
            @Override
            public void onCacheFound(RestResult<List<CommunityCatEbo>> result)
            {
                if (result!=null && result.getEntity()!=null)
                {
                    // Cached entries are appended without clearing; onSuccess later clears and
                    // refills the list, so fresh data replaces them instead of doubling them.
                    BDD759MCreateDomainFragment.this.catList.addAll(result.getEntity());
                    setDomainTypeUI();

                }
            }

            @Override
            public void onSuccess(RestResult<List<CommunityCatEbo>> result)
            {
                if (result!=null && result.getEntity()!=null) {
                    BDD759MCreateDomainFragment.this.catList.clear();
                    BDD759MCreateDomainFragment.this.catList.addAll(result.getEntity());
                    setDomainTypeUI();
                }
            }
        });
        else setDomainTypeUI();
        setActionBarTitle(R.string.bdd_759m_1_header_createDomain);
    }

    protected void onUploadClicked(){
        this.uploadHelper.setIsFourToThreeRatio(true);
        this.uploadHelper.startChooser(this, true, false, true, this.helperCallback, true);
    }

    protected void editCommunityType(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Labels are built in catList order, so a dialog index maps straight back to the same
        // catList entry.
        String[] catNames = new String[catList.size()];
        for (int i =0; i<catList.size(); i++) {
            catNames[i] = catList.get(i).domainType.toString(getActivity());
        }
        // Preselects the entry whose label equals the current field text; with no match, selected
        // keeps its previous value, and -1 leaves no item checked.
        for (int i=0; i<catList.size(); i++) {
            if (catList.get(i).domainType.toString(getActivity()).equals(this.communityTypeSp.getInput().getText().toString())) {
                selected = i;
            }
        }
        builder.setSingleChoiceItems(catNames, selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog_, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                BDD759MCreateDomainFragment.this.communityTypeSp.setInputText(""+catNames[which]);
                selected =which;
                // The value is stored along with the index so that onDonePressed can find the same
                // category again.
                domainTypeInt = catList.get(which).domainType.value();
                dialog_.dismiss();

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        // Scrolls the list so the checked entry is visible when the dialog opens.
        dialog.getListView().setSelection(selected);
    }

    protected void editCommunityPrivacy(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Index 0 is public and 1 is private; privacySelected and the create task's public flag
        // rely on this order.
        final String[] options = new String[]{getString(R.string.bdd_759m_1_filterMenu_public),getString(R.string.bdd_759m_1_filterMenu_private)};
        for (int i =0; i<2; i++) {

            // Matches the field text so the check mark agrees with what is shown; with no match
            // the last choice, public at first, stays checked.
            if (options[i].equals(this.communityPrivacySp.getInput().getText().toString())) {
                privacySelected = i;
            }
        }
        builder.setSingleChoiceItems(options, privacySelected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog_, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                BDD759MCreateDomainFragment.this.communityPrivacySp.getInput().setText(""+options[which]);
                privacySelected =which;
                dialog_.dismiss();

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getListView().setSelection(privacySelected);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // uploadHelper is already set here because the subclass assigns it during onCreate;
        // restoring it before the view is built lets a pick still in progress when the fragment
        // was recreated reach helperCallback.
        if (savedInstanceState != null) {
            uploadHelper.onStateRestored(this, savedInstanceState, this.helperCallback);
        }


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the helper's pending state so that onCreateView can restore it after recreation.
        uploadHelper.onSaveState(outState);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every result is forwarded to the helper, which delivers a chosen image to
        // helperCallback.
        uploadHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both callbacks show the picked image and record it in communityUri, which onDonePressed
     * passes on.
     */
    private ImageUploadHelper.HelperCallback helperCallback = new ImageUploadHelper.HelperCallback() {
        @Override
        public void onFileReady(final Uri uri) {
            BDD759MCreateDomainFragment.this.communityPhoto.setImageURI(uri);
            BDD759MCreateDomainFragment.this.communityUri = uri;
        }

        @Override
        public void onFileReady(final List<String> paths, final int originRotation) {
            super.onFileReady(paths, originRotation);
            // When there are several paths, only the first becomes the domain photo; a null or
            // empty list leaves the current photo unchanged.
            if (paths != null && paths.isEmpty() == false) {
                final List<Uri> uris = new ArrayList<Uri>();
                for (final String path : paths) {
                    uris.add(Uri.fromFile(new File(path)));
                }

                BDDImageLoader.loadPhoto(BDD759MCreateDomainFragment.this.communityPhoto, uris.get(0));
                BDD759MCreateDomainFragment.this.communityUri = uris.get(0);
            }
        }
    };

    private String lowerCaseString(String string) {
        return string.toLowerCase(Locale.ROOT);
    }

    protected void onDonePressed(){
        if(checkAllInfoValid())
        {
            // selected stays -1 when no category matched domainTypeInt, for example while the list
            // is still loading, and the user never picked one.
            if(selected == -1)
            {
                showDialog(getString(R.string.bdd_759m_1_hint_communityType));
                return;
            }

            // Re-derives the index from domainTypeInt so the category with the stored value wins
            // over a stale index; if nothing matches, the current index is kept.
            for(int i=0; i<catList.size(); i++)
            {
                if(domainTypeInt == catList.get(i).domainType.value())
                {
                    selected = i;
                }
            }

            if(selected < 0)
                selected = 0;

            final DomainEbo ebo = new DomainEbo();
            ebo.description = this.descriptionLi.getInput().getText().toString();
            ebo.domainName = this.nameLi.getInput().getText().toString();
            // The id is lowercased before it is stored; an empty id passes validation.
            ebo.domainId = lowerCaseString(this.communityIdLi.getInput().getText().toString());
            ebo.domainType = catList.get(selected).domainType;

            // The first button opens the privacy screen; the second skips it and creates the
            // domain right away.
            final DialogHelper messageDialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getActivity().getString(R.string.bdd_759m_1_ppContent_setPrivacy));
            messageDialog.setButtonText(new CharSequence[]{getString(R.string.bdd_759m_1_btn_set), getString(R.string.bdd_759m_1_btn_skip)});
            messageDialog.setButtonListeners(v -> {
                messageDialog.dismiss();

                // Resets domainTypeInt from the chosen category so that the value sent on matches
                // ebo.domainType.
                domainTypeInt = catList.get(selected).domainType.value();
                // Everything the privacy screen needs goes into the Bundle, because this activity
                // finishes right after starting it.
                Bundle bundle = new Bundle();
                bundle.putSerializable("domainEbo", ebo);
                bundle.putParcelable("photoUri", BDD759MCreateDomainFragment.this.communityUri);
                bundle.putInt("domainTypeInt", BDD759MCreateDomainFragment.this.domainTypeInt);
                bundle.putInt("privacySelected", BDD759MCreateDomainFragment.this.privacySelected);
                SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDD754M6DomainSetPrivacyFragment_.class.getName()).args(bundle).start();
                getActivity().finish();
            }, v -> {
                messageDialog.dismiss();

                BDDCreateCommunityTask task = new BDDCreateCommunityTask(getActivity());
                task.setPhotoUri(BDD759MCreateDomainFragment.this.communityUri);
                task.setDomainTypeEnum(catList.get(selected).domainType);
                task.setDomainPublic(privacySelected == 0);
                task.execute(ebo);
            });
            messageDialog.show();
        }
    }

    /**
     * Checks run in order and stop at the first failure after showing its message: the name must
     * be non-empty and at most 40 characters, and the id at most 20; a 41-character name fails the
     * second check, and an empty id passes.
     */
    private boolean checkAllInfoValid() {
        if (StringUtil.isEmpty(this.nameLi.getInput().getText().toString())) {
            showDialog(getString(R.string.bdd_759m_1_msg_communityNameEmpty));
            return false;
        }
        if (this.nameLi.getInput().getText().toString().length() > 40) {
            showDialog(getString(R.string.bdd_system_common_msg_nameLimit));
            return false;
        }
        if (this.communityIdLi.getInput().getText().toString().length() > 20) {
            showDialog(getString(R.string.bdd_system_common_msg_idCriteria));
            return false;
        }

        return true;
    }

    private void setDomainTypeUI()
    {
        // A value above -1 came from the arguments or from an earlier choice; otherwise Other
        // becomes the default.
        if(this.domainTypeInt > -1)
        {
            this.communityTypeSp.setInputText(""+DomainTypeEnum.getEnum(this.domainTypeInt).toString(getActivity()));
            // The last category with the same value sets selected; if there is none, selected is
            // left as it was.
            for(int i=0; i<catList.size(); i++)
            {
                if(this.domainTypeInt == catList.get(i).domainType.value())
                {
                    selected = i;
                }
            }
        }
        else
        {
            this.domainTypeInt = DomainTypeEnum.Other.value();
            this.communityTypeSp.setInputText(DomainTypeEnum.getEnum(this.domainTypeInt).toString(getActivity()));
            for(int i=0; i<catList.size(); i++)
            {
                if(this.domainTypeInt == catList.get(i).domainType.value())
                {
                    selected = i;
                }
            }
        }

    }

    protected void afterInject(){}
}
