/*
 * Blurs a bitmap with a sliding-window average over rows, then over columns, by calling one
 * routine with swapped lengths and strides. The row pass writes a scratch array and the column
 * pass writes back into the pixel array, which is copied into a new ARGB_8888 bitmap.
 */
package com.lornevik.record.utils;

import android.graphics.Bitmap;

/**
 * 模糊工具：横向、纵向各一遍盒式模糊，返回新图。
 */
public class BlurUtil {

    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        boxPass(pixels, temp, w, h, radius, 1, w);
        boxPass(temp, pixels, h, w, radius, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    // 沿一条线（步长 step）取窗口均值，共 lines 条线，线间距 lineStep；边缘取端点像素
    private static void boxPass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long[] sum = new long[4];
            for (int i = -r; i <= r; i++) {
                // Primes the window for pixel 0 with off-edge indices clamped: with r = 1 and a
                // row 10, 20, 30 in one channel, the sum is 10 + 10 + 20 = 40, giving 13.
                add(sum, in[base + clamp(i, len) * step], 1);
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = (int) (sum[0] / window) << 24 | (int) (sum[1] / window) << 16
                        | (int) (sum[2] / window) << 8 | (int) (sum[3] / window);
                // Adds the pixel entering the window and removes the one leaving, so each output
                // costs constant work.
                add(sum, in[base + clamp(i + r + 1, len) * step], 1);
                add(sum, in[base + clamp(i - r, len) * step], -1);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static void add(long[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * ((color >> 16) & 0xFF);
        sum[2] += sign * ((color >> 8) & 0xFF);
        sum[3] += sign * (color & 0xFF);
    }
}
