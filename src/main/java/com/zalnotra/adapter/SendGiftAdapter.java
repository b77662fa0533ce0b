/*
 * Turns a list of gift image URLs into cells that each show one picture. The constructor wraps
 * every string in a Picture. getView reuses a cached ImageView holder and passes the URL through
 * b's call chain into that view, but only while the activity is alive.
 */
package com.zalnotra.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.zalnotra.R;

import java.util.ArrayList;
import java.util.List;

public class SendGiftAdapter extends BaseAdapter {

    /**
     * Filled once in the constructor, in the same order as the given title list.
     */
    public List<Picture> pictures = new ArrayList<Picture>();
    public Activity activity;

    public SendGiftAdapter(Activity activity, List<String> title) {
        super();
        this.activity = activity;

        for (int i = 0; i < title.size(); i++) {
            Picture picture = new Picture(title.get(i));
            pictures.add(picture);
        }
    }

    @Override
    public int getCount() {
        // The constructor always leaves a list here, so this null check matters only if the public
        // field is later set to null.
        if (pictures != null) {
            return pictures.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the item's root layout parameters are not
            // resolved against a parent.
            view = LayoutInflater.from(activity).inflate(R.layout.tk_layout_send_gift_item, null);
            viewHolder.image = (ImageView) view.findViewById(R.id.iv_send_gift_item);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        final Picture picture = pictures.get(position);
        // No image request is started once the activity is destroyed; a recycled cell then keeps
        // the image it last showed.
        if(activity != null && !activity.isDestroyed()){
            RequestBuilder<Drawable> drawable = Glide.with(activity).asDrawable();
            drawable.load(picture.getImageUrl());
            drawable.into(viewHolder.image);
        }

        return view;
    }

    /**
     * Wraps one image URL string.
     */
    public class Picture {
        public String image_url;

        public Picture(String image_url) {
            this.image_url = image_url;
        }

        public String getImageUrl() {
            return image_url;
        }
    }

    public class ViewHolder {
        public ImageView image;
        public TextView title;
    }


}
