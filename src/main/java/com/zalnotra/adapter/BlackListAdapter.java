/*
 * Shows blacklisted room users with name and device type, and removes a user when their icon is
 * tapped. Removal shrinks the shared list, rebinds all rows, sends a property change clearing
 * inblacklist, and rewrites the title count.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotra.R;
import com.velmeren.room.RoomUser;
import com.velmeren.room.TKRoomManager;

import java.util.HashMap;
import java.util.List;

/**
 * 黑名单Adapter
 */
public class BlackListAdapter extends BaseRecyclerViewAdapter<RoomUser> {
    /**
     * Same list object passed to the base class, so removing from it also changes getItemCount.
     */
    public List<RoomUser> data;
    public TextView studentName;//学生的名字
    public TextView studentEquipment;//学生的设备
    public TextView title;
    public Context context;
    public ImageView studentSpeak;//取消黑名单
    public BlackListAdapter(Context context, List data,int layoutId, TextView title) {
        super(context, data, layoutId);
        this.data = data;
        this.title = title;
        this.context = context;
    }

    //点击取消黑名单
    public void romoveBlackList(RoomUser roomUser, int position) {
        // The position is the one captured at bind time; notifyDataSetChanged rebinds every row so
        // later clicks capture updated positions.
        data.remove(position);
        notifyDataSetChanged();

        HashMap<String,Object> hashMap = new HashMap();
        hashMap.put("inblacklist",false);
        hashMap.put("nickname",roomUser.nickName);
        // The nickname travels with the flag, and the change is addressed to "__allSuperUsers" for
        // the removed user's peerId.
        TKRoomManager.getInstance().changeUserProperty(roomUser.peerId, "__allSuperUsers",hashMap);
        // Count is read after removal, e.g. three users become "（2）".
        title.setText(context.getString(R.string.black_list) + "（" + data.size() + "）");
    }


    @Override
    public void onBindData(RecyclerViewHolder holder, RoomUser bean, int position) {
        // These fields are overwritten on every bind and end up pointing at the last bound row's
        // views.
        studentName = holder.getTextView(R.id.tv_black_student_name);
        studentEquipment = holder.getTextView(R.id.tv_black_student_equipment);
        studentSpeak = holder.getImageView(R.id.iv_black_student_speak);
        studentName.setText(bean.nickName);
        // Device text is set from the property when it exists, and cleared otherwise.
        if (bean.properties.containsKey("devicetype")) {
            String devicetype;
            if(bean.properties.get("devicetype") instanceof String){
                devicetype = (String) bean.properties.get("devicetype");
            }else{
                devicetype = bean.properties.get("devicetype") == null ? "" : String.valueOf(bean.properties.get("devicetype"));
            }
            studentEquipment.setText(devicetype);
        } else {
            studentEquipment.setText("");
        }
        // A new listener per bind captures this row's user and position.
        studentSpeak.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                romoveBlackList(bean, position);
            }
        });
    }
}
