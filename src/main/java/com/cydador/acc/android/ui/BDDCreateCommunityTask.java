/*
 * Creates a community on the server from the passed DomainEbo plus the permission and visibility
 * options set beforehand, and caches the returned domain and its group locally. It then queues
 * background fetches of the domain's social info and member list. On the UI thread it records the
 * new domain as current, opens the invite-reminder screen and closes the calling activity. The
 * setters must run before execute, because doInBackground reads these fields only when it runs.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.AutoAcceptTypeEnum;
import com.belvalia.bdd.api.android.data.ChatAuthorityEnum;
import com.belvalia.bdd.api.android.data.CreateOrgData;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainTypeEnum;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.belvalia.bdd.api.android.data.PostAuthorityEnum;
import com.belvalia.bdd.api.android.data.TenantPermTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD759MRsc;
import com.cydador.acc.android.data.chat.DomainType;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.job.JobPriority;
import com.cydador.bdd.android.job.MonitorJobParams;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.BddDataPoint;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCreateCommunityTask extends
        AccAsyncTask<DomainEbo, Void, RestResult<JoinedDomainData>> {

    private static final Logger logger = LoggerFactory
            .getLogger(BDDCreateCommunityTask.class);

    /**
     * These request options stay null or false unless their setter is called, and only
     * whoCanInvite gets a default when it is unset.
     */
    private TenantPermTypeEnum whoCanInvite;
    private AutoAcceptTypeEnum autoAccept;
    private Uri communityUri;
    private PostAuthorityEnum whoCanPost;
    private ChatAuthorityEnum whoCanChat;
    private DomainTypeEnum domainTypeEnum;
    private boolean isPublic;

    protected CoreApplication app;
    protected SkyMobileSetting settings;

    BDDCreateCommunityTask(Context context) {
        super(context);

        // The cast assumes the application context is a CoreApplication; any other type throws
        // ClassCastException here.
        app = (CoreApplication) context.getApplicationContext();
        settings = SkyMobileSetting_.getInstance_(context);
    }

    public void setWhoCanInvite(TenantPermTypeEnum whoCanInvite){
        this.whoCanInvite = whoCanInvite;
    }

    public void setAutoAccept(AutoAcceptTypeEnum autoAccept){
        this.autoAccept = autoAccept;
    }

    public void setPhotoUri(Uri communityUri) {
        this.communityUri = communityUri;
    }

    public void setWhoCanPost(PostAuthorityEnum whoCanPost){
        this.whoCanPost = whoCanPost;
    }

    public void setWhoCanChat(ChatAuthorityEnum whoCanChat){
        this.whoCanChat = whoCanChat;
    }

    public void setDomainTypeEnum(DomainTypeEnum domainTypeEnum){
        this.domainTypeEnum = domainTypeEnum;
    }

    public void setDomainPublic(boolean isPublic){
        this.isPublic= isPublic;
    }

    @Override
    protected RestResult<JoinedDomainData> doInBackground(DomainEbo... domainEbo) {
        try{
            CreateOrgData createOrgData = new CreateOrgData();
            // Only the first argument is used; executing with none throws inside the try, which
            // the outer catch turns into a null result.
            createOrgData.domainEbo = domainEbo[0];
            createOrgData.autoAccept = autoAccept;
            // An unset inviter permission falls back to Member; the other options are sent as they
            // are, null included.
            createOrgData.whoCanInvite = whoCanInvite==null?TenantPermTypeEnum.Member: whoCanInvite;
            createOrgData.canPost = whoCanPost;
            createOrgData.canChat = whoCanChat;
            // createOrgData.domainEbo is the caller's own object, so the caller's DomainEbo gets
            // this domainType as well.
            createOrgData.domainEbo.domainType = domainTypeEnum;
            createOrgData.publicTenant = isPublic;
            Ids ids = new Ids().did(domainEbo[0].did);
            RestResult<JoinedDomainData> result = RestRscHolder.getObjectMap(BDD759MRsc.class).createOrg(createOrgData, communityUri, ids);
            // A failed request returns null before anything is cached or any job is queued.
            if(!result.isSuccess())
                return null;
            DomainEbo ebo = result.getEntity().domainEbo;
            try{
                // The server's returned ebo gets the local visibility choice before it is cached.
                ebo.publicTenant = isPublic;
                DomainDao.INSTANCE.cache(ebo, DomainType.Others);
                // its root group, whose member list is fetched below only once it is cached
                GroupDao_.getInstance_(app).createOrUpdateGroup(result.getEntity().groupData);
            } catch(SQLException e){
                // A cache failure is only printed; the jobs below still run and the result is
                // still returned.
                e.printStackTrace();
            }
            // Both jobs use High priority and are tagged with this task's name; they run for the
            // newly created did.
            JobApi_.getInstance_(app).fetchFullSocialInfoByDid(new MonitorJobParams(JobPriority.High, "BDDCreateCommunityTask"), "A1019", ebo.did);
            JobApi_.getInstance_(app).fetchMemberListByTid(new MonitorJobParams(JobPriority.High, "BDDCreateCommunityTask"), ebo.did);

            return result;
        } catch(Exception e){
            // Any exception, from the request, the response or the job calls, is passed to the
            // shared handler, logged, and turned into a null result.
            SkyServiceUtil.handleException(this.getContext(), e);
            logger.error("BDDCreateCommunityTask.createOrg() failed!", e);
            return null;
        }
    }
    @Override
    protected void onPostExecute(RestResult<JoinedDomainData> result) {
        super.onPostExecute(result);

        BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.CreateCommunitySuccess);

        // Null means the request failed or threw, so the domain is not stored and no screen is
        // opened.
        if (result == null) {
            return;
        }
        // store the domain id
        String domainId = result.getEntity().domainEbo.did;
        settings.setCurrentDomainId(domainId);

        // The new domain id goes to the invite-reminder screen, tagged as coming from the
        // new-domain flow.
        Starter.startBDD757M10DomainInviteRemindToInvite(getContext(), domainId, AbsCoreDataPoint.FromEnum101A.NewDomainFlow);

        // The calling screen is closed only when the task was built with an Activity context.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
