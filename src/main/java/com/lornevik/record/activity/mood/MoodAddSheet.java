/*
 * Bottom-sheet editor for adding or changing a mood, made of a text field, a horizontal chooser of
 * palette labels and a save button. ensureDialog builds the dialog and its views lazily on the
 * first show. showForAdd and showForEdit first set selectedMood, then show the sheet with a
 * matching title, text and save action. Saving writes through InitialSql, shows a toast, closes
 * the sheet, posts a RefreshEvent and calls the OnSavedListener.
 */
package com.lornevik.record.activity.mood;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lornevik.record.common.RefreshEvent;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.util.LabelRegistry;
import com.lornevik.record.util.ToastUtil;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Mood;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MoodAddSheet {

    private final Context context;

    private EditText editText;
    private TextView saveButton;
    private TextView titleText;
    private View sheetView;
    private BottomSheetDialog dialog;
    private RecyclerView.Adapter moodChooserAdapter;
    private RecyclerView moodRecycler;

    private List<LabelRegistry.LabelEntry> palette;

    /**
     * Palette index of the chosen mood. It is shared by the chooser highlight, the scroll position
     * and the saved value. It is reset to 0 for an add and taken from the mood for an edit.
     */
    private int selectedMood = 0;

    private int unselectedColor;

    /**
     * No-op by default, so saving works before a listener is set.
     */
    private OnSavedListener onSaved = () -> {};

    private String editTitle;
    private String addTitle;
    private String completeToast;
    private String defaultNote;

    private InitialSql database;

    private final Activity activity;

    public interface OnSavedListener { void onComplete(); }

    /**
     * The context must be an Activity, which is used for the toast. The palette list is kept by
     * reference, so entries added to it later also appear in the chooser.
     */
    public MoodAddSheet(Context context, List<LabelRegistry.LabelEntry> palette){
        this.context = context;
        activity = (Activity) context;
        this.palette = palette;
        unselectedColor = context.getResources().getColor(R.color.color_8e8e8e);

        editTitle = context.getResources().getString(R.string.mood_mood_list_3);
        addTitle = context.getResources().getString(R.string.home_mood);
        completeToast = context.getResources().getString(R.string.mood_complete);
        defaultNote = context.getResources().getString(R.string.mood_mood_list_2);

        database = new InitialSql(context);
    }

    /**
     * An empty text is replaced by defaultNote, while text of only spaces is saved as typed. An
     * edit changes the passed Mood in place before updating it; an add builds a new Mood with a
     * null id. Example: choosing the third chip and typing nothing saves mood 2 with defaultNote.
     */
    private void saveMood(boolean edit , Mood data) {
        String text = editText.getText().toString();
        if(text.equals("")) {
            text = defaultNote;
        }
        if(edit){
            data.setMood(selectedMood);
            data.setText(text);
            database.updateMood(data);
        }else {
            // The timestamp is stored in the same pattern that MoodListAdapter passes to
            // DateUtil.friendlyTime.
            database.saveMood(new Mood(null, selectedMood, text, DateUtil.formatNow("yyyy/MM/dd HH:mm:ss")));
        }
        ToastUtil.showToast(activity, completeToast, R.drawable.toast_true_icon);
        dismiss();
        EventBus.getDefault().post(new RefreshEvent());
        onSaved.onComplete();
    }

    private void showSheet(boolean cancel, boolean touchCancel,
                           String title, String editData, View.OnClickListener listener) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(touchCancel);
        dialog.show();
        titleText.setText(title);
        editText.setText(editData);
        saveButton.setOnClickListener(listener);
    }

    private void ensureDialog(){
        if(dialog == null){
            dialog = new BottomSheetDialog(context, R.style.BottomSheetEdit){
                @Override
                public void onStart() {
                    super.onStart();
                    if(sheetView == null) return;
                    // Peek at the full content height and pin the sheet to the top
                    View parent = (View) sheetView.getParent();
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
                    sheetView.measure(0,0);
                    behavior.setPeekHeight(sheetView.getMeasuredHeight());
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                    params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    parent.setLayoutParams(params);
                }
            };

            sheetView = LayoutInflater.from(context).inflate(R.layout.mood_add_data_ui, null);
            titleText = sheetView.findViewById(R.id.id_mood_add_data_text_2);
            saveButton = sheetView.findViewById(R.id.id_mood_add_data_text_1);
            editText = sheetView.findViewById(R.id.id_mood_add_data_edit_1);
            moodRecycler = sheetView.findViewById(R.id.id_mood_add_data_recyclerView_1);

            setupChooser();

            dialog.setContentView(sheetView);
            // Clears the background of the Material sheet container, so only the inflated layout's
            // own background shows.
            dialog.getWindow()
                    .findViewById(R.id.design_bottom_sheet)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }else{
            // On later shows the views already exist, so the chooser only scrolls to the new
            // selectedMood and redraws its highlights. That is why callers set selectedMood before
            // calling ensureDialog.
            LinearLayoutManager layoutManager = (LinearLayoutManager) moodRecycler.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(selectedMood, 0);
            layoutManager.setReverseLayout(false);
            moodChooserAdapter.notifyDataSetChanged();
        }
    }

    public void dismiss(){
        if(dialog != null){
            // Does nothing when the sheet has never been shown; otherwise it closes the sheet the
            // way a back press would.
            dialog.cancel();
        }
    }

    public void setOnSavedListener(OnSavedListener l){
        this.onSaved = l;
    }

    private void onAddClick(View v) {
        saveMood(false , null);
    }

    public void showForAdd(boolean cancel , boolean touchCancel) {
        this.selectedMood = 0;
        ensureDialog();
        showSheet(cancel, touchCancel, addTitle, "" , this::onAddClick);
    }

    private void onEditClick(Mood data,View v) {
        saveMood(true, data);
    }

    public void showForEdit(boolean cancel , boolean touchCancel , Mood data) {
        this.selectedMood = data.getMood();
        ensureDialog();
        showSheet(cancel , touchCancel , editTitle , data.getText() , v -> onEditClick(data, v));
    }

    private void setupChooser(){
        moodChooserAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return palette.size();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(context).inflate(R.layout.mood_add_list_item_ui, parent, false);
                return new MoodChipViewHolder(v);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MoodChipViewHolder viewHolder = (MoodChipViewHolder) holder;
                viewHolder.label.setText(palette.get(position).label);
                // Only the selected chip takes its palette colour with white text. Every other
                // chip is reset to white with grey text, because view holders are reused.
                if (selectedMood == position) {
                    viewHolder.label.setBackgroundColor(palette.get(position).code);
                    viewHolder.label.setTextColor(Color.WHITE);
                } else {
                    viewHolder.label.setBackgroundColor(Color.WHITE);
                    viewHolder.label.setTextColor(unselectedColor);
                }
                viewHolder.label.setOnClickListener(v -> selectMood(position, v));
            }

            // Redraws every chip, so the previous selection loses its highlight.
            private void selectMood(int index , View v){
                selectedMood = index;
                moodChooserAdapter.notifyDataSetChanged();
            }

            class MoodChipViewHolder extends RecyclerView.ViewHolder {
                public TextView label;
                public MoodChipViewHolder(@NonNull View itemView) {
                    super(itemView);
                    label = itemView.findViewById(R.id.id_mood_add_list_item_textView_1);
                }
            }

        };
        moodRecycler.setAdapter(moodChooserAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Scrolls to the selection set before the first show, such as an edited mood's index.
        layoutManager.scrollToPositionWithOffset(selectedMood, 0);
        layoutManager.setReverseLayout(false);
        moodRecycler.setLayoutManager(layoutManager);
    }

}
