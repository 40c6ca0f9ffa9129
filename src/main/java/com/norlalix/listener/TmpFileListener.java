/*
 * Callback that receives loaded TmpFile entries and whether loading succeeded.
 */
package com.norlalix.listener;

import com.norlalix.model.bean.TmpFile;

import java.util.List;

public interface TmpFileListener {
	public void onTmpFilesLoaded(boolean success, List<TmpFile> mediaList);
}
