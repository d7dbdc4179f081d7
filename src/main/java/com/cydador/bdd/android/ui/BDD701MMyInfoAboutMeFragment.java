/*
 * About-me edit screen. When done is pressed, it posts the entered text to the server on a
 * background task. On a 204 response it shows a success toast and finishes the hosting activity
 * with Type.ABOUT_ME and the text as result extras. Any other outcome leaves the screen open.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserBrandSetAboutMeArgData;
import com.belvalia.bdd.api.android.resource.BDD701MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;

/**
 * About Me edit screen.
 *
 */
public class BDD701MMyInfoAboutMeFragment extends BDD701MMyInfoEditFragment {
	@Override
	protected String getHint() {
		return getString(R.string.bdd_701m_1_hint_aboutMe);
	}

	@Override
	protected void callingUpdateApi() {
		// Each press of done creates and starts a new task, which is then passed to
		// manageAsyncTask.
		SetAboutMeTask setAboutMeTask = new SetAboutMeTask(getActivity());
		setAboutMeTask.execute();
        manageAsyncTask(setAboutMeTask);
	}

	private class SetAboutMeTask extends AccAsyncTask<Void, Void, RestResult<Object>> {
	    private String contentStr;

	    SetAboutMeTask(Context context) {
	        super(context);
	        // The text is read on the calling thread and kept for onPostExecute.
	        contentStr = contentEt.getText().toString();
	    }

        @Override
        protected RestResult<Object> doInBackground(Void... params) {
            UserBrandSetAboutMeArgData data =
                    new UserBrandSetAboutMeArgData();
            data.aboutMe = contentStr;
            BDD701MRsc bdd701MRsc = RestRscHolder.getObjectMap(BDD701MRsc.class);
            // Runs off the main thread; the ids argument passed here is null.
            return bdd701MRsc.setAboutMeSync(data, null);
        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);

            // Only status 204 counts as success; a null result or any other status does nothing
            // further after the super call.
            if (result != null && result.getStatus() == 204) {
                Activity activity = getActivity();
                // The fragment may have been detached while the request ran; in that case nothing
                // is shown or returned.
                if (activity != null) {
                    Toast.makeText(activity, R.string.bdd_system_common_msg_successful, Toast.LENGTH_SHORT)
                            .show();
                    Intent intent = new Intent();
                    intent.putExtra(EXTRAS_TYPE, Type.ABOUT_ME);
                    intent.putExtra(EXTRAS_CONTENT, contentStr);
                    // The caller receives RESULT_OK with the type and the exact text that was
                    // sent.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        }
    }
}
