/*
 * Behaves exactly as EditText; with only the two-argument constructor, it is meant to be inflated
 * from layout XML.
 */
package com.norlalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A EditText that the layouts name as ClearEditText.
 */
public class ClearEditText extends EditText {

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
