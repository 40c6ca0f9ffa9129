/*
 * Builds a pager of emoji grids for typing into an EditText. The constructor resolves 84 drawable
 * ids by reflection and reads the names from a string array, so index i pairs emojiResIds[i] with
 * emojiNames[i]. Pages hold 20 emojis each; instantiateItem builds a grid of one page's slice and
 * attaches an EmojiClickListener that inserts into or deletes from the shared editText.
 * findEmojiLengthBefore lets deletion remove a whole emoji name at once.
 */
package com.norlalix.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.norlalix.R;
import com.norlalix.view.page.EmojiPageListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiPagerAdapter extends PagerAdapter implements EmojiPageListener
{
	private List<Map<String, Object>> emojiItems;
	String[] emojiNames;
	int[] emojiResIds;
	EditText editText;
	Context context;
	/**
	 * Overwritten by instantiateItem with the item count of the page it built last.
	 */
	int currentPageCount = 20;
	private int pageCount;

	public EmojiPagerAdapter(Context context, EditText editText)
	{
		this.context = context;
		this.editText = editText;
		emojiItems = new ArrayList<Map<String, Object>>();
		// The count 84 is repeated in loadEmojis and instantiateItem; the name array must have at
		// least as many entries for EmojiClickListener's lookups.
		emojiResIds = new int[84];
		emojiNames = context.getResources().getStringArray(R.array.emotion_array);
		loadEmojis();
		// ceil(84 / 20) = ceil(4.2) = 5 pages, the last holding 4 emojis.
		pageCount = (int) Math.ceil(84.0 / 20F);
	}

	// Length of the emoji name that ends at endPos, 1 for a plain character, or 0 with nothing before it
	int findEmojiLengthBefore(String string, int endPos)
	{
		// Null returns -1, unlike the 0 returned for empty text or a cursor at the start.
		if (string == null)
			return -1;
		if (string.equals("") || endPos == 0)
			return 0;
		// The first name in array order that ends the text wins.
		for (String emoji : emojiNames)
		{
			// endPos must not exceed the string length, or substring throws.
			if (string.substring(0, endPos).endsWith(emoji))
				return emoji.length();
		}
		return 1;
	}

	// Looks up the drawable ids of face000 .. face083 by field name
	private void loadEmojis()
	{
		for (int i = 0; i < 84; i++)
		{
			try
			{
				// Pads the index to three digits: 7 becomes face007, 42 becomes face042.
				if (i < 10)
				{
					Field field = R.drawable.class.getDeclaredField("face00" + i);
					emojiResIds[i] = Integer.parseInt(field.get(null).toString());
				} else if (i < 100)
				{
					Field field = R.drawable.class.getDeclaredField("face0" + i);
					emojiResIds[i] = Integer.parseInt(field.get(null).toString());
				} else
				{
					Field field = R.drawable.class.getDeclaredField("face" + i);
					emojiResIds[i] = Integer.parseInt(field.get(null).toString());
				}
			} catch (NumberFormatException e)
			{
				// On any failure the id stays 0 but the item is still added below, keeping list
				// indexes aligned with the arrays.
				e.printStackTrace();
			} catch (SecurityException e)
			{
				e.printStackTrace();
			} catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			} catch (NoSuchFieldException e)
			{
				e.printStackTrace();
			} catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			Map<String, Object> item = new HashMap<String, Object>();
			// Each grid item map stores the drawable id under the key image.
			item.put("image", emojiResIds[i]);
			emojiItems.add(item);
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// Identity comparison works because instantiateItem returns the page view itself as its
		// key.
		return view == (View) object;
	}

	@Override
	public int getCount()
	{
		return pageCount;
	}

	@Override
	public Object instantiateItem(View container, int position)
	{
		List<Map<String, Object>> gridData = new ArrayList<Map<String, Object>>();
		System.out.println("!!!!!!!!!!!!!!!!position:" + position);
		// Example: page 4 gives 5 * 20 = 100 > 84, so it gets 84 - 80 = 4 items; pages 0 to 3 get
		// 20.
		if ((position + 1) * 20 > 84)
			currentPageCount = 84 - position * 20;
		else
			currentPageCount = 20;

		for (int i = 0; i < currentPageCount; i++)
		{
			// Page n takes emojis n*20 to n*20 + count - 1.
			gridData.add(emojiItems.get(position * 20 + i));
		}
		View view = LayoutInflater.from(context).inflate(R.layout.item_emotion_viewpager, null);
		GridView gv = (GridView) view.findViewById(R.id.emoji_grid);
		gv.setAdapter(new IconGridAdapter(context, gridData));
		gv.setOnItemClickListener(new EmojiClickListener(this, position));
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		((ViewPager) container).removeView((View) object);

	}
}
