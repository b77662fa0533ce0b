/*
 * Generic RecyclerView adapter: subclasses supply only onBindData, while this class inflates rows,
 * routes row clicks to one OnItemClickListener and caches child views per holder. Binding stores
 * the adapter position as the row view's tag, and onClick reads that tag back as the position. It
 * inflates every row with this adapter as the click handler, so subclasses can attach this to
 * child views carrying an int position tag and reuse the same path.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmeno.tools.ScreenScale;
import com.zalnotra.tools.HttpTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通用适配器
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter<T>.RecyclerViewHolder> implements View.OnClickListener {
    /**
     * The view type is used as an index into this list, so index 0 is the constructor's layout and
     * setmLayoutIds appends more in order.
     */
    public List<Integer> mLayoutIds;
    public List<T> mData;
    public Context mContext;
    public OnItemClickListener mListener;

    /**
     * 创建Adapter构造函数
     */
    public BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutIds = new ArrayList<>();
        mLayoutIds.add(layoutId);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // onClick casts this tag to int, so every clicked view must carry its position as a tag or
        // the cast fails.
        holder.itemView.setTag(position);
        onBindData(holder, mData.get(position), position);
    }

    public void setmLayoutIds(Integer layoutId) {
        mLayoutIds.add(layoutId);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With the adapter's default view type 0, every row uses the layout passed to the
        // constructor.
        View view = LayoutInflater.from(mContext).inflate(mLayoutIds.get(viewType), parent, false);
        view.setOnClickListener(this);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        return holder;
    }

    public abstract void onBindData(RecyclerViewHolder holder, T bean, final int position);

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // Position comes from the tag set at bind time, not from the holder, so it is whatever
            // was stored on the most recent bind.
            mListener.onItemClick(this, view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 用于设置RecyclerView监听事件
     *
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter parent, View view, int position);

    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public View RootView;
        /**
         * Keyed by view id; each typed getter shares this cache and casts whatever is stored, so
         * one id must always be requested as a compatible type.
         */
        public SparseArray<View> mViews;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            RootView = itemView;
            ScreenScale.scaleView(itemView, "RecyclerViewHolder" + RootView.getId());
            mViews = new SparseArray<>();
        }

        /**
         * 通过viewID获得控件
         */
        public View getView(int viewId) {
            View view = mViews.get(viewId);
            // If findViewById returns null, null is stored and the lookup is repeated on every
            // later call.
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);

            }
            return view;
        }

        public TextView getTextView(int viewId) {
            TextView tv = (TextView) mViews.get(viewId);
            if (tv == null) {
                tv = (TextView) itemView.findViewById(viewId);
                mViews.put(viewId, tv);
            }
            return tv;
        }

        public ImageView getImageView(int viewId) {
            ImageView imageView = (ImageView) mViews.get(viewId);
            if (imageView == null) {
                imageView = (ImageView) itemView.findViewById(viewId);
                mViews.put(viewId, imageView);
            }
            return imageView;
        }

        public HttpTextView getHttpTextView(int viewId) {
            HttpTextView httpUrlTextView = (HttpTextView) mViews.get(viewId);
            if (httpUrlTextView == null) {
                httpUrlTextView = (HttpTextView) itemView.findViewById(viewId);
                mViews.put(viewId, httpUrlTextView);
            }
            return httpUrlTextView;
        }


    }
}
