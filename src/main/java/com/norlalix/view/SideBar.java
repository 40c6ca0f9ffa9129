/*
 * Splits its height into equal cells, one per entry of LETTERS, and maps a touch's y to a cell the
 * same way it draws them; the hint TextView and the listener are both optional.
 */
package com.norlalix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter bar beside the follow and fan lists: touching a letter shows it in the hint view and
 * tells the listener.
 */
public class SideBar extends View {

	static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private HintListener listener;
	private TextView textView;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(HintListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Text size is 80% of a cell. Each letter uses its cell's bottom as the baseline and is
		// centred horizontally by its measured width.
		float cell = getHeight() / (float) LETTERS.length;
		paint.setColor(Color.DKGRAY);
		paint.setTextSize(cell * 0.8f);
		for (int i = 0; i < LETTERS.length; i++) {
			float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
			canvas.drawText(LETTERS[i], x, cell * (i + 1), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Lifting or cancelling the touch only hides the hint, and the listener is not told.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
			return true;
		}
		// A 540 px bar gives 20 px cells, so a touch at y 205 maps to index 10, which is 'K'.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		// Indices outside the array, from a finger dragged past the bar, are ignored, but the
		// event is still consumed.
		if (index >= 0 && index < LETTERS.length) {
			if (listener != null) {
				listener.setText(LETTERS[index]);
			}
			if (textView != null) {
				textView.setText(LETTERS[index]);
				textView.setVisibility(View.VISIBLE);
			}
		}
		return true;
	}
}
