/*
 * getView builds the rows top down: addNode gets or creates each node's holder, wraps its row with
 * a hidden container for its children, then recurses into that container. The holder stays on the
 * node, so expandNode and collapseNode later reach the children's container through it and only
 * change its visibility or height. Expanded flags live on the nodes, so setting one before
 * getView, directly or through expandAll, makes addNode show those children at once.
 */
package com.ralvovo.ama.widget.AndroidTreeView.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ralvovo.ama.widget.AndroidTreeView.model.TreeNode;

import java.lang.reflect.Constructor;

/**
 * Shows a TreeNode tree as nested rows in a vertical scroller. Each node's row comes from the
 * default view holder class; its children sit below it in a container styled by the default
 * container style (usually a left padding that indents each level). Tapping a node's toggle view
 * expands or collapses it; tapping the rest of the row calls the node click listener.
 */
public class AndroidTreeView {

    /**
     * Length in milliseconds of both the grow and the shrink animation.
     */
    private static final long ANIMATION_DURATION = 200;

    private final Context mContext;
    private final TreeNode mRoot;
    /**
     * Applies to taps only; expandAll and rows built already expanded always show their children
     * without animation.
     */
    private boolean mUseDefaultAnimation = false;
    /**
     * Instantiated through its public (Context) constructor for each node that has no view holder
     * yet.
     */
    private Class<? extends TreeNode.BaseNodeViewHolder> mDefaultViewHolderClass;
    private int mContainerStyle = 0;
    /**
     * Read at click time, so setting it after getView still reaches rows already built.
     */
    private TreeNode.TreeNodeClickListener mNodeClickListener;

    public AndroidTreeView(Context context, TreeNode root) {
        mContext = context;
        mRoot = root;
    }

    public void setDefaultAnimation(boolean defaultAnimation) {
        mUseDefaultAnimation = defaultAnimation;
    }

    public void setDefaultViewHolder(Class<? extends TreeNode.BaseNodeViewHolder> viewHolder) {
        mDefaultViewHolderClass = viewHolder;
    }

    public void setDefaultContainerStyle(int style) {
        mContainerStyle = style;
    }

    public void setDefaultNodeClickListener(TreeNode.TreeNodeClickListener listener) {
        mNodeClickListener = listener;
    }

    /**
     * A new scroller holding the whole tree; the root's children start expanded.
     */
    public View getView() {
        ScrollView scrollView = new ScrollView(mContext);
        // A ScrollView holds one direct child, so all first-level wrappers go into this vertical
        // layout.
        LinearLayout rootContainer = new LinearLayout(mContext);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rootContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The root has no row; it is only marked expanded, and its children go straight into the
        // visible layout.
        mRoot.setExpanded(true);
        for (TreeNode child : mRoot.getChildren()) {
            addNode(rootContainer, child);
        }
        return scrollView;
    }

    /**
     * Shows every node's children, without animation.
     */
    public void expandAll() {
        expandLevel(mRoot);
    }

