/*
 * Turns image-source models into DataSource objects for the loader to fetch. Models that already
 * carry a URL or resource id are wrapped directly. Models that name a user, member, group, app
 * icon or sticker are looked up through DAOs, giving a network URL, a letter avatar, a composite
 * temp-chat photo, or a CacheRetrieveTask when the record is absent. handle picks the resolver by
 * type; biz-group members and buddy groups are rewritten as user photo models and go back through
 * obtainUserPhoto. The setting and DAOs are fetched from the context only on first use, and null
 * means nothing can be shown.
 */
package com.cydador.bdd.android.imageloader

import android.content.Context
import android.webkit.URLUtil

import com.cydador.acc.android.data.TenantTypeEnum
import com.cydador.bdd.android.data.cache.AppIcon
import com.cydador.bdd.android.data.cache.AppIconDao
import com.cydador.bdd.android.data.cache.AppIconDao_
import com.cydador.bdd.android.data.cache.BuddyDao
import com.cydador.bdd.android.data.cache.BuddyDao_
import com.cydador.bdd.android.data.cache.Group
import com.cydador.bdd.android.data.cache.GroupDao
import com.cydador.bdd.android.data.cache.GroupDao_
import com.cydador.bdd.android.data.cache.Member
import com.cydador.bdd.android.data.cache.MemberDao
import com.cydador.bdd.android.data.cache.MemberDao_
import com.cydador.bdd.android.data.cache.UserExt
import com.cydador.bdd.android.data.cache.UserExtDao
import com.cydador.bdd.android.data.cache.UserExtDao_
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource
import com.cydador.bdd.android.imageloader.source.AppIconSVGUrlSource
import com.cydador.bdd.android.imageloader.source.AppIconSource
import com.cydador.bdd.android.imageloader.source.DrawableSource
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource
import com.cydador.bdd.android.imageloader.source.GroupPhotoUrlSource
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.cydador.bdd.android.imageloader.source.IMemberPhoto
import com.cydador.bdd.android.imageloader.source.ISticker
import com.cydador.bdd.android.imageloader.source.IUserPhoto
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource
import com.cydador.bdd.android.imageloader.source.MemberOidPhotoSource
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource
import com.cydador.bdd.android.imageloader.source.MemberPhotoUrlSource
import com.cydador.bdd.android.imageloader.source.SVGRawIdSource
import com.cydador.bdd.android.imageloader.source.SVGUrlSource
import com.cydador.bdd.android.imageloader.source.StickerIdSource
import com.cydador.bdd.android.imageloader.source.StickerUrlSource
import com.cydador.bdd.android.imageloader.source.SystemUserPhotoSource
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource
import com.cydador.bdd.android.imageloader.source.UserPhotoSource
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource
import com.cydador.bdd.android.provider.StickerDao
import com.cydador.bdd.android.provider.StickerDao_
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.data.TenantMember
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_

import java.sql.SQLException

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Responsible for transforming an [IImageSource] to a [DataSource].
 *
 * Use [handle] method to do transforming job.
 */
class ImageSourceHandler(val context: Context) {

    private val logger: Logger by lazy { LoggerFactory.getLogger(ImageSourceHandler::class.java) }

