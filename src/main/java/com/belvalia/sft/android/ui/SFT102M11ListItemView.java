/*
 * List row that shows a member's photo and name and opens that member's view on tap. Both
 * bindDataToUI overloads reach bindData, which skips an empty uid. The tid passed in goes both to
 * the name lookup and to the click handler.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.sft.android.data.ShiftTypeMbrEbo;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.CgViewUtils;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

public class SFT102M11ListItemView extends RelativeLayout {

    protected RoundedImageView userPhoto;

    protected TextView userName;

    public SFT102M11ListItemView(Context context) {
        super(context);
    }

    public void bindDataToUI(ShiftTypeMbrEbo ebo, final String tid) {
        // Unlike the String overload, this one also returns early for a null entity before reading
        // its uid.
        if (null == ebo || StringUtil.isEmpty(ebo.uid))
            return;

        bindData(ebo.uid, tid);
    }

    public void bindDataToUI(String uid, final String tid) {
        bindData(uid, tid);
    }

    private void bindData(String uid, final String tid) {
        if (StringUtil.isEmpty(uid))
            return;

        // set user photo
        String url = CgUtils.getUserPhotoUrl(uid);
        if (CgViewUtils.isNonEmptyUrl(url)){
            // The URL is kept as the view's tag, so rebinding the same user skips a reload; a
            // different URL replaces both the image and the tag.
            if( !url.equals(userPhoto.getTag())){
                BDDImageLoader.loadPhoto(userPhoto, url);
                userPhoto.setTag(url);
            }
        }

        setClickListener(uid, tid);

        userName.setText(CgUtils.getUserName(getContext(), tid, uid));
    }

    private void setClickListener(final String uid, final String tid) {
        // Replaces any earlier listener, so after a rebind a tap opens the latest uid and tid. The
        // cast requires the view's Context to be a FragmentActivity.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberViewStarter.start((FragmentActivity)getContext(), tid, uid, null);
            }
        });
    }
}
