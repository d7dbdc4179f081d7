/*
 * Android client resource for app version records, binding SdtRsc to AppVersionEbo and
 * AppVersionQueryBean and reading its service name and paths from the package's string resources.
 * Beside the inherited execute and query forwarders, it offers blocking service calls. Each builds
 * a path from the tenant code, the function code and a fixed action word, then sends a PUT through
 * the base class's HTTP client. Three of them also hand an AppVersionEbo to makeResourcePath, two
 * send a null body, and the rest send the entity or an argument object. Each reply is decoded into
 * the class given to put and returned in a RestResult.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.AppVersionCheckDesktopAppUpdateArgData;
import com.belvalia.bdd.api.android.data.AppVersionDesktopAppUpdateArgData;
import com.belvalia.bdd.api.android.data.AppVersionEbo;
import com.belvalia.bdd.api.android.data.AppVersionQueryBean;
import com.belvalia.bdd.api.android.data.AppVersionStatusData;
import com.belvalia.bdd.api.android.data.AppVersionUploadDesktopAppByFilePathArgData;
import com.belvalia.bdd.api.android.data.CheckDesktopAppUpdateData;
import com.belvalia.bdd.api.android.data.DesktopAppUpdateData;
import com.belvalia.bdd.api.android.data.ShopUrlsData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class AppVersionCoreRsc extends SdtRsc<AppVersionEbo
                                  , AppVersionQueryBean 
                                  > {
	public AppVersionCoreRsc(Context context) {
		super(context, AppVersionEbo.class, AppVersionQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US makes the upper-casing give the same result whatever the device's default
		// locale.
		return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(AppVersionEbo ebo) {
		// A null entity yields an empty segment rather than an exception.
		if (ebo == null)
			return "";

		// A null versionOid maps to 0, so versionOid 3 gives "3/" and null gives "0/".
		return (ebo.versionOid!=null?ebo.versionOid.intValue():0) + "/";
	}

	public RestResult<AppVersionEbo> executeForOneSync(String tenantCodeOrEmpty, String moduleCode, String actionCode, AppVersionQueryBean sdt, Ids ids) {
		// AppVersionEbo.class tells the inherited call to decode a single entity, not a page.
		return executeSync(tenantCodeOrEmpty, moduleCode, actionCode, sdt, AppVersionEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<AppVersionEbo> callback, String tenantCodeOrEmpty, String moduleCode, String actionCode, AppVersionQueryBean sdt, Ids ids) {
		return executeAsync(callback, tenantCodeOrEmpty, moduleCode, actionCode, sdt, AppVersionEbo.class, ids);
	}

	public RestResult<Page<AppVersionEbo>> executeSync(String tenantCodeOrEmpty, String moduleCode, String actionCode, AppVersionQueryBean sdt, Ids ids) {
		// The anonymous TypeReference subclass carries Page<AppVersionEbo> to Jackson at runtime.
		return executeSync(tenantCodeOrEmpty, moduleCode, actionCode, sdt, new TypeReference<Page<AppVersionEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<AppVersionEbo>> callback, String tenantCodeOrEmpty, String moduleCode, String actionCode, AppVersionQueryBean sdt, Ids ids) {
		// The result is delivered through callback, and the returned CallWrapper stands for the
		// pending call.
		return executeAsync(callback, tenantCodeOrEmpty, moduleCode, actionCode, sdt, new TypeReference<Page<AppVersionEbo>>() {}, ids);
	}

	public RestResult<Page<AppVersionEbo>> querySync(String tenantCodeOrEmpty, String moduleCode, String actionCode, AppVersionQueryBean sdt, Ids ids) {
		// Makes the same inherited call with the same Page type as executeSync.
		return executeSync(tenantCodeOrEmpty, moduleCode, actionCode, sdt, new TypeReference<Page<AppVersionEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<AppVersionEbo>> callback, String tenantCodeOrEmpty, String moduleCode, String actionCode, AppVersionQueryBean sdt, Ids ids) {
		return executeAsync(callback, tenantCodeOrEmpty, moduleCode, actionCode, sdt, new TypeReference<Page<AppVersionEbo>>() {}, ids);
	}

    /**
	 * Response for {@literal <b>checkVersionStatus</b>} Service.<br>
	 */
    public RestResult<AppVersionStatusData> checkVersionStatusSync(String tenantCode, String functionCode, Ids ids) {
        String urlFormat = "checkVersionStatus";
        // No entity or argument object is involved; the path is built from the tenant code, the
        // function code and the action word alone.
        String resourceUrl = makeResourcePath(tenantCode, functionCode, urlFormat);

        // The body argument is null, and the reply is decoded as AppVersionStatusData.
        return getOkHttpClient().put(resourceUrl, null, AppVersionStatusData.class, ids);
    }

    /**
	 * Response for {@literal <b>suggestOldVer</b>} Service.<br>
	 */
    public RestResult<AppVersionEbo> suggestOldVerSync(String tenantCode, String functionCode, AppVersionEbo ebo, Ids ids) {
        String urlFormat = "suggestOldVer";
        // This makeResourcePath overload also receives the entity, unlike the calls that take no
        // AppVersionEbo.
        String resourceUrl = makeResourcePath(tenantCode, functionCode, urlFormat, ebo);

        // The same entity also serves as the PUT body, and the reply is decoded as an
        // AppVersionEbo.
        return getOkHttpClient().put(resourceUrl, ebo, AppVersionEbo.class, ids);
    }

    /**
	 * Response for {@literal <b>forceUpgradeOldVer</b>} Service.<br>
	 */
    public RestResult<AppVersionEbo> forceUpgradeOldVerSync(String tenantCode, String functionCode, AppVersionEbo ebo, Ids ids) {
        String urlFormat = "forceUpgradeOldVer";
        // This has the same shape as suggestOldVerSync, with the entity going both to the path
        // builder and into the body; only the action word differs.
        String resourceUrl = makeResourcePath(tenantCode, functionCode, urlFormat, ebo);

        return getOkHttpClient().put(resourceUrl, ebo, AppVersionEbo.class, ids);
    }

    /**
	 * Response for {@literal <b>getShopUrls</b>} Service.<br>
	 */
    public RestResult<ShopUrlsData> getShopUrlsSync(String tenantCode, String functionCode, Ids ids) {
        String urlFormat = "getShopUrls";
        String resourceUrl = makeResourcePath(tenantCode, functionCode, urlFormat);

        // The body is null here as well, and the reply is decoded as ShopUrlsData.
        return getOkHttpClient().put(resourceUrl, null, ShopUrlsData.class, ids);
    }

    /**
	 * Response for {@literal <b>uploadDesktopAppByFilePath</b>} Service.<br>
	 */
    public RestResult<AppVersionEbo> uploadDesktopAppByFilePathSync(String tenantCode, String functionCode, AppVersionEbo ebo
    		, AppVersionUploadDesktopAppByFilePathArgData data, Ids ids) {
        String urlFormat = "uploadDesktopAppByFilePath";
        // The entity only reaches makeResourcePath, so the server sees only what the path carries
        // of it.
        String resourceUrl = makeResourcePath(tenantCode, functionCode, urlFormat, ebo);

        // The body is the argument data, not ebo, while the reply is still decoded as an
        // AppVersionEbo.
        return getOkHttpClient().put(resourceUrl, data, AppVersionEbo.class, ids);
    }

    /**
	 * Response for {@literal <b>desktopAppUpdate</b>} Service.<br>
	 */
    public RestResult<DesktopAppUpdateData> desktopAppUpdateSync(String tenantCode, String functionCode, AppVersionDesktopAppUpdateArgData data, Ids ids) {
        String urlFormat = "desktopAppUpdate";
        // No entity is passed, so the path depends only on the tenant code, the function code and
        // the action word.
        String resourceUrl = makeResourcePath(tenantCode, functionCode, urlFormat);

        // The argument object is the PUT body, and the reply is decoded as DesktopAppUpdateData.
        return getOkHttpClient().put(resourceUrl, data, DesktopAppUpdateData.class, ids);
    }

    /**
	 * Response for {@literal <b>checkDesktopAppUpdate</b>} Service.<br>
	 */
    public RestResult<CheckDesktopAppUpdateData> checkDesktopAppUpdateSync(String tenantCode, String functionCode, AppVersionCheckDesktopAppUpdateArgData data, Ids ids) {
        String urlFormat = "checkDesktopAppUpdate";
        String resourceUrl = makeResourcePath(tenantCode, functionCode, urlFormat);

        // The argument object is the PUT body, and the reply is decoded as
        // CheckDesktopAppUpdateData.
        return getOkHttpClient().put(resourceUrl, data, CheckDesktopAppUpdateData.class, ids);
    }

	public RestResult<UploadFileInfo> uploadDesktopApp(Uri uri, Ids ids) {
		throw new UnsupportedOperationException("TBD");
	}

	public String getDesktopAppPath(String systemCode, AppVersionEbo ebo) {
		throw new UnsupportedOperationException("TBD");
	}

	public File downloadDesktopApp(String systemCode, AppVersionEbo ebo, Ids e) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}
}
