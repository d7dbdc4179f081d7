/*
 * Turns a fetched invite link into navigation to one of two invite screens. Each constructor reads
 * the current domain id from settings, creates a GetInviteLinkInfoDataTask with matching arguments
 * and attaches the shared listener. execute then runs that task, and when a link arrives the
 * listener picks the screen. Work-type apps with a domain that is not unbinding call
 * startBDD757M7InviteViaOtherApp, and every other case calls startBDD757MInviteMemberActivity.
 */
package com.cydador.acc.android.util.async;

import android.content.Context;

import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.ui.BDD757MActionEnum;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.solrotor.abs.android.AbsCoreDataPoint;

public class OpenInviteViaOtherAppProxy {
    private Context context;
    /**
     * Created once per proxy. getTask exposes it so callers can reach it outside execute.
     */
    private GetInviteLinkInfoDataTask task;
    /**
     * A snapshot taken at construction. It is what gets passed to the screen, while the task reads
     * its own domain id when it runs.
     */
    private String did;
    private SkyMobileSetting setting;
    
    /**
     * Initialised before any constructor body runs. It reads the context field only when success
     * is called, by which time the constructor has set it.
     */
    private GetInviteLinkInfoDataTask.Listener listener = new GetInviteLinkInfoDataTask.Listener() {

            @Override
            public void success(String content, String inviteLink, BDD757MActionEnum actionType, boolean isUnbindingDomain, AbsCoreDataPoint.FromEnum101A fromType) {
                // Both conditions are required. A work-type app whose domain is unbinding takes
                // the other branch.
                if (AppType.isWorkType(context) && !isUnbindingDomain) {
                    Starter.startBDD757M7InviteViaOtherApp(context, content, inviteLink, actionType, did, fromType);
                } else {
                    //Consumer version or unbinding domain: navigate to BDD757M.
                    Starter.startBDD757MInviteMemberActivity(context, content, inviteLink, actionType, did, fromType);
                }
            }
    };
    
    public OpenInviteViaOtherAppProxy(Context context) {
        setting = SkyMobileSetting_.getInstance_(context);
        did = setting.getCurrentDomainId();
        this.context = context;
        // Uses the plain task constructor, so no action type is set and content stays null.
        task = new GetInviteLinkInfoDataTask(context);
        task.setListener(listener);
    }
    
    public OpenInviteViaOtherAppProxy(Context context, BDD757MActionEnum actionType, AbsCoreDataPoint.FromEnum101A fromType) {
        setting = SkyMobileSetting_.getInstance_(context);
        did = setting.getCurrentDomainId();
        this.context = context;
        task = new GetInviteLinkInfoDataTask(context, actionType, fromType);
        task.setListener(listener);
    }
    
    public OpenInviteViaOtherAppProxy(Context context, String content, BDD757MActionEnum actionType, AbsCoreDataPoint.FromEnum101A fromType) {
        setting = SkyMobileSetting_.getInstance_(context);
        did = setting.getCurrentDomainId();
        this.context = context;
        task = new GetInviteLinkInfoDataTask(context, content,actionType, fromType);
        task.setListener(listener);
    }
    
    public GetInviteLinkInfoDataTask getTask(){
        return task;
    }
    
    public void execute(){
        // Every call targets the same task instance that the constructor created.
        task.execute();
    }
    
}
