/*
 * Shows up to four Diary records as horizontal cards in the home screen's RecyclerView and opens
 * DiaryActivity when a card is tapped. setDiaries stores the trimmed list and calls setupRecycler.
 * On its first call setupRecycler builds the inner adapter and layout manager; on later calls it
 * only signals a data change. The inner adapter always reads the diaries field, so it reflects
 * whichever list was set last.
 */
package com.lornevik.record.activity.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.bumptech.glide.Glide;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.activity.diary.DiaryActivity;
import com.lornevik.record.sql.table.Diary;

import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * 最新日记加载
 */
public class DiaryAdapter {

    private final Context context;
    private final Activity activity;
    private RecyclerView recyclerView;
    /**
     * Null until the first setupRecycler call creates it.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private List<Diary> diaries;

    public DiaryAdapter(Context context) {
        this.context = context;
        this.activity = (Activity) context;
        initViews();
    }

    private void initViews() {
        recyclerView = activity.findViewById(R.id.id_home_main_scroll_recyclerView_3);
        new Random(2L);
    }

    /**
     * The first call attaches the adapter and a horizontal LinearLayoutManager. Each later call
     * reuses them and calls notifyDataSetChanged, so every visible card is rebound from the
     * current diaries field.
     */
    private void setupRecycler() {
        if (adapter == null) {
            adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemCount() {
                    return diaries.size();
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    DiaryViewHolder vh = (DiaryViewHolder) holder;
                    String diaryPath = diaries.get(position).getImagePath();
                    // A null or empty image path falls back to the bundled drawable. Any other
                    // value is treated as a local file path and loaded through a file Uri.
                    if (diaryPath == null || diaryPath.equals("")) {
                        Glide.with(context).load(Integer.valueOf(R.drawable.home_drawer_my_bg)).into(vh.image);
                    } else {
                        File file = new File(diaryPath);
                        Uri uri = Uri.fromFile(file);
                        Glide.with(context).load(uri).into(vh.image);
                    }
                    // The stored time is read with the "yyyy/MM/dd HH:mm:ss" pattern before
                    // DateUtil turns it into display text.
                    vh.timeText.setText(DateUtil.friendlyTime(diaries.get(position).getTime(), "yyyy/MM/dd HH:mm:ss"));
                    vh.titleText.setText(diaries.get(position).getTitle());
                    vh.contentText.setText(diaries.get(position).getText());
                    // A new listener is set on each bind and replaces the one from the card's
                    // previous position, so the captured position matches the diary now shown.
                    vh.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDiary(v, position);
                        }
                    });
                }

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View item = LayoutInflater.from(context)
                            .inflate(R.layout.home_main_list_diary_ui, parent, false);
                    return new DiaryViewHolder(item);
                }

                class DiaryViewHolder extends RecyclerView.ViewHolder {
                    public final LinearLayout container;
                    public final ImageView image;
                    public final TextView timeText;
                    public final TextView titleText;
                    public final TextView contentText;

                    public DiaryViewHolder(@NonNull View itemView) {
                        super(itemView);
                        container = itemView.findViewById(R.id.id_home_main_list_diary_linear_1);
                        image = itemView.findViewById(R.id.id_home_main_list_diary_image_1);
                        timeText = itemView.findViewById(R.id.id_home_main_list_diary_text_1);
                        titleText = itemView.findViewById(R.id.id_home_main_list_diary_text_2);
                        contentText = itemView.findViewById(R.id.id_home_main_list_diary_text_3);
                    }
                }
            };

            recyclerView.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setDiaries(List<Diary> diaries) {
        // A list longer than four is cut to its first four through subList, which is a view over
        // the caller's list rather than a copy.
        this.diaries = diaries.size() > 4 ? diaries.subList(0, 4) : diaries;
        setupRecycler();
    }

    /**
     * Starts DiaryActivity with a plain intent; neither the clicked view nor the position is put
     * into it.
     */
    public void openDiary(View v, int position) {
        activity.startActivity(new Intent(context, DiaryActivity.class));
    }
}
