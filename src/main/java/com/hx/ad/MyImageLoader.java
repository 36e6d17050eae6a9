package com.hx.ad;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hx.currency.IImageLoader;
import com.qq.e.o.utils.ILog;

public class MyImageLoader implements IImageLoader {

    /**
     * i is the placeholder resource shown while loading, and i1 is shown on failure. A null
     * context only logs, leaving the view unchanged.
     */
    @Override
    public void loadImage(Context context, String str, ImageView imageView, int i, int i1) {
        if (context != null) {
            Glide.with(context).load(str)
                    .placeholder(i)
                    .error(i1)
                    .into(imageView);
        }else{
            ILog.e("loadImage context == null");
        }
    }

    @Override
    public void loadImage(Context context, int i, ImageView imageView) {
        if (context != null) {
            // The boxed Integer selects Glide's resource-id load.
            Glide.with(context).load(Integer.valueOf(i)).into(imageView);
        }else{
            ILog.e("loadImage context == null");
        }
    }
}
