/*
 * A LinearLayout that draws once to record the hardware canvas's bitmap size limits in
 * TextureLimits, then turns drawing off.
 */
package com.ixlerel.dev8591.app3905318;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaxTextureSizeLinearLayout extends LinearLayout {
	
	
	public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without this, a LinearLayout with no background skips onDraw, and the limits would never
		// be read.
		setWillNotDraw(false);
	}

	public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setWillNotDraw(false);
	}

	// Records the canvas's maximum bitmap size on the first draw, then stops drawing.
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Only a hardware-accelerated canvas gives the limits; otherwise nothing is recorded, yet
		// drawing still stops.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && canvas.isHardwareAccelerated()) {
			TextureLimits.maxBitmapWidth = canvas.getMaximumBitmapWidth();
			TextureLimits.maxBitmapHeight = canvas.getMaximumBitmapHeight();
		}
		setWillNotDraw(true);
	}
}
