package com.hx.ad;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hx.currency.IImageLoader;
import com.qq.e.o.utils.ILog;

public class MyImageLoader implements IImageLoader {

    /**
     * placeholder is the resource shown while loading, and error is shown on failure. A null
     * context only logs, leaving the view unchanged.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        if (context != null) {
            Glide.with(context).load(url)
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        }else{
            ILog.e("loadImage context == null");
        }
    }

    @Override
    public void loadImage(Context context, int resId, ImageView imageView) {
        if (context != null) {
            // The boxed Integer selects Glide's resource-id load.
            Glide.with(context).load(Integer.valueOf(resId)).into(imageView);
        }else{
            ILog.e("loadImage context == null");
        }
    }
}
