/*
 * Summarises recent Mood records for the home screen. It shows a ring chart of the five most
 * frequent moods, the leading mood's name, colour and count, and counts of moods in a positive set
 * versus the rest. setMoods drives the flow: computeTopMoods filters and counts mood ids, setMoods
 * turns the sorted counts into chart items, and bindTopMood fills the text views. computeTopMoods
 * must run before bindTopMood, because it refills the recentMoods field that bindTopMood is then
 * given.
 */
package com.lornevik.record.activity.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bill.my.fy.R;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.util.LabelRegistry;
import com.lornevik.record.activity.mood.MoodActivity;
import com.lornevik.record.sql.table.Mood;
import com.lornevik.record.view.statistics.CircleGroupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoodAdapter {

    private Context context;
    private Activity activity;
    private CircleGroupView chart;
    private TextView moodNameTop;
    private TextView moodNameBottom;
    private TextView countText;
    private TextView positiveCountText;
    private TextView negativeCountText;
    private TextView moreButton;
    /** The moods inside the recent window, as last counted by computeTopMoods. */
    private List<Mood> recentMoods;

    public MoodAdapter(Context context) {
        this.context = context;
        this.activity = (Activity) context;
        bindViews();
    }

    private void bindViews() {
        chart = activity.findViewById(R.id.id_home_main_circleGroupView_1);
        moodNameTop = activity.findViewById(R.id.id_home_main_scroll_textView_1);
        moodNameBottom = activity.findViewById(R.id.id_home_main_scroll_textView_2);
        countText = activity.findViewById(R.id.id_home_main_scroll_textView_11);
        positiveCountText = activity.findViewById(R.id.id_home_main_scroll_textView_4);
        negativeCountText = activity.findViewById(R.id.id_home_main_scroll_textView_6);
        moreButton = activity.findViewById(R.id.id_home_main_scroll_textView_7);
    }

    /**
     * Keeps each mood for which DateUtil.checkDayDiff(now, item, 30, 3, pattern) returns true,
     * counts occurrences per mood id and sorts by count, highest first. For ids [2, 2, 5, 7, 2]
     * the map holds 2→3, 5→1 and 7→1, and the list starts with 2. Ties keep the map's iteration
     * order because Collections.sort is stable. At most five entries come back, as a subList view.
     */
    private List<Map.Entry<Integer, Integer>> computeTopMoods(List<Mood> moods) {
        recentMoods = new ArrayList<>();
        for (Mood m : moods) {
            if (DateUtil.checkDayDiff(DateUtil.formatNow("yyyy/MM/dd HH:mm:ss"), m.getItem(), 30L, 3,
                    "yyyy/MM/dd HH:mm:ss")) {
                recentMoods.add(m);
            }
        }

        HashMap<Integer, Integer> moodMap = new HashMap<>();
        boolean seen = false;
        Integer key = 0;
        Integer value = 0;

        // For each mood the map's entries are scanned for a matching key. On a match, key and
        // value hold that entry, and seen is reset after the increment so the next mood starts
        // fresh.
        for (Mood m : recentMoods) {
            for (HashMap.Entry<Integer, Integer> entry : moodMap.entrySet()) {
                key = entry.getKey();
                value = entry.getValue();
                if (key == m.getMood()) {
                    seen = true;
                    break;
                }
            }
            if (seen) {
                value++;
                moodMap.put(key, value);
                seen = false;
            } else {
                moodMap.put(m.getMood(), 1);
            }
        }

        List<Map.Entry<Integer, Integer>> list = new ArrayList<>(moodMap.entrySet());
        Collections.sort(list, (h1, h2) -> {
            int hc1 = h1.getValue();
            int hc2 = h2.getValue();
            if (hc1 > hc2) return -1;
            else if (hc1 < hc2) return 1;
            return 0;
        });

        return list.size() > 5 ? list.subList(0, 5) : list;
    }

    private void openMoodPage(View v) {
        activity.startActivity(new Intent(activity, MoodActivity.class));
    }

    @SuppressLint("SetTextI18n")
    private void bindTopMood(int topId, int topCount, List<Mood> recentMoods) {
        // LabelRegistry.entries is indexed by mood id; an entry's label is the display name and
        // its code is used directly as a text colour.
        String topLabel = LabelRegistry.entries.get(topId).label;

        moodNameTop.setText(topLabel);
        moodNameTop.setTextColor(LabelRegistry.entries.get(topId).code);

        moodNameBottom.setText(topLabel);
        moodNameBottom.setTextColor(LabelRegistry.entries.get(topId).code);

        countText.setText(topCount + "");
        countText.setTextColor(LabelRegistry.entries.get(topId).code);

        int positive = 0, negative = 0;
        for (Mood m : recentMoods) {
            // Ids 0 to 5, 13 and 17 count as positive; every other id counts as negative.
            if (m.getMood() == 0 || m.getMood() == 1 || m.getMood() == 3 ||
                    m.getMood() == 2 || m.getMood() == 4 || m.getMood() == 5 ||
                    m.getMood() == 13 || m.getMood() == 17) {
                positive += 1;
            } else {
                negative += 1;
            }
        }

        // A zero count shows the home_main_mood_5 string instead of a number followed by the
        // home_main_mood_1_2 suffix.
        positiveCountText.setText(positive > 0
                ? positive + context.getResources().getString(R.string.home_main_mood_1_2)
                : context.getResources().getString(R.string.home_main_mood_5));

        negativeCountText.setText(negative > 0
                ? negative + context.getResources().getString(R.string.home_main_mood_1_2)
                : context.getResources().getString(R.string.home_main_mood_5));
    }

    public void setMoods(List<Mood> moods) {
        List<Map.Entry<Integer, Integer>> top = computeTopMoods(moods);
        List<CircleGroupView.StatisticsItem> items = new ArrayList<>();

        Integer key = 0;
        Integer value = 0;
        Integer topId = 0;
        Integer topCount = 0;
        boolean first = false;

        for (Map.Entry<Integer, Integer> entry : top) {
            key = entry.getKey();
            value = entry.getValue();
            items.add(new CircleGroupView.StatisticsItem(
                    LabelRegistry.entries.get(key).label,
                    LabelRegistry.entries.get(key).code,
                    value
            ));
            // top is sorted, so its first entry is the most frequent mood; that id and count feed
            // bindTopMood.
            if (!first) {
                topId = key;
                topCount = value;
                first = true;
            }
        }

        // With no recent moods the chart still gets one item, LabelRegistry entry 0 with weight 1.
        // topId and topCount stay 0, so the text shows entry 0's name with a count of 0.
        if (top.size() <= 0) {
            items.add(new CircleGroupView.StatisticsItem(
                    LabelRegistry.entries.get(0).label,
                    LabelRegistry.entries.get(0).code,
                    1.0F
            ));
        }

        chart.setData(items);
        bindTopMood(topId, topCount, recentMoods);

        // Set on every call, replacing the previous listener.
        moreButton.setOnClickListener(this::openMoodPage);
    }
}
