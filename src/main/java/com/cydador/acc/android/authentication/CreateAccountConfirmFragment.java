/*
 * Offers a create-or-existing choice: create continues through the authenticator activity, while
 * existing-user first shows a two-button message dialog and skips account creation only from its
 * second listener.
 */
package com.cydador.acc.android.authentication;

import android.content.DialogInterface;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;

public class CreateAccountConfirmFragment extends AuthenticatorFragment implements DialogInterface.OnClickListener{

	protected void onCreateAccountClick() {
		getAuthenticatorActivity().onContinueCreateAccount();
	}

	protected void onExistingUserClick() {
		DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getActivity().getString(R.string.bdd_770m_3_ppContent_existingAccount));
		// The first listener only closes the dialog; the second closes it and then skips account
		// creation.
		dialog.setButtonListeners(v -> dialog.dismiss(), v -> {
            dialog.dismiss();
            getAuthenticatorActivity().onSkipCreateAccount();
        });
		dialog.show();
	}
	
	protected void afterViews() {
		getAuthenticatorActivity().getActionBar().setTitle(R.string.bdd_770m_3_header_createAccount);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button skips creation; any button dismisses the dialog.
		if(which == DialogInterface.BUTTON_POSITIVE) {
			getAuthenticatorActivity().onSkipCreateAccount();
		}
		dialog.dismiss();
	}
}
