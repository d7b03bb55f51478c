/*
 * Decodes a QR code from a Bitmap with ZXing. The pixels are wrapped in the package's
 * RGBLuminanceSource, binarised with HybridBinarizer, and read by QRCodeReader with a UTF-8
 * character-set hint. The ZXing Result is returned, or null when no code is found or the checksum
 * or format checks fail; those exceptions are only printed.
 */
package com.tornerio.pelvelix.base.Utils;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Hashtable;

public class DecodeImage {

    /**
     * 解析二维码图片
     * @param mBitmap 二维码图片
     * @return 二维码的code值
     */
    public static Result handleQRCodeFormBitmap(Bitmap mBitmap) {
        Result result=null;
       try {
           Hashtable<DecodeHintType, String> hints = new Hashtable();
           // The character-set hint tells ZXing how to turn byte-mode content into text.
           hints.put(DecodeHintType.CHARACTER_SET,"utf-8");

           RGBLuminanceSource rgbLuminanceSource=new RGBLuminanceSource(mBitmap);
           BinaryBitmap mBinaryBitmap = new BinaryBitmap(new HybridBinarizer(rgbLuminanceSource));
           QRCodeReader mQRCodeReader = new QRCodeReader();
           try {
               result=mQRCodeReader.decode(mBinaryBitmap,hints);
           } catch (ChecksumException e) {
           e.printStackTrace();
           }catch (FormatException e) {
           e.printStackTrace();
           }
        } catch (NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
