package com.zt.cleanking.config;

public final class GlideOptions extends com.bumptech.glide.request.RequestOptions {}
