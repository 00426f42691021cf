/*
 * Turns a list of Mood records into RecyclerView rows that show a label on a matching background
 * colour, a friendly time and the text. Row clicks and long presses go, with position and record,
 * to a listener that can be replaced at any time. The adapter reads the list it was given
 * directly, so that list, or one passed to setMoods, stays shared with the caller.
 */
package com.lornevik.record.activity.mood;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.util.LabelRegistry;
import com.lornevik.record.sql.table.Mood;

import java.util.List;

/**
 * Each row's colour and label come from LabelRegistry.entries at index getMood(), so every stored
 * mood value must be a valid index.
 */
public class MoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to get the LayoutInflater for new rows.
     */
    private final Context context;

    /**
     * The default long-click handler returns false, which leaves the event unconsumed.
     */
    public MoodItemListener itemListener = new MoodItemListener() {
        @Override
        public void onItemClick(View v, int index, Mood data) {}

        @Override
        public boolean onItemLongClick(View v, int index, Mood data) {
            return false;
        }
    };

    private List<Mood> moods;

    public MoodListAdapter(Context context , List<Mood> moods){
        this.context = context;
        // The cast makes construction throw ClassCastException when the context is not an
        // Activity.
        Activity activity = (Activity) context;
        // Holds the caller's list by reference, so changes to that list show up after the next
        // notify.
        this.moods = moods;
    }

    @Override
    public int getItemCount() {
        return moods.size();
    }

    private boolean notifyLongClick(MoodViewHolder holder, int position , View v){
        // The listener receives the row layout, not the view the event arrived on.
        return itemListener.onItemLongClick(holder.itemLayout, position, moods.get(position));
    }

    /**
     * Looks the record up when the click happens, so a list change without a notify yields a
     * different record or an IndexOutOfBoundsException.
     */
    private void notifyClick(MoodViewHolder holder, int position , View v){
        itemListener.onItemClick(holder.itemLayout, position, moods.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.mood_list_item_ui, parent, false);
        return new MoodViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoodViewHolder viewHolder = (MoodViewHolder) holder;
        // Position is captured at bind time and used when the event fires.
        viewHolder.itemLayout.setOnLongClickListener(v -> notifyLongClick(viewHolder, position , v));
        viewHolder.itemLayout.setOnClickListener(v -> notifyClick(viewHolder, position, v));
        // The stored mood picks one entry, whose code becomes the background colour and whose
        // label becomes the text below; for example mood 2 uses entry 2 for both.
        viewHolder.itemLayout.setBackgroundColor(LabelRegistry.entries.get(moods.get(position).getMood()).code);
        viewHolder.moodText.setText(LabelRegistry.entries.get(moods.get(position).getMood()).label);
        viewHolder.timeText.setText(DateUtil.friendlyTime(moods.get(position).getItem() , "yyyy/MM/dd HH:mm:ss"));
        viewHolder.contentText.setText(moods.get(position).getText());
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    public class MoodViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout itemLayout;
        public TextView moodText;
        public TextView timeText;
        public TextView contentText;

        public MoodViewHolder(@NonNull View itemView) {
            super(itemView);
            // A missing id in mood_list_item_ui leaves the field null, and the first bind then
            // throws NullPointerException.
            itemLayout = itemView.findViewById(R.id.id_mood_item_linear_1);
            moodText = itemView.findViewById(R.id.id_mood_item_text_1);
            timeText = itemView.findViewById(R.id.id_mood_item_text_2);
            contentText = itemView.findViewById(R.id.id_mood_item_text_3);
        }
    }

    /**
     * Passing null replaces the no-op default and makes the next click or long press throw
     * NullPointerException.
     */
    public void setItemListener(MoodItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * Only swaps the list. The caller must call notifyDataSetChanged afterwards, as MoodActivity
     * does.
     */
    public void setMoods(List<Mood> moods) {
        this.moods = moods;
    }

    /**
     * The result of onItemLongClick is returned from the row's long-click listener, so true
     * consumes the press and false lets it continue.
     */
    public interface MoodItemListener{

        void onItemClick(View v, int index, Mood data);

        boolean onItemLongClick(View v, int index, Mood data);
    }
}
