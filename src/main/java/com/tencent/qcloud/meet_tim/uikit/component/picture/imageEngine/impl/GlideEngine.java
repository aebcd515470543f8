/*
 * Starts an asynchronous Glide load of the URL into the ImageView, tied to that view's lifecycle,
 * and adds a center crop only when centerCrop is true.
 */
package com.tencent.qcloud.meet_tim.uikit.component.picture.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class GlideEngine {
    public static void loadHeader(ImageView imageView, String url, boolean centerCrop) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(url);
        (centerCrop ? request.centerCrop() : request).into(imageView);
    }
}
