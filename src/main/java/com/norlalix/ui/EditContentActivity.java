/*
 * Composes a post from a text field and a grid of media attachments, starting with the single file
 * handed over through ActivityRouter extras. Further photos or videos come back from the media
 * picker through onImageLoaded and are appended to attachments, the same list the grid adapter
 * shows. Publishing uploads attachments one at a time through startUpload and uploadFile.
 * uploadIndex tracks the next position and loadTask holds the latest cancelable upload. submitPost
 * then turns the uploaded entries into FileInfo records and sends them to the content service. The
 * media menu only offers the same kind of media as the first attachment.
 */
package com.norlalix.ui;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.quavimex.util.Cancelable;
import com.quavimex.util.ImageUploader;
import com.quavimex.util.VideoUploader;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.norlalix.R;
import com.norlalix.adapter.FileGridAdapter;
import com.norlalix.content2.ContentApi;
import com.norlalix.content2.ContentService;
import com.norlalix.enums.DataKey;
import com.norlalix.enums.PickSource;
import com.norlalix.listener.ImageLoadListener;
import com.norlalix.listener.TmpFileListener;
import com.norlalix.model.FileInfo;
import com.norlalix.model.FileType;
import com.norlalix.model.bean.TmpFile;
import com.norlalix.util.AssetStringLoader;
import com.norlalix.ui.loader.MediaPicker;
import com.norlalix.view.InputPopup;
import com.norlalix.view.MyGridView;
import com.norlalix.view.PopupHelper;

import java.util.ArrayList;
import java.util.List;

public class EditContentActivity extends BaseTitleActivity implements ImageLoadListener {

	String topicId;
	FileType fileType;
	@ViewInject(R.id.post_edit)
	private MyGridView mediaGrid;
	@ViewInject(R.id.post_content)
	EditText contentInput;

	/**
	 * Shared with gridAdapter, so every addition must be followed by notifyDataSetChanged;
	 * submitPost later reads each entry's remote file and thumbnail URLs.
	 */
	List<TmpFile> attachments = new ArrayList<TmpFile>();

	FileGridAdapter gridAdapter;
	private String[] pathCache;

	private ContentService postService = ContentApi.create();
	PopupWindow menuPopup;

	MediaPicker mediaMenu;

	TmpFileListener uploadCallback;
	/**
	 * Position of the next attachment to upload; startUpload resets it to 0 and each upload
	 * advances it before starting.
	 */
	int uploadIndex = 0;

	private ImageUploader imageLoader = new ImageUploader();
	private VideoUploader videoLoader = new VideoUploader();
	/**
	 * Most recent non-null upload task, written under the activity's own lock.
	 */
	Cancelable loadTask;

	private View.OnClickListener menuClickListener = new EditMediaChooserListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("------------------------ EditContentActivity onCreate");
		setContentView(R.layout.content_post);
		ViewUtils.inject(this);
		setTitle("发布动态");
		pathCache = AssetStringLoader.loadNames(this);
		// Extras are taken with true, and the first attachment is built from them; fileType also
		// decides which options showMediaMenu offers.
		fileType =  (FileType) ActivityRouter.takeExtra(DataKey.FileType, true);
		String pathName = (String) ActivityRouter.takeExtra(DataKey.FilePath, true);
		Bitmap imgBmp= (Bitmap) ActivityRouter.takeExtra(DataKey.Thumbnail, true);
		TmpFile file = new TmpFile();
		file.setType(fileType);
		file.setSrcPath(pathName);
		file.setBmp(imgBmp);
		attachments.add(file);
		mediaGrid.setHaveScrollbar(false);
		gridAdapter = new FileGridAdapter(fileType,
				attachments);
		mediaGrid.setAdapter(gridAdapter);
		mediaGrid.setOnItemClickListener(new EditItemClickListener(this));
		setLeftIcon(R.drawable.ic_post_close).setOnClickListener(
				new EditCloseClickListener(this));
		setRightIcon(R.drawable.ic_post_submit).setOnClickListener(
				new EditPublishClickListener(this));

