/*
 * Holds the primary color as a packed, fully opaque ARGB int built by Color.rgb.
 */
package com.norlalix.enums;

import android.graphics.Color;

public interface Colors {

	public final static int PRIMARY_COLOR = Color.rgb(137, 197, 182);

}
