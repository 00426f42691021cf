/*
 * Builds a title bar in code: a RelativeLayout holds a vertical column (a spacer the height of the
 * status bar, above a row with a left image, a one-line title and a right image) and, drawn over
 * that column, an overlay view of the same status-bar height. Either constructor fills the fields
 * with defaults or with styled attributes. initView then creates the children and applies most
 * fields through the public setters, so building and later changes share one code path. The
 * constructors store sizes in px, while the size setters take dp and convert it. Tapping the left
 * image finishes the hosting Activity unless returnActivity is false.
 */
package com.lornevik.record.view.top;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bill.my.fy.R;
import com.lornevik.record.RecordStyleable;
import com.lornevik.record.util.StatusBarUtils;
import com.lornevik.record.util.ToastUtil;

public class TopView extends LinearLayout {
    private ImageView leftImage, rightImage;
    private TextView titleText;
    /**
     * Kept for dp/px conversions and for the cast to Activity in the left-image click handler.
     */
    private Context context;
    private LinearLayout contentRow;
    private RelativeLayout topLayout;
    /**
     * Scratch layout params reused by initView and the setters; each use assigns a fresh object
     * before applying it.
     */
    private RelativeLayout.LayoutParams rootParams;
    private LinearLayout.LayoutParams childParams;
    /**
     * Only valid inside the attribute constructor, which recycles it before initView runs.
     */
    private TypedArray styledAttrs;
    /**
     * stateView is the overlay drawn above the bar; statusSpacer sits in the column and pushes the
     * content row down by the status bar height.
     */
    private View stateView, statusSpacer;
    //top高度
    private float topHeight;
    private int topBackgroundColor;
    private int leftImageId, rightImageId;
    /**
     * After initView, imagePadding holds the dp value passed to setImage_Padding, while
     * imageMargin and imageWH stay in px until their own setters store dp.
     */
    private float imagePadding, imageMargin, imageWH;
    private String text;//标题文本
    /**
     * textGravity uses 0 for left, 1 for center and 2 for right; textType is a Typeface style
     * constant.
     */
    private int textColor, textType, textGravity;
    private float textSize, textMargin;
    private int stateTowColor;
    /**
     * A true showState hides the spacer rather than showing it.
     */
    private boolean showState, returnActivity;
    //设置状态栏显示方式（0：始终显示；1：根据系统版本自动判断显示）
    private int showStateTow;

