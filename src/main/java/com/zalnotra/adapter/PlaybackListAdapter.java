/*
 * Shows recorded sessions in a RecyclerView and tracks which one is playing through each bean's
 * play state. onBindViewHolder picks the icon and title color from that state. A row tap marks the
 * tapped recording as state 1 and every other one as state 3, then hands the position to the
 * subclass's itemClick.
 */
package com.zalnotra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.entity.PlayBackListBean;

import java.util.ArrayList;
import java.util.List;

public abstract class PlaybackListAdapter extends RecyclerView.Adapter<PlaybackListAdapter.MyRecyclerHolder> {

    public Context context;
    public View view;
    /**
     * The constructor assigns the caller's list here, so play-state changes made on tap are
     * visible through that same list.
     */
    public List<PlayBackListBean.RecordlistBean> userList = new ArrayList<>();
    public PlaybackListAdapter(Context context, ArrayList<PlayBackListBean.RecordlistBean> userList) {
        this.context = context;
        this.userList = userList;
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }



    @Override
    public void onBindViewHolder(@NonNull MyRecyclerHolder holder, @SuppressLint("RecyclerView") final int position) {
        // States 1 and 2 both color the title blue but use different pause icons; any other value,
        // such as 3, shows the play icon with white text.
        if(userList.get(position).getPlayState() == 1){
            holder.live_adapter_iv.setImageResource(R.drawable.tk_live_pause);
            holder.live_adapter_name.setTextColor(context.getResources().getColor(R.color.color_306fff));
        }else if(userList.get(position).getPlayState() == 2){
            holder.live_adapter_iv.setImageResource(R.drawable.tk_play_back_pause);
            holder.live_adapter_name.setTextColor(context.getResources().getColor(R.color.color_306fff));
        }else{
            holder.live_adapter_iv.setImageResource(R.drawable.tk_live_play);
            holder.live_adapter_name.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.live_adapter_name.setText(userList.get(position).getRecord_title());
        holder.live_adapter_time.setText(userList.get(position).getDuration_text());
        holder.live_adapter_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Tapping a row already in state 1 does nothing, so itemClick fires only when the
               // tapped row was in some other state.
               if(userList.get(position).getPlayState() != 1){
                   // Example with three rows and position 1: the states become 3, 1, 3. The rows
                   // are not refreshed here, so they show the new icons only once they are
                   // rebound.
                   for (int i = 0; i < userList.size(); i++) {
                       if(i == position){
                           userList.get(position).setPlayState(1);
                       }else{
                           userList.get(i).setPlayState(3);
                       }
                   }
                   itemClick(position);
               }
            }
        });
    }

    /**
     * Subclasses receive the tapped position after the play states have already been rewritten.
     */
    public abstract void itemClick(int postion);

    @NonNull
    @Override
    public MyRecyclerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The view field is overwritten on every inflation, so it only refers to the most recently
        // created row.
        view = LayoutInflater.from(context).inflate(R.layout.play_back_list_adapter,viewGroup,false);
        MyRecyclerHolder holder = new MyRecyclerHolder(view);

        return holder;

    }

    public class MyRecyclerHolder extends RecyclerView.ViewHolder {

        public ImageView live_adapter_iv;
        public TextView live_adapter_name;
        public TextView live_adapter_time;
        public ConstraintLayout live_adapter_cl;

        public MyRecyclerHolder(View itemView) {
            super(itemView);
            live_adapter_cl = itemView.findViewById(R.id.live_adapter_cl);
            live_adapter_iv = itemView.findViewById(R.id.live_adapter_iv);
            live_adapter_name = itemView.findViewById(R.id.live_adapter_name);
            live_adapter_time = itemView.findViewById(R.id.live_adapter_time);
        }
    }
}
