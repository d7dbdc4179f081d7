/*
 * Shows a two-field form and, when the search control is clicked, returns both field texts to the
 * hosting activity as extras "arg1" and "arg2" with result code 1, then closes that activity.
 */
package com.cydador.bdd.android.ui;

import android.content.Intent;
import android.widget.EditText;

import com.ralvovo.ama.ui.AmaFragment;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//@formatter:off
@EFragment(
   resName = "activity_main"
)
//@formatter:on
public class TestFragment extends AmaFragment
{
   private static final Logger logger = LoggerFactory.getLogger(TestFragment.class);

   @ViewById(resName = "text1")
   protected EditText text1;

   @ViewById(resName = "text2")
   protected EditText text2;

   @Override
   public void onDestroy()
   {
      logger.debug("onDestroy");
      super.onDestroy();
   }

   @Click(resName = "search")
   protected void onSearch()
   {
      logger.debug("search");
      Intent intent = new Intent();
      intent.putExtra("arg1", text1.getText().toString());
      intent.putExtra("arg2", text2.getText().toString());

      // The result has to be set before finish() so that it reaches the caller; the same activity
      // is asked for each time, once to set the result and once to close.
      getActivity().setResult(1, intent);
      getActivity().finish();
   }
}
