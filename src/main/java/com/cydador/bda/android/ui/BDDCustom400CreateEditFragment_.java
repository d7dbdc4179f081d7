/*
 * Sets up the album create/edit fragment, and this subclass is the one that is actually
 * instantiated. onCreate installs this fragment's notifier, and init_ registers the fragment as a
 * listener, reads the arguments and gets the input service and helper singletons. When the view is
 * created, onViewCreated notifies the listener, and onViewChanged binds edit_name and edit_memo
 * and then calls onAfterViews. The builder writes arguments under the same key constants that
 * injectFragmentArguments_ reads back, and the options menu is wired here to doneSelected.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdd.R;
import com.cydador.acc.android.util.ParticularTidUtil_;
import com.cydador.acc.android.util.TenantNameUtils_;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom400CreateEditFragment_
  extends BDDCustom400CreateEditFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{

  /**
   * Holds the inflated root. It is null before onCreateView and after onDestroyView.
   */
  private View contentView_;
  /**
   * This fragment's own notifier, made the active one only during onCreate.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * These keys are shared by FragmentBuilder_ and injectFragmentArguments_. Both sides must use
   * the same string for a value to arrive.
   */
  public final static String ALBUM_EBO_ARG = "albumEbo";
  public final static String IS_FROM_WALL_ARG = "isFromWall";
  public final static String IS_MY_ALBUM_ARG = "isMyAlbum";
  public final static String IS_MY_SELF_ARG = "isMySelf";
  public final static String IS_MY_MOMENT_ARG = "isMyMoment";
  public final static String IS_FROM_ADD_BUTTON_ARG = "isFromAddButton";
  public final static String TID_ARG = "tid";
  public final static String DID_ARG = "did";
  public final static String FUNCTION_TYPE_ARG = "functionType";

  @SuppressWarnings("unchecked")
  @Override
  public<T> T getBean(Class<T> beanClass) {
    // Returns null for a class that was never stored, because this is a plain HashMap lookup with
    // an unchecked cast.
    return ((T)beans_.get(beanClass));
  }

  @Override
  public<T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean) ;
  }

  private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping the notifier makes the registration in init_ attach to this fragment. The previous
    // notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so the arguments and helpers are already set when the base class
    // starts.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null whenever there is no content view, so view lookups must wait until onCreateView
    // has run.
    return (contentView_ == null)?null:((T) contentView_ .findViewById(id));
  }

  @Override
  public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    // Uses the superclass's view if it gives one, and otherwise inflates the album create/edit
    // layout.
    contentView_= super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ =inflater.inflate(R.layout.bdd_custom400_album_create_edit, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Drops the view references so destroyed views are not kept. onViewChanged binds them again
    // when the view is recreated.
    super.onDestroyView();
    contentView_ = null;
    edit_name = null;
    edit_memo = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    // Calls getActivity, so the fragment must already be attached when onCreate runs.
    imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
    tenantNameUtils = TenantNameUtils_.getInstance_(getActivity());
    particularTidUtil = ParticularTidUtil_.getInstance_(getActivity());
    mSettings = SkyMobileSetting_.getInstance_(getActivity());
    mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, and through it onAfterViews, after the base class has finished
    // onViewCreated.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static BDDCustom400CreateEditFragment_.FragmentBuilder_ builder() {
    return new BDDCustom400CreateEditFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    edit_name = ((EditText) hasViews.internalFindViewById(R.id.edit_name));
    edit_memo = ((ContactsCompletionView) hasViews.internalFindViewById(R.id.edit_memo));
    // This must stay after both lookups, because onAfterViews uses edit_name and edit_memo
    // immediately.
    onAfterViews();
  }

  /**
   * Only keys that are present overwrite fields, so missing ones keep their defaults (isFromWall
   * false, isFromAddButton false). A null bundle leaves every field unchanged.
   */
  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    if (args!= null) {
      if (args.containsKey(ALBUM_EBO_ARG)) {
        albumEbo = ((AlbumEbo) args.getSerializable(ALBUM_EBO_ARG));
      }
      if (args.containsKey(IS_FROM_WALL_ARG)) {
        isFromWall = args.getBoolean(IS_FROM_WALL_ARG);
      }
      if (args.containsKey(IS_MY_ALBUM_ARG)) {
        isMyAlbum = args.getBoolean(IS_MY_ALBUM_ARG);
      }
      if (args.containsKey(IS_MY_SELF_ARG)) {
        isMySelf = args.getBoolean(IS_MY_SELF_ARG);
      }
      if (args.containsKey(IS_MY_MOMENT_ARG)) {
        isMyMoment = args.getBoolean(IS_MY_MOMENT_ARG);
      }
      if (args.containsKey(IS_FROM_ADD_BUTTON_ARG)) {
        isFromAddButton = args.getBoolean(IS_FROM_ADD_BUTTON_ARG);
      }
      if (args.containsKey(TID_ARG)) {
        tid = args.getString(TID_ARG);
      }
      if (args.containsKey(DID_ARG)) {
        did = args.getString(DID_ARG);
      }
      if (args.containsKey(FUNCTION_TYPE_ARG)) {
        functionType = ((FunctionType) args.getSerializable(FUNCTION_TYPE_ARG));
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    menuInflater.inflate(R.menu.bdd_actionbar_right, menu);
    // menuDone is stored here, before onPrepareOptionsMenu sets its title.
    this.menuDone = menu.findItem(R.id.done);
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The done item goes to doneSelected and is consumed. Any other item is passed to the
    // superclass.
    if (item.getItemId() == R.id.done) {
      doneSelected();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Collects arguments into a Bundle through chained setters. start in the base class uses only
   * args(), which returns the Bundle without creating a fragment.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<BDDCustom400CreateEditFragment_.FragmentBuilder_, BDDCustom400CreateEditFragment>
  {


    @Override
    public BDDCustom400CreateEditFragment build() {
      BDDCustom400CreateEditFragment_ fragment_ = new BDDCustom400CreateEditFragment_();
      // The fragment gets the builder's bundle, which injectFragmentArguments_ reads during
      // onCreate.
      fragment_.setArguments(args);
      return fragment_;
    }

    public BDDCustom400CreateEditFragment_.FragmentBuilder_ albumEbo(AlbumEbo albumEbo) {
      args.putSerializable(ALBUM_EBO_ARG, albumEbo);
      return this;
    }

    public BDDCustom400CreateEditFragment_.FragmentBuilder_ isFromWall(boolean isFromWall) {
      args.putBoolean(IS_FROM_WALL_ARG, isFromWall);
      return this;
    }

    public BDDCustom400CreateEditFragment_.FragmentBuilder_ isMyAlbum(boolean isMyAlbum) {
      args.putBoolean(IS_MY_ALBUM_ARG, isMyAlbum);
      return this;
    }

    public BDDCustom400CreateEditFragment_.FragmentBuilder_ isMySelf(boolean isMySelf) {
      args.putBoolean(IS_MY_SELF_ARG, isMySelf);
      return this;
    }

    public BDDCustom400CreateEditFragment_.FragmentBuilder_ isMyMoment(boolean isMyMoment) {
      args.putBoolean(IS_MY_MOMENT_ARG, isMyMoment);
      return this;
    }

    public BDDCustom400CreateEditFragment_.FragmentBuilder_ isFromAddButton(boolean isFromAddButton) {
      args.putBoolean(IS_FROM_ADD_BUTTON_ARG, isFromAddButton);
      return this;
    }

    public BDDCustom400CreateEditFragment_.FragmentBuilder_ tid(String tid) {
      args.putString(TID_ARG, tid);
      return this;
    }

    public BDDCustom400CreateEditFragment_.FragmentBuilder_ did(String did) {
      args.putString(DID_ARG, did);
      return this;
    }

    public BDDCustom400CreateEditFragment_.FragmentBuilder_ functionType(FunctionType functionType) {
      args.putSerializable(FUNCTION_TYPE_ARG, functionType);
      return this;
    }

  }

}