    /**
     * Read only by obtainUserPhoto, which uses it to swap the shelf did for another id before
     * querying UserExt.
     */
    private val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(context) }

    private val userExtDao: UserExtDao by lazy { UserExtDao_.getInstance_(context) }

    private val memberDao: MemberDao by lazy { MemberDao_.getInstance_(context) }

    private val buddyDao: BuddyDao by lazy { BuddyDao_.getInstance_(context) }

    private val groupDao: GroupDao by lazy { GroupDao_.getInstance_(context) }

    private val appIconDao: AppIconDao by lazy { AppIconDao_.getInstance_(context) }

    private val stickerDao: StickerDao by lazy { StickerDao_.getInstance_(context) }

    /**
     * Branches are tried top to bottom and the first matching type wins, so a model implementing
     * more than one listed type is resolved by the earliest branch. Unknown models are logged and
     * yield null rather than throwing.
     */
    fun handle(model: IImageSource): DataSource? {
        when (model) {
            is IUserPhoto -> {
                return obtainUserPhoto(model)
            }
            is UserPhotoUrlSource -> {
                return UrlDataSource(model.url)
            }
            is IMemberPhoto -> {
                return obtainMemberPhoto(model)
            }
            is MemberPhotoUrlSource -> {
                return UrlDataSource(model.url)
            }
            is LetterAvatarSource -> {
                return LetterAvatarDataSource(model.uid, model.displayName, model.size)
            }
            is SystemUserPhotoSource -> {
                return obtainSystemUserPhoto(model)
            }
            is GroupPhotoSource -> {
                return obtainGroupPhoto(model)
            }
            is GroupPhotoUrlSource -> {
                return UrlDataSource(model.url)
            }
            is AppIconSource -> {
                return obtainAppIcon(model)
            }
            is AppIconSVGSource -> {
                return obtainAppIconSVG(model)
            }
            is AppIconSVGUrlSource -> {
                return UrlDataSource(model.url)
            }
            is ISticker -> {
                // Both sticker variants land here; obtainSticker gives null for any other ISticker
                // implementation.
                return obtainSticker(model)
            }
            is DrawableSource -> {
                return ResourceIdDataSource(model.drawableId)
            }
            is SVGUrlSource -> {
                return UrlDataSource(model.url)
            }
            is SVGRawIdSource -> {
                return ResourceIdDataSource(model.rawId)
            }
            else -> {
                logger.warn("A unknown model found: $model")
                return null
            }
        }
    }

    private fun obtainUserPhoto(userPhoto: IUserPhoto): DataSource? {
        // Requests for the own shelf are redirected: if did equals myShelfDid, the lookup uses
        // buddyOrDomainIdByAppType, otherwise the requested did is used unchanged.
        val did = if (userPhoto.did == setting.myShelfDid) setting.buddyOrDomainIdByAppType else userPhoto.did
        var userExt: UserExt?
        when (userPhoto) {
            is UserPhotoSource -> {
                userExt = userExtDao.queryByUidDid(userPhoto.uid, did)
            }
            is UserOidPhotoSource -> {
                userExt = userExtDao.queryByUserOid(did, userPhoto.userOid)
            }
            else -> {
                logger.warn("A unknown user photo model found: $userPhoto")
                return null
            }
        }

        // The retrieval task is built from the caller's model, so it carries the original did, not
        // the remapped one.
        if (userExt == null) {
            logger.warn("UserExt is not found, model: $userPhoto")
            return CacheRetrieveTask(userPhoto as IImageSource)
        } else {
            // The size enum name selects the URL column, e.g. Small picks the small URL.
            // isNetworkUrl accepts only http or https URLs, so a null, blank or local value falls
            // back to a letter avatar from uid and computed display name.
            var url = userExt.getUrl(userPhoto.size.name)
            if (URLUtil.isNetworkUrl(url)) {
                return UrlDataSource(url)
            } else {
                return LetterAvatarDataSource(userExt.uid, userExt.computeDisplayName(), userPhoto.size)
            }
        }
    }

    private fun obtainMemberPhoto(memberPhoto: IMemberPhoto): DataSource? {
        // The group decides how the member is resolved. A missing group gives null, not a
        // CacheRetrieveTask, so no retrieval is started for it.
        val group = groupDao.queryGroup(memberPhoto.tid)
        if (group == null) {
            logger.warn("The relative group is not found, model: $memberPhoto")
            return null
        }

        // Members of a biz group are resolved as user photos.
        if (group.isBizGroup()) {
            // The group's did is passed on so the shelf did remapping in obtainUserPhoto also
            // applies to biz-group members.
            var userPhoto: IUserPhoto
            when (memberPhoto) {
                is MemberPhotoSource -> {
                    userPhoto = UserPhotoSource(memberPhoto.uid, group.did, memberPhoto.size)
                }
                is MemberOidPhotoSource -> {
                    userPhoto = UserOidPhotoSource(memberPhoto.userOid, group.did, memberPhoto.size)
                }
                else -> {
                    logger.warn("A unknown member photo model found while redirecting to user photo: $memberPhoto")
                    return null
                }
            }
            return obtainUserPhoto(userPhoto)
        } else {
            var member: Member?
            when (memberPhoto) {
                is MemberPhotoSource -> {
                    // The two query overloads select the member by uid or by userOid within the
                    // same tid.
                    member = memberDao.query(memberPhoto.tid, memberPhoto.uid)
                }
                is MemberOidPhotoSource -> {
                    member = memberDao.query(memberPhoto.tid, memberPhoto.userOid)
                }
                else -> {
                    logger.warn("A unknown member photo model found: $memberPhoto")
                    return null
                }
            }

            if (member == null) {
                logger.warn("Member is not found, model: $memberPhoto")
                // As with users, a missing member row triggers retrieval using the unchanged
                // member model.
                return CacheRetrieveTask(memberPhoto as IImageSource)
            } else {
                var url = member.getUrl(memberPhoto.size.name)
                if (URLUtil.isNetworkUrl(url)) {
                    return UrlDataSource(url)
                } else {
                    return LetterAvatarDataSource(member.uid, member.displayName, memberPhoto.size)
                }
            }
        }
    }

    private fun obtainSystemUserPhoto(systemUserPhotoSource: SystemUserPhotoSource): DataSource? {
        var member: TenantMember?
        try {
            // Any exception from the lookup triggers a CacheRetrieveTask, while a null result with
            // no exception ends in null below.
            member = Utils.retrieveSystemUserInfo()
        } catch(e: Exception) {
            return CacheRetrieveTask(systemUserPhotoSource as IImageSource)
        }

        if (member != null) {
            // This when has no else branch, so it compiles only because these five cases cover
            // every ImageSizeEnum value.
            val url = when(systemUserPhotoSource.size) {
                ImageSizeEnum.Original -> member.dispUserPhoto.url
                ImageSizeEnum.Large -> member.dispUserPhoto.largeUrl
                ImageSizeEnum.Medium -> member.dispUserPhoto.mediumUrl
                ImageSizeEnum.Small -> member.dispUserPhoto.smallUrl
                ImageSizeEnum.Tiny -> member.dispUserPhoto.tinyUrl
            }
            return UrlDataSource(url)
        }
        return null
    }

    private fun obtainGroupPhoto(groupPhotoSource: GroupPhotoSource): DataSource? {
        val group = groupDao.queryGroup(groupPhotoSource.tid)
        if (group == null) {
            logger.warn("The target group is not found, model: $groupPhotoSource")
            return CacheRetrieveTask(groupPhotoSource as IImageSource)
        } else {
            // The URL is read for every group but used only for non-buddy groups; buddy groups
            // show the buddy user's photo instead.
            val url = group.getUrl(groupPhotoSource.size.name)
            if (group.tenantType == TenantTypeEnum.ForBuddy) {
                val buddy = buddyDao.queryByTid(groupPhotoSource.tid)
                if (buddy == null) {
                    logger.warn("The related buddy data is not found, model: $groupPhotoSource, group: $group")
                    return CacheRetrieveTask(groupPhotoSource as IImageSource)
                } else {
                    // Resolution restarts as a user photo for the buddy's uid and did, so it can
                    // still end as a URL, a letter avatar or a retrieval task.
                    return obtainUserPhoto(UserPhotoSource(buddy.buddyUserUid, buddy.did, groupPhotoSource.size))
                }
            } else if (!url.isNullOrBlank()) {
                return UrlDataSource(url)
            } else {
                // Only temp chats get a composed photo; other groups without a URL are logged and
                // return null.
                if (group.tenantType == TenantTypeEnum.TempChat) {
                    return obtainTempChatPhoto(groupPhotoSource, group, groupPhotoSource.size)
                }
                logger.warn("A group without photo found: $group")
            }
            return null
        }
    }

    /**
     * The declared SQLException is not caught in obtainGroupPhoto, so it propagates out of handle.
     */
    @Throws(SQLException::class)
    private fun obtainTempChatPhoto(groupPhotoSource: GroupPhotoSource, group: Group, size: ImageSizeEnum): DataSource? {
        // The second element of the returned pair is not used here; only the member list in first
        // is read.
        val memberPhotos = memberDao.get4MembersFromGroup(group.tid, false)
        val members = memberPhotos.first
        // Members are used only if the loaded count matches the expected count, capped at four. A
        // group of 7 needs 4 loaded members and a group of 3 needs 3; otherwise a retrieval task
        // is returned. A group with no members also ends in a retrieval task, because an empty
        // list fails the first check.
        if (members.isNotEmpty() && members.size == Math.min(group.numOfMembers, 4)) {
            // A single matching member passes the count check, e.g. numOfMembers 1 gives min 1.
            // Such a group still gives null, because a composite needs at least two.
            if (members.size <= 1) {
                logger.warn("Receive a group photo request of a temporary chat which the members is less than 2, tid: ${group.tid}, name: ${group.tenantName}, numOfMembers: ${group.numOfMembers}, member size: ${members.size}")
                return null
            }
            val avatarUrls = ArrayList<String>()
            // Each entry is the member's size URL, or its display name when no URL exists. Members
            // with neither are skipped, so avatarUrls can be shorter than uids.
            members.forEach {
                var url = it.getUrl(size.name)
                if (url == null) {
                    url = it.displayName // The displayName field maybe NULL.
                }

                if (url != null) {
                    avatarUrls.add(url)
                }
            }

            var uids = ArrayList<String>()
            members.forEach {
                uids.add(it.uid)
            }

            // Both lists are copied with toList so the data source holds lists that later changes
            // to these ArrayLists cannot affect.
            return TempChatPhotoDataSource(uids.toList(), group.tid, size, avatarUrls.toList())
        }

        return CacheRetrieveTask(groupPhotoSource as IImageSource)
    }

    private fun obtainAppIcon(appIconSource: AppIconSource): DataSource? {
        // The raster variant picks the icon's photo URL for the requested size name.
        return doObtainAppIcon(appIconSource, appIconSource.appCode, { it.getPhotoUrl(appIconSource.size.name) })
    }

    private fun obtainAppIconSVG(appIconSVGSource: AppIconSVGSource): DataSource? {
        // The SVG variant supplies a shared mapper instead of a size-based lambda; the lookup and
        // fallback logic is the same.
        return doObtainAppIcon(appIconSVGSource, appIconSVGSource.appCode, ImageSourceHandlerAppIconSvgUrlMapper)
    }

    /**
     * A missing icon record triggers a CacheRetrieveTask, while a record with a blank URL gives
     * null and no retrieval, since the record itself is already present.
     */
    private fun doObtainAppIcon(model: IImageSource, appCode: String, obtainUrl: (AppIcon)-> String ): DataSource? {
        var icon = appIconDao.query(appCode)
        if (icon == null) {
            return CacheRetrieveTask(model)
        }
        var url = obtainUrl(icon)
        if (url.isNullOrBlank()) {
            return null
        } else {
            return UrlDataSource(url)
        }
    }

    /**
     * URL stickers are wrapped as they are, with their persist flag. Id stickers are looked up
     * first, and a missing sticker gives null rather than a retrieval task.
     */
    private fun obtainSticker(iSticker: ISticker): DataSource? {
        var dataSource: DataSource? = null
        if (iSticker is StickerUrlSource) {
            dataSource = StickerUrlDataSource(iSticker.url, iSticker.persist)

        } else if (iSticker is StickerIdSource) {
            val sticker = stickerDao.queryForId(iSticker.stickerId)
            if (sticker != null) {
                dataSource = StickerUrlDataSource(sticker.url, iSticker.persist)
            }
        }
        return dataSource
    }
}
