/*
 * Professional edit screen. Pressing done posts the entered text on a background task. A 204
 * response shows a success toast and closes the hosting activity with Type.PROFESSIONAL and the
 * text as result extras. Any other outcome leaves the screen open.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserBrandSetProfessionalArgData;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;

/**
 * Professional edit screen.
 *
 */
public class BDD701MMyInfoProfessionalFragment extends BDD701MMyInfoEditFragment {
	@Override
	protected String getHint() {
		return getString(R.string.bdd_701m_1_hint_Profession);
	}
	
	@Override
	protected void callingUpdateApi() {
		// Every press of done starts a fresh task, which is then handed to manageAsyncTask.
		SetProfessionalTask setProfessionalTask = new SetProfessionalTask(getActivity());
		setProfessionalTask.execute();
        manageAsyncTask(setProfessionalTask);
	}
	
	private class SetProfessionalTask extends AccAsyncTask<Void, Void, RestResult<Object>> {
	    private String contentStr;

	    SetProfessionalTask(Context context) {
	        super(context);
	        // The text is read on the calling thread and kept for onPostExecute.
	        contentStr = contentEt.getText().toString();
	    }
        @Override
        protected RestResult<Object> doInBackground(Void... params) {

            UserBrandSetProfessionalArgData data =
                new UserBrandSetProfessionalArgData();
            data.professional = contentStr;
            BDD701MRsc bdd701MRsc = RestRscHolder.getObjectMap(BDD701MRsc.class);
            // Executes on a background thread and passes null ids, so the request carries no did.
            return bdd701MRsc.setProfessionalSync(data, null);
        }
        
        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);
            
            // Success means a non-null result with status 204; anything else ends after the super
            // call.
            if (result != null && result.getStatus() == 204) {
                Activity activity = getActivity(); 
                // Skips the toast and result if the fragment is no longer attached to an activity.
                if (activity != null) {
                    Toast.makeText(activity, R.string.bdd_system_common_msg_successful, Toast.LENGTH_SHORT)
                        .show();
                    Intent intent = new Intent();
                    intent.putExtra(EXTRAS_TYPE, Type.PROFESSIONAL);
                    intent.putExtra(EXTRAS_CONTENT, contentStr);
                    // Returns RESULT_OK with the type and the text that was actually sent, then
                    // closes the activity.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        }
        
    }
}
