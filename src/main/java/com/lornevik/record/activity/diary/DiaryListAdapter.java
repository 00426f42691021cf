/*
 * Binds Diary rows to grid cards and passes taps and long presses, with the Diary at that
 * position, to a DiaryItemListener. Each card takes one of two shapes depending on whether the row
 * has an image path. Without one, the image area is hidden, the date moves to a separate text and
 * the text area wraps up to 20 lines. With one, Glide loads the image, the date sits in the image
 * area, and the text area gets a fixed 100 dp height and 5 lines. setDiaries only swaps the list,
 * so the caller must notify changes itself.
 */
package com.lornevik.record.activity.diary;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.bumptech.glide.Glide;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.util.ToastUtil;
import com.lornevik.record.sql.table.Diary;

import java.io.File;
import java.util.List;

public class DiaryListAdapter extends RecyclerView.Adapter{

    private final Context context;
    private List<Diary> diaries;
    /**
     * No-op default so clicks before setListener do nothing; its long press returns false, leaving
     * the event unconsumed.
     */
    public DiaryItemListener listener = new DiaryItemListener() {
        @Override
        public void onItemClick(View v, int position, Diary diary) {

        }

        @Override
        public boolean onItemLongClick(View v, int position, Diary diary) {
            return false;
        }
    };

    /**
     * Shared by every holder and built once in the constructor, where 100 dp is converted to
     * pixels for the context's display.
     */
    private LinearLayout.LayoutParams imageLayoutParams;
    private LinearLayout.LayoutParams wrapLayoutParams;

    public interface DiaryItemListener {
        void onItemClick (View v, int position, Diary diary);
        boolean onItemLongClick (View v, int position, Diary diary);
    }

    public DiaryListAdapter (Context context, List<Diary> diaries) {
        this.context = context;
        Activity activity = (Activity) context;
        this.diaries = diaries;
        this.wrapLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.imageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToastUtil.dp2pxInt(100, context));
    }

    /**
     * The Diary is looked up by the bound position at click time, so the list must still hold that
     * index; swaps must be followed by a notify.
     */
    private boolean onItemLongClick (int position, View v) {
        return listener.onItemLongClick(v, position, diaries.get(position));
    }

    private void onItemClick (int position, View v) {
        listener.onItemClick(v, position, diaries.get(position));
    }

    @Override
    public int getItemCount() {
        return diaries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiaryViewHolder viewHolder = (DiaryViewHolder) holder;
        String imagePath = diaries.get(position).getImagePath();

        // Each branch sets every view the other branch changes, because a recycled holder keeps
        // the previous row's state.
        if (imagePath == null || imagePath.equals("")) {
            viewHolder.imageContainer.setVisibility(View.GONE);
            viewHolder.noImageDateText.setVisibility(View.VISIBLE);

            // The pattern matches the one DiaryAddDialogAdapter uses when it stamps a new diary's
            // time.
            viewHolder.noImageDateText.setText(
                    DateUtil.friendlyTime(diaries.get(position).getTime(), "yyyy/MM/dd HH:mm:ss")
            );

            viewHolder.contentLayout.setLayoutParams(wrapLayoutParams);
            viewHolder.contentText.setMaxLines(20);
        } else {
            viewHolder.imageContainer.setVisibility(View.VISIBLE);
            viewHolder.noImageDateText.setVisibility(View.GONE);

            viewHolder.dateText.setText(
                    DateUtil.friendlyTime(diaries.get(position).getTime(), "yyyy/MM/dd HH:mm:ss")
            );

            viewHolder.contentLayout.setLayoutParams(imageLayoutParams);
            viewHolder.contentText.setMaxLines(5);

            Glide.with(context).load(Uri.fromFile(new File(imagePath))).into(viewHolder.image);
        }

        // Listeners are set on every bind, replacing those left from the holder's previous row.
        viewHolder.itemLayout.setOnLongClickListener((View v) -> {return onItemLongClick(position, v);});
        viewHolder.itemLayout.setOnClickListener((View v) -> {onItemClick(position, v);});
        viewHolder.titleText.setText(diaries.get(position).getTitle());
        viewHolder.contentText.setText(diaries.get(position).getText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.diary_list_item_ui, parent, false);
        return new DiaryViewHolder(itemView);
    }

    /**
     * Looks up the card's views once per inflated item, so binding needs no findViewById calls.
     */
    public static class DiaryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout imageContainer;
        public RelativeLayout contentLayout;

        public LinearLayout itemLayout;
        public ImageView image;
        public TextView dateText;
        public TextView titleText;
        public TextView contentText;
        public TextView noImageDateText;

        public DiaryViewHolder (View itemView) {
            super(itemView);
            imageContainer = itemView.findViewById(R.id.id_diary_item_relative_1);
            contentLayout = itemView.findViewById(R.id.id_diary_item_relative_2);
            itemLayout = itemView.findViewById(R.id.id_diary_item_linear_1);
            image = itemView.findViewById(R.id.id_diary_item_image_1);
            dateText = itemView.findViewById(R.id.id_diary_item_text_1);
            titleText = itemView.findViewById(R.id.id_diary_item_text_2);
            contentText = itemView.findViewById(R.id.id_diary_item_text_3);
            noImageDateText = itemView.findViewById(R.id.id_diary_item_text_4);
        }
    }

    /**
     * Replaces the reference only; the caller must call notifyDataSetChanged, as
     * DiaryActivity.loadDiaries does.
     */
    public void setDiaries (List<Diary> diaries) {
        this.diaries = diaries;
    }
    public void setListener (DiaryItemListener listener) {
        this.listener = listener;
    }
}
