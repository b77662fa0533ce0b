/*
 * Lists network statistics for each room participant except the local user. The constructor moves
 * every entry whose peer id matches TKRoomManager's own peer into netWorkBeans and strips those
 * entries from the given list, so only other peers produce rows. getView then formats each
 * remaining entry's send and receive rates, packet loss and delays through
 * NetworkStatusPopupWindow helpers.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.entity.UpAndDownNetWorkBean;
import com.zalnotra.toolcase.NetworkStatusPopupWindow;
import com.velmeren.room.TKRoomManager;

import java.util.ArrayList;
import java.util.List;

public class NetworkStatusAdapter extends BaseAdapter {

    public Context context;
    public List<UpAndDownNetWorkBean> networkStatusBeans = new ArrayList<>();
    /**
     * The items list is kept by reference, so the removeAll below also shrinks the caller's list.
     * netWorkBeans is already non-null here because field initializers run before the constructor
     * body, even though it is declared further down.
     */
    public NetworkStatusAdapter(Context context, List<UpAndDownNetWorkBean> items) {
        this.context = context;
        this.networkStatusBeans = items;
        for (int i = 0; i < networkStatusBeans.size(); i++) {
            // equals is called on the entry's peer id, so an entry with a null peer id throws
            // NullPointerException.
            if(networkStatusBeans.get(i).getPeerId().equals( TKRoomManager.getInstance().getMySelf().peerId)){
                netWorkBeans.add(networkStatusBeans.get(i));
            }
        }
        // removeAll drops every element equal to one collected above, so every copy of the local
        // entry is removed, not just the first.
        networkStatusBeans.removeAll(netWorkBeans);


    }
    /**
     * Holds the local user's own entries split off by the constructor.
     */
    public List<UpAndDownNetWorkBean> netWorkBeans = new ArrayList<>();



    @Override
    public int getCount() {
        return networkStatusBeans.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;

        // A row is inflated only when no recycled view is passed in, and its seven TextViews are
        // cached in a ViewHolder tag so scrolling avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.network_status_adapter, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_network_item_name = convertView.findViewById(R.id.tv_network_item_name);
            viewHolder.tv_up_network_item = convertView.findViewById(R.id.tv_up_network_item);
            viewHolder.tv_down_network_item = convertView.findViewById(R.id.tv_down_network_item);
            viewHolder.tv_up_packet_loss_item = convertView.findViewById(R.id.tv_up_packet_loss_item);
            viewHolder.tv_down_packet_loss_item = convertView.findViewById(R.id.tv_down_packet_loss_item);
            viewHolder.tv_up_network_delay_item = convertView.findViewById(R.id.tv_up_network_delay_item);
            viewHolder.tv_down_network_delay_item = convertView.findViewById(R.id.tv_down_network_delay_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_network_item_name.setText(networkStatusBeans.get(position).getNickName());
        viewHolder.tv_up_network_item.setText(NetworkStatusPopupWindow.bit2kbps(networkStatusBeans.get(position).getUpBitsPerSecond()));
        viewHolder.tv_down_network_item.setText(NetworkStatusPopupWindow.bit2kbps(networkStatusBeans.get(position).getDownBitsPerSecond()+""));

        // Upload totals are parsed with Long.parseLong, so a non-numeric or null packet count
        // string throws here, while the download counts are passed to packetsLost as they are.
        viewHolder.tv_up_packet_loss_item.setText(NetworkStatusPopupWindow.packetsLost(Long.parseLong(networkStatusBeans.get(position).getUpTotalPackets()),Long.parseLong(networkStatusBeans.get(position).getUpPacketsLost())));
        viewHolder.tv_down_packet_loss_item.setText(NetworkStatusPopupWindow.packetsLost(networkStatusBeans.get(position).getDownTotalPackets(),networkStatusBeans.get(position).getDownPacketsLost()));

        // Delays are shown as the raw value with an ms suffix, so 35 becomes 35ms.
        viewHolder.tv_up_network_delay_item.setText(networkStatusBeans.get(position).getUpTurrentDelay() + "ms");
        viewHolder.tv_down_network_delay_item.setText(networkStatusBeans.get(position).getDownCurrentDelay() + "ms");

        return convertView;
    }



    public class ViewHolder {
        public TextView tv_network_item_name;
        public TextView tv_up_network_item;
        public TextView tv_down_network_item;
        public TextView tv_up_packet_loss_item;
        public TextView tv_down_packet_loss_item;
        public TextView tv_up_network_delay_item;
        public TextView tv_down_network_delay_item;
    }
}
