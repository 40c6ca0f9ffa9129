/*
 * Handles taps on one emoji page's grid: the delete item removes the whole emoji name or single
 * character before the cursor in the shared EditText, and any other item inserts that emoji's name
 * covered by a scaled image span at the cursor.
 */
package com.norlalix.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;

class EmojiClickListener implements AdapterView.OnItemClickListener
{
	final EmojiPagerAdapter adapter;

	/**
	 * pageIndex chooses the offset into the adapter's shared emoji arrays.
	 */
	EmojiClickListener(EmojiPagerAdapter adapter, int pageIndex)
	{
		this.adapter = adapter;
		this.pageIndex = pageIndex;
	}

	private final int pageIndex;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The item after the last emoji of this page's grid deletes backwards
		if (id == parent.getCount() - 1)
		{
			String content = adapter.editText.getText().toString();
			if (content != null && content.length() > 0)
			{
				int selectPos = adapter.editText.getSelectionStart();
				// Example: if the text before the cursor ends with a 4-character emoji name, 4
				// characters are deleted; with plain text, 1.
				int length = adapter.findEmojiLengthBefore(content, selectPos);
				adapter.editText.getText().delete(selectPos - length, selectPos);
				adapter.editText.invalidate();
			}
		} else
		{
			// Pages hold 20 emojis, so page 2 position 3 maps to index 43 in both arrays.
			int resId = adapter.emojiResIds[position + pageIndex * 20];
			Bitmap bmp = BitmapFactory.decodeResource(adapter.context.getResources(), resId);
			Matrix matrix = new Matrix();
			// Shrinks the bitmap to about two thirds of its size to fit inline with text.
			float scale = 0.67F;
			matrix.postScale(scale, scale);
			Bitmap scaledBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
			ImageSpan imgSpan = new ImageSpan(adapter.context, scaledBmp);
			SpannableString spanStr = new SpannableString(adapter.emojiNames[position + pageIndex * 20]);
			// The span covers the whole name, so the stored text keeps the name while the image is
			// drawn in its place.
			spanStr.setSpan(imgSpan, 0, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (adapter.editText != null)
			{
				int pos = adapter.editText.getSelectionStart();
				adapter.editText.getText().insert(pos, spanStr);
			}
		}
	}
}
