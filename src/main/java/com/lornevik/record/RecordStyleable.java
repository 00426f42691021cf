/*
 * Gathers the top bar's custom attribute ids into one shared array.
 */
package com.lornevik.record;

import com.bill.my.fy.R;

/**
 * 自定义控件属性数组（升序，顺序即 TopView 读取的下标）
 */
public final class RecordStyleable {

    /**
     * Each value is read back by its position here, so inserting or moving an entry shifts every
     * later index; for example topText is index 14 and topTextType index 19.
     */
    public static final int[] TOP_VIEW = {
            R.attr.topBackgroundColor, R.attr.topHeight, R.attr.topImageMargin,
            R.attr.topImagePadding, R.attr.topImageSize, R.attr.topReturnActivity,
            R.attr.topOption6, R.attr.topOption7, R.attr.topShowState,
            R.attr.topShowStateTow, R.attr.topOption10, R.attr.topLeftImage,
            R.attr.topRightImage, R.attr.topStateTowColor, R.attr.topText,
            R.attr.topTextColor, R.attr.topTextGravity, R.attr.topTextMargin,
            R.attr.topTextSize, R.attr.topTextType
    };
}