		mediaMenu = new MediaPicker(this, this);
	}

	/**
	 * Begins the sequential upload at index 0. With an empty list it reports success at once,
	 * passing the empty list.
	 */
	void startUpload(TmpFileListener callback) {
		this.uploadCallback = callback;
		uploadIndex = 0;
		if (this.attachments.size() > 0) {
			System.out.println("dev 上传文件");
			uploadFile(this.attachments.get(this.uploadIndex));
		} else {
			System.out.println("dev 没有文件可上传");
			this.uploadCallback.onTmpFilesLoaded(true, attachments);
		}

	}

	private void addAttachment(FileType fileType, String path, Bitmap imgBmp) {
		TmpFile file = new TmpFile();
		file.setType(fileType);
		file.setSrcPath(path);
		file.setBmp(imgBmp);
		attachments.add(file);
		gridAdapter.notifyDataSetChanged();
	}

	/**
	 * A null file reports failure with the whole list. A type other than IMG or VIDEO matches no
	 * case, so nothing is uploaded and the callback is not invoked.
	 */
	void uploadFile(TmpFile file) {
		if (file == null) {
			uploadCallback.onTmpFilesLoaded(false, this.attachments);
			return;
		}
		switch (file.getType()) {
		case IMG:
			this.uploadImage(file);
			break;
		case VIDEO:
			this.uploadVideo(file);
			break;
		}
	}

	private void uploadImage(TmpFile file) {
		// Incremented before the upload starts, so after the first image uploadIndex is 1,
		// pointing at the second attachment.
		uploadIndex++;
		String srcPath = file.getSrcPath();
		Cancelable task = this.imageLoader.upload(srcPath,
				new UploadImageCallback(this, file));
		// A null task is not stored, so the previous loadTask stays in place.
		if (task != null)
			synchronized (this) {
				this.loadTask = task;
			}
	}

	/**
	 * 将已上传文件的远程地址提交发布
	 * 
	 * @param fileInfos
	 */
	void submitPost(final List<TmpFile> fileInfos) {
		// Each attachment becomes a FileInfo carrying the numeric type value and the remote URLs,
		// in the same order as fileInfos.
		List<FileInfo> fileArr = new ArrayList<FileInfo>();
		for (TmpFile model : fileInfos) {
			// 上传到服务器会变成远程服务器的地址
			FileInfo file = new FileInfo();
			file.setFileType(model.getType().value);
			file.setFilePath(model.getFileUrl());
			file.setThumbPath(model.getThumbUrl());
			fileArr.add(file);
		}
		// The second argument is passed as null; PublishResponseCallback handles the reply.
		this.postService.publishContent(topicId, null, fileArr,new PublishResponseCallback(this));
	}

	private void uploadVideo(TmpFile file) {
		// Same ordering as uploadImage: the index moves on before the video upload starts.
		uploadIndex++;
		String srcPath = file.getSrcPath();
		Cancelable task = this.videoLoader.upload(srcPath,
				new UploadVideoCallback(this, file));
		if (task != null) {
			synchronized (this) {
				this.loadTask = task;
			}
		}
	}

	/**
	 * Returns null for a null or empty list. Otherwise the array is as long as the list and
	 * non-image positions stay null, e.g. [IMG a, VIDEO b] gives {"a", null}.
	 */
	static String[] collectImagePaths(List<TmpFile> attachments) {
		String[] paths = null;
		if (attachments != null && attachments.size() > 0) {
			paths = new String[attachments.size()];
			for (int i = 0; i < attachments.size(); i++) {
				TmpFile attachment = attachments.get(i);
				if (attachment.getType() == FileType.IMG)
					paths[i] = attachment.getSrcPath();
			}
		}
		return paths;
	}

	/**
	 * 显示上传媒体选项菜单
	 */
	final void showMediaMenu() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		// The keyboard is hidden above before the menu is inflated and anchored to the action
		// bar's custom view.
		LinearLayout menu = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.dialog_media_option, null);
		menu.setFocusable(true);
		menu.setFocusableInTouchMode(true);
		// The layout must be focusable in order to receive key events, which then reach
		// KeyDismissListener.
		menu.setOnKeyListener(new KeyDismissListener(this));
		menuPopup = PopupHelper.showPopupWindow(this, getSupportActionBar().getCustomView(), menu, false);

		Button takePhotoButton = (Button) menu.findViewById(R.id.take_photo);
		Button albumButton = (Button) menu.findViewById(R.id.choose_from_album);
		Button takeVideoButton = (Button) menu.findViewById(R.id.take_video);
		Button chooseVideoButton = (Button) menu.findViewById(R.id.choose_video);
		Button cancelButton = (Button) menu.findViewById(R.id.discard);
		((LinearLayout) menu.findViewById(R.id.near_btn))
				.setOnClickListener(menuClickListener);
		cancelButton.setOnClickListener(menuClickListener);
		// Only options matching the first attachment's type are wired and shown: an IMG post
		// offers photo capture and album, anything else offers video capture and selection. The
		// near button and the cancel button are always wired.
		if (fileType == FileType.IMG) {
			takePhotoButton.setOnClickListener(menuClickListener);
			albumButton.setOnClickListener(menuClickListener);
			takeVideoButton.setVisibility(View.GONE);
			chooseVideoButton.setVisibility(View.GONE);
		} else {
			takePhotoButton.setVisibility(View.GONE);
			albumButton.setVisibility(View.GONE);
			takeVideoButton.setOnClickListener(menuClickListener);
			chooseVideoButton.setOnClickListener(menuClickListener);
		}
	}

	/**
	 * update current grid adapter, after image has been loaded
	 */
	@Override
	public void onImageLoaded(boolean modified, PickSource pickSource,
			String lastName, Bitmap bitmap) {
		// Photo sources add IMG attachments and video sources add VIDEO; the modified flag is
		// ignored and any other source adds nothing.
		switch (pickSource) {
		case PICK_PHOTO:
			addAttachment(FileType.IMG, lastName, bitmap);
			break;
		case PICK_VIDEO:
			addAttachment(FileType.VIDEO, lastName, bitmap);
			break;
		case TAKE_PHOTO:
			addAttachment(FileType.IMG, lastName, bitmap);
			break;
		case RECORD_VIDEO:
			addAttachment(FileType.VIDEO, lastName, bitmap);
			break;
		}
	}

	@OnClick(R.id.post_summary)
	public void click(View view) {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		// The summary text is edited in an InputPopup bound to contentInput and shown at the
		// bottom centre of root_view.
		InputPopup popup = new InputPopup(this, null, false, contentInput);
		popup.showAtLocation(this.findViewById(R.id.root_view),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	public void onBackPressed() {
		// Back asks for confirmation instead of closing; the listeners decide what each button
		// does.
		new AlertDialog.Builder(this)
				.setMessage("取消当前发布内容?")
				.setNegativeButton("取消", new CancelClickListener(this))
				.setPositiveButton("确定", new EditCancelDialogListener(this))
				.create().show();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		System.out.println("------------------------ EditContentActivity onSaveInstanceState");
		super.onSaveInstanceState(outState);
	}

}
