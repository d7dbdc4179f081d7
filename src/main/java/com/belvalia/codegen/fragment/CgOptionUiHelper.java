/*
 * Wires a fragment's floating option widget, which is either a single button or a menu of buttons,
 * to the fragment's option handling, and switches it off and on around a list action mode. init
 * needs the fragment's view to exist. It finds the widget by tag, hides it when the fragment lacks
 * update permission, and otherwise caches the button or menu, the list view and the action-mode
 * bar. The show, hide and setVisibility calls act on whichever widget was cached, checking the
 * menu first. enterActionMode and exitActionMode rely on the list view and action-mode bar set by
 * init, and exit restores the click listener that enter saved.
 */
package com.belvalia.codegen.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belvalia.codegen.R;
import com.ralvovo.ama.widget.PromotedActionsButton;
import com.ralvovo.ama.widget.PromotedActionsMenu;

public class CgOptionUiHelper {
  /**
   * init sets at most one of fam and fab, depending on the tagged widget's type; both stay null
   * when the widget is hidden for lack of permission or is neither type.
   */
  private PromotedActionsMenu fam;
  private PromotedActionsButton fab;

  private ListView listView;
  private View actionModeOption;

  /**
   * While true, showFloatingOption does nothing, so the floating widget cannot come back during
   * action mode.
   */
  private boolean isInActionMode = false;
  /**
   * Holds the list's own click listener while action mode replaces it, so exitActionMode can put
   * it back.
   */
  private AdapterView.OnItemClickListener originSelectedListener;

  private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      View confirm = actionModeOption.findViewById(R.id.option_confirm);
      // The confirm option tracks the checked count: checking the first item shows it, and
      // unchecking the last one hides it again.
      int visible_gone = listView.getCheckedItemCount() > 0 ? View.VISIBLE : View.GONE;
      if (confirm != null) {
        confirm.setVisibility(visible_gone);
      }
    }
  };

  public void init(CgBaseFragment frag) {
    View root = frag.getView();
    if (root == null) { return; }

    View optionContainer = findFloatingOption(frag);
    if (optionContainer == null) { return; }

    // The list view is looked up whether or not the fragment has update permission.
    listView = (ListView) root.findViewById(R.id.pdr_list_view);
    // the floating option is either a single button or a menu of buttons
    if (frag.hasUpdatePermission()) {
      optionContainer.setVisibility(View.VISIBLE);
      if (optionContainer instanceof PromotedActionsButton) {
        fab = (PromotedActionsButton) optionContainer;
        // A null menu makes the button use a plain click listener instead of the menu's listener.
        init(frag, null, fab);
      } else if(optionContainer instanceof PromotedActionsMenu) {
        fam = (PromotedActionsMenu) optionContainer;
        init(frag, fam);
      }
      // Only looked up on the permission branch, so actionModeOption stays null when the widget is
      // hidden.
      actionModeOption = findActionModeOption(frag);
    } else {
      optionContainer.setVisibility(View.GONE);
    }
  }

  /**
   * With a menu, the menu's listener supplies the clicked button id; without one, the view's own
   * id is used. Either way the fragment receives that id as the selected option.
   */
  private void init(final CgBaseFragment frag, final PromotedActionsMenu fammy, PromotedActionsButton button) {
    if (fammy != null) {
      button.setOnFabClickListener(new PromotedActionsMenu.PromoteButtonListener() {
        @Override
        public void onButtonClick(int id) {
          frag.onOptionsItemSelected(id);
        }
      }, fammy);
    } else {
      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          frag.onOptionsItemSelected(v.getId());
        }
      });
    }
  }


  private void init(CgBaseFragment frag, PromotedActionsMenu fammy) {
    for (int i = 0; i < fammy.getChildCount(); i++) {
      View child = fammy.getChildAt(i);
      int id = child.getId();
      //is it button
      if (id <= 0 || !(child instanceof PromotedActionsButton)) { continue; }
      // Only buttons whose resource entry name starts with "option" are wired; other buttons in
      // the menu keep whatever listener they had.
      if (frag.getResources().getResourceEntryName(id).startsWith("option")) {
        PromotedActionsButton button = (PromotedActionsButton) child;
        init(frag, fammy, button);
      }
    }
  }

  public void setVisibility(int visibility) {
    if (fam != null) {
      fam.setVisibility(visibility);
    } else if (fab != null) {
      fab.setVisibility(visibility);
    }
  }

  public void hideFloatingOption(final boolean postCall) {
    if (getOptionWidgetVisibility() == View.VISIBLE) {
      if (fam != null) {
        fam.setVisibility(View.GONE);
      } else if (fab != null) {
        fab.setVisibility(View.GONE);
      }
    }
  }

  public void showFloatingOption(final boolean postCall) {
    if (!isInActionMode && getOptionWidgetVisibility() != View.VISIBLE) {
      if (fam != null) {
        fam.setVisibility(View.VISIBLE);
      } else if (fab != null) {
        fab.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Reports VISIBLE when neither widget is cached, so hideFloatingOption then finds nothing to
   * hide and showFloatingOption skips.
   */
  private int getOptionWidgetVisibility() {
    if (fam != null) {
      return fam.getVisibility();
    } else if (fab != null) {
      return fab.getVisibility();
    }
    return View.VISIBLE;
  }

  public void enterActionMode() {
    isInActionMode = true;

    // The fragment's listener is saved here and restored in exitActionMode; calling this twice
    // without exiting would save the action-mode listener itself.
    originSelectedListener = listView.getOnItemClickListener();
    listView.setOnItemClickListener(itemClickListener);


    // The confirm option starts hidden and is shown again by itemClickListener once an item is
    // checked.
    View confirm = actionModeOption.findViewById(R.id.option_confirm);
    if (confirm != null) {
      confirm.setVisibility(View.GONE);
    }

    if (fam != null) {
      // The bar is shown in one posted message and the widget is hidden in a second, later one, so
      // the bar appears before the floating widget is removed.
      fam.post(new Runnable() {
        @Override
        public void run() {
          actionModeOption.setVisibility(View.VISIBLE);
          postVisibilityChange(fam, View.GONE);
        }
      });
    } else if (fab != null) {
      fab.post(new Runnable() {
        @Override
        public void run() {
          actionModeOption.setVisibility(View.VISIBLE);
          postVisibilityChange(fab, View.GONE);
        }
      });
    }
  }

  private void postVisibilityChange(final View view, final int visibility) {
    view.post(new Runnable() {
      @Override
      public void run() {
        view.setVisibility(visibility);
      }
    });
  }

  /**
   * Sets both widgets visible directly, without the visibility check that showFloatingOption
   * makes.
   */
  public void exitActionMode() {
    isInActionMode = false;

    listView.setOnItemClickListener(originSelectedListener);
    if (fam != null) {
      fam.setVisibility(View.VISIBLE);
    }
    if (fab != null) { fab.setVisibility(View.VISIBLE); }
    actionModeOption.setVisibility(View.GONE);
  }

  /**
   * Searches the whole fragment view tree for the view tagged "floating_option".
   */
  private View findFloatingOption(CgBaseFragment frag) {
    if (frag.getView() != null) {
      return frag.getView().findViewWithTag("floating_option");
    } else {
      return null;
    }
  }

  private View findActionModeOption(CgBaseFragment frag) {
    if (frag.getView() != null) {
      return frag.getView().findViewWithTag("action_mode_option");
    } else {
      return null;
    }
  }

  public PromotedActionsMenu getFloatingMenu() {
    return fam;
  }

  public PromotedActionsButton getFloatingActionButton() { return fab; }
}
