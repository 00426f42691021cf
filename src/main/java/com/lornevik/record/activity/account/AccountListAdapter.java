/*
 * Binds Account records to list rows, showing the title, the remark, a signed and coloured amount,
 * and a relative time. Rows are read from whatever list reference the adapter currently holds.
 * setAccounts swaps that reference, and the caller then has to call notifyDataSetChanged itself.
 * Taps and long presses on a row are passed to the listener together with the row's record. The
 * default listener ignores taps and declines long presses.
 */
package com.lornevik.record.activity.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.sql.table.Account;

import java.text.DecimalFormat;
import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<Account> accounts;
    // 支出收入颜色数组
    private int[] colors;
    private DecimalFormat amountFormat;
    // 账单列表项监听器
    public AccountItemListener listener = new AccountItemListener() {
        @Override
        public boolean onItemLongClick(View v, int position,Account account) {
            return false;
        }
        @Override
        public void onItemClick(View v, int position, Account account) {

        }
    };
    @SuppressLint("NewApi")
    public AccountListAdapter(Context context,List<Account> accounts) {
        this.context = context;
        Activity activity = (Activity) context;
        this.accounts = accounts;
        colors = new int[]{
                context.getResources().getColor(R.color.color_pay),
                context.getResources().getColor(R.color.color_enter)
        };
        // Uses the device locale's symbols, so the decimal separator on screen can differ from the
        // dot the edit form writes.
        amountFormat = new DecimalFormat("#0.00");
    }
    // 处理item的长按事件
    private boolean dispatchLongClick(AccountItemHolder itemHolder,int position, View v) {
        // itemLayout is the view the listener was set on, so it is the same view as v.
        return listener.onItemLongClick(itemHolder.itemLayout,position,accounts.get(position));
    }
    // 处理item的单击事件
    private void dispatchClick(AccountItemHolder itemHolder,int position, View v) {
        listener.onItemClick(itemHolder.itemLayout,position,accounts.get(position));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }
    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AccountItemHolder itemHolder = (AccountItemHolder) holder;
        // 监听长按
        itemHolder.itemLayout.setOnLongClickListener((v)->dispatchLongClick(itemHolder,position,v));
        // 监听点击
        itemHolder.itemLayout.setOnClickListener((v)->dispatchClick(itemHolder,position,v));
        Account account = accounts.get(position);
        itemHolder.titleText.setText(account.getTitle());
        itemHolder.remarkText.setText(account.getText());
        float howMuch = account.getHowMuch();
        String amount;
        // The sign is derived from the budget flag, not from the stored sign: an expense of 12.5
        // shows "-12.50" in the first colour, and income of 3 shows "+3.00" in the second.
        if (account.getBudget()) {
            itemHolder.amountText.setTextColor(colors[0]);
            amount = amountFormat.format(-Math.abs(howMuch));
        } else {
            itemHolder.amountText.setTextColor(colors[1]);
            amount = "+"+amountFormat.format(Math.abs(howMuch));
        }
        itemHolder.amountText.setText(amount);
        // Parsed with the same pattern AccountAddDialogAdapter uses when it writes a new record's
        // time.
        itemHolder.dateText.setText(DateUtil.friendlyTime(account.getItem(),"yyyy/MM/dd HH:mm:ss"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.account_list_item_ui,parent,false);
        return new AccountItemHolder(view);
    }

    public static class AccountItemHolder extends RecyclerView.ViewHolder{
        public RelativeLayout itemLayout;
        public TextView titleText,remarkText,amountText,dateText;
        public AccountItemHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.id_account_item_linear_1);
            titleText = itemView.findViewById(R.id.id_account_item_text_1);
            remarkText = itemView.findViewById(R.id.id_account_item_text_2);
            amountText = itemView.findViewById(R.id.id_account_item_text_3);
            dateText = itemView.findViewById(R.id.id_account_item_text_4);
        }
    }
    // 账单数据更新
    public void setAccounts(List<Account> accounts){
        // Only stores the reference; the caller must notify the adapter, as AccountActivity does.
        this.accounts = accounts;
    }
    // 设置账单列表项监听器
    public void setListener(AccountItemListener listener) {
        this.listener = listener;
    }

    public interface AccountItemListener{
        boolean onItemLongClick(View v, int position,Account account);
        void onItemClick(View v, int position, Account account);
    }
}
