/*
 * LayoutParams type that SlideMenu requires, adding the role field it uses to tell the menu from
 * the content.
 */
package com.norlalix.slidemenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.norlalix.R;

/**
 * A SlideMenu child's size and role: position 0 is the content, 1 the menu (attribute
 * layout_role in XML).
 */
public class SlideMenuLayoutParams extends ViewGroup.MarginLayoutParams {

	public static final int ROLE_CONTENT = 0;
	public static final int ROLE_PRIMARY_MENU = 1;

	/**
	 * Stays 0 (ROLE_CONTENT) in the two non-XML constructors, so children added in code are
	 * content unless position is set.
	 */
	public int position;

	public SlideMenuLayoutParams(int width, int height) {
		super(width, height);
	}

	public SlideMenuLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideMenu_Layout);
		position = a.getInt(R.styleable.SlideMenu_Layout_layout_role, ROLE_CONTENT);
		a.recycle();
	}

	public SlideMenuLayoutParams(ViewGroup.LayoutParams source) {
		// Only width and height are copied from source; margins and role are not.
		super(source);
	}
}
