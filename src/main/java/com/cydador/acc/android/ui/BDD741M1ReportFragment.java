/*
 * Shows a list of report categories and, when one is tapped, sends a report about the content held
 * in reportData to the server. The row position picks the category, which is set on reportData
 * before buildData turns it into the request object. SendReportAsyncTask posts that object under
 * the domain id read in onCreate, and on success shows a thank-you dialog whose dismissal finishes
 * the host activity. The nested ReportData subclasses each fill the shared fields for one kind of
 * content (service item, photo, comment, user, chat message).
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserRptCategoryEnum;
import com.belvalia.bdd.api.android.data.UserRptContTypeEnum;
import com.belvalia.bdd.api.android.data.UserUserReportArgData;
import com.belvalia.bdd.api.android.resource.BDD771MRsc;
import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.ui.chat.ChatMessageWrapper;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.io.Serializable;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD741M1ReportFragment extends AmaFragment implements AdapterView.OnItemClickListener{
    /**
     * Must hold one of the ReportData subclasses before a row is tapped; onItemClick only adds the
     * category to it.
     */
    protected ReportData reportData;
    private String did;

    protected ListView lv_reportTypeList;

    SkyMobileSetting setting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setTitle(getActivity(), R.string.bdd_system_common_ppContent_reportTypeHeader);
        // setting must be non-null here; the domain id is captured once and later used by the
        // background send.
        did = setting.getCurrentDomainId();
    }

    protected void afterViews() {
        FragmentActivity activity = getActivity();
        // Row order matters: onItemClick maps row position p to UserRptCategoryEnum.getEnum(p +
        // 1), so the first row (position 0) is looked up as 1.
        String[] reportTypes = new String[]{
                UserRptCategoryEnum.Advertisement.toString(activity),
                UserRptCategoryEnum.Offensive.toString(activity),
                UserRptCategoryEnum.SexualContent.toString(activity),
                UserRptCategoryEnum.Harassment.toString(activity),
                UserRptCategoryEnum.Violence.toString(activity),
                UserRptCategoryEnum.Others.toString(activity)};
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, reportTypes);
        lv_reportTypeList.setAdapter(arrayAdapter);
        lv_reportTypeList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, tapping the fifth row (position 4) looks up getEnum(5).
        UserRptCategoryEnum urce = UserRptCategoryEnum.getEnum(position+1);
        reportData.setCategory(urce);
        // buildData throws IllegalArgumentException when the category or content type is missing,
        // and that exception leaves this click handler before any task starts.
        UserUserReportArgData data = reportData.buildData(); 
        new SendReportAsyncTask(getActivity()).execute(data);
    }

    public static class SvcPhotoItemReportData extends SvcItemDetailReportData {

        public SvcPhotoItemReportData(String svcItemKey, String svcItemCreatorUid, String photoUrl) {
            // The superclass constructor rejects a null key or creator uid before the photo url is
            // checked, so the photo report also carries the service item content type.
            super(svcItemKey, svcItemCreatorUid);
            if (photoUrl == null)
                throw new IllegalArgumentException("photoUrl should not be null");
            this.url = photoUrl;
        }
    }

    public static class SvcItemDetailReportData extends ReportData {

        public SvcItemDetailReportData(String svcItemKey, String svcItemCreatorUid) {
            if (svcItemKey == null)
                throw new IllegalArgumentException("svcItemId should not be null");
            if (svcItemCreatorUid == null)
                throw new IllegalArgumentException("svcItemCreatorUid should not be null");
            this.contType = UserRptContTypeEnum.SvcItem;
            this.itemKey = svcItemKey;
            this.contCreatorUid = svcItemCreatorUid;
        }
    }

    public static class CommentReportData extends ReportData {

        public CommentReportData(CommentData commentData) {
            if (commentData == null)
                throw new IllegalArgumentException("commentData should not be null");
            this.contType = UserRptContTypeEnum.Comment;
            // commentData.userInfo must be non-null here. This report identifies the creator by
            // numeric oid, not by uid.
            this.contCreatorOid = commentData.userInfo.userOid;
            this.itemKey = commentData.commentKey;
            this.contentId = commentData.commentUuid;
            this.content = commentData.content;
        }
    }

    public static class UserReportData extends ReportData {

        public UserReportData(String domainId, String tabbedId,
                                String fromUserId) {
            this.contType = UserRptContTypeEnum.Message;
            this.contCreatorUid = fromUserId;
            // With domainId "d1", tabbedId "t2" and fromUserId "u3" this yields
            // "did:d1,tid:t2,uid:u3". Locale.US keeps the text independent of the device locale,
            // and a null argument is written as "null" by %s.
            this.contentId = String.format(
                    Locale.US,
                    "did:%s,tid:%s,uid:%s",
                    domainId, tabbedId, fromUserId);
            this.content = "ReportUser";
        }
    }

    public static class ChatMessageReportData extends ReportData {

        public ChatMessageReportData(ChatMessageWrapper chatMessageWrapper) {
            if (chatMessageWrapper == null)
                throw new IllegalArgumentException("chatMessageWrapper should not be null");
            ChatMessage chatMessage = chatMessageWrapper.getCm();
            this.contType = UserRptContTypeEnum.Message;
            this.contCreatorUid = chatMessage.getFromUid();
            // Set before the switch so message types not listed below still carry the message id,
            // with content and url left null.
            this.contentId = chatMessage.id;
            switch(chatMessage.type){
                case PlainText:
                case PreviewUrlText:
                    contentId = chatMessage.id;
                    content = chatMessage.message;//type String
                    break;
                case Photo:
                    contentId = chatMessage.id;
                    // Photo messages are reported by the small image url rather than by text.
                    url = chatMessage.image.smallUrl;
                    break;
                case AudioFile:
                    contentId = chatMessage.id;
                    url = chatMessage.audioFile.uri.toString();
                    break;
                case NotifServiceChatRoom:
                    contentId = chatMessage.id;
                    content = chatMessageWrapper.getNotifyMessage();
                    break;
            }
        }
    }

    public static class ReportData implements Serializable {

        /**
         * A fixed id keeps serialized instances readable across builds of this class.
         */
        private static final long serialVersionUID = 1L;

        public UserRptCategoryEnum category = null; 
        public UserRptContTypeEnum contType = null;
        public String contCreatorUid = null;
        public Integer contCreatorOid = null;
        public String itemKey = null;
        public String contentId = null;
        public String content = null;
        public String url = null;

        public void setCategory(UserRptCategoryEnum category) {
            this.category = category;
        }

        /**
         * Copies every field into a new request object; only category and contType are checked,
         * and the other fields may stay null.
         */
        public UserUserReportArgData buildData() {
            if (category == null)
                throw new IllegalArgumentException("category should not be null");
            if (contType == null || contType == UserRptContTypeEnum.Unused_0)
                throw new IllegalArgumentException("contType should not be null or Unused_0");
            UserUserReportArgData data = new UserUserReportArgData();
            data.category = category;
            data.contType = contType;
            data.contCreatorUid = contCreatorUid;
            data.contCreatorOid = contCreatorOid;
            data.itemKey = itemKey;
            data.contentId = contentId;
            data.content = content;
            data.url = url;
            return data;
        }
    }

    private class SendReportAsyncTask extends AccAsyncTask<UserUserReportArgData, Void, Boolean> {
        SendReportAsyncTask(Context context) {
            super(context);
        }

        @Override
        protected Boolean doInBackground(UserUserReportArgData... datas) {
            // Only the first argument passed to execute is sent.
            Ids ids = new Ids().did(did);
            RestResult<Object> result = RestRscHolder.getObjectMap(BDD771MRsc.class).userReportSync(datas[0], ids);
            // Any result with isSuccess makes the task return true; the 204 check only picks which
            // debug line is logged.
            if(result.isSuccess()){
                if(result != null && result.getStatus() == 204){
                    logger.debug("report success");
                }else {
                    logger.debug("report failed");
                }
                return true;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // The dialog is shown only on success and while the activity is usable; on failure
            // nothing is shown to the user.
            if(success && UiUtils.isActivityAvailable(getActivity())) {
                MessageUtil.showDialogNoTrack(getActivity(),
                        getString(R.string.bdd_system_common_ppContent_reportThankYou),
                        dialog -> {
                            dialog.dismiss();
                            // Closing the thank-you dialog ends the whole host activity, not just
                            // this fragment.
                            getActivity().finish();
                        });
            }
        }
    }

    private static final Logger logger = LoggerFactory.getLogger(BDD741M1ReportFragment.class);
}
