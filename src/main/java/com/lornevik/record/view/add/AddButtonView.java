/*
 * Builds an image-over-text button. The constructor reads styled attributes into fields, then
 * initViews creates a centred vertical container, fills it with a rounded image and a label, and
 * pushes the fields into them, partly through the public setters. Each setter stores its argument
 * and updates the matching inner view at once, so the setters need the views that initViews
 * creates. Size-like values read from XML are already in pixels, while setImageSize,
 * setImageRadius, setImageBorderWidth and setTextImageMargin treat their argument as dp and
 * convert it.
 */
package com.lornevik.record.view.add;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevik.record.AttrIds;
import com.lornevik.record.util.ToastUtil;
import com.lornevik.record.view.radius.QMUIRadiusImageView;

/**
 * This is an image-over-text button. It holds one inner vertical container with a
 * QMUIRadiusImageView above a TextView, configured from AttrIds.ADD_BUTTON_VIEW or the setters.
 */
public class AddButtonView extends LinearLayout {
    // 属性
    private LayoutParams layoutParams;
    /**
     * The attribute array is released in the constructor, so it must not be read after
     * construction.
     */
    private TypedArray attributes;
    private Context context;

    // 容器
    private LinearLayout container;
    // 图片
    private QMUIRadiusImageView imageView;
    // 文字
    private TextView textView;

    // ImageView 属性
    private int src = 0;
    /**
     * This holds pixels when it comes from XML but dp when it comes from setImageSize, so
     * getImageSize returns whichever unit was last stored.
     */
    private int imageSize = 80;
    private int imageRadius = 20;
    private boolean imageIsCircle = true;
    private int imageBorderWidth = 0;
    private int imageBorderColor = 0;

    // TextView 属性
    private String text = "AddButtonView";
    /**
     * This is a Typeface style constant, which setTextType turns into a typeface with
     * Typeface.defaultFromStyle.
     */
    private int textType = Typeface.BOLD;
    private int textColor = Color.BLACK;
    private float textSize = 11;
    private int textImageMargin = 5;
    private boolean textIsShow = true;


    public AddButtonView(Context context) {
        this(context, null);
    }

    public AddButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // 获取属性
        attributes = context.obtainStyledAttributes(attrs, AttrIds.ADD_BUTTON_VIEW);
        // Indices are positions in AttrIds.ADD_BUTTON_VIEW. Dimensions come back in pixels and
        // initViews uses them unchanged, while the public setters pass their argument through
        // ToastUtil.dp2pxInt first.
        src = attributes.getResourceId(5, src);
        imageSize = attributes.getDimensionPixelSize(4, imageSize);
        imageRadius = attributes.getDimensionPixelSize(3, imageRadius);
        imageIsCircle = attributes.getBoolean(2, imageIsCircle);
        imageBorderWidth = attributes.getDimensionPixelSize(1, imageBorderWidth);
        imageBorderColor = attributes.getColor(0, imageBorderColor);

