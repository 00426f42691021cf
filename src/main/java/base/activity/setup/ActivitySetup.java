/*
 * Requests the no-title window feature on the given activity, which Android only accepts before
 * any content is added.
 */
package base.activity.setup;

import android.app.Activity;
import android.view.Window;

/**
 * 界面初始化，须在 setContentView 之前调用
 */
public class ActivitySetup {

    /**
     * 隐藏标题栏
     */
    public static void apply(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
