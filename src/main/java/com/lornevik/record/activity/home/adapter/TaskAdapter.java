/*
 * Shows at most four tasks as cards in a horizontally scrolling RecyclerView, which it takes from
 * the hosting activity's layout. The constructor reads the recycler, the status strings and the
 * status colours once. setTasks stores the list and then either builds an anonymous adapter and
 * layout manager on its first call or asks the existing adapter to redraw. Each card shows title,
 * text, time, a status label coloured by completion, a friendly stop time and a background colour
 * from LabelRegistry.entries. Delete and complete taps go to the TaskClickListener along with the
 * position and the task.
 */
package com.lornevik.record.activity.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.util.LabelRegistry;
import com.lornevik.record.sql.table.Task;

import java.util.List;
import java.util.Random;

public class TaskAdapter {

    /**
     * Seeded with 1 in initData, so every new TaskAdapter produces the same sequence of card
     * colours. All binds share it, so each bind takes the next value.
     */
    private Random random;

    public interface TaskClickListener{
        void onDelete(View v , int index , Task data);

        void onComplete(View v , int index , Task data);
    }

    private final Context context;

    private final Activity activity;

    /**
     * Starts as a no-op, so taps that happen before setTaskClickListener is called do nothing
     * instead of failing.
     */
    private TaskClickListener listener = new TaskClickListener() {
        @Override
        public void onDelete(View v, int index, Task data) {}

        @Override
        public void onComplete(View v, int index, Task data) {}
    };

    private int ongoingColor;
    private int completedColor;
    private String ongoingText;
    private String completedText;

    /**
     * Set only through setTasks, which runs before the adapter exists, so getItemCount never sees
     * it null. It may be a subList view of the caller's list.
     */
    private List<Task> tasks;

    private RecyclerView recyclerView;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * The context must be an Activity, or the cast fails. Its content view must already be set,
     * because initData looks up the recycler with findViewById.
     */
    public TaskAdapter(Context context){
        this.context = context;
        activity = (Activity) context;
        initData();
    }

    private void initData(){
        recyclerView = activity.findViewById(R.id.id_home_main_scroll_recyclerView_1);

        ongoingText = context.getResources().getString(R.string.home_main_list_1);
        completedText = context.getResources().getString(R.string.home_main_list_6);

        ongoingColor = context.getResources().getColor(R.color.color_fa);
        completedColor = context.getResources().getColor(R.color.color_complete_1);

        String deleteText = context.getResources().getString(R.string.home_main_list_7);
        String deleteWarning = context.getResources().getString(R.string.home_main_list_8);

        random = new Random(1);
    }

    /**
     * The first call creates the adapter and attaches it with a horizontal LinearLayoutManager.
     * Later calls keep both and only call notifyDataSetChanged, because the adapter reads the new
     * list through the tasks field.
     */
    private void setupRecycler(){
        if(adapter == null){
            adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemCount() {
                    return tasks.size();
                }

                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(context).inflate(R.layout.home_main_list_task_ui, parent, false);
                    return new TaskViewHolder(v);
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    TaskViewHolder viewHolder = (TaskViewHolder) holder;
                    viewHolder.titleText.setText(tasks.get(position).getTitle());
                    viewHolder.contentText.setText(tasks.get(position).getText());
                    viewHolder.timeText.setText(tasks.get(position).getTime());
                    viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the position captured at bind time, but reads the task from the
                            // current list at the moment of the tap.
                            listener.onDelete(v, position, tasks.get(position));
                        }
                    });
                    viewHolder.completeButton.setOnClickListener(v -> notifyComplete(position, v));
                    // Every view is set in both branches because holders are reused. Completed
                    // tasks hide the complete button and its divider.
                    if(tasks.get(position).getIsAs()){
                        viewHolder.statusText.setText(completedText);
                        viewHolder.statusText.setTextColor(completedColor);
                        viewHolder.completeButton.setVisibility(View.GONE);
                        viewHolder.divider.setVisibility(View.GONE);
                    }else {
                        viewHolder.statusText.setText(ongoingText);
                        viewHolder.statusText.setTextColor(ongoingColor);
                        viewHolder.divider.setVisibility(View.VISIBLE);
                        viewHolder.completeButton.setVisibility(View.VISIBLE);
                    }
                    viewHolder.stopTimeText.setText(DateUtil.friendlyTime(tasks.get(position).getStopTime() , "yyyy/MM/dd HH:mm:ss"));
                    // Card colour is picked from the palette by a fixed-seed random
                    int colorIndex = random.nextInt(LabelRegistry.entries.size());
                    viewHolder.cardView.setCardBackgroundColor(LabelRegistry.entries.get(colorIndex).code);
                }

                private void notifyComplete(int index , View v){
                    listener.onComplete(v, index, tasks.get(index));
                }

                // Holds the views of one home_main_list_task_ui item. They are looked up once at
                // creation, so binding does not search the view tree again.
                class TaskViewHolder extends RecyclerView.ViewHolder {

                    public final TextView titleText;
                    public final TextView contentText;
                    public final TextView timeText;
                    public final TextView statusText;
                    public final TextView stopTimeText;
                    public final TextView deleteButton;
                    public final TextView completeButton;
                    private final CardView cardView;
                    private final View divider;

                    public TaskViewHolder(@NonNull View itemView) {
                        super(itemView);
                        titleText = itemView.findViewById(R.id.id_home_main_list_textView_1);
                        contentText = itemView.findViewById(R.id.id_home_main_list_textView_2);
                        timeText = itemView.findViewById(R.id.id_home_main_list_textView_3);
                        statusText = itemView.findViewById(R.id.id_home_main_list_textView_4);
                        stopTimeText = itemView.findViewById(R.id.id_home_main_list_textView_5);
                        deleteButton = itemView.findViewById(R.id.id_home_main_list_textView_6);
                        completeButton = itemView.findViewById(R.id.id_home_main_list_textView_7);
                        cardView = itemView.findViewById(R.id.id_home_main_list_cardView_1);
                        divider = itemView.findViewById(R.id.id_home_main_list_view_1);
                    }
                }

            };
            recyclerView.setAdapter(adapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    // Only the first four tasks are shown
    public void setTasks(List<Task> tasks) {
        // Example: a list of 6 tasks keeps indices 0 to 3 as a subList view backed by the
        // argument, while a list of 3 is used as it is. A null argument throws at size().
        this.tasks = (tasks.size() > 4) ? tasks.subList(0 , 4) : tasks;
        setupRecycler();
    }

    /**
     * Replaces the default no-op listener. Set it before the user can tap a card.
     */
    public void setTaskClickListener(TaskClickListener listener) {
        this.listener = listener;
    }
}
