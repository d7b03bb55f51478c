/*
 * Static helpers around Glide that load images into ImageViews, plus background tasks that measure
 * or clear Glide's disk cache and report through ResultCallback. Every load uses the application
 * context, so requests are not tied to an activity's lifecycle. The string loads cache transformed
 * results on disk and fit the image inside the view, and most show default_shop until the image
 * arrives.
 */
package com.tornerio.pelvelix.base.Utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tornerio.pelvelix.base.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.LogUtils;

import java.io.File;

public class ImgLoader {


    private static final String TAG = "ImgLoader";

    public static void load(Context ctx, String resource, ImageView mImageView) {

        // Off the main thread this does nothing, because Glide's into() has to be called on the
        // main thread.
        if (Util.isOnMainThread()){
            loadDefault(ctx, resource,mImageView);
        }
    }

    /**
     * @param ctx      上下文参数
     * @param resource 资源参数
     * @param view     被绑定控件
     */
    public static void loadDefault(Context ctx, String resource, ImageView view) {
        Glide.with(ctx.getApplicationContext())
                .load(resource)
                .placeholder(R.drawable.default_shop)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .fitCenter()
                .into(view);
    }

    /**
     * @param ctx            context
     * @param resource       url of image
     * @param imageView      target to load icon
     */
    public static void loadDefaultWithListener(Context ctx, String resource, final ImageView imageView) {
        Glide.with(ctx.getApplicationContext())
                .load(resource)
                .placeholder(R.drawable.default_shop)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .fitCenter()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                        // Returning false lets Glide handle the failure in its usual way on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        try {
                            imageView.setImageDrawable(resource);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning true tells Glide the resource was handled, so Glide does not
                        // set it on the target; the drawable is set above instead.
                        return true;
                    }
                })
                .into(imageView);
    }

    /**
     * With no placeholder, the view keeps its current content until the image arrives.
     */
    public static void loadWithoutDefault(Context ctx, String resource, ImageView view) {
        Glide.with(ctx.getApplicationContext())
                .load(resource)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .fitCenter()
                .into(view);

    }

    public static void loadResId(Context ctx, int resId, ImageView view) {
        Glide.with(ctx.getApplicationContext()).load(resId).into(view);
    }

    public static void loadUri(Context ctx, Uri uri, ImageView view) {
        Glide.with(ctx.getApplicationContext()).load(uri).into(view);
    }


    /**
     * The total is computed on a new thread, and callBack is invoked on that worker thread with
     * the byte count in obj, so any UI work in the callback must be posted to the main thread.
     */
    public static void getCacheSize(final Context ctx, final int requestCode, final ResultCallback callBack) {
        new Thread() {
            @Override
            public void run() {
                File dir = Glide.getPhotoCacheDir(ctx);
                long size = getDirSize(dir);

                LogUtils.logInfo(TAG, "cache size:" + size);
                LogUtils.logInfo(TAG, "cache dir:" + dir.getAbsolutePath());

                Result result = new Result();
                result.setRequestCode(requestCode);
                result.setObj(size);
                callBack.onResult(result);
            }
        }.start();
    }


    /**
     * 取得文件夹大小（字节）
     */
    private static long getDirSize(File file) {
        //判断文件是否存在
        if (file.exists()) {
            //如果是目录则递归计算其内容的总大小
            if (file.isDirectory()) {
                // Directories are summed recursively. Example: a directory holding files of 100
                // and 250 bytes and a subdirectory holding 50 bytes gives 400.
                long size = 0;
                File[] children = file.listFiles();
                for (File f : children)
                    size += getDirSize(f);
                return size;
            } else if (file.isFile()) {//如果是文件则直接返回其大小
                return file.length();
            } else {
                return 0;
            }
        } else {
            // A path that does not exist counts as 0 bytes.
            return 0;
        }
    }

    public static void clearCache(final Context ctx, final int requestCode, final ResultCallback callBack) {
        new Thread() {
            @Override
            public void run() {
                // Glide requires clearDiskCache to run off the main thread. The callback is then
                // invoked on this worker thread with only the request code set.
                Glide.get(ctx).clearDiskCache();
                Result result = new Result();
                result.setRequestCode(requestCode);
                callBack.onResult(result);
            }
        }.start();
    }
}
