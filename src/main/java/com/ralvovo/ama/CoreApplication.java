package com.ralvovo.ama;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cydador.acc.android.push.PushManager;
import com.cydador.bdd.android.app.AppWrapper;
import com.cydador.bdd.android.app.AppWrapper_;
import com.cydador.bdd.android.app.PhotoUrlRetrieverImpl_;
import com.cydador.bdd.android.app.StickerLoaderImpl_;
import com.cydador.bdd.android.app.UrlPreviewLoaderImpl_;
import com.cydador.bdd.android.app.VideoPreviewLoaderImpl_;
import com.cydador.bdd.android.service.JobServiceStarter;
import com.ralvovo.ama.http.HttpRspCacheManager;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.http.SkyOkHttpClient;
import com.ralvovo.ama.lifecycle.AppLifecycleManager;
import com.ralvovo.ama.photo.PhotoUrlManager;
import com.ralvovo.ama.photo.PhotoUrlManager_;
import com.ralvovo.ama.resource.GeneralRsc;
import com.ralvovo.ama.util.ActivityStackHolder;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.ImageLoaderManager;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The application of the app. Register the generated subclass CoreApplication_ in the manifest;
 * it publishes the instance through CoreApplication_.getInstance() before onCreate runs.
 * <p>
 * Rsc objects are kept in {@link RestRscHolder}, one per class, so getObjectMap here and
 * RestRscHolder.getObjectMap hand out the same instances.
 */
public class CoreApplication extends AmaApplication implements RscHolderInterface {

    /**
     * Asked for in onCreate, not when the class loads: logback configures itself on the first
     * request for a logger and needs the Application's context for it.
     */
    private static Logger logger;

    /**
     * Built with the application, so component() is never null once the instance exists.
     */
    private final AppComponent component = new AppComponent(this);

    private AppWrapper appWrapper;

    /**
     * Same instance as AmaApplication.getInstance(), typed as CoreApplication; it is set in the
     * constructor, so it is available before onCreate runs.
     */
    public static CoreApplication getInstance() {
        return (CoreApplication) AmaApplication.getInstance();
    }

    /**
     * The order matters: activities are tracked before any can start, the job creators and the
     * image loader exist before anything schedules a job or loads a photo, and the app wrapper
     * (HTTP header provider, cache key generator, exception handler, app services) is ready before
     * the lifecycle leaves its initializing state. With a saved login the lifecycle goes on to
     * the logged-in state by itself (AppCoreInitializedState).
     */
    @Override
    public void onCreate() {
        super.onCreate();
        logger = LoggerFactory.getLogger(CoreApplication.class);
        logger.debug("onCreate()");

        ActivityStackHolder.INSTANCE.bind(this);

        JobServiceStarter.init();

        ImageLoaderManager.INSTANCE.initImageLoader();

        PhotoUrlManager photoUrlManager = PhotoUrlManager_.getInstance_(this);
        photoUrlManager.setPhotoUrlRetriever(PhotoUrlRetrieverImpl_.getInstance_(this));
        photoUrlManager.setUrlPreviewLoader(UrlPreviewLoaderImpl_.getInstance_(this));
        photoUrlManager.setStickerLoader(StickerLoaderImpl_.getInstance_(this));
        photoUrlManager.setVideoPreviewLoader(VideoPreviewLoaderImpl_.getInstance_(this));

        appWrapper = AppWrapper_.getInstance_(this);
        // Wall items (WallActivityIntf) parse into their tool's ebo by appCodeType.
        new com.belvalia.bdc.android.app.AppWrapper().runAfterInject();

        AppLifecycleManager.INSTANCE.onAppCoreInitialized();

        // Chooses FCM or Getui and syncs the token; it does nothing while no user is logged in.
        PushManager.INSTANCE.checkToken(true);
    }

    @Override
    public <T> T getObjectMap(Class<T> type) {
        return RestRscHolder.getObjectMap(type);
    }

    @Override
    public <T> void putObjectMap(Class<T> type, T t) {
        RestRscHolder.INSTANCE.getMap().put(type, t);
    }

    public GeneralRsc getGeneralRsc() {
        return getObjectMap(GeneralRsc.class);
    }

    public SkyOkHttpClient getSkyHttpClient() {
        return SkyOkHttpClient.INSTANCE;
    }

    public AppComponent component() {
        return component;
    }

    /**
     * Clears the state kept for the current server (cache key, HTTP cache, scheduled reminders) and
     * who is logged in there (the session, current and user state; the server address stays), on
     * log-out and before the server address changes.
     */
    public void clearAppState() {
        if (appWrapper == null) {
            appWrapper = AppWrapper_.getInstance_(this);
        // Wall items (WallActivityIntf) parse into their tool's ebo by appCodeType.
        new com.belvalia.bdc.android.app.AppWrapper().runAfterInject();
        }
        appWrapper.clearAppState();
        SkyMobileSetting_.getInstance_(this).clear();
    }

    /**
     * Closes every activity and starts the app again from its launcher activity in a new task.
     */
    public void restart() {
        logger.debug("restart()");
        ActivityStackHolder.INSTANCE.clearAllActivities();

        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            logger.error("restart(): no launcher activity found for " + getPackageName());
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * True while an invite link that opened the app (a deep link, or a link found on the
     * clipboard) is still waiting to be handled.
     */
    public boolean isLinkOpenApp() {
        return StringUtil.isNonEmpty(AppDefaultPreference.getPrefInviteLink())
                || StringUtil.isNonEmpty(AppDefaultPreference.getPrefInviteUri());
    }

    /**
     * @return the newest activity that is neither finishing nor destroyed, or null
     */
    public Activity getTopAvailableActivity() {
        return ActivityStackHolder.INSTANCE.getTopAvailableActivity();
    }

    public void doRegisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        registerActivityLifecycleCallbacks(callback);
    }

    public void doUnregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        unregisterActivityLifecycleCallbacks(callback);
    }

    /**
     * App-wide objects handed to code that has no Context of its own (the HTTP client).
     */
    public static class AppComponent {

        private final Context context;

        AppComponent(Context context) {
            this.context = context;
        }

        public Context context() {
            return context;
        }

        /**
         * A new manager on each call; the caller keeps the one it uses.
         */
        public HttpRspCacheManager rspCacheManager() {
            return new HttpRspCacheManager(context);
        }
    }
}
