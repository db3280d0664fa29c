// Stand-in for Glide's builder as this app's obfuscated build names it: only the decode format
// field g that the app's Glide module sets.
package com.bumptech.glide;

import com.bumptech.glide.load.DecodeFormat;

public class f_2 {

    public DecodeFormat g;
}
