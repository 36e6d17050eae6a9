package com.hx.currency;

import android.content.Context;
import android.widget.ImageView;

// 图片加载，由接入方通过CurrencyConfig提供
public interface IImageLoader {

    void loadImage(Context context, String url, ImageView imageView, int placeholder, int error);

    void loadImage(Context context, int resId, ImageView imageView);
}
