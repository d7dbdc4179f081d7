/*
 * Ties one post's like, comment and read counters and buttons to the post's data, and gives each
 * comment row its long-click menu. An instance is set up in one of two ways. For a page,
 * init(FragmentActivity...) or initWithReadNum looks up the counter views in the activity and
 * keeps currentEbo as the shared model that every redraw and click reads. For a single comment
 * row, init(Fragment...) only wires that row's listeners. Counter redraws always run on the main
 * thread, while like and read reports to ContentEvaluateUtil run on BackgroundExecutor, and chosen
 * menu actions go back through CommentOperationCallback.
 */
package com.cydador.bda.android.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.data.MediaTypeEnum;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.BDD741M1ReportFragment;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.ContentEvaluateUtil;
import com.cydador.acc.android.util.ContentEvaluateUtil_;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.ui.BDDCustom851MActivity;
import com.cydador.bdd.android.ui.comment.StickerCommentItemView;
import com.cydador.bdd.android.util.BottomListDialog;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.MessageUtil_;

import org.androidannotations.api.BackgroundExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommentLikeUtil {
	private static final Logger logger = LoggerFactory.getLogger(CommentLikeUtil.class);
	/**
	 * Only set by the row-level init overloads; the copy action uses it.
	 */
	private ClipboardManager mClipboardManager;
	/**
	 * Each row is a long-click menu, chosen by index in bindCallback: 0/1 own text comment
	 * with/without delete, 2/3 others' text in BelvaLia with/without delete, 4 non-text with
	 * delete, 5/6 others' text outside BelvaLia with/without delete. Reordering rows changes which
	 * menu appears.
	 */
	private static int[][] LONG_CLICK_MENUS = {
		{R.string.bdd_system_common_btn_copy, R.string.bdd_system_common_btn_edit, R.string.bdd_system_common_btn_delete},
		{R.string.bdd_system_common_btn_copy, R.string.bdd_system_common_btn_edit},
		{R.string.bdd_system_common_btn_copy, R.string.bdd_system_common_btn_delete, R.string.bdd_system_common_btn_report},
		{R.string.bdd_system_common_btn_copy, R.string.bdd_system_common_btn_report},
		{R.string.bdd_system_common_btn_delete},
		{R.string.bdd_system_common_btn_copy, R.string.bdd_system_common_btn_delete},
		{R.string.bdd_system_common_btn_copy},
	};
    private FragmentActivity context;
    private int currentUserOid;
    private int position;
    private Fragment mFragment;
    private WallActivityIntf currentEbo;
    private ContentEvaluateUtil evaluateUtil;
	/**
	 * Set to true after a like or after a comment is created or deleted, and nothing here sets it
	 * back, so it tells the caller the post changed during this session.
	 */
	private boolean needRresh = false;
	private Handler handler_ = new Handler(Looper.getMainLooper());
	/**
	 * When false, the user's own text comments get the menus for others' comments, without edit;
	 * init with canUpdate sets it.
	 */
	private boolean isCanUpdate = true;
    private CommentOperationCallback mCommentOperationCallback;
	private boolean isBizGroup = false;
	private boolean isFromBuddy;
	
    /**
     * Calls init first because refreshReadInfo needs context, currentEbo and layout_textcount,
     * which init assigns. For business groups the read counter is hidden and gets no click
     * handler.
     */
    public void initWithReadNum(FragmentActivity context, final WallActivityIntf currentEbo, int currentUserOid,
    		final boolean isFromBuddy, final boolean isMoment, boolean isBizGroup) {
    	init(context, currentEbo, currentUserOid);
    	this.isFromBuddy = isFromBuddy;
    	numOfRead = (TextView) context.findViewById(R.id.tv_read_count);
    	this.isBizGroup = isBizGroup;
    	if (isBizGroup) {
    		numOfRead.setVisibility(View.GONE);
    	} else {
    		refreshReadInfo();
    		numOfRead.setOnClickListener(new android.view.View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				// Reads the field at click time, so a post passed to refresh() later is the
    				// one opened.
    				if (CommentLikeUtil.this.currentEbo == null) {
    					return;
    				}

    				if (!isFromBuddy)
    					Starter.startBDDCustom852M(CommentLikeUtil.this.context, CommentLikeUtil.this.currentEbo, isMoment);
    			}
    		});
    	}
    }

	/**
	 * A null or zero read count hides the counter. For example, a read count of 5 shows the
	 * formatted string with 5, using the buddy wording when isFromBuddy is set.
	 */
	private void refreshReadInfo() {
		if (!isBizGroup && currentEbo.getReadCnt() != null && currentEbo.getReadCnt() > 0) {
			numOfRead.setText(context.getString(isFromBuddy ? R.string.bdd_852m_0_msg_servItemRead : R.string.bdd_852m_0_msg_serviceItemReadNew, currentEbo.getReadCnt()));
			numOfRead.setVisibility(View.VISIBLE);
			layout_textcount.setVisibility(View.VISIBLE);
		} else {
			numOfRead.setVisibility(View.GONE);
		}
    }

    /**
     * The counter views are looked up in the activity, so its layout must contain these ids. The
     * counters are drawn before the listeners are attached, and the read report is sent in the
     * background.
     */
    public void init(FragmentActivity context, final WallActivityIntf currentEbo, int currentUserOid) {
		logger.debug("init useroid="+currentUserOid);
        evaluateUtil = ContentEvaluateUtil_.getInstance_(context);
        this.context = context;
        this.currentUserOid = currentUserOid;
        this.currentEbo = currentEbo;
		numOfLike = (TextView) context.findViewById(R.id.tv_like_count);
		numOfCmt = (TextView) context.findViewById(R.id.tv_comment_count);
		like = (ToggleButton) context.findViewById(R.id.tb_like);
		comment = (ToggleButton) context.findViewById(R.id.tb_comment);
		layout_textcount = (LinearLayout) context.findViewById(R.id.layout_textcount);
		layout_btn_like = (LinearLayout) context.findViewById(R.id.layout_btn_like);
		layout_btn_comment = (LinearLayout) context.findViewById(R.id.layout_btn_comment);
		refreshCommentInfo();
		refreshLikeInfo();
        readSvcItem(currentEbo);
		// set listeners
        numOfLike.setOnClickListener(onLikeNumClicked);
		numOfCmt.setOnClickListener(onCommentClicked);
		layout_btn_like.setOnClickListener(onLikeClicked);
		layout_btn_comment.setOnClickListener(onCommentClicked);
    }

	/**
	 * Writes into currentEbo and redraws, so one of the page-level init methods must have run
	 * first.
	 */
	public void setLikeInfo(Integer likeCnt, Boolean isLike) {
		currentEbo.setLikeCnt(likeCnt);
		currentEbo.setIsLike(isLike);
		refreshLikeInfo();
	}

    /**
     * Row-level setup: the long-click listener reads currentUserOid and position when the user
     * long-presses, and reports that position to the callback.
     */
    public void init(Fragment mFragment, View view, CommentOperationCallback commentOperationCallback, int currentUserOid, int position) {
		this.currentUserOid = currentUserOid;
		this.position = position;
		this.mFragment = mFragment;
		this.context = mFragment.getActivity();
        this.mCommentOperationCallback = commentOperationCallback;
		this.mClipboardManager = (ClipboardManager) mFragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		bindCallback(view);
	}

	public void init(Fragment mFragment, View view, CommentOperationCallback commentOperationCallback, int currentUserOid, int position, boolean canUpdate) {
		this.currentUserOid = currentUserOid;
		this.position = position;
		this.mFragment = mFragment;
		this.context = mFragment.getActivity();
		this.mCommentOperationCallback = commentOperationCallback;
		this.mClipboardManager = (ClipboardManager) mFragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		bindCallback(view);
		// Assigned after bindCallback, which still works because the listener reads isCanUpdate
		// only at long-click time.
		this.isCanUpdate = canUpdate;
	}

	/**
	 * The row view's tag must hold its CommentData; a row without a tag ignores both clicks.
	 */
	private void bindCallback(final View view) {
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
		    	logger.debug("onLongClick");
				if (v.getParent() != null && v.getParent() instanceof ListView) {
					// A parent ListView tagged Boolean false turns the menu off for every row.
					if (((ListView) v.getParent()).getTag() instanceof Boolean && !(Boolean) ((View) v.getParent()).getTag()) {
						return false;
					}
				}
				final CommentData data = (CommentData) v.getTag();
				if (data == null) {
					return false;
				}

				if (data.mediaType == MediaTypeEnum.Text) {
					// For example, a text comment by user 42 viewed by user 42 with updates
					// allowed and canDelete false gets row 1, copy and edit.
					if (data.userInfo.userOid == currentUserOid && isCanUpdate) {
						if (data.canDelete) {
							showMenuDialog(data, LONG_CLICK_MENUS[0]);
						} else {
							showMenuDialog(data, LONG_CLICK_MENUS[1]);
						}
					} else {
						boolean isBelvaLia = Utils.isBelvaLia(mFragment.getActivity());
						if (data.canDelete) {
							showMenuDialog(data, isBelvaLia ? LONG_CLICK_MENUS[2] : LONG_CLICK_MENUS[5]);
						} else {
							showMenuDialog(data, isBelvaLia ? LONG_CLICK_MENUS[3] : LONG_CLICK_MENUS[6]);
						}
					}
				} else {
					// Non-text comments offer only delete, and no menu at all when canDelete is
					// false.
					if (data.canDelete) {
						showMenuDialog(data, LONG_CLICK_MENUS[4]);
					}
				}

				mCommentOperationCallback.onLongClickCallback(position);
				// The callback still gets the position when no menu was shown.
				return true;// consume the event so that it wouldn't be treated as tap event.
			}
		});

		view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				final CommentData data = (CommentData) v.getTag();
				if (data == null) {
					return;
				}
				// A tap only matters on sticker rows, where it replays the sticker animation.
				if (data.mediaType == MediaTypeEnum.Sticker) {
					if (v instanceof StickerCommentItemView) {
						ImageView stickerView = ((ImageView) v.findViewById(R.id.stickerView));
						if (stickerView != null) {
							BDDImageLoader.replayAnimationDrawable(stickerView);
						}
					}
				}
			}
		});
	}

	/**
	 * Long-click and background callers may arrive on other threads, so the dialog is built only
	 * on the main thread, posting to handler_ when needed.
	 */
	private void showMenuDialog(final CommentData data, final int[] menuItems) {
		if (Thread.currentThread() == (Looper.getMainLooper().getThread())) {
			_showMenuDialog(data, menuItems);
		} else {
			handler_.post(new Runnable() {
				@Override
				public void run() {
					_showMenuDialog(data, menuItems);
				}
			});
		}
	}

	private void _showMenuDialog(final CommentData data, final int[] menuItems) {
		// The post may run after the fragment is gone, so a detached fragment shows nothing.
		if(mFragment.isDetached() || mFragment.getActivity() == null){
			return;
		}
		final BottomListDialog dialog = new BottomListDialog(mFragment.getActivity());
		// Fires on every dismissal, including after a chosen action, so the caller can clear its
		// long-click state.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				mCommentOperationCallback.onLongClickCanceledCallback();
			}
		});
		dialog.getButton(0).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.addTitle( DateUtil.getFormatedTime(context, data.createTime, DateUtil.TIME_FORMAT_2) +" "+ context.getString(R.string.bdd_system_common_btn_post));
		// The lambda's argument indexes menuItems, so actions are chosen by string resource id,
		// not by position.
		dialog.setList(menuItems, -1, (which) -> {
			if (menuItems[which] == R.string.bdd_system_common_btn_copy) {
				// Mentions are first turned into display text, so the clipboard gets readable text
				// rather than the stored mention markup.
				ClipData clip = ClipData.newPlainText("comment", MentionUtils.parserMentionStringForTextView(mFragment.getActivity(), data.content, data.tid).toString());
				mClipboardManager.setPrimaryClip(clip);
				MessageUtil_.getInstance_(mFragment.getActivity()).showAToastNoTrack(mFragment.getActivity(), R.string.bdd_858m_0_msg_toClipboard);
			}
			else if (menuItems[which] == R.string.bdd_system_common_btn_delete) {
				final DialogHelper messageDialog = DialogHelper.getMessageDialog(mFragment.getActivity(),
						DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, mFragment.getString(R.string.bdd_851m_1_ppContent_deleteComment));
				messageDialog.setButtonText(new CharSequence[]{mFragment.getString(R.string.bdd_system_common_btn_cancel), mFragment.getString(R.string.bdd_system_common_btn_delete)});
				// The delete callback runs only from the second button, the confirming delete.
				messageDialog.setButtonListeners(v -> messageDialog.dismiss(), v -> {
					mCommentOperationCallback.onDeleteCallback(data);
					messageDialog.dismiss();
				});
				messageDialog.show();
			}  else if (menuItems[which] == R.string.bdd_system_common_btn_report) {
				// The row-level init sets context from the fragment, so the fragment's activity is
				// a fallback for when the field is null.
				FragmentActivity context = CommentLikeUtil.this.context == null ? mFragment.getActivity() : CommentLikeUtil.this.context;
				Starter.startBDD741M1ReportFragment(context, new BDD741M1ReportFragment.CommentReportData(data));
			}
			else if (menuItems[which] == R.string.bdd_system_common_btn_edit) {
				mCommentOperationCallback.onUpdateCallback(data);
			}
			else {
				// An id matching no action leaves the dialog open.
				return;
			}
			dialog.dismiss();
		});
		// highlight the delete entry, if any
		int deleteIndex = -1;
		// Keeps the last delete index, or -1 when the menu has no delete entry.
		for (int i = 0; i < menuItems.length; i++) {
			if (menuItems[i] == R.string.bdd_system_common_btn_delete) {
				deleteIndex = i;
			}
		}
		dialog.setRedColor(deleteIndex);
		dialog.show();
	}

	/**
	 * Implemented by the screen that owns the comment rows; this class decides only which action
	 * was picked.
	 */
	public interface CommentOperationCallback {
		void onDeleteCallback(CommentData data);
		void onLongClickCallback(int position);
		void onUpdateCallback(CommentData data);
		void onLongClickCanceledCallback();
	}

	/**
	 * numOfRead is null unless initWithReadNum ran, so the read counter is redrawn only in that
	 * setup.
	 */
	public void refresh(WallActivityIntf currentEbo){
		this.currentEbo = currentEbo;
		refreshCommentInfo();
		refreshLikeInfo();
		if (numOfRead != null) {
			refreshReadInfo();
		}
	}

	private void refreshLikeInfo(){
		if (Thread.currentThread() == (Looper.getMainLooper().getThread())) {
			_refreshLikeInfo();
		} else {
			handler_.post(new Runnable() {
				@Override
				public void run() {
					_refreshLikeInfo();
				}
			});
		}
	}

	/**
	 * A null like count counts as 0. For example, 1 gives the singular string and 3 the plural
	 * string with 3.
	 */
	private void _refreshLikeInfo(){
		int likeNum = (currentEbo.getLikeCnt() == null)?0:currentEbo.getLikeCnt();
		if (likeNum <= 0) {
			numOfLike.setVisibility(View.GONE);
		} else {
			numOfLike.setVisibility(View.VISIBLE);
			String numText = context.getString(likeNum==1?R.string.bdd_853m_1_singular_oneLike:R.string.bdd_853m_1_plural_moreThanOneLike, likeNum);
			numOfLike.setText(numText);
		}
		// The counter strip is hidden only when both counts are hidden. Both redraw methods
		// recompute it because either may run last.
		layout_textcount.setVisibility((numOfCmt.getVisibility() != View.VISIBLE &&
				numOfLike.getVisibility() != View.VISIBLE)?
				View.GONE:View.VISIBLE);
		like.setChecked((currentEbo.getIsLike()==null)?false:currentEbo.getIsLike());
	}

    private void refreshCommentInfo() {
		if (Thread.currentThread() == (Looper.getMainLooper().getThread())) {
			_refreshCommentInfo();
		} else {
			handler_.post(new Runnable() {
				@Override
				public void run() {
					_refreshCommentInfo();
				}
			});
		}	
    }

	/**
	 * Reports whether a like or comment change happened since setup.
	 */
	public boolean needRefresh(){
		return this.needRresh;
	}

	/**
	 * Goes through onCommentClicked, so it needs the page-level init.
	 */
	public void showComment() {
		numOfCmt.performClick();
	}

	private void _refreshCommentInfo() {
		// Same rules as _refreshLikeInfo, applied to the comment count and the comment toggle.
		int cmtNum = (currentEbo.getCommentCnt() == null)?0:currentEbo.getCommentCnt();
		if (cmtNum <= 0) {
			numOfCmt.setVisibility(View.GONE);
		} else {
			numOfCmt.setVisibility(View.VISIBLE);
			String numText = context.getString(cmtNum==1?R.string.bdd_853m_1_singular_oneComment:R.string.bdd_853m_1_plural_moreThanOneComment, cmtNum);
			numOfCmt.setText(numText);
		}
		layout_textcount.setVisibility((numOfCmt.getVisibility() != View.VISIBLE &&
				numOfLike.getVisibility() != View.VISIBLE)?
				View.GONE:View.VISIBLE);
		comment.setChecked((currentEbo.getIsComment()==null)?false:currentEbo.getIsComment());
	}

	/**
	 * Runs on a background thread and passes the inverse of its argument to evaluateUtil.like.
	 */
	private void _sendLike(final boolean oldLikeState) {
		if (currentEbo == null) {
			return;
		}
		evaluateUtil.like(currentEbo, !oldLikeState);
	}

	/**
	 * Sends nothing when the creator or the read state is unknown, when the viewer created the
	 * post, or when it is already read. For example, creator 7 and currentUserOid 7 means no call.
	 * The Integer is unboxed, so values are compared, not references.
	 */
	private void _readSvcItem(final WallActivityIntf ebo) {
		Integer creator = ebo.getUserOid();
		Boolean readState = ebo.getIsRead();
		
		if (creator == null || readState == null) {
			return;
		}
		if (creator == this.currentUserOid || readState) {
			return;
		}

		evaluateUtil.readSvcItem(ebo);
	}

    private void sendLike(final boolean oldLikeState) {
    	// Throwables go to the default uncaught-exception handler instead of being lost inside the
    	// executor task.
    	BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			
			@Override
			public void execute() {
				try {
					_sendLike(oldLikeState);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
    }
    
    private void readSvcItem(final WallActivityIntf ebo) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					_readSvcItem(ebo);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}
    
    // views
    private LinearLayout layout_textcount, layout_btn_like, layout_btn_comment;
	private TextView numOfLike, numOfCmt, numOfRead;
	private ToggleButton like, comment;

	private View.OnClickListener onLikeNumClicked = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (currentEbo == null) {
				return;
			}
			
			// Opens the list of likers, keyed by evaluateUtil's key data for the post, with the
			// current count.
			Starter.startLikeListFragment(context, evaluateUtil.getKeyData(currentEbo, null), currentEbo.getLikeCnt());
		}
	};
	
	private View.OnClickListener onCommentClicked = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			logger.debug("onCommentClicked");
			// The comment sheet gets the same post object, and its listener keeps this page's
			// counters and flag in step with changes made inside it.
			BDDCustom400M5Fragment fragment = BDDCustom400M5Fragment_.builder().currentEbo(currentEbo).build();
			fragment.setListener(new OnCommentLikeListener() {
				
				@Override
				public void onDeleteComment(Boolean deleted) {
					refreshCommentInfo();
					needRresh = true;
				}
				
				@Override
				public void onCommentCountChanged(Long count) {
					refreshCommentInfo();
				}
				
				@Override
				public void onLikePressed(boolean isLikeAction) {
					sendLike(isLikeAction);
				}
				
				@Override
				public void onCreateComment() {
					refreshCommentInfo();
					needRresh = true;
				}
			});
			// Shown through the activity's fragment manager, so it works only with the page-level
			// setup.
			fragment.show(context.getSupportFragmentManager(), "");
		}
	};

	private View.OnClickListener onLikeClicked = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A null like count means the post has no likes, so nothing changes.
			if (currentEbo.getLikeCnt() == null) {
				logger.error("like count not enable in this service", new IllegalArgumentException());
				return;
			}

			// The count is updated before the request is sent. For example, 4 likes with the
			// toggle unchecked gives shouldLike true and 5 likes.
			final boolean shouldLike = !like.isChecked();
			currentEbo.setIsLike(shouldLike);
			int likeCnt = currentEbo.getLikeCnt();
			likeCnt = shouldLike?(likeCnt+1):(likeCnt-1);
			currentEbo.setLikeCnt(likeCnt);
			// Inside BDDCustom851MActivity, the embedded comment fragment is given the new count
			// too, so both views match.
			if (context instanceof BDDCustom851MActivity) {
				BDDCustom400M5Fragment comment_fragment = (BDDCustom400M5Fragment) CommentLikeUtil.this.context.getSupportFragmentManager().findFragmentById(R.id.comment_view);
				if (comment_fragment != null) {
					comment_fragment.setLikeInfo(likeCnt, shouldLike);
				}
			}
			refreshLikeInfo();
			needRresh = true;
			sendLike(shouldLike);
		}
	};


}
