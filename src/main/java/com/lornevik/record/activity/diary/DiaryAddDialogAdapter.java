/*
 * Drives one reusable bottom sheet for writing a new diary or editing an existing one, including
 * its cover image. showForAdd and showForEdit clear the pending image path, build the sheet on
 * first use and fill the title and inputs. They also wire the confirm button to save, with or
 * without the existing Diary. setImage, called by the host after a pick, copies the file into the
 * app's image folder under its MD5 name and previews it. save fills empty fields with default
 * strings, writes through InitialSql, closes the sheet, posts a RefreshEvent and runs the
 * callback.
 */
package com.lornevik.record.activity.diary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bill.my.fy.R;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lornevik.record.common.ImagePickerActivity;
import com.lornevik.record.common.RefreshEvent;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.util.FileUtils;
import com.lornevik.record.util.ToastUtil;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Diary;
import com.lornevik.record.view.radius.QMUIRadiusImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class DiaryAddDialogAdapter {
    private final Context context;
    /**
     * The context must be an Activity; it is cast here for the image picker and the toast.
     */
    private final Activity activity;
    private EditText titleEdit;
    private EditText contentEdit;
    private TextView titleText;
    private TextView confirmButton;
    private ImageView addImageHint;
    private QMUIRadiusImageView coverImage;

    private BottomSheetDialog dialog;
    private View contentView;

    /**
     * Cover picked in the current sheet session, empty when none; both show methods reset it and
     * setImage sets it.
     */
    private String imagePath;
    private final InitialSql database;
    /**
     * No-op default so save can call it without a null check before setSaveCallback is used.
     */
    private SaveCallback saveCallback = () -> {};

    private final String editTitle;
    private final String addTitle;
    private final String defaultTitle;
    private final String defaultContent;
    private final String saveSuccessMessage;


    public DiaryAddDialogAdapter (Context context) {
        this.context = context;
        this.activity = (Activity) context;
        this.editTitle = context.getResources().getString(R.string.mood_mood_list_3);
        this.addTitle = context.getResources().getString(R.string.home_diary);
        this.defaultTitle = context.getResources().getString(R.string.diary_title_init);
        this.defaultContent = context.getResources().getString(R.string.diary_text_init);
        this.saveSuccessMessage = context.getResources().getString(R.string.mood_complete);
        this.database = new InitialSql(context);
    }

    private void onPickImageClick (View v) {
        ImagePickerActivity.pickImage(activity);
    }

    private void save (boolean isEdit, Diary oldData, String imagePath) {
        String title = titleEdit.getText().toString();
        String text = contentEdit.getText().toString();

        // Empty inputs fall back to resource defaults, so no diary is saved with an empty title or
        // text.
        title = title.equals("") ? defaultTitle : title;
        text = text.equals("") ? defaultContent : text;

        // Edit mutates the passed row and updates it; add builds a new row stamped with the
        // current time in the pattern DiaryListAdapter parses.
        if (isEdit) {
            oldData.setTitle(title);
            oldData.setText(text);
            oldData.setImagePath(imagePath);
            database.updateDiary(oldData);
        } else {
            // A null or empty path is stored as empty, which the list treats as a diary without a
            // cover.
            Diary diary = new Diary(null, title, text, "",
                    imagePath == null || imagePath.equals("") ? "" : imagePath,
                    DateUtil.formatNow("yyyy/MM/dd HH:mm:ss"));
            database.saveDiary(diary);
        }

        // The sheet closes before the RefreshEvent and the callback run, so the reloaded list is seen
        // with the sheet gone.
        ToastUtil.showToast(activity, saveSuccessMessage, R.drawable.toast_true_icon);
        dismiss();
        EventBus.getDefault().post(new RefreshEvent());
        saveCallback.onSaved();
    }

    private void showSheet (boolean cancelable, boolean canceledTouchOutside, String titleText, String inputTitle, String inputContent, View.OnClickListener listenerForConfirm, View.OnClickListener listenerForAddImage) {
        // The cancel flags are set before show; the views are filled after it, which works because
        // createDialog already bound them.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);
        dialog.show();

        this.titleText.setText(titleText);
        titleEdit.setText(inputTitle);
        contentEdit.setText(inputContent);
        // Both listeners are replaced on each open, so confirm always runs the mode the sheet was
        // last opened in.
        confirmButton.setOnClickListener(listenerForConfirm);
        coverImage.setOnClickListener(listenerForAddImage);
    }

    private void createDialog () {
        // Same onStart sizing as PDialog: the peek height is the content's unconstrained measured
        // height, and the sheet is pinned to the top centre.
        dialog = new BottomSheetDialog(context, R.style.BottomSheetEdit) {
            @Override
            public void onStart() {
                super.onStart();
                if (contentView == null)
                    return;

                View parent = (View) contentView.getParent();
                BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(parent);

                contentView.measure(0, 0);
                int measuredHeight = contentView.getMeasuredHeight();

                behavior.setPeekHeight(measuredHeight);
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                parent.setLayoutParams(lp);
            }
        };
        contentView = LayoutInflater.from(context).inflate(R.layout.diary_add_data_ui, null);
        dialog.setContentView(contentView);
        // The Material sheet container is made transparent so only the inflated layout's
        // background shows.
        View outLayout = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        outLayout.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        titleText = contentView.findViewById(R.id.id_diary_add_data_text_2);
        confirmButton = contentView.findViewById(R.id.id_diary_add_data_text_1);
        titleEdit = contentView.findViewById(R.id.id_diary_add_data_edit_1);
        TextView extraText = contentView.findViewById(R.id.id_diary_add_data_text_3);
        coverImage = contentView.findViewById(R.id.id_diary_add_data_image_1);
        addImageHint = contentView.findViewById(R.id.id_diary_add_data_image_2);
        contentEdit = contentView.findViewById(R.id.id_diary_add_data_edit_2);
    }

    private void onAddClick (View v) {
        save(false, null, imagePath);
    }

    private void onEditClick (Diary diary, View v) {
        // Keeps the stored cover unless a new one was picked; e.g. a diary with cover X, saved
        // with no pick in this session, still points to X.
        save(true, diary, imagePath == null || imagePath == "" ? diary.getImagePath() : imagePath);
    }

    private void onPickCoverClick (View v) {
        ImagePickerActivity.pickImage(activity);
    }

    public void dismiss () {
        // cancel also notifies any cancel listener before dismissing; none is set here.
        if (dialog != null)
            dialog.cancel();
    }

    public void setSaveCallback (SaveCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    public void setImage (String path) {
        // An empty pick clears both the preview and the pending path, so the cover hint shows
        // again.
        if (path == null || path.equals("")) {
            imagePath = "";
            addImageHint.setVisibility(View.VISIBLE);
            coverImage.setImageDrawable(null);
            return;
        }

        // Naming the copy by content MD5 makes repeated picks of one picture map to a single file,
        // which DiaryActivity keeps while any diary still uses it.
        String md5 = FileUtils.getFileMd5(path);
        String savePath = imageFolder(context) + md5;

        // If copying fails, the original path is previewed and stored instead; a path outside
        // imageFolder is never deleted by DiaryActivity.
        if (FileUtils.copyFile(path, savePath)) {
            Glide.with(context).load(Uri.fromFile(new File(savePath))).into(coverImage);
            imagePath = savePath;
        } else {
            Glide.with(context).load(Uri.fromFile(new File(path))).into(coverImage);
            imagePath = path;
        }

        addImageHint.setVisibility(View.GONE);
    }

    /** The folder that picked covers are copied into; DiaryActivity deletes only files under it. */
    static String imageFolder (Context context) {
        // Ends with a slash so setImage can append the MD5 name directly and DiaryActivity can
        // match by prefix.
        return context.getExternalFilesDir("").toString() + "/image/";
    }

    public void showForEdit (boolean cancelable, boolean canceledTouchOutside, Diary diary) {
        // Reset so a pick from an earlier session is not saved onto this diary.
        this.imagePath = "";
        if (dialog == null)
            createDialog();

        showSheet(cancelable, canceledTouchOutside, editTitle, diary.getTitle(), diary.getText(),
                (View v) -> {onEditClick(diary, v);}, (View v) -> {onPickCoverClick(v);});

        // The preview uses the diary's stored path while imagePath stays empty, so saving without
        // a new pick keeps that cover.
        if (diary.getImagePath() == null || diary.getImagePath().equals("")) {
            addImageHint.setVisibility(View.VISIBLE);
            coverImage.setImageDrawable(null);
        } else {
            addImageHint.setVisibility(View.GONE);
            Glide.with(context).load(Uri.fromFile(new File(diary.getImagePath()))).into(coverImage);
        }
    }

    public void showForAdd (boolean cancelable, boolean canceledTouchOutside) {
        this.imagePath = "";

        if (dialog == null)
            createDialog();

        showSheet(cancelable, canceledTouchOutside, addTitle, "", "",
                (View v) -> {onAddClick(v);}, (View v) -> {onPickImageClick(v);});

        // A new entry starts with no cover: the hint shows and any earlier preview is cleared.
        addImageHint.setVisibility(View.VISIBLE);
        coverImage.setImageDrawable(null);
    }

    /**
     * Called after each successful save; DiaryActivity uses it to reload the list.
     */
    public interface SaveCallback {
        void onSaved ();
    }
}
