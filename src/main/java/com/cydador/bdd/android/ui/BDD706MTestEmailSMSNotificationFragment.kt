/*
 * Lets the user ask for a test notification of one of three types (OTP email, normal email or SMS)
 * by pressing a button. onViewCreated titles the action bar and wires the buttons. Each click
 * builds a request and sends it asynchronously through BDD771MRsc, then shows a success toast.
 */
package com.cydador.bdd.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.NotificationTestNotificationArgData
import com.belvalia.bdd.api.android.data.TestNotifTypeEnum
import com.belvalia.bdd.api.android.resource.BDD771MRsc
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.MessageUtil

open class BDD706MTestEmailSMSNotificationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_test_email_sms_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity is null once the fragment is detached, and actionBar can also be null, so the
        // safe calls skip the title rather than crash.
        val actionBar = activity?.actionBar
        actionBar?.title = "Test Email/SMS Notification"
        setViews(view)
    }

    private fun setViews(rootView: View){
        // Each button maps to exactly one TestNotifTypeEnum value.
        rootView.findViewById<View>(R.id.bt_sendOTPEmail).setOnClickListener { test(TestNotifTypeEnum.OTP_Email) }
        rootView.findViewById<View>(R.id.bt_sendNormalEmail).setOnClickListener { test(TestNotifTypeEnum.Email) }
        rootView.findViewById<View>(R.id.bt_sendSMS).setOnClickListener { test(TestNotifTypeEnum.SMS) }
    }

    private fun test(testType : TestNotifTypeEnum){
        // Only testType is set on the request.
        val data = NotificationTestNotificationArgData()
        data.testType = testType
        // Only onSuccess is overridden, so any other outcome is left to LongTermApiCallback, which
        // is given this fragment.
        RestRscHolder.getObjectMap(BDD771MRsc::class.java).testNotificationAsync(data,null, object : LongTermApiCallback<Void>(this@BDD706MTestEmailSMSNotificationFragment) {
            override fun onSuccess(result: RestResult<Void>) {
                MessageUtil.showToastNoTrack(activity, R.string.bdd_system_common_msg_successful)
            }
        })
    }
}
