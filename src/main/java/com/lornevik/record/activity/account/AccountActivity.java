/*
 * Shows the stored account records in a pull-to-refresh list and lets the user add, edit and
 * delete them. onCreate binds the views, then setupViews loads the records from InitialSql and
 * builds the AccountListAdapter and the AccountAddDialogAdapter form. A tap on a row opens the
 * edit form, the top bar's right image opens the add form, and a long press asks for confirmation
 * before deleting. After any save, delete or pull-to-refresh, loadAccounts re-reads the whole
 * table and hands the new list to the adapter.
 */
package com.lornevik.record.activity.account;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bill.my.fy.R;
import com.lornevik.record.common.RefreshEvent;
import com.lornevik.record.util.StatusBarUtils;
import com.lornevik.record.activity.dialog.PDialog;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Account;
import com.lornevik.record.view.top.TopView;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * Receives row taps and long presses from AccountListAdapter through AccountItemListener.
 */
public class AccountActivity extends AppCompatActivity implements AccountListAdapter.AccountItemListener {
    private String title;
    private TopView topView;
    private RecyclerView recyclerView;
    private AccountListAdapter adapter;
    /**
     * Holds the list the adapter displays; each reload replaces it with a new list.
     */
    private List<Account> accounts;
    private InitialSql sql;
    private AccountAddDialogAdapter addDialogAdapter;
    private SwipeRefreshLayout refreshLayout;
    // 加载账单数据
    private void loadAccounts(){
        // sql is created on the first call, which comes from setupViews, so deleteAccount can use
        // it without its own null check.
        if (sql == null) sql = new InitialSql(this);
        accounts = sql.loadAccounts();
        // Rows appear in the reverse of the order loadAccounts returns them.
        Collections.reverse(accounts);
        // On the first call, from setupViews, the adapter does not exist yet, so the list is only
        // stored and the adapter is then built from it.
        if (adapter != null) {
            adapter.setAccounts(accounts);
            adapter.notifyDataSetChanged();
        }
    }
    // 绑定视图
    private void bindViews(){
        recyclerView = findViewById(R.id.id_account_recycler_1);
        topView = findViewById(R.id.id_account_topView_1);
        refreshLayout = findViewById(R.id.id_account_swipeRefresh_1);
        title = getResources().getString(R.string.home_account);
    }
    // 配置视图
    private void setupViews(){
        topView.setText(title);
        loadAccounts();
        // Built after loadAccounts so that it starts with the loaded list.
        adapter = new AccountListAdapter(this,accounts);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setListener(this);
        refreshLayout.setOnRefreshListener(()->onRefresh());
        addDialogAdapter = new AccountAddDialogAdapter(this);
        // The dialog saves to the database itself; this callback only reloads the list here.
        addDialogAdapter.setSavedListener(()->onAccountSaved());
        topView.setRightImageOnClick(v->onAddClick(v));
    }
    private void onAccountSaved(){
        loadAccounts();
    }
    private void onAddClick(View v) {
        addDialogAdapter.showAdd(true,true);
    }

    private void deleteAccount(Account account, View v, PDialog dialog){
        sql.deleteAccount(account);
        dialog.dismiss();
        loadAccounts();
        // Other listeners of the RefreshEvent learn about the deletion; this list has already been
        // reloaded above.
        EventBus.getDefault().post(new RefreshEvent());
    }
    private void onRefresh() {
        loadAccounts();
        // The reload runs synchronously, so the spinner can be cleared right after it.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onItemLongClick(View v , int position,Account account) {
        PDialog dialog = PDialog.create(this);
        dialog.setMessage("是否删除此条账单？");
        // The dialog is passed on so that deleteAccount can dismiss it once the row is removed.
        dialog.setPositiveButton("确定删除",(View dv,PDialog mDialog)->deleteAccount(account,dv,mDialog));
        dialog.setNegativeButton("取消删除",null);
        dialog.display();
        // Returning true consumes the long press, so no tap is delivered for the same gesture.
        return true;
    }

    @Override
    public void onItemClick(View v, int position, Account account) {
        addDialogAdapter.showEdit(true,true,account);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView, ahead of inflating the layout.
        StatusBarUtils.setFullScreenFlags(this,true,false);
        setContentView(R.layout.account_activity);
        // bindViews must run first because setupViews uses the views it finds.
        bindViews();
        setupViews();
    }
}
