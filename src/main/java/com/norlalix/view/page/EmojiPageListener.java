package com.norlalix.view.page;

/**
 * Marks the pager adapters whose pages IconPageIndicator shows as dots.
 */
public interface EmojiPageListener {
}
