package com.ralvovo.ama.widget.AndroidTreeView.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of the tree that AndroidTreeView shows: a value, its children in order and whether they
 * are shown. The root is the node with a null value; it is not drawn, only its children.
 */
public class TreeNode {

    public interface TreeNodeClickListener {
        void onClick(TreeNode node, Object value);
    }

    private final Object mValue;
    private TreeNode mParent;
    private final List<TreeNode> children = new ArrayList<TreeNode>();
    private boolean mExpanded;
    private BaseNodeViewHolder<?> mViewHolder;

    public TreeNode(Object value) {
        mValue = value;
    }

    public static TreeNode root() {
        return new TreeNode(null);
    }

    /**
     * @return this node, so calls can be chained
     */
    public TreeNode addChild(TreeNode childNode) {
        childNode.mParent = this;
        children.add(childNode);
        return this;
    }

    public List<TreeNode> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public TreeNode getParent() {
        return mParent;
    }

    public Object getValue() {
        return mValue;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public BaseNodeViewHolder<?> getViewHolder() {
        return mViewHolder;
    }

    public void setViewHolder(BaseNodeViewHolder<?> viewHolder) {
        mViewHolder = viewHolder;
        if (viewHolder != null) {
            viewHolder.mNode = this;
        }
    }

    /**
     * Builds the row of one node. Subclasses need a constructor taking only a Context, as
     * AndroidTreeView creates them by reflection.
     *
     * @param <E> type of the node values it shows
     */
    public static abstract class BaseNodeViewHolder<E> {
        protected Context context;
        protected TreeNode mNode;
        private View mView;
        private ViewGroup mNodeItemsView;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        public abstract View createNodeView(TreeNode node, E value);

        /**
         * The part of the row that expands and collapses the node; null for none.
         */
        public View getToggleView() {
            return null;
        }

        /**
         * True when the node is drawn without the container style's indentation.
         */
        public boolean isIgnorePadding() {
            return false;
        }

        /**
         * Told when the node expands (true) or collapses (false).
         */
        public void toggle(boolean active) {
        }

        @SuppressWarnings("unchecked")
        public View getNodeView() {
            if (mView == null) {
                mView = createNodeView(mNode, (E) mNode.getValue());
            }
            return mView;
        }

        public ViewGroup getNodeItemsView() {
            return mNodeItemsView;
        }

        public void setNodeItemsView(ViewGroup nodeItemsView) {
            mNodeItemsView = nodeItemsView;
        }
    }
}
