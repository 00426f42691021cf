/*
 * Binds a list of icon-and-title drawer entries into RecyclerView rows inflated from
 * home_drawer_item_ui and forwards row taps to an optional listener. The list passed to the
 * constructor is kept by reference, so a caller that changes it must notify the adapter itself.
 * Each tap reports the bound position together with the DrawerItem at that position.
 */
package com.lornevik.record.activity.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<DrawerItem> items;
    private OnItemClickListener listener;

    public DrawerAdapter(Context context, ArrayList<DrawerItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * With no listener registered the tap is dropped, and the view argument is never passed on.
     */
    private void notifyItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position, items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The icon field is a drawable resource id, boxed as Integer so that Glide loads it as a
        // resource.
        RequestBuilder<Drawable> builder = Glide.with(context).load(Integer.valueOf(items.get(position).icon));
        DrawerViewHolder vh = (DrawerViewHolder) holder;
        builder.into(vh.iconView);
        vh.titleText.setText(items.get(position).title);
        // The lambda captures the position at bind time, so rows must be rebound after items move
        // for taps to report the right entry.
        vh.container.setOnClickListener(view -> notifyItemClick(position, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context)
                .inflate(R.layout.home_drawer_item_ui, parent, false);
        return new DrawerViewHolder(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class DrawerViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView iconView;
        LinearLayout container;

        public DrawerViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.id_home_drawer_item_textView_1);
            iconView = itemView.findViewById(R.id.id_home_drawer_item_imageView_1);
            container = itemView.findViewById(R.id.id_home_drawer_item_linearLayout_1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, DrawerItem item);
    }

    /**
     * Row data: icon is the drawable resource id handed to Glide, and title is the text shown.
     */
    public static class DrawerItem {
        public int icon;
        public String title;

        public DrawerItem(int icon, String title) {
            this.icon = icon;
            this.title = title;
        }
    }
}
