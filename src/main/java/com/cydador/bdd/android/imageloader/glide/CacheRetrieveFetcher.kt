/*
 * Handles an image load for a cache-retrieve task. loadData refreshes cached data for the model's
 * kind, has the source handler resolve the model again, and then hands loading to a fetcher from
 * ImageSourceModelLoader. That fetcher becomes the delegate that cleanup and cancel forward to.
 */
package com.cydador.bdd.android.imageloader.glide

import android.content.Context
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.cydador.acc.android.data.TenantTypeEnum
import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.imageloader.CacheRetrieveTask
import com.cydador.bdd.android.imageloader.ImageSourceHandler
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource
import com.cydador.bdd.android.imageloader.source.AppIconSource
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.cydador.bdd.android.imageloader.source.IMemberPhoto
import com.cydador.bdd.android.imageloader.source.IUserPhoto
import com.cydador.bdd.android.imageloader.source.MemberOidPhotoSource
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource
import com.cydador.bdd.android.imageloader.source.SystemUserPhotoSource
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource
import com.cydador.bdd.android.imageloader.source.UserPhotoSource
import com.cydador.bdd.android.util.Utils
import java.io.InputStream

class CacheRetrieveFetcher(private val context: Context, private val cacheRetrieveTask : CacheRetrieveTask, val options: Options, private val sourceHandler: ImageSourceHandler) : DataFetcher<InputStream> {

	/**
	 * Volatile so that cancel and cleanup see the delegate set in loadData. It stays null when
	 * loadData fails early, which makes both of them no-ops.
	 */
	@Volatile
	private var delegate: DataFetcher<*>? = null

	override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
		val model = cacheRetrieveTask.model
		// The refresh step is chosen by model type and is called before handle() below.
		// Unrecognised types fail at once, without any lookup.
		when (model) {
			// User
			is IUserPhoto ->    retrieveUser(model)
			// Member
			is IMemberPhoto ->  retrieveMember(model)
			// System user
			is SystemUserPhotoSource -> retrieveSystemUser()
			// Group
			is GroupPhotoSource -> retrieveGroup(model)
			// App icon
			is AppIconSource, is AppIconSVGSource-> retrieveAppIcon(model)
			else -> {
				callback.onLoadFailed(Exception("Receive an unknown task type: $model"))
				return
			}
		}
		// A null result means the handler still cannot resolve the model after the refresh, so the
		// load fails.
		val source = sourceHandler.handle(model) ?: run {
			callback.onLoadFailed(Exception("Cache retrieved failed: $cacheRetrieveTask"))
			return
		}
		val fetcher = ImageSourceModelLoader.obtainDataSourceFetcher(context, source, options, sourceHandler)
		// Getting another CacheRetrieveFetcher means the data is still not cached. Failing here
		// keeps the retrieve from repeating in a cycle.
		if (fetcher is CacheRetrieveFetcher) {
			callback.onLoadFailed(Exception("Cache not found after retrieving: $cacheRetrieveTask"))
		} else {
			delegate = fetcher
			fetcher.loadData(priority, callback)
		}
	}

	override fun cleanup() {
		// Releases the delegate fetcher, if one was used
		delegate?.cleanup()
	}

	override fun getDataClass(): Class<InputStream> = InputStream::class.java

	/**
	 * Reported as REMOTE whichever delegate actually served the data.
	 */
	override fun getDataSource(): com.bumptech.glide.load.DataSource = com.bumptech.glide.load.DataSource.REMOTE

	/**
	 * Only the delegate fetcher's in-flight work is tracked here, so only that is cancelled.
	 */
	override fun cancel() {
		delegate?.cancel()
	}

	private fun retrieveUser(userPhoto: IUserPhoto) {
		val did = userPhoto.did
		// Plain user photos are keyed by uid and oid photos by userOid. Any other IUserPhoto type
		// gets no refresh.
		when (userPhoto) {
			is UserPhotoSource -> CacheRevampUtil.retrieveUser(userPhoto.uid, did, "A1270")
			is UserOidPhotoSource -> CacheRevampUtil.retrieveUser(userPhoto.userOid, did, "A1271")
		}
	}

	private fun retrieveMember(memberPhoto: IMemberPhoto) {
		val tid = memberPhoto.tid
		when (memberPhoto) {
			is MemberPhotoSource -> CacheRevampUtil.retrieveMember(tid, memberPhoto.uid, "A1052")
			is MemberOidPhotoSource -> CacheRevampUtil.retrieveMember(tid, memberPhoto.userOid, "A1052")
		}
	}

	private fun retrieveSystemUser() {
		Utils.retrieveSystemUserInfo()
	}

	private fun retrieveGroup(groupPhotoSource: GroupPhotoSource) {
		// A group that cannot be retrieved stops here. ForBuddy groups also refresh the buddy,
		// TempChat groups refresh their member list, and other tenant types need nothing more.
		val group = CacheRevampUtil.forceRetrieveGroup(groupPhotoSource.tid) ?: return
		when (group.tenantType) {
			TenantTypeEnum.ForBuddy -> CacheRevampUtil.retrieveBuddy(group.tid)
			TenantTypeEnum.TempChat -> CacheRevampUtil.forceRetrieveMemberListByUidList(group.tid, null)
			else -> {
			}
		}
	}

	private fun retrieveAppIcon(model: IImageSource) {
		// Both icon source types carry an appCode, but they are separate types, so each needs its
		// own branch for the smart cast.
		val appCode = when (model) {
			is AppIconSource    -> model.appCode
			is AppIconSVGSource -> model.appCode
			else -> return
		}
		CacheRevampUtil.forceRetrieveApp(appCode)
	}
}
