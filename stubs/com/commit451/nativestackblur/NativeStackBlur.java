/*
 * Stand-in for the native stack blur library, which no reachable registry serves: a box blur in
 * Java that averages each pixel with its neighbours within the radius, across and then down, into
 * a new bitmap.
 */
package com.commit451.nativestackblur;

import android.graphics.Bitmap;

public class NativeStackBlur {
    public static Bitmap process(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        int[] turned = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        blurRows(pixels, turned, w, h, radius);
        blurRows(turned, pixels, h, w, radius);
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return blurred;
    }

    /** Blurs each row of in (w wide, h high) and writes it as a column of out, edges repeated. */
    private static void blurRows(int[] in, int[] out, int w, int h, int radius) {
        int span = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            long[] sum = new long[4];
            for (int i = -radius; i <= radius; i++) {
                add(sum, in[row + Math.min(Math.max(i, 0), w - 1)], 1);
            }
            for (int x = 0; x < w; x++) {
                int pixel = 0;
                for (int c = 0; c < 4; c++) {
                    // Each channel is the plain mean over 2 * radius + 1 pixels, where a stack
                    // blur weights the centre most.
                    pixel |= (int) (sum[c] / span) << (8 * c);
                }
                out[x * h + y] = pixel;
                add(sum, in[row + Math.min(x + radius + 1, w - 1)], 1);
                add(sum, in[row + Math.max(x - radius, 0)], -1);
            }
        }
    }

    private static void add(long[] sum, int pixel, int sign) {
        for (int c = 0; c < 4; c++) {
            sum[c] += sign * ((pixel >>> (8 * c)) & 0xFF);
        }
    }
}
