/*
 * Shows five fixed badge background images, one per row in the order they are added, with no
 * outside data.
 */
package com.melvino.bamb.module.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvino.bamb.R;

import java.util.ArrayList;

public class BadgeBgAdapter extends RecyclerView.Adapter {

    /**
     * Filled once in the constructor, so getItemCount returns 5 as built.
     */
    ArrayList<Integer> data = new ArrayList<>();

    public BadgeBgAdapter() {
        data.add(R.mipmap.badge_1);
        data.add(R.mipmap.badge_2);
        data.add(R.mipmap.badge_3);
        data.add(R.mipmap.badge_4);
        data.add(R.mipmap.badge_5);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_badge_bg, parent, false);

        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.iv_bg.setImageResource(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_bg;

        /**
         * iv_bg is looked up once per inflated view and reused on every later bind.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_bg = itemView.findViewById(R.id.iv_bg);
        }

    }
}
