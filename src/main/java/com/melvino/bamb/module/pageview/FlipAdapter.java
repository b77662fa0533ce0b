/*
 * Adapter that supplies one page view for each BookInfoBean, in list order. getView reuses
 * inflated pages through a ViewHolder kept in the view's tag, shows the page picture, and loads
 * the same picture again as a Bitmap to learn its pixel size. It then hands that size and the
 * page's items to the ClickView. Taps come back through onItemSelect and go on to the
 * FlipAdapterListener. setClickViewPause and setClickViewComplete work on a page view that getView
 * already built, reaching its holder through the tag.
 */
package com.melvino.bamb.module.pageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.module.interfaces.FlipAdapterListener;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FlipAdapter extends BaseAdapter implements OnItemSelectListener {

    private LayoutInflater inflater;
    private List<BookInfoBean> bookInfoBeans = new ArrayList<>();
    private FlipAdapterListener callback;
    /**
     * When true, the end animation is shown on the last page and hidden on all others.
     */
    private boolean small_book;


    public FlipAdapter(Context context, FlipAdapterListener callback, boolean small_book) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.small_book = small_book;
    }


    @Override
    public int getCount() {
        return bookInfoBeans.size() > 0 ? bookInfoBeans.size() : 0;
    }

    @Override
    public BookInfoBean getItem(int position) {
        return null != bookInfoBeans ? bookInfoBeans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Because hasStableIds returns true, book ids must be unique within the list.
        return bookInfoBeans.get(position).getId();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        final View view;


        // A new page is inflated once and keeps its holder in its tag; a recycled page reuses that
        // holder.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_flip_page, parent, false);
            holder.iv_book = (ClickView) view.findViewById(R.id.iv_book);
            holder.gif_end = (GifImageView) view.findViewById(R.id.gif_end);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        String download_file_path = bookInfoBeans.get(position).getDownload_file_path();
        // A downloaded file that still exists on disk is shown first; otherwise the picture comes
        // from getFile_path.
        if (!TextUtils.isEmpty(download_file_path) && FileUtil.exists(download_file_path)) {
            AppImageLoader.LoadImage(download_file_path, R.mipmap.default_rect, R.mipmap.iv_pic_book_default, holder.iv_book);
        } else {
            AppImageLoader.LoadImage(bookInfoBeans.get(position).getFile_path(), R.mipmap.default_rect, R.mipmap.iv_pic_book_default, holder.iv_book);
        }

        //获取加载后图片宽高
        final BookInfoBean book = bookInfoBeans.get(position);
        holder.bean = book;
        // The size is always taken from getFile_path, even when the picture shown is the
        // downloaded copy; the load runs asynchronously and skips Glide's memory cache.
        Glide.with(App.mContext).asBitmap().load(bookInfoBeans.get(position).getFile_path()).skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The holder may be bound to another book before the load finishes; comparing by
                // reference drops results for a page that is no longer shown.
                if (holder.bean != book) return;
                int bitMap_width = resource.getWidth();
                int bitMap_height = resource.getHeight();
                holder.iv_book.setRect(book.getItem(), bitMap_width, bitMap_height);
            }
        });

        // Each bound page reports taps to this adapter, and onItemSelect forwards the index to the
        // callback.
        holder.iv_book.setOnItemSelectListener(this);

        // When small_book is false, the end animation's visibility is left as the layout or an
        // earlier bind set it.
        if (small_book) {
            if(position + 1 == getCount()){//如果是小书，且是最后一页
                holder.gif_end.setVisibility(View.VISIBLE);
            }else {
                holder.gif_end.setVisibility(View.INVISIBLE);
            }
        }


        return view;
    }

    @Override
    public void onItemSelect(int posotion) {
        callback.onMusicItemClick(posotion);

    }

    static class ViewHolder {
        ClickView iv_book;
        GifImageView gif_end;
        BookInfoBean bean;
    }


    public void addItems(List<BookInfoBean> data) {
        bookInfoBeans.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * Inserting at index 0 shifts every existing position up by one.
     */
    public void addItemsBefore(BookInfoBean book) {
        bookInfoBeans.add(0, book);
        notifyDataSetChanged();
    }


    /**
     * This only forces a redraw. page must come from getView, because its tag is read as a
     * ViewHolder.
     */
    public void setClickViewPause(View page) {
        if (page == null) return;
        ViewHolder holder = (ViewHolder) page.getTag();
        holder.iv_book = (ClickView) page.findViewById(R.id.iv_book);
        holder.iv_book.invalidate();
    }


    /**
     * Hands item and dataMap to the page view's setCompleteMusic; page must come from getView, for
     * the same reason as above.
     */
    public void setClickViewComplete(View page, List<BookInfoBean.ItemBean> item, HashMap<Integer, SaveClickLearnBean> dataMap) {
        if (page == null) return;
        ViewHolder holder = (ViewHolder) page.getTag();
        holder.iv_book = (ClickView) page.findViewById(R.id.iv_book);
        holder.iv_book.setCompleteMusic(item, dataMap);
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }
}
