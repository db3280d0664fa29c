package com.ixlerel.dev8591.app3905318;

/**
 * The largest bitmap the hardware canvas can draw, as MaxTextureSizeLinearLayout records it.
 */
public final class TextureLimits {

    /**
     * Static and shared by the whole process; 0 until a value is recorded.
     */
    static int maxBitmapWidth;

    static int maxBitmapHeight;

}
