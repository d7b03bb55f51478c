/*
 * Downloads an image on a new background thread and hands the decoded Bitmap to a callback on the
 * thread that called downloadImage. The worker reads the whole response into memory and decodes
 * it. It sends the result through a Handler created before the thread starts. The callback gets
 * null when the read fails or the bytes do not decode.
 */
package com.pelvelix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownloader {

    public interface DownloadCallback {
        public void onDownloadResult(Bitmap bitmap);
    }

    public static void downloadImage(final String url, final DownloadCallback callback) {
        // The no-argument Handler binds to the calling thread's Looper, so downloadImage has to be
        // called from a thread that has one, such as the main thread.
        final Handler h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bitmap bitmap = (Bitmap) msg.obj;
                callback.onDownloadResult(bitmap);
            }
        };

        new Thread() {
            @Override
            public void run() {
                InputStream is = null;
                ByteArrayOutputStream baos = null;
                try {
                    is = new URL(url).openStream();
                    // Reads in 1024-byte chunks into memory; a 300 KB image takes about 300 reads
                    // before decoding starts.
                    byte[] bytes = new byte[1024];
                    int len;
                    baos = new ByteArrayOutputStream();
                    while ((len = is.read(bytes)) != -1) {
                        baos.write(bytes, 0, len);
                    }
                    baos.flush();
                    byte[] array = baos.toByteArray();

                    // decodeByteArray returns null for bytes it cannot decode, so a completed
                    // download can still deliver null.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
                    Message m = h.obtainMessage();
                    m.obj = bitmap;
                    h.sendMessage(m);
                } catch (IOException e) {
                    // report failure with an empty message, the callback receives null
                    Message m = h.obtainMessage();
                    h.sendMessage(m);
                } finally {
                    if (baos != null) {
                        try {
                            baos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

}
