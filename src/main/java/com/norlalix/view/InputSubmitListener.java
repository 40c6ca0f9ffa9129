package com.norlalix.view;

/**
 * Returning false keeps the input popup open with its text.
 */
public interface InputSubmitListener {
	/**
	 * 提交输入
	 * 
	 * @return true if submitted succeed.
	 */
	boolean onSubmit(String input);
}