        // getString takes no fallback argument, so the field's initial value is kept unless the
        // attribute is set.
        text = attributes.hasValue(6) ? attributes.getString(6) : text;
        textType = attributes.getInteger(11, textType);
        textColor = attributes.getColor(7, textColor);
        // The fallback converts 11 sp to pixels, so after construction the field holds pixels, and
        // initViews applies it with COMPLEX_UNIT_PX.
        textSize = attributes.getDimension(10, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics()));
        textImageMargin = attributes.getDimensionPixelSize(8, textImageMargin);
        textIsShow = attributes.getBoolean(9, textIsShow);

        // 获取属性结束
        attributes.recycle();
        // 初始化组件
        initViews();
    }

    /**
     * 初始化组件
     */
    public void initViews() {
        // 自身参数设置
        container = new LinearLayout(context);
        container.setOrientation(VERTICAL);
        // CENTER gravity centres the image and the label horizontally within the vertical
        // container.
        container.setGravity(Gravity.CENTER);

        layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // The container wraps its content, so its size follows the image and the label.
        container.setLayoutParams(layoutParams);

        // 图片ImageView设置
        imageView = new QMUIRadiusImageView(context);
        // 图片资源
        setSrc(src);
        // 大小
        // The size is a square in pixels, taken straight from the attribute or the default 80.
        layoutParams = new LayoutParams(imageSize, imageSize);
        // The square size is applied as pixels, with no dp conversion on this path.
        imageView.setLayoutParams(layoutParams);
        // 图片圆角
        imageView.setCornerRadius(imageRadius);
        // 图片是否圆形
        setImageIsCircle(imageIsCircle);
        // 图片边框
        imageView.setBorderWidth(imageBorderWidth);
        // 图片边框颜色
        setImageBorderColor(imageBorderColor);
        // CENTER_CROP fills the square and trims any overflow of a non-square image.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // TextView设置
        textView = new TextView(context);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The margin is applied as pixels here, while setTextImageMargin converts its argument
        // from dp.
        layoutParams.topMargin = textImageMargin;
        textView.setLayoutParams(layoutParams);
        // 文本文字
        setText(text);
        // 文本字型
        setTextType(textType);
        // 文本颜色
        setTextColor(textColor);
        // 文本显示
        setTextIsShow(textIsShow);
        // 文本大小
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // add上去
        container.addView(imageView);
        // The image is added before the text, which puts it on top in the vertical container.
        container.addView(textView);
        // container add 给自己
        addView(container);
    }

    public int getImageBorderColor() {
        return imageBorderColor;
    }

    public int getImageBorderWidth() {
        return imageBorderWidth;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public int getImageSize() {
        return imageSize;
    }

    public int getSrc() {
        return src;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextImageMargin() {
        return textImageMargin;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextType() {
        return textType;
    }

    public void setImageBorderColor(int imageBorderColor) {
        this.imageBorderColor = imageBorderColor;
        imageView.setBorderColor(imageBorderColor);
    }

    public void setImageBorderWidth(int imageBorderWidth) {
        this.imageBorderWidth = imageBorderWidth;
        // The field keeps the dp value while the view receives pixels.
        imageView.setBorderWidth(ToastUtil.dp2pxInt(imageBorderWidth, context));
    }

    public void setImageIsCircle(boolean imageIsCircle) {
        this.imageIsCircle = imageIsCircle;
        imageView.setCircle(this.imageIsCircle);
    }

    public void setImageRadius(int imageRadius) {
        this.imageRadius = imageRadius;
        // The corner radius is converted from dp, unlike the XML path, which applies pixels
        // directly.
        imageView.setCornerRadius(ToastUtil.dp2pxInt(imageRadius, context));
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
        int tempImageSize = ToastUtil.dp2pxInt(imageSize, context);
        // New layout parameters replace the old ones, so any margins set on the image earlier are
        // dropped.
        layoutParams = new LayoutParams(tempImageSize, tempImageSize);
        imageView.setLayoutParams(layoutParams);
    }

    public void setSrc(int src) {
        this.src = src;
        imageView.setImageResource(this.src);
    }

    public void setText(String text) {
        this.text = text;
        textView.setText(this.text);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textView.setTextColor(this.textColor);
    }

    public void setTextImageMargin(int textImageMargin) {
        this.textImageMargin = textImageMargin;
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // New parameters are built, so the label keeps wrap_content with just this top margin.
        layoutParams.topMargin = ToastUtil.dp2pxInt(textImageMargin, context);
        textView.setLayoutParams(layoutParams);
    }

    public void setTextIsShow(boolean textIsShow) {
        this.textIsShow = textIsShow;
        // GONE removes the label from layout entirely, so the container shrinks to the image
        // alone.
        textView.setVisibility(this.textIsShow ? VISIBLE : GONE);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // TextView.setTextSize(float) reads the value as sp, while the field held pixels after
        // construction, so getTextSize depends on which path set it last.
        textView.setTextSize(this.textSize);
    }

    public void setTextType(int textType) {
        this.textType = textType;
        // defaultFromStyle picks the default typeface in the given style, such as Typeface.BOLD.
        textView.setTypeface(Typeface.defaultFromStyle(this.textType));
    }
}
