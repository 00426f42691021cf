/*
 * VIP plan screen where three option images act as a single choice and a text shows the matching
 * price. selectVipOption switches the backgrounds, and each click handler sets the price next to
 * it. The buy button instead marks all three options and shows the combined price. The back button
 * closes the screen, and the coming-soon button only shows a toast.
 */
package com.vv.login.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vv.login.DrawableIds;
import com.vv.login.LayoutIds;
import com.vv.login.ViewIds;

public class VipCenterActivity extends Activity {
    private ImageView vipOption1, vipOption2, vipOption3;
    private TextView priceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.vipCenterLayout);

        // 选中全部选项
        findViewById(ViewIds.buyVipButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This marks all three options at once with price 168; tapping any option
                // afterwards returns to a single choice.
                priceText.setText("168");
                vipOption1.setBackgroundResource(DrawableIds.selectedBackground);
                vipOption2.setBackgroundResource(DrawableIds.selectedBackground);
                vipOption3.setBackgroundResource(DrawableIds.selectedBackground);
            }
        });

        // VIP选项初始化
        vipOption1 = findViewById(ViewIds.vipOption1);
        vipOption2 = findViewById(ViewIds.vipOption2);
        vipOption3 = findViewById(ViewIds.vipOption3);
        priceText = findViewById(ViewIds.priceText);

        // 默认选择第一项
        selectVipOption(1);
        priceText.setText("18");

        // VIP选项点击监听
        vipOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVipOption(1);
                priceText.setText("18");
            }
        });

        vipOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVipOption(2);
                priceText.setText("38");
            }
        });

        vipOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVipOption(3);
                priceText.setText("58");
            }
        });
        
        // 返回按钮
        findViewById(ViewIds.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        // 即将开放按钮
        findViewById(ViewIds.comingSoonButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(VipCenterActivity.this, "功能暂未开放！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Exactly one option gets the selected background and the other two get the normal one. Values
     * other than 1 to 3 leave all backgrounds unchanged, and the price is left to the caller.
     */
    private void selectVipOption(int option) {
        switch (option) {
            case 1:
                vipOption1.setBackgroundResource(DrawableIds.selectedBackground);
                vipOption2.setBackgroundResource(DrawableIds.normalBackground);
                vipOption3.setBackgroundResource(DrawableIds.normalBackground);
                break;
            case 2:
                vipOption1.setBackgroundResource(DrawableIds.normalBackground);
                vipOption2.setBackgroundResource(DrawableIds.selectedBackground);
                vipOption3.setBackgroundResource(DrawableIds.normalBackground);
                break;
            case 3:
                vipOption1.setBackgroundResource(DrawableIds.normalBackground);
                vipOption2.setBackgroundResource(DrawableIds.normalBackground);
                vipOption3.setBackgroundResource(DrawableIds.selectedBackground);
                break;
        }
    }
}
