/*
 * Lets the user choose between automatic approver assignment and a manually picked approver, using
 * two radio buttons and a CgEformSuggestView. getValue returns the suggest view's value while the
 * manual button is checked and EformAssignTypeEnum.Auto otherwise, and setValue picks the button
 * from the value's type. User actions set a dirty flag that isValueChanged reports and
 * resetValueChange clears; setValue leaves it untouched.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;

import com.belvalia.codegen.R;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.util.AppType;
import com.solrotor.abs.android.data.EformAssignTypeEnum;

public class CgEformApprovalView extends LabeledWidget
{
  private CgEformSuggestView suggestView;

  private RadioButton hr;
  private RadioButton mannal;


  private boolean dirty;

  public CgEformApprovalView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public CgEformApprovalView(Context context)
  {
    super(context);
  }

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup root)
  {

    View root2 = inflater.inflate(R.layout.cg_eform_approval_view, root, false);

    // Clears the padding of the container passed in, not of the inflated layout.
    root.setPadding(0,0,0,0);

    hr = root2.findViewById(R.id.hr_system);
    mannal = root2.findViewById(R.id.mannal_select);

    hr.setText(EformAssignTypeEnum.Auto.toString(getContext()));

    suggestView = root2.findViewById(R.id.choose_approver);

    // Listeners are attached in posted runnables, so they take effect only once the views' message
    // queue runs them, after this method returns.
    setSuggestViewListener();

    setRadioButtonListener(hr);
    setRadioButtonListener(mannal);

    return root2;
  }

  private void setSuggestViewListener()
  {
    suggestView.post(new Runnable()
    {
      @Override
      public void run()
      {
        suggestView.setSuggestOnClickListener(new CgEformSuggestView.SuggestOnClickListener()
        {
          @Override
          public void suggestOnClick()
          {
            // Picking through the suggest view always marks a change and switches to manual
            // assignment.
            setValueChange();
            hr.setChecked(false);
            mannal.setChecked(true);
          }
        });
      }
    });

  }

  private OnClickListener radioButtonClick = new OnClickListener()
  {
    @Override
    public void onClick(View v)
    {
      if (v.getId() == R.id.hr_system)
      {
        // A change is marked only when the selection really switches; tapping the automatic button
        // while it is already selected leaves dirty as it was.
        if (mannal.isChecked())
          setValueChange();
        mannal.setChecked(false);
      }
      else if (v.getId() == R.id.mannal_select)
      {
        if (hr.isChecked())
          setValueChange();

        hr.setChecked(false);
        // Choosing manual also forwards a click, with a null view, to the suggest view.
        suggestView.onClick(null);
      }
    }
  };

  private void setRadioButtonListener(RadioButton rb)
  {
    rb.post(new Runnable()
    {
      @Override
      public void run()
      {
        rb.setOnClickListener(radioButtonClick);
      }
    });
  }

  @Override
  public boolean isValueChanged()
  {
    return dirty;
  }

  @Override
  public void resetValueChange()
  {
    dirty = false;
  }

  @Override
  public void setValueChange()
  {
    dirty = true;
  }

  @Override
  protected boolean isInputWidget()
  {
    return false;
  }

  @Override
  protected void onStyleView(Context context, AttributeSet attrs)
  {
    super.onStyleView(context, attrs);

    if (AppType.isBuddyType(context))
      setInfo(getResources().getString(com.solrotor.abs.R.string.abs_system_common_info_specificApprover));
    else
      setInfo(getResources().getString(com.solrotor.abs.R.string.abs_system_common_info_specificApproverW));
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    // Resets the top label style on every call, whether enabling or disabling.
    setTopLabelTextStyle(R.style.list_subtitle_dark);
  }

  public void setCgPage(CgPage cgPage)
  {
    // Works only after onCreateContentView has assigned suggestView; the same holds for
    // setFragmentManager.
    suggestView.setCgPage(cgPage);
  }

  public void setFragmentManager(FragmentManager fm)
  {
    suggestView.setFragmentManager(fm);
  }

  @Override
  public void setValue(Object obj)
  {
    if (obj instanceof LabelValueBean)
    {
      hr.setChecked(false);
      // The bean is stored in the suggest view, and getValue reads it back from there while manual
      // is checked.
      suggestView.setValue(obj);
      mannal.setChecked(true);
    }
    else
    {
      // Any value that is not a LabelValueBean, including null, selects automatic assignment. The
      // manual button is cleared here.
      mannal.setChecked(false);
      hr.setChecked(true);
    }
  }

  @Override
  public Object getValue()
  {
    if (mannal.isChecked())
      return suggestView.getValue();
    else
      return EformAssignTypeEnum.Auto;
  }

}