    public TopView(Context context) {
        super(context);
        this.context = context;
        // The bar defaults to 55dp and each image to a square as tall as the bar, with padding at
        // 11% of the bar height; at density 2 that is 110px, so the padding is 12.1px.
        topHeight = ToastUtil.dp2px(55, context);
        topBackgroundColor = Color.WHITE;
        leftImageId = 0;
        rightImageId = 0;
        //公共属性
        imagePadding = topHeight * 0.11f;
        imageMargin = ToastUtil.dp2px(5, context);
        imageWH = topHeight;
        //标题属性
        text = "TopView";
        textColor = context.getResources().getColor(R.color.color_515151);
        textType = Typeface.BOLD;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
        textMargin = ToastUtil.dp2px(15, context);
        textGravity = 1;
        //statusBar属性
        stateTowColor = 0x40000000;
        //other属性
        returnActivity = true;
        showState = false;
        showStateTow = 1;
        initView();
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The indices below are positions in RecordStyleable.TOP_VIEW; the defaults match the
        // one-argument constructor except the title, which stays null when unset and shows as
        // empty text.
        styledAttrs = context.obtainStyledAttributes(attrs, RecordStyleable.TOP_VIEW);
        //top属性
        topHeight = styledAttrs.getDimension(1, ToastUtil.dp2px(55, context));
        topBackgroundColor = styledAttrs.getColor(0, Color.WHITE);
        leftImageId = styledAttrs.getResourceId(11, 0);
        rightImageId = styledAttrs.getResourceId(12, 0);
        //子view公共属性
        imagePadding = styledAttrs.getDimension(3, topHeight * 0.11f);
        imageMargin = styledAttrs.getDimension(2, ToastUtil.dp2px(5, context));
        imageWH = styledAttrs.getDimension(4, topHeight);
        //标题属性
        text = styledAttrs.getString(14);
        textColor = styledAttrs.getColor(15, context.getResources().getColor(R.color.color_515151));
        textType = styledAttrs.getInteger(19, Typeface.BOLD);
        textSize = styledAttrs.getDimension(18, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics()));
        textMargin = styledAttrs.getDimension(17, ToastUtil.dp2px(15, context));
        textGravity = styledAttrs.getInteger(16, 1);
        //statusBar属性
        stateTowColor = styledAttrs.getColor(13, 0x40000000);
        //other属性
        returnActivity = styledAttrs.getBoolean(5, true);
        styledAttrs.getBoolean(6, true);
        styledAttrs.getBoolean(7, true);
        styledAttrs.getBoolean(10, true);
        showState = styledAttrs.getBoolean(8, false);
        showStateTow = styledAttrs.getInteger(9, 1);
        // Every attribute has been copied into a field by now, so recycling here is safe for
        // initView.
        styledAttrs.recycle();
        initView();
    }

    private void initView() {
        // The guard stops the children from being built twice; the click handler and clickable
        // state below are reapplied on every call.
        if (topLayout == null) {
            topLayout = new RelativeLayout(context);
            // Each setter dereferences its view, so it is called only after that view has been
            // created.
            setTopBackgroundColor(topBackgroundColor);
            rootParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            topLayout.setLayoutParams(rootParams);
            // This one height sizes both the overlay and the spacer.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
            stateView = new View(context);
            setStateTowColor(stateTowColor);
            stateView.setLayoutParams(rootParams);
            rootParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight);
            stateView.setLayoutParams(rootParams);
            setShowStateTow(showStateTow);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            childParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            column.setLayoutParams(childParams);
            statusSpacer = new View(context);
            statusSpacer.setBackgroundColor(Color.TRANSPARENT);
            childParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight);
            statusSpacer.setLayoutParams(childParams);
            setShowState(showState);
            contentRow = new LinearLayout(context);
            contentRow.setOrientation(HORIZONTAL);
            contentRow.setGravity(Gravity.CENTER_VERTICAL);
            childParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) topHeight);
            contentRow.setLayoutParams(childParams);
            leftImage = new ImageView(context);
            setLeftImageId(leftImageId);
            childParams = new LinearLayout.LayoutParams((int) imageWH, (int) imageWH);
            childParams.leftMargin = (int) imageMargin;
            leftImage.setLayoutParams(childParams);
            titleText = new TextView(context);
            childParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // A weight of 1 gives the title whatever width the two fixed-size images leave.
            childParams.weight = 1;
            setText(text);
            setTextType(textType);
            setTextGravity(textGravity);
            setTextColor(textColor);
            // The size is applied in px here because the constructors store textSize in px;
            // setTextSize instead uses TextView's default sp unit.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            titleText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            // Must follow setTextGravity, because the padding side and the ellipsize mode depend
            // on textGravity; for a left or right title it overrides the MIDDLE ellipsize set just
            // above.
            setTextPadding(textMargin);
            titleText.setMaxLines(1);
            titleText.setLayoutParams(childParams);
            rightImage = new ImageView(context);
            setRightImageId(rightImageId);
            childParams = new LinearLayout.LayoutParams((int) imageWH, (int) imageWH);
            childParams.rightMargin = (int) imageMargin;
            rightImage.setLayoutParams(childParams);
            // setImage_Padding takes dp, so the px value is first divided by density; at density 2
            // the 12.1px default becomes 6.05dp and is converted back to px inside the setter.
            setImage_Padding(imagePadding / context.getResources().getDisplayMetrics().density);
            contentRow.addView(leftImage);
            contentRow.addView(titleText);
            contentRow.addView(rightImage);
            column.addView(statusSpacer);
            column.addView(contentRow);
            // The overlay is added after the column so it draws on top of the spacer area.
            topLayout.addView(column);
            topLayout.addView(stateView);
            addView(topLayout);
        }
        // Requires context to be an Activity, or the cast fails when the image is tapped.
        setLeftImageOnClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }

        });
        // Runs after the listener because setting a click listener makes a view clickable;
        // setClickable(false) afterwards stops a tap from finishing the Activity.
        setReturnActivity(returnActivity);
    }

    /**
     * Returns px unless setImage_Margin has since stored a dp value.
     */
    public float getImage_Margin() {
        return imageMargin;
    }

    /**
     * Returns dp after initView, since setImage_Padding stored the converted value.
     */
    public float getImage_Padding() {
        return imagePadding;
    }

    public float getImage_WH() {
        return imageWH;
    }

    public int getLeftImageId() {
        return leftImageId;
    }

    public int getRightImageId() {
        return rightImageId;
    }

    public int getStateTowColor() {
        return stateTowColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public float getTextMargin() {
        return textMargin;
    }

    /**
     * Holds px from the constructors but sp after setTextSize.
     */
    public float getTextSize() {
        return textSize;
    }

    public int getTextType() {
        return textType;
    }

    public int getTopBackgroundColor() {
        return topBackgroundColor;
    }

    public float getTopHeight() {
        return topHeight;
    }

    public void setImage_Margin(float image_Margin) {
        imageMargin = image_Margin;
        // The setters treat their argument as dp and convert it to px. The constructors store
        // values that are already in px, so the size is read back from the image in px.
        int size = leftImage.getLayoutParams().width;
        int margin = ToastUtil.dp2pxInt(imageMargin, context);
        // 设置图片的大小
        childParams = new LinearLayout.LayoutParams(size, size);
        // Only the outer edges get a margin: the left image on its left side, the right image on
        // its right side.
        childParams.leftMargin = margin;
        leftImage.setLayoutParams(childParams);
        childParams = new LinearLayout.LayoutParams(size, size);
        childParams.rightMargin = margin;
        rightImage.setLayoutParams(childParams);
    }

    public void setImage_Padding(float image_Padding) {
        imagePadding = image_Padding;
        // The stored value is dp; only the applied padding is converted to px.
        int padding = ToastUtil.dp2pxInt(imagePadding, context);
        leftImage.setPadding(padding, padding, padding, padding);
        rightImage.setPadding(padding, padding, padding, padding);
    }

    public void setImage_WH(float image_WH) {
        imageWH = image_WH;
        int size = ToastUtil.dp2pxInt(imageWH, context);
        // 设置图片的大小
        childParams = new LinearLayout.LayoutParams(size, size);
        leftImage.setLayoutParams(childParams);
        rightImage.setLayoutParams(childParams);
    }

    public void setLeftImageId(int leftImageId) {
        this.leftImageId = leftImageId;
        leftImage.setImageResource(leftImageId);
    }

    public void setLeftImageOnClick(OnClickListener onClick) {
        // A new listener replaces the default finish handler and makes the image clickable again,
        // whatever returnActivity holds.
        leftImage.setOnClickListener(onClick);
    }

    public void setLeftImageOnLongClick(OnLongClickListener onLongClick) {
        leftImage.setOnLongClickListener(onLongClick);
    }

    public void setReturnActivity(boolean returnActivity) {
        this.returnActivity = returnActivity;
        // Stores the flag and sets only the clickable state; the listener already in place stays.
        leftImage.setClickable(returnActivity);
    }

    public void setRightImageId(int rightImageId) {
        this.rightImageId = rightImageId;
        rightImage.setImageResource(rightImageId);
    }

    public void setRightImageOnClick(OnClickListener onClick) {
        rightImage.setOnClickListener(onClick);
    }

    public void setRightImageOnLongClick(OnLongClickListener onLongClick) {
        rightImage.setOnLongClickListener(onLongClick);
    }

    public void setShowLeftImage(boolean isShow) {
        // GONE lets the title widen into the freed space, while setShowRightImage uses INVISIBLE
        // and keeps the right image's space.
        leftImage.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowRightImage(boolean isShow) {
        rightImage.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public void setShowState(boolean show) {
        this.showState = show;
        // true hides the spacer so the content row starts at the top of the bar; false reserves
        // the status bar height above it.
        statusSpacer.setVisibility(showState ? GONE : VISIBLE);
    }

    public void setShowStateTow(int showStateTow) {
        this.showStateTow = showStateTow;
        // Mode 0 always shows the overlay, mode 1 shows it only below API 23, and any other value
        // hides it; for example, mode 1 on API 23 or later hides it.
        if (showStateTow == 0 || (showStateTow == 1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            stateView.setVisibility(VISIBLE);
        } else {
            stateView.setVisibility(GONE);
        }
    }

    public void setShowText(boolean isShow) {
        titleText.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setStateTowColor(int stateTowColor) {
        this.stateTowColor = stateTowColor;
        stateView.setBackgroundColor(stateTowColor);
    }

    public void setText(String text) {
        this.text = text;
        titleText.setText(text);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        titleText.setTextColor(textColor);
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
        // Values other than 0, 1 and 2 leave the previous gravity in place; padding is not
        // reapplied, so call setTextPadding after changing the gravity.
        switch (textGravity) {
            case 0://左
                titleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 1://中
                titleText.setGravity(Gravity.CENTER);
                break;
            case 2://右
                titleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
        }
    }

    public void setTextPadding(float textPadding) {
        textMargin = textPadding;
        // Unlike the size setters, this one takes px and truncates it; a centered title gets no
        // new padding and keeps whatever padding it had.
        int padding = (int) textMargin;
        switch (textGravity) {
            case 0://左
                titleText.setPadding(padding, 0, 0, 0);
                titleText.setEllipsize(TextUtils.TruncateAt.END);
                break;
            case 2://右
                titleText.setPadding(0, 0, padding, 0);
                titleText.setEllipsize(TextUtils.TruncateAt.START);
                break;
            default:
                titleText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;
        }
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // TextView's one-argument setTextSize reads the value as sp.
        titleText.setTextSize(textSize);
    }

    public void setTextType(int textType) {
        this.textType = textType;
        // Expects a Typeface style such as NORMAL, BOLD, ITALIC or BOLD_ITALIC.
        titleText.setTypeface(Typeface.defaultFromStyle(textType));
    }

    public void setTopBackgroundColor(int topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
        topLayout.setBackgroundColor(topBackgroundColor);
    }

    public void setTopHeight(float topHeight) {
        this.topHeight = topHeight;
        // Takes dp; only the content row changes height, while the spacer keeps the status bar
        // height and the images keep their own size.
        int height = ToastUtil.dp2pxInt(topHeight, context);
        // The new params keep the MATCH_PARENT width set in initView.
        childParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        contentRow.setLayoutParams(childParams);
    }
}
