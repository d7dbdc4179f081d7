/*
 * Shows photos of users, members and items in image views, with a letter avatar of the name or a
 * default resource as the fallback. Each setter turns the tiny flag into a size through sizeOf and
 * builds a LetterAvatarSource. It then hands BDDImageLoader either that avatar alone or a photo
 * source, with the avatar passed to loadPhotoWithError. The T3File overloads get their URL from
 * urlOf, and isNonEmptyUrl decides whether a URL is usable.
 */
package com.cydador.bdd.android.util;

import android.view.View;
import android.widget.ImageView;

import com.belvalia.codegen.utils.CgUtils;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoUrlSource;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;

/**
 * Photos of people and things on the pages of the app modules: the photo when there is one, else
 * a letter avatar of the name, or a default picture. The tiny flag picks the list-size photo over
 * the larger one of a detail page.
 */
public class CgViewUtils {

    public static void setUserPhotoOrLetterAvatar(ImageView imageView, T3File photo, String name, boolean tiny) {
        ImageSizeEnum size = sizeOf(tiny);
        // A null photo gives a null url, and setUserPhotoUrlOrLetterAvatar answers that with the
        // letter avatar.
        String url = photo == null ? null : urlOf(photo, size);
        setUserPhotoUrlOrLetterAvatar(imageView, url, name, tiny);
    }

    public static void setUserPhotoOrLetterAvatar(ImageView imageView, String uid, String did, String name, boolean tiny) {
        ImageSizeEnum size = sizeOf(tiny);
        // uid and name go through StringUtil.nullToEmpty, and the avatar is built whether or not a
        // photo source is tried.
        LetterAvatarSource letterAvatar = new LetterAvatarSource(StringUtil.nullToEmpty(uid), StringUtil.nullToEmpty(name), size);
        // When StringUtil.isEmpty holds for uid or did, no photo source is built and only the
        // letter avatar loads.
        if (StringUtil.isEmpty(uid) || StringUtil.isEmpty(did)) {
            BDDImageLoader.loadPhoto(imageView, letterAvatar);
        } else {
            BDDImageLoader.loadPhotoWithError(imageView, new UserPhotoSource(uid, did, size), letterAvatar);
        }
    }

    public static void setMemberPhotoOrLetterAvatar(ImageView imageView, String uid, String tid, String name, boolean tiny) {
        ImageSizeEnum size = sizeOf(tiny);
        LetterAvatarSource letterAvatar = new LetterAvatarSource(StringUtil.nullToEmpty(uid), StringUtil.nullToEmpty(name), size);
        if (StringUtil.isEmpty(uid) || StringUtil.isEmpty(tid)) {
            BDDImageLoader.loadPhoto(imageView, letterAvatar);
        } else {
            BDDImageLoader.loadPhotoWithError(imageView, new MemberPhotoSource(uid, tid, size), letterAvatar);
        }
    }

    public static void setUserPhotoUrlOrLetterAvatar(ImageView imageView, String url, String name, boolean tiny) {
        LetterAvatarSource letterAvatar = new LetterAvatarSource("", StringUtil.nullToEmpty(name), sizeOf(tiny));
        // A blank URL or the text "null" counts as no URL, so the letter avatar is shown.
        if (isNonEmptyUrl(url)) {
            BDDImageLoader.loadPhotoWithError(imageView, new UserPhotoUrlSource(url), letterAvatar);
        } else {
            BDDImageLoader.loadPhoto(imageView, letterAvatar);
        }
    }

    /**
     * The photo, or the default picture when there is none.
     */
    public static void setPhotoOrDefault(ImageView imageView, T3File photo, int defaultResId, ImageSizeEnum size) {
        String url = photo == null ? null : urlOf(photo, size);
        if (isNonEmptyUrl(url)) {
            BDDImageLoader.loadPhotoWithError(imageView, url, defaultResId);
        } else {
            BDDImageLoader.loadPhoto(imageView, defaultResId);
        }
    }

    public static String genTinyLetterImageUrl(String name) {
        return CgUtils.genTinyLetterImageUrl(name);
    }

    public static boolean isNonEmptyUrl(String url) {
        // Both checks use the trimmed text, so " null " and "   " are rejected as well.
        return url != null && url.trim().length() > 0 && !"null".equalsIgnoreCase(url.trim());
    }

    /**
     * A click on the image opens it in the photo viewer, titled with the name.
     */
    public static void setImageOnClickListener(final ImageView imageView, final String photoUrl, final String name) {
        // Clearing removes a handler left on the same view by an earlier call, so an image without
        // a URL opens nothing when tapped.
        if (!isNonEmptyUrl(photoUrl)) {
            imageView.setOnClickListener(null);
            return;
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<T3File> photos = new ArrayList<>();
                photos.add(new T3File(photoUrl));
                // photoUrl and name are captured when the listener is set, and the previewer opens
                // a one-photo list at index 0.
                Starter.startImagePreviewer(v.getContext(), photos, name, 0, false);
            }
        });
    }

    private static ImageSizeEnum sizeOf(boolean tiny) {
        return tiny ? ImageSizeEnum.Tiny : ImageSizeEnum.Small;
    }

    private static String urlOf(T3File photo, ImageSizeEnum size) {
        // Only Tiny reads the tiny URL, and Small or any other size reads the small URL. For
        // example, Tiny with a blank tiny URL returns photo.url.
        String url = size == ImageSizeEnum.Tiny ? photo.getTinyUrl() : photo.getSmallUrl();
        return isNonEmptyUrl(url) ? url : photo.url;
    }
}
