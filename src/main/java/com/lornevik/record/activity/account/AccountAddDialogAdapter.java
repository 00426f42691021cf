/*
 * Builds a bottom-sheet form for creating a new Account record or editing an existing one. The
 * sheet and its views are inflated once by ensureDialog and then reused for every showAdd or
 * showEdit call. showDialog refills every field and installs a confirm listener that calls
 * saveAccount. saveAccount reads the fields, fills in defaults, stores a signed amount through
 * InitialSql, then closes the sheet, posts a RefreshEvent and calls savedListener. The chosen type
 * lives in isExpense from the moment the form is shown until it is saved.
 */
package com.lornevik.record.activity.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bill.my.fy.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lornevik.record.common.RefreshEvent;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.util.ToastUtil;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Account;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AccountAddDialogAdapter {

    private final Context context;
    private final Activity activity;
    private BottomSheetDialog dialog;
    private View dialogView;
    private TextView dialogTitle, confirmButton, expenseButton, incomeButton;
    private EditText titleEdit, amountEdit, remarkEdit;
    private int payColor, enterColor, whiteColor, grayColor;
    /**
     * True while expense is selected. saveAccount reads this field, not the record's old flag, so
     * a type change made in the form is saved.
     */
    private boolean isExpense;
    private String editTitle, addTitle, saveText, titleHint, remarkHint;
    /**
     * A no-op default so that saveAccount can call onSaved even when no listener has been set.
     */
    private AccountSavedListener savedListener = new AccountSavedListener() {
        @Override
        public void onSaved() {

        }
    };
    /**
     * Index 0 and 1 are the selected expense and income button fills, 2 is the transparent
     * unselected fill, and 3 and 4 are the outlined amount-field borders in the expense and income
     * colours.
     */
    private GradientDrawable[] backgrounds;
    private InitialSql sql;
    private DecimalFormat amountFormat;

    @SuppressLint("NewApi")
    public AccountAddDialogAdapter(Context context) {
        this.context = context;
        // The cast requires the caller to pass an Activity as the context.
        activity = (Activity) context;
        payColor = context.getResources().getColor(R.color.color_pay);
        enterColor = context.getResources().getColor(R.color.color_enter);
        whiteColor = context.getResources().getColor(R.color.color_ffffff);
        grayColor = context.getResources().getColor(R.color.color_515151);
        editTitle = context.getResources().getString(R.string.mood_mood_list_3);
        addTitle = context.getResources().getString(R.string.home_account);
        saveText = context.getResources().getString(R.string.mood_complete);
        titleHint = context.getResources().getString(R.string.account_title_hint);
        remarkHint = context.getResources().getString(R.string.account_remark_hint);
        sql = new InitialSql(context);
        // Always two decimals, e.g. 12.5 gives "12.50" and 5 gives "5.00" (AmountTextWatcher would
        // collapse a leading "05.00" to "0"). The dot is fixed, whatever the locale, because
        // saveAccount reads the field back with Float.parseFloat.
        amountFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Must run after the colours are loaded, because the drawables are tinted with payColor
        // and enterColor.
        initDrawables();
    }
    // 支出点击
    private void onExpenseClick(View v) {
        isExpense = true;
        updateTypeStyle(true);
    }
    // 保存账单
    private void saveAccount(boolean isEdit,Account account){
        String title = titleEdit.getText().toString();
        String amount = amountEdit.getText().toString();
        String remark = remarkEdit.getText().toString();
        // An empty title is stored as the hint text; an empty remark is handled the same way
        // below.
        title = title.equals("") ? titleHint : title;
        // An empty amount field counts as 0.
        float howMuch = amount.equals("") ? 0 : Float.parseFloat(amount);
        boolean budget = isExpense;
        // The sign comes from the type, not from what was typed: "12.50" saved as an expense is
        // stored as -12.5, and as income as 12.5.
        howMuch = Math.abs(howMuch);
        howMuch = budget ? -howMuch : howMuch;
        remark = remark.equals("") ? remarkHint : remark;
        // Editing changes the passed record object in place, which is the same object the list
        // holds, then writes it back with updateAccount.
        if (isEdit) {
            account.setBudget(isExpense);
            account.setTitle(title);
            account.setHowMuch(howMuch);
            account.setText(remark);
            sql.updateAccount(account);
        } else {
            // The timestamp pattern matches the one AccountListAdapter uses when it parses the
            // date with friendlyTime.
            account = new Account(null,budget,title,howMuch,remark, DateUtil.formatNow("yyyy/MM/dd HH:mm:ss"));
            sql.saveAccount(account);
        }
        ToastUtil.showToast(activity, saveText,R.drawable.toast_true_icon);
        // The sheet closes before the RefreshEvent and the callback, so any reload they trigger
        // happens after the form is gone.
        dismiss();
        EventBus.getDefault().post(new RefreshEvent());
        savedListener.onSaved();
    }
    /**
     * Only the first call builds the sheet. Later shows reuse the same views and listeners, so
     * showDialog has to reset every field each time.
     */
    private void ensureDialog() {
        if (dialog == null) {
            dialog = new BottomSheetDialog(context, R.style.BottomSheetEdit) {
                @Override
                public void onStart() {
                    super.onStart();
                    // If the content has not been inflated yet, the layout adjustment is skipped.
                    if (dialogView == null) return;
                    View parent = (View)dialogView.getParent();
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
                    dialogView.measure(0,0);
                    behavior.setPeekHeight(dialogView.getMeasuredHeight());
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                    params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    parent.setLayoutParams(params);
                }
            };
            dialogView = LayoutInflater.from(context).inflate(R.layout.account_add_data_ui,null);
            dialogTitle = dialogView.findViewById(R.id.id_account_add_data_text_2);
            confirmButton = dialogView.findViewById(R.id.id_account_add_data_text_1);
            titleEdit = dialogView.findViewById(R.id.id_account_add_data_edit_1);
            expenseButton = dialogView.findViewById(R.id.id_account_add_data_text_3);
            incomeButton = dialogView.findViewById(R.id.id_account_add_data_text_4);
            amountEdit = dialogView.findViewById(R.id.id_account_add_data_edit_2);
            remarkEdit = dialogView.findViewById(R.id.id_account_add_data_edit_3);
            dialog.setContentView(dialogView);
            // The window background is made transparent so that only the layout's own drawing
            // shows around the form.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            expenseButton.setOnClickListener(v->onExpenseClick(v));
            incomeButton.setOnClickListener(v->onIncomeClick(v));
            // The watcher is added only here, because this block runs once; adding it on every
            // show would stack several watchers on the field.
            amountEdit.addTextChangedListener(new AmountTextWatcher(amountEdit));
        }
    }
    private void showDialog(boolean cancelable,boolean canceledOnTouchOutside,
                            String title,String titleText,boolean isExpense,
                            float amount,String remark, View.OnClickListener onClickListener) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The sheet is shown first and then filled. The amount text "0.00" used for a new record
        // passes AmountTextWatcher unchanged, because a dot follows the leading zero.
        dialog.show();
        dialogTitle.setText(title);
        titleEdit.setText(titleText);
        updateTypeStyle(isExpense);
        // Only the magnitude is shown, because the type buttons carry the sign; a stored -12.5
        // appears as "12.50".
        amountEdit.setText(amountFormat.format(Math.abs(amount)));
        remarkEdit.setText(remark);
        // The confirm listener is replaced on every show, so it always targets the current mode
        // and record.
        confirmButton.setOnClickListener(onClickListener);
    }
    private void initDrawables(){
        backgrounds = new GradientDrawable[]{
                new GradientDrawable(),
                new GradientDrawable(),
                new GradientDrawable(),
                new GradientDrawable(),
                new GradientDrawable(),
        };
        // The large corner radius gives the type buttons rounded ends.
        backgrounds[0].setCornerRadius(1000);
        backgrounds[0].setColor(payColor);
        backgrounds[1].setCornerRadius(1000);
        backgrounds[1].setColor(enterColor);
        backgrounds[2].setCornerRadius(1000);
        backgrounds[2].setColor(Color.TRANSPARENT);
        // The amount field gets a 10dp corner and a 1dp border, both converted to pixels.
        backgrounds[3].setCornerRadius(ToastUtil.dp2pxInt(10,context));
        backgrounds[3].setStroke(ToastUtil.dp2pxInt(1,context),payColor);
        backgrounds[4].setCornerRadius(ToastUtil.dp2pxInt(10,context));
        backgrounds[4].setStroke(ToastUtil.dp2pxInt(1,context),enterColor);
    }
    // 收入点击
    private void onIncomeClick(View v) {
        isExpense = false;
        updateTypeStyle(false);
    }
    // 状态更新
    private void updateTypeStyle(boolean isExpense){
        if (isExpense) {
            expenseButton.setTextColor(whiteColor);
            expenseButton.setBackground(backgrounds[0]);
            incomeButton.setTextColor(grayColor);
            incomeButton.setBackground(backgrounds[2]);
            amountEdit.setTextColor(payColor);
            amountEdit.setBackground(backgrounds[3]);
        } else {
            expenseButton.setTextColor(grayColor);
            expenseButton.setBackground(backgrounds[2]);
            incomeButton.setTextColor(whiteColor);
            incomeButton.setBackground(backgrounds[1]);
            amountEdit.setTextColor(enterColor);
            amountEdit.setBackground(backgrounds[4]);
        }
    }

    // 取消对话框
    public void dismiss(){
        // The null check lets this be called before the sheet has ever been built.
        if (dialog != null) dialog.cancel();
    }

    // 显示添加对话框
    @SuppressLint("NewApi")
    public void showAdd(boolean cancelable, boolean canceledOnTouchOutside) {
        ensureDialog();
        // Starts with an empty title and remark and the expense type; confirm creates a new
        // record.
        isExpense = true;
        showDialog(cancelable,canceledOnTouchOutside,addTitle,"",true,0,"",new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                saveAccount(false,null);
            }
        });
    }
    // 账单变化监听
    public void setSavedListener(AccountSavedListener savedListener) {
        this.savedListener = savedListener;
    }
    // 账单变化监听器
    public interface AccountSavedListener{
        void onSaved();
    }
    // 显示编辑对话框
    @SuppressLint("NewApi")
    public void showEdit(boolean cancelable,boolean canceledOnTouchOutside, Account account) {
        // Taken from the record, so saving without touching the type buttons keeps the record's
        // type.
        isExpense = account.getBudget();
        ensureDialog();
        // The same record object is handed to saveAccount, which updates it in place.
        showDialog(cancelable,canceledOnTouchOutside,editTitle,account.getTitle(),
                account.getBudget(),account.getHowMuch(),account.getText(),new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        saveAccount(true, account);
                    }
                });
    }

}
