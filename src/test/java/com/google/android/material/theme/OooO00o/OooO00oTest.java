package com.google.android.material.theme.OooO00o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.bill.my.fy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19: the theme overlay wraps the context once and lets the view's own theme win. */
@RunWith(RobolectricTestRunner.class)
public class OooO00oTest {

    @Test
    public void overlayWrapsOnceAndViewThemeWins() {
        Context base = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        assertSame(base, OooO00o.OooO0OO(base, Robolectric.buildAttributeSet().build(), 0, 0));

        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark")
                .addAttribute(android.R.attr.theme, "@style/AppTheme")
                .build();
        Context wrapped = OooO00o.OooO0OO(base, attrs, 0, 0);
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        TypedValue value = new TypedValue();
        wrapped.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        assertTrue(value.data != 0);

        assertSame(wrapped, OooO00o.OooO0OO(wrapped, attrs, 0, 0));
    }
}
