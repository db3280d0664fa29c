package com.ixlerel.dev8591.app3905318;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Glide setup that prefers ARGB_8888 decoding for better quality at higher memory use.
 */
public class GlideConfiguration implements com.bumptech.glide.d.a {

    @Override public final void a(f_2 builder) {
        builder.g = DecodeFormat.PREFER_ARGB_8888;
    }

}