    private void expandLevel(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            if (!child.isLeaf()) {
                expandNode(child, false);
            }
            expandLevel(child);
        }
    }

    private void addNode(ViewGroup container, final TreeNode node) {
        // The holder and its row view are cached on the node, so a second getView reuses the same
        // row views.
        final TreeNode.BaseNodeViewHolder<?> holder = getViewHolder(node);
        View nodeView = holder.getNodeView();

        // the node and its children; indented by the container style unless the holder says not
        LinearLayout wrapper = holder.isIgnorePadding() || mContainerStyle == 0
                ? new LinearLayout(mContext)
                : new LinearLayout(new ContextThemeWrapper(mContext, mContainerStyle), null, 0, mContainerStyle);
        // The style is on the wrapper, which holds both the row and its children, so padding adds
        // up per level: with a 16 px left padding, first-level rows sit at 16 px and their
        // children at 32 px.
        wrapper.setOrientation(LinearLayout.VERTICAL);

        LinearLayout nodeItems = new LinearLayout(mContext);
        nodeItems.setOrientation(LinearLayout.VERTICAL);
        // Hidden until expandNode shows it; addNode does so at the end when the node is already
        // expanded.
        nodeItems.setVisibility(View.GONE);
        // expandNode and collapseNode find the children's container only through the holder.
        holder.setNodeItemsView(nodeItems);

        // A view can have only one parent, so a row cached from an earlier getView is detached
        // first; addView would throw otherwise.
        if (nodeView.getParent() != null) {
            ((ViewGroup) nodeView.getParent()).removeView(nodeView);
        }
        wrapper.addView(nodeView);
        wrapper.addView(nodeItems, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(wrapper, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        nodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNodeClickListener != null) {
                    mNodeClickListener.onClick(node, node.getValue());
                }
            }
        });
        // If the toggle view is the row itself, this replaces the row's listener, so taps on it
        // only toggle and never reach the node click listener.
        View toggleView = holder.getToggleView();
        if (toggleView != null) {
            toggleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleNode(node);
                }
            });
        }

        // Children are built before the expanded check below, so their rows exist when the
        // container is shown.
        for (TreeNode child : node.getChildren()) {
            addNode(nodeItems, child);
        }
        if (node.isExpanded()) {
            expandNode(node, false);
        }
    }

    private void toggleNode(TreeNode node) {
        if (node.isExpanded()) {
            collapseNode(node);
        } else {
            expandNode(node, mUseDefaultAnimation);
        }
    }

    /**
     * The flag is set before the holder check, so a node not yet drawn keeps the state and addNode
     * shows its children when it is built.
     */
    private void expandNode(TreeNode node, boolean animate) {
        node.setExpanded(true);
        TreeNode.BaseNodeViewHolder<?> holder = node.getViewHolder();
        if (holder == null || holder.getNodeItemsView() == null) {
            return;
        }
        holder.toggle(true);
        ViewGroup items = holder.getNodeItemsView();
        if (animate) {
            expand(items);
        } else {
            items.setVisibility(View.VISIBLE);
        }
    }

    private void collapseNode(TreeNode node) {
        node.setExpanded(false);
        TreeNode.BaseNodeViewHolder<?> holder = node.getViewHolder();
        if (holder == null || holder.getNodeItemsView() == null) {
            return;
        }
        holder.toggle(false);
        ViewGroup items = holder.getNodeItemsView();
        if (mUseDefaultAnimation) {
            collapse(items);
        } else {
            items.setVisibility(View.GONE);
        }
    }

    private TreeNode.BaseNodeViewHolder<?> getViewHolder(TreeNode node) {
        TreeNode.BaseNodeViewHolder<?> holder = node.getViewHolder();
        if (holder == null) {
            if (mDefaultViewHolderClass == null) {
                throw new IllegalStateException("No view holder set for the tree nodes");
            }
            try {
                // getConstructor finds only public constructors, so a non-public class or a
                // non-static inner class, whose constructor also takes the outer instance, fails
                // here and is rethrown unchecked.
                Constructor<? extends TreeNode.BaseNodeViewHolder> constructor =
                        mDefaultViewHolderClass.getConstructor(Context.class);
                holder = constructor.newInstance(mContext);
            } catch (Exception e) {
                throw new RuntimeException("Could not create " + mDefaultViewHolderClass, e);
            }
            // Links both ways, so holder.mNode is set before addNode calls getNodeView, which
            // builds the row from it.
            node.setViewHolder(holder);
        }
        return holder;
    }

    /**
     * Grows the children's container from 0 to its full height.
     */
    private static void expand(final View v) {
        // Width from the wrapper and unbounded height, so even a hidden container reports its
        // children's full height; before the wrapper is laid out its width is 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        // Height 0 before showing, so the container does not appear at full size for a frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        // For a target of 300 px the height runs 0 to 300 over 200 ms, with a relayout at each
        // step.
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to WRAP_CONTENT so later changes in the children resize it, instead of it
                // staying at the measured height.
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * Shrinks the children's container to 0, then hides it.
     */
    private static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                v.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
                // Reset after hiding so the container is not left at height 0 for a later
                // non-animated expand, which only makes it visible.
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        animator.start();
    }
}
