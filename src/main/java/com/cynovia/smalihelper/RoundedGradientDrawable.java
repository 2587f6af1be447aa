/*
 * Builds a GradientDrawable with a solid fill and rounded corners; the constructor sets a white,
 * fully opaque, non-mirrored starting state, and applyFillAndRadius then overwrites color, tint
 * and radius and returns this for chaining.
 */
package com.cynovia.smalihelper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundedGradientDrawable extends GradientDrawable {
	public RoundedGradientDrawable() {
		applyTint(Color.WHITE);
		applyMirrorAndStroke(false);
	}

	public RoundedGradientDrawable applyFillAndRadius(int fillColor, int cornerRadius) {
		setColor(fillColor);
		setCornerRadius(cornerRadius);
		applyTint(fillColor);
		applyMirrorAndStroke(true);
		return this;
	}

	private void applyTint(int tintColor) {
		setTint(tintColor);
		setAlpha(255);
	}

	private void applyMirrorAndStroke(boolean autoMirror) {
		setAutoMirrored(autoMirror);
		setStroke(0, Color.argb(100, 125, 127, 95));
	}
}
