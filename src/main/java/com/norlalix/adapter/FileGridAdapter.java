/*
 * Feeds a grid with one cover tile per TmpFile and, when the adapter's type is IMG, one add-image
 * tile after them. Each getView call builds a new view instead of reusing convertView. Any file
 * whose own type is not IMG gets its cover marked as video.
 */
package com.norlalix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norlalix.R;
import com.norlalix.listeners.BaseListAdapter;
import com.norlalix.model.FileType;
import com.norlalix.model.bean.TmpFile;
import com.norlalix.view.VideoCoverView;

import java.util.List;

public class FileGridAdapter extends BaseListAdapter {
	private FileType fileType;
	private List<TmpFile> files;

	public FileGridAdapter(FileType fileType, List<TmpFile> files) {
		this.fileType = fileType;
		this.files = files;
	}

	@Override
	public int getCount() {
		return fileType == FileType.IMG ? files.size() + 1
				: files.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The extra slot is index files.size(), and it is only counted in image mode. For example,
		// with three files, position 3 becomes the add tile.
		if ((position == this.files.size())
				&& (fileType == FileType.IMG)) {
			ImageView add_img_view = new ImageView(parent.getContext());
			add_img_view.setImageResource(R.drawable.add_image_btn_bg);
			return add_img_view;
		}

		TmpFile f = this.files.get(position);

		VideoCoverView gd_video = new VideoCoverView(parent.getContext());
		gd_video.setCover(f.getBmp(), f.getType() != FileType.IMG);

		return gd_video;
	}

}
