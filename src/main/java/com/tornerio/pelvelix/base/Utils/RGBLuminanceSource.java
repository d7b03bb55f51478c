/*
 * Adapts an Android Bitmap to zxing's LuminanceSource by copying its pixels once, then delegating
 * every row and matrix read to zxing's own RGBLuminanceSource.
 */
package com.tornerio.pelvelix.base.Utils;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * zxing的亮度源：把Bitmap转成灰度数据，供DecodeImage识别二维码（灰度由zxing自己的RGBLuminanceSource计算）
 */
public class RGBLuminanceSource extends LuminanceSource {

    private final com.google.zxing.RGBLuminanceSource source;

    public RGBLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds width*height ints in row-major order with stride width, the layout the zxing
        // constructor reads.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        source = new com.google.zxing.RGBLuminanceSource(width, height, pixels);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }
}
