/*
 * A list row for one member that shows the role, the name and the photo. It forwards a tap on the
 * photo or on the edit control to the callback, passing the row position and the member. Its child
 * views are bound by the subclass before update is called.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoUrlSource;
import com.ralvovo.ama.widget.RoundedImageView;

public class BDDCustomAllMemberItemView extends RelativeLayout implements View.OnClickListener{
    RoundedImageView head;

    TextView memberName;

    TextView memberRole;

    View memberEdit;

    private int position;
    private MemberData member;

    private ItemViewCallback callback;

    public BDDCustomAllMemberItemView(Context context) {
        super(context);
    }

    void initViews() {
    }

    /**
     * Keeps the position and member for onClick. The click listeners are attached only when data
     * is non-null.
     */
    public void update(int position, MemberData data) {
        this.position = position;
        this.member = data;
        if (data != null) {
            memberRole.setText(data.getRole());
            memberName.setText(data.getName());
            BDDImageLoader.loadPhoto(head, new MemberPhotoUrlSource(data.getPhotoUrl()));
            head.setOnClickListener(this);
            memberEdit.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Tells the two targets apart by comparing the clicked view; a callback must be set before
        // any click arrives.
        if (view.equals(head)) {
            callback.onMemberHeadClicked(member);
        } else if (view.equals(memberEdit)) {
            callback.onChangePermissionsClicked(position, member);
        }
    }

    /**
     * Implemented by the list owner to handle photo taps and role-change requests.
     */
    public interface ItemViewCallback {
        public void onMemberHeadClicked(MemberData member);
        public void onChangePermissionsClicked(int position, MemberData member);
    }

    public void setCallback(final ItemViewCallback callback) {
        this.callback = callback;
    }

}
