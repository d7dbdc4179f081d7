/*
 * Builds Android views that show a post's photos and opens the image previewer when a photo is
 * tapped. getCustomView picks one of three forms: a GridView backed by PhotoAdapter, a single
 * PostImageView sized from the image's aspect ratio, or a RelativeLayout collage of up to five
 * photos. The collage path shares mutable state across its helpers. getCustomMultiView resets
 * colYs and lostPoint, createView sizes each brick from a shape table chosen by getTypeList, and
 * placeBrick sets the brick's margins column by column. mDisplayUtil must be set before any
 * builder or adapter runs, since every size is computed from it.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bda.android.ui.UploadPhotoUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.widget.AmaListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ServicePhotoView {
	/**
	 * Column count for both grid adapters, and the cap on photos shown in a non-detail grid.
	 */
	private static final int COLUMNCOUNT=3;
	 public CoreApplication app;

    /**
     * columnWidth and itemHeight are always equal, set in getCustomMultiView, so every collage
     * cell is square.
     */
    private int columnWidth = 0;// 每列宽度
    private int itemHeight = 0;// 每行高度
    private int cols = 3;// 列数
    /**
     * colYs and lostPoint are shared by getCustomMultiView, createView and placeBrick, and are
     * cleared at the start of each collage, so building a collage discards the state of the
     * previous one.
     */
    private ArrayList<Integer> colYs = new ArrayList<Integer>();// 保存每列的Y坐标
    private List<Point> lostPoint = new ArrayList<Point>();// 保存空缺的坐标
    /**
     * MAX_COUNT caps collage photos outside detail mode; ROW is used by both adapters as the items
     * per row when computing grid height.
     */
    public static final int MAX_COUNT = 5;
    public static final int ROW = 3;
	protected DisplayUtil mDisplayUtil;
	/**
	 * Shape tables for collages of two, three, four, and five or more photos. getTypeList picks
	 * one row, which holds one code per photo: 0 is a single cell, 1 is two cells wide and 2 is
	 * two cells tall, as createView applies them.
	 */
	private int[][] typeOne = { { 0, 1 }, { 1, 0 } };
	private int[][] typeTwo = { { 2, 1, 1 }, { 2, 2, 2 }, { 1, 2, 1 } };
	private int[][] typeThree = { { 2, 2, 0, 0 }, { 2, 1, 0, 0 },{ 0, 1, 1, 0 }, { 0, 1, 0, 1 }, { 1, 0, 1, 0 }, { 1, 0, 0, 1 } };
	private int[][] typeFour = {{ 0, 0, 0, 0, 1}, { 0, 0, 0, 1, 0 }, { 0, 1, 0, 0, 0 }, { 1, 0, 0, 0, 0 }, { 2, 0, 0, 0, 0 }, { 0, 2, 0, 0, 0 } };
	
            
    /**
     * Returns null for a null or empty list, unlike getCustomView, so callers must check. The
     * adapter's view field is set before notifyDataSetChanged because that override sizes this
     * grid.
     */
    public GridView getGridViewWithFeedback(List<T3File> photos,Context context){
        if (photos != null && !photos.isEmpty()) {
            GridView gridView = new GridView(context);
            gridView.setVerticalScrollBarEnabled(false);
            gridView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            FeedbackPhotoAdapter adapter = new FeedbackPhotoAdapter(context, photos);
            adapter.view = gridView;
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(feedbackItemClicked);
            adapter.notifyDataSetChanged();
            return gridView;
        }
        return null;
    }
    
	/**
	 * A grid is used when useGridView is set or a detail view has more than one photo in total;
	 * otherwise a single image when totalCount is 1, else the collage. These choices use
	 * totalCount, not photos.size(). A null or empty list yields an empty TextView, so the result
	 * is never null.
	 */
	public View getCustomView(List<T3File> photos, boolean detail, Context context, int totalCount,boolean fromAlbum,boolean useGridView) {
		if (photos != null && !photos.isEmpty()) {
			if (useGridView || (detail && totalCount > 1)) {
				return getCustomGridView(photos, detail, context,totalCount,fromAlbum);
			} else {
				if (totalCount == 1) {
					return getCustomPostImageView(photos.get(0), detail, context, fromAlbum);
				} else {
					return getCustomMultiView(photos, detail, context, totalCount, fromAlbum);
				}
			}
		} else {
			return new TextView(context);
		}
	}

	private PostImageView getCustomPostImageView(T3File photo, boolean detail, Context context, boolean fromAlbum) {
		PostImageView view;
		// Available width is the screen width less 65dp in detail, else less 32dp.
		int screenWidth = mDisplayUtil.getScreenWidth() - (int)mDisplayUtil.getPxFromDp(detail? 65 : 32);
		view = PostImageView_.build(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Videos get a square box. For images with both sizes known, the longer side fills the
		// available width and the other side scales by integer arithmetic; with 1000px available,
		// a 400x300 image gets 1000x750 and a 300x600 image gets 500x1000. Unknown sizes keep
		// MATCH_PARENT by WRAP_CONTENT.
		if( UploadPhotoUtil.checkIsVideo(photo) ){
			layoutParams.width = screenWidth;
			layoutParams.height = screenWidth;
		} else if( photo.imgWidth != 0 && photo.imgHeight != 0 ){
			if( photo.imgWidth > photo.imgHeight ){
				layoutParams.width = screenWidth;
				layoutParams.height = layoutParams.width * photo.imgHeight / photo.imgWidth;
			} else if( photo.imgWidth == photo.imgHeight ){
				layoutParams.width = screenWidth;
				layoutParams.height = screenWidth;
			} else {
				layoutParams.height = screenWidth;
				layoutParams.width = layoutParams.height * photo.imgWidth / photo.imgHeight;
			}
		}
		view.setLayoutParams(layoutParams);
		view.setPhotoWithLargeUrl(photo);
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		view.setTag(photo);
		// Album views get no click handler; otherwise the tag set above tells the listener which
		// photo to preview.
		if( !fromAlbum ){
			view.setOnClickListener(listener);
		}
		return view;
	}

	private  GridView getCustomGridView(List<T3File> photos, boolean detail, Context context , int totalCount ,boolean fromAlbum) {
		// Works on a copy so trimming never shortens the caller's list.
		List<T3File> tempList = new ArrayList<T3File>(photos);
		GridView gridView = new GridView(context);
		gridView.setVerticalScrollBarEnabled(false);
		// Outside detail, only the first three photos are shown.
		if (!detail && tempList.size() > COLUMNCOUNT) {
			tempList.subList(COLUMNCOUNT, tempList.size()).clear();
		}
		PhotoAdapter adapter = new PhotoAdapter(context, tempList,fromAlbum);
		adapter.view = gridView;
		adapter.detail = detail;
		// balancedCount is the number of hidden photos shown as a "+N" label on the third cell;
		// with 7 in total it is 4. Zero or less means no label.
		if( fromAlbum ){
			adapter.balancedCount = totalCount - COLUMNCOUNT;
		} else {
			adapter.balancedCount = totalCount - COLUMNCOUNT;
		}
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClicked);
		adapter.notifyDataSetChanged();
		return gridView;
	}

	private  View getCustomMultiView(List<T3File> photos, boolean detail, Context context,int totalCount,boolean fromAlbum) {
		List<T3File> tempList = new ArrayList<T3File>(photos);
		// Outside detail, at most five photos go into the collage.
		if (!detail && tempList.size() > MAX_COUNT) {
			tempList.subList(MAX_COUNT, tempList.size()).clear();
		}
		// Square cells are a third of the screen width less 32dp.
		columnWidth = itemHeight = (mDisplayUtil.getScreenWidth() - (int)mDisplayUtil.getPxFromDp(32)) / cols;
		RelativeLayout layout = new RelativeLayout(context);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		// Clears state left by any previous collage and starts every column at y 0.
		colYs.clear();
		lostPoint.clear();
		for (int i = 0; i < cols; i++) {
			colYs.add(0);
		}
		createView(layout,context,tempList, totalCount, fromAlbum, photos);
        return layout;
	}
	
	/**各种风格布局*/
	public void createView(RelativeLayout layout , Context context , List<T3File> tempList , int totalCount ,boolean fromAlbum , List<T3File> photos) {
		// Bricks are sized from their shape codes and placed in list order; each placement depends
		// on the bricks before it, so the order of tempList matters.
		final int size = tempList.size();
		PostImageView postImageView = null;
		// getTypeList may store its random pick in the first photo's type field.
		int[] typeList = getTypeList(tempList);
		for (int i = 0; i < size; i++) {
			postImageView = PostImageView_.build(context);
			int type = typeList[i];
			if ( type == 2) {//竖向
				postImageView.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, itemHeight * 2));
			} else if( type == 1 ){//横向
				postImageView.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth * 2 , itemHeight));
			} else {
				postImageView.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, itemHeight));
			}
			addView(context, layout, postImageView,tempList.get(i),i,fromAlbum,photos);
			// The last brick shows how many photos were trimmed: 5 shown of 8 gives "+3".
			if ( i == size - 1 && size != totalCount) {
				postImageView.setText("+" + String.valueOf(totalCount - size));
			}
		}
	}

	/**
	 * The brick is positioned before it is added, so it enters the layout with its final margins.
	 * A tap opens the previewer over the untrimmed list at the same index; the indexes line up
	 * because the shown list is a prefix of it.
	 */
	private synchronized void addView(final Context context , RelativeLayout layout,PostImageView _pTarget, T3File url, final int position,final boolean fromAlbum, final List<T3File> photos) {
		placeBrick(_pTarget);
		ImageView ivPhoto = (ImageView)_pTarget.findViewById(R.id.iv_svcPhoto);
		layout.addView(_pTarget);
		if( !fromAlbum ){
			ivPhoto.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Starter.startImagePreviewer(context, new ArrayList<T3File>(photos), position, true);
				}
			});
		}
		_pTarget.setPhotoWithMediumUrl(url);
	}

	/**
	 * Returns null when the list is null or starts with null. A type of -1 on the first photo
	 * means no shape has been chosen yet: a random row index below the list size is drawn and
	 * written back to that T3File, which the copied list shares with the caller's, so later
	 * rebuilds of the same post reuse the shape.
	 */
	public  int[] getTypeList(List<T3File> photos) {
		if (photos == null || photos.get(0) ==null) {
			return null;
		}
		int maxWidthIndex = 0;
		int size = photos.size();
		if (photos.get(0).type == -1) {
			Random rdm = new Random();
			maxWidthIndex = rdm.nextInt(size);
			photos.get(0).type = maxWidthIndex;
		} else {
			maxWidthIndex = photos.get(0).type;
		}
		if ( size == 2) {
			return typeOne[maxWidthIndex];
		} else if ( size == 3) {
			return typeTwo[maxWidthIndex];
		} else if ( size == 4) {
			return typeThree[maxWidthIndex];
		} else {
			return  typeFour[maxWidthIndex];
		}
	}

    /**
     * Masonry placement on the cols-column grid, where colYs holds each column's bottom in pixels.
     * A one-column, one-row brick first fills the oldest recorded gap and returns without touching
     * colYs. Otherwise, for every start column the brick could span, the lowest y it can sit at is
     * the highest bottom under that span. The brick goes at the smallest such y, leftmost on ties,
     * and the spanned columns' bottoms move to y plus its height.
     */
    private void placeBrick(View _pNext) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) _pNext.getLayoutParams();
        ArrayList<Integer> columnHeight = new ArrayList<Integer>();
        // Brick widths and heights are exact multiples of the cell size, so integer division
        // already gives the column and row span.
        int curColumns = Math.min((int) Math.ceil(layoutParams.width / columnWidth), cols);
        int curHeight = 0;// 占用的行数
        int minY = 0;
        int beginColumn = 0;
        int yIndex = 0;
        int spaceCol = 0;
        int spaceY = 0;
        int x = 0;
        int y = 0;
        curHeight = (int) Math.ceil(layoutParams.height / itemHeight);
        if (curColumns == 1) {
            // Aliases colYs itself, so for a single-column brick the candidate y of each column is
            // that column's own bottom.
            columnHeight = colYs;
            if (lostPoint.size() > 0 && curHeight == 1) {
                Point point = lostPoint.get(0);
                y = point.y;
                x = columnWidth * point.x;
    
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutParams.width,layoutParams.height);
                params.leftMargin = x;
                params.topMargin = y;
                _pNext.setLayoutParams(params);
                lostPoint.remove(0);
                return;
            }
        } else {
            // With cols 3 and a two-wide brick there are two starts. With colYs [2h, 0, 0] they
            // give 2h and 0, so the brick goes to column 1 at y 0.
            for (int m = 0; m < cols + 1 - curColumns; m++) {
                int min = Collections.max(colYs.subList(m, m + curColumns));// 返回values中最大的值
                columnHeight.add(m, min);
            }
        }
        minY = Collections.min(columnHeight);// 返回columnHeight中最小的值
        yIndex = columnHeight.size();
        for (int i = 0; i < yIndex; i++) {
            if (columnHeight.get(i) == minY) {
                beginColumn = i;
                break;
            }
        }
        y = minY;
        x = columnWidth * beginColumn;
    
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutParams.width,layoutParams.height);
        params.leftMargin = x;
        params.topMargin = y;
        _pNext.setLayoutParams(params);
        
        // Each column whose bottom lies above the brick's top gets its empty cells recorded, one
        // point per itemHeight, for later single cells to fill.
        if (curColumns != 1) {
            for (int c = 0; c < cols; c++) {
                if (y > colYs.get(c)) {
                    spaceCol = c;
                    spaceY = y - colYs.get(c);
                    for (int k = 0; k < spaceY / itemHeight; k++) {
                        lostPoint.add(new Point(spaceCol, colYs.get(c) + itemHeight * k));
                    }
                }
            }
        }
        // 更新colYs
        int newBrick = y + layoutParams.height;
        // cols + 1 - yIndex equals the brick's span: yIndex is 3 for a one-wide brick and 2 for a
        // two-wide one, giving 1 and 2 columns.
        for (int i = 0; i < cols + 1 - yIndex; i++) {
            colYs.set(beginColumn + i, newBrick);
        }
    }
    
	/**
	 * Grid tap handler. It collects the non-null items and finds the tapped photo's index by
	 * identity against the view's tag. PhotoAdapter disables items outside detail mode.
	 */
	AdapterView.OnItemClickListener itemClicked = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			PhotoAdapter adapter = (PhotoAdapter) adapterView.getAdapter();
			T3File tag = (T3File) view.getTag();
			ArrayList<T3File> urls = new ArrayList<T3File>();
			int p = 0;
			for(int i = 0; i < adapter.getCount(); i++) {
				T3File imageUrl = adapter.getItem(i);
				if (imageUrl != null) {
					urls.add(imageUrl);
				}
				if (tag == imageUrl) {
					p = i;
				}
			}
			Starter.startImagePreviewer(adapter.getContext(), urls, p, true);
		}
	};

	/**
	 * @Description Gridview下的图片的点击
	 */
	AdapterView.OnItemClickListener feedbackItemClicked = new AdapterView.OnItemClickListener() {
		// Same lookup as itemClicked but for the feedback grid, passing one extra true argument to
		// the previewer.
		public void onItemClick(AdapterView<?> a, View view, int position, long id) {
			FeedbackPhotoAdapter adapter = (FeedbackPhotoAdapter) a.getAdapter();
			T3File photoUrl = (T3File) view.getTag();
			ArrayList<T3File> photoUrls = new ArrayList<T3File>();
			int position_ = 0;

			for (int i = 0; i < adapter.getCount(); i++) {
				T3File imageUrl = adapter.getItem(i);
				if (imageUrl != null) {
					photoUrls.add(imageUrl);
				}
				if (photoUrl == imageUrl) {
					position_ = i;
				}
			}
			Starter.startImagePreviewer(adapter.getContext(), photoUrls, position_, true, true);
		}
	};

	/**
	 * Single-image tap: previews the T3File stored as the view's tag.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			T3File urls = (T3File) v.getTag();
			Starter.startImagePreviewer(v.getContext(), urls, true);
		}
	};

	/**
	 * Adapter for the grid form. detail is a Boolean unboxed in getView and isEnabled, so it must
	 * be set before either runs; view must be set before notifyDataSetChanged.
	 */
	public class PhotoAdapter extends AmaListAdapter<T3File> { 
		public Boolean detail;
		public int balancedCount;
		public GridView view;
		private Integer length ;
		private int offset = 0;
		public boolean fromAlbum;

		public PhotoAdapter(Context context, List<T3File> data, boolean fromAlbum) {
			super(context, data);
			this.fromAlbum = fromAlbum;
			if( fromAlbum ){
				offset = 0;
			} else {
				offset = 58;
			}
			// Cell side is a third of the screen width less 58dp, or with no margin for album
			// grids.
			length = Math.round((mDisplayUtil.getScreenWidth() - (int)mDisplayUtil.getPxFromDp(offset)) / COLUMNCOUNT);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PostImageView photoView = (PostImageView) convertView;
			T3File photoUrl = getItem(position);
			// Tag, cell size and mask size are applied when a cell is first built.
			if (photoView == null) {
				photoView = PostImageView_.build(getContext());
				photoView.setTag(photoUrl);
				photoView.setLayoutParams(new GridView.LayoutParams(length, length));
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(length, length);
		        photoView.findViewById(R.id.mask).setLayoutParams(layoutParams);
			}
			photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			photoView.setPhoto(photoUrl);
			// The "+N" label goes on the third cell only when photos were trimmed.
			if( !detail && position == COLUMNCOUNT - 1 && balancedCount > 0 ){
				photoView.setText("+" +String.valueOf( balancedCount ));
			}

			return photoView;
		}

		/**
		 * Items are enabled only in detail mode, which gates itemClicked.
		 */
		@Override
		public boolean isEnabled(int position) {
			return detail; // disable touch
		}

		@Override
		public boolean areAllItemsEnabled() {
			return detail; // disable touch
		}

		@Override
		public void notifyDataSetChanged() {
			// Height is rows times cell side, with no gap term: 5 items give 2 rows and 2 *
			// length.
			int row = (int) Math.ceil(((float) getCount()) / ROW);
			LinearLayout.LayoutParams params;
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, length * row);
			view.setColumnWidth(length);
			view.setNumColumns(COLUMNCOUNT);
			view.setLayoutParams(params);
			view.setHorizontalSpacing((int) mDisplayUtil.getPxFromDp(2));
			view.setVerticalSpacing((int) mDisplayUtil.getPxFromDp(2));
			// Outside detail, the whole grid is disabled and blocks focus for its children.
			if( !detail ){
				view.setEnabled(false);
				view.setClickable(false);
				view.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			}
			super.notifyDataSetChanged();
		}
	};

	/**
	 * Feedback grid adapter: square cells a third of the screen width less 42dp, 5dp gaps, and
	 * every item clickable.
	 */
	public class FeedbackPhotoAdapter extends AmaListAdapter<T3File> {
		public GridView view;
		private Integer length ;
		private int offset = 5;

		public FeedbackPhotoAdapter(Context context, List<T3File> data ) {
			super(context, data);
			length = Math.round((mDisplayUtil.getScreenWidth() - (int)mDisplayUtil.getPxFromDp(offset * 2 + 32)) / COLUMNCOUNT);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PostImageView photoView = (PostImageView) convertView;
			T3File photoUrl = getItem(position);
			if (photoView == null) {
				photoView = PostImageView_.build(getContext());
				photoView.setTag(photoUrl);
				photoView.setLayoutParams(new GridView.LayoutParams(length, length));
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(length, length);
		        photoView.findViewById(R.id.mask).setLayoutParams(layoutParams);
			}
			photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Loads from the url field rather than the whole T3File, as PhotoAdapter does.
			photoView.setPhoto(photoUrl.url);
			return photoView;
		}

		@Override
		public void notifyDataSetChanged() {
			int row = (int) Math.ceil(((float) getCount()) / ROW);
			view.setColumnWidth(length);
			view.setNumColumns(COLUMNCOUNT);
			// Height covers every row plus the gaps between rows. Example: 4 items make 2 rows, so
			// 2*length plus one gap. The gap is 5dp converted to pixels, matching the spacing
			// below.
			view.getLayoutParams().height = length * row + (int) mDisplayUtil.getPxFromDp(offset) * (row - 1);
			view.setHorizontalSpacing((int) mDisplayUtil.getPxFromDp(offset));
			view.setVerticalSpacing((int) mDisplayUtil.getPxFromDp(offset));
			super.notifyDataSetChanged();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return true;
		}

		@Override
		public boolean isEnabled(int position) {
			return true;
		}
	}
}
