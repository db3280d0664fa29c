// Stand-in for Glide's module interface as this app's obfuscated build names it: a(builder)
// configures Glide's builder.
package com.bumptech.glide.d;

import com.bumptech.glide.f_2;

public interface a {

    void a(f_2 builder);
}
