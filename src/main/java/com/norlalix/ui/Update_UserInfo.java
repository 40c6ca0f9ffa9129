/*
 * Edits a user's profile, or completes a registration, as chosen by the integer passed under
 * DataKey.STATE. With 0 it registers the passed account and password and hears back through
 * onResult; otherwise it loads the existing profile through UserApi.getUserInfo. Saving validates
 * the form, then uploadFiles uploads the single picked avatar, if any, before handing the list to
 * a HeadportraitSaveListener built for the new Userinfo. Images picked through MediaPicker arrive
 * in onImageLoaded and replace both the pending file and the shown avatar.
 */
package com.norlalix.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavimex.util.ImageUploader;
import com.norlalix.R;
import com.norlalix.database.CityDao;
import com.norlalix.database.DatabaseManager;
import com.norlalix.enums.DataKey;
import com.norlalix.enums.PickSource;
import com.norlalix.net.ResultCallback;
import com.norlalix.listener.TmpFileListener;
import com.norlalix.listener.ImageLoadListener;
import com.norlalix.model.FileType;
import com.norlalix.model.Userinfo;
import com.norlalix.model.bean.TmpFile;
import com.norlalix.user.UserApi;
import com.norlalix.ui.loader.HomeDataLoader;
import com.norlalix.ui.loader.MediaPicker;
import com.norlalix.view.PopupHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息编辑页
 */
public class Update_UserInfo extends BaseTitleActivity implements OnClickListener,ImageLoadListener,ResultCallback{
	private ImageView avatarButton;
	private RadioGroup sexGroup;
	private TextView accountView;
	TextView cityView;
	RadioButton femaleButton,maleButton;
	EditText nameInput;
	EditText signatureInput;
	String account;
	String password,city,province;
	/**
	 * 0 means registration; onKeyDown also checks for 1, and onDestroy uses this value to decide
	 * whether to log out.
	 */
	int state;
	long userId;
	/**
	 * onDestroy reads this flag: while it is still false during a registration, destroying the
	 * screen logs out.
	 */
	boolean finished;
	MediaPicker picker;
	private UserApi profileService=new UserApi();
	private ImageUploader mediaLoader = new ImageUploader();
	/**
	 * Holds at most one picked file, because setPickedFile clears the list before adding and
	 * uploadFiles sends only the first entry.
	 */
	List<TmpFile> pendingFiles = new ArrayList<TmpFile>();
	TmpFileListener uploadCallback;
	private OnClickListener pickListener = new UserInfoDialogClickListener(this);
	ImageView avatarImage;
	private TextView pickPhotoView;
	PopupWindow photoPopup;
	private int cityCode;
	Userinfo userInfo;
	ProgressDialog progressDialog;
	
	//完整的登录功能,加载帐号的数据
	void refreshAccount(long userId) {
		// Nothing happens once the activity is finishing. A negative id opens the database under
		// "-1" and any other id opens it under the id as text. The refresh receives whether the id
		// is positive, so an id of 0 opens database "0" but passes false.
		if (!isFinishing()) {
			DatabaseManager.init(this, userId < 0 ? "-1" : userId + "");
			new HomeDataLoader(this).refresh(userId > 0, new LoginResultCallback(this, userId));
			
		}
	}
	/*
	 * 上传文件
	 * */
	private void uploadFiles(TmpFileListener callback) {
		uploadCallback = callback;
		// With nothing picked, the callback receives success and the empty list synchronously,
		// without any upload.
		if (pendingFiles.size() > 0) {
			System.out.println("dev 上传文件");
			uploadFile(pendingFiles.get(0));
		} else {
			System.out.println("dev 没有文件可上传");
			uploadCallback.onTmpFilesLoaded(true, pendingFiles);
		}
	}
	/*
	 * 添加选择的文件
	 * */
	private void setPickedFile(FileType type, String filePath, Bitmap bmp) {
		TmpFile file = new TmpFile();
		file.setType(type);
		file.setSrcPath(filePath);
		file.setBmp(bmp);
		BitmapDrawable bmpBg = new BitmapDrawable(bmp);
		// Clearing first means a new pick replaces the earlier one instead of adding to it; the
		// same bitmap backs the preview drawable.
		pendingFiles.clear();
		pendingFiles.add(file);
		
		//设定修改用户信息时图片修改处为选择的图片
		avatarImage.setImageDrawable(bmpBg);
	}
	/*
	 * 调用服务器进行用户信息修改
	 * */
	void saveUserInfo(Userinfo info) {
		System.out
				.println(getClass().getSimpleName() + ":save()");
		System.out.println("use:"+info.getHeadportrait());
		profileService.updateUserInfo(info,
				new UserInfoUpdateListener(this, info));
	}
	private void uploadFile(TmpFile file) {
		// A null file reports failure together with the current list.
		if (file == null) {
			uploadCallback.onTmpFilesLoaded(false, pendingFiles);
			return;
		}

		// Only IMG files start an upload, through processFile and ImageUploader, with an
		// ImageUploadListener bound to that file.
		switch (file.getType()) {
		case IMG:
			processFile(file);
			break;
		}
	}
	private void processFile(TmpFile file) {
		TmpFile f = file;
		if (null != f) {
			String imgPath = f.getSrcPath();
			mediaLoader.upload(imgPath, new ImageUploadListener(this,
					f));
		}
	}
	private void showPhotoPopup() {
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The keyboard is hidden first, using the window token of the focused view.
		manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		View layout = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
		layout.setFocusable(true);
		layout.setFocusableInTouchMode(true);
		View.OnKeyListener keyListener = new UserInfoKeyListener(this);
		layout.setOnKeyListener(keyListener);
		// The popup is anchored to the action bar's custom view. With the video buttons hidden,
		// only take, pick, cancel and the background react, all through pickListener.
		photoPopup = PopupHelper.showPopupWindow(this, getSupportActionBar()
				.getCustomView(), layout, false);
		((LinearLayout) layout.findViewById(R.id.dialogBg))
				.setOnClickListener(pickListener);
		Button btnTakePhoto = (Button) layout
				.findViewById(R.id.btnTakePhoto);
		Button btnPickPhoto = (Button) layout
				.findViewById(R.id.btnPickPhoto);
		Button btnTakeVideo = (Button) layout
				.findViewById(R.id.btnTakeVideo);
		Button btnPickVideo = (Button) layout
				.findViewById(R.id.btnPickVideo);
		((Button) layout.findViewById(R.id.btnCancel))
				.setOnClickListener(pickListener);
		btnTakePhoto.setOnClickListener(pickListener);
		btnPickPhoto.setOnClickListener(pickListener);
		btnTakeVideo.setVisibility(View.GONE);// 隐藏拍摄视频
		btnPickVideo.setVisibility(View.GONE);// 隐藏选择视频
	}	
	
	@Override
	public void onResult(boolean success, int resultCode, Object data) {
		System.out.println(getClass().getSimpleName() + ":onResult()");
		// UserInfoFinishTask is posted to the UI thread first; on success, data must be the Long
		// user id, which is then used to load the account.
		runOnUiThread(new UserInfoFinishTask(this, success));
		if (!isFinishing()) {
			if (success) {//登录操作成功调用refreshAccount方法
				refreshAccount((Long) data);
			}
		}
	}
	/*
	 * 选择图片的回调方法
	 * */
	@Override
	public void onImageLoaded(boolean success, PickSource source,
			String filePath, Bitmap bmp) {
		// Camera and gallery photos become IMG files and picked videos become VIDEO files;
		// recorded video is ignored, and the success flag is never checked.
		switch (source) {
		case TAKE_PHOTO:
			setPickedFile(FileType.IMG, filePath, bmp);
			break;
		case PICK_PHOTO:
			setPickedFile(FileType.IMG, filePath, bmp);
			break;
		case RECORD_VIDEO:
			break;
		case PICK_VIDEO:
			setPickedFile(FileType.VIDEO, filePath, bmp);
			break;
		}
	}
	/*
	 * 点击事件的处理
	 * */
	@Override
	public void onClick(View arg0) {
		CityDao dao=DatabaseManager.getDao(CityDao.class, CityDao.TYPE);
		switch(arg0.getId()){
		case R.id.right_icon://保存修改资料
			Userinfo userInfo = new Userinfo();
			userInfo.setUserId(userId);
			userInfo.setName(nameInput.getText().toString());
			// Anything other than the male button being checked, including no button checked,
			// saves sex 1.
			if(sexGroup.getCheckedRadioButtonId() ==R.id.MaleRadio) {
				userInfo.setSex(0);
			}else{
				userInfo.setSex(1);
			}
			userInfo.setAutograph(signatureInput.getText().toString());
			cityCode=dao.getCityId(city);
			userInfo.setFullCity(cityCode);//保存所选取的城市Id
			// Validation stops at the first empty field and shows a toast, and then nothing is
			// uploaded or saved.
			if(userInfo.getName()==null||userInfo.getName().length()==0){
		    	Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
		    	break;
		    }
		    if(city==null||city.length()==0){
		    	Toast.makeText(this, "城市不能为空", Toast.LENGTH_SHORT).show();
		    	break;
		    }
			// If either the name or the signature holds a sensitive word, the click does nothing
			// further.
			if (!containsSensitiveWord(userInfo.getName())&&!containsSensitiveWord(userInfo.getAutograph())) {
				uploadFiles(new HeadportraitSaveListener(this, userInfo));
			}
			break;
		case R.id.citySelector://城市选择
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle("选择省份");
			List<String> pList=dao.getProvinces();
			// The province names become the dialog items, and CityPickerClickListener receives the
			// same array, the DAO and the builder to continue from the chosen province.
			final String[] pArray=pList.toArray(new String[pList.size()]);
			builder.setItems(pArray, new CityPickerClickListener(this, pArray, dao, builder));
			builder.show();
			break;
		case R.id.btnModifyHead:
            showPhotoPopup();
			break;
		case R.id.ivHead:
			showPhotoPopup();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auth_complete_data);
		com.lidroid.xutils.ViewUtils.inject(this);
		cityView=(TextView) findViewById(R.id.citySelector);
		cityView.setOnClickListener(this);
		nameInput=(EditText) findViewById(R.id.nameInput);
		nameInput.addTextChangedListener(new NicknameLengthWatcher(this));
		signatureInput=(EditText) findViewById(R.id.signatureInput);
		sexGroup=(RadioGroup) findViewById(R.id.sexSelector);
		femaleButton=(RadioButton) findViewById(R.id.FemaleRadio);
		maleButton=(RadioButton) findViewById(R.id.MaleRadio);
		avatarImage=(ImageView) findViewById(R.id.ivHead);
		avatarImage.setOnClickListener(this);
		accountView=(TextView) findViewById(R.id.tvShowId);
		// These extras are cast without checks, so callers must pass a Long user id and an Integer
		// state; a missing value fails on unboxing.
		userId=(Long) ActivityRouter.takeExtra(DataKey.UserId, true);//获得上一个界面传过来的,登录帐号
		System.out.println(userId);
		String title=(String)ActivityRouter.takeExtra(DataKey.Title, true);//获得title
		state=(Integer) ActivityRouter.takeExtra(DataKey.STATE, true);//获得当前的状态，注册或者更新资料
		avatarButton=(ImageView) findViewById(R.id.ivCameraIcon);
		CityDao dao=DatabaseManager.getDao(CityDao.class, CityDao.TYPE);//从数据库取行政区划数据
		// Registration shows the account with its id, hides the camera icon, stores the account as
		// the session key and starts registration with this activity as the callback; the default
		// province and city come from the DAO by a fixed code.
		if(state==0){//注册
			account=(String)ActivityRouter.takeExtra(DataKey.Name, true);//获取注册时,用户输入的可辨识昵称
			password=(String)ActivityRouter.takeExtra(DataKey.PWD, true);//获取注册时,用户输入的密码的MD5
			accountView.setText(account+"("+userId+")");
			avatarButton.setOnClickListener(this);
			findViewById(R.id.ivCameraIcon).setVisibility(View.GONE);
			setSessionKey(account);
			new UserApi().register(account, password, this);
			nameInput.setHint("还没有名字");
			signatureInput.setHint("还没有签名");
			province=dao.getProvinceName(310000);
			city=dao.getCityName(310000);
			cityView.setText(province+" "+city);
		}else{//更新资料
			// Editing locks the name field and labels the account with the saved username and the
			// current user's id.
			nameInput.setFocusable(false);
			String username=getSharedPreferences("config", MODE_PRIVATE).getString("username", "");
			accountView.setText(username+"("+getMyUserId()+")");
			new UserApi().getUserInfo(userId, new UserInfoLoadListener(this, dao));
		}
		picker = new MediaPicker(this, this);
		setTitle(title);
		setRightIcon(R.drawable.completeinfo).setOnClickListener(
				this);
		pickPhotoView=(TextView) findViewById(R.id.btnModifyHead);
		pickPhotoView.setOnClickListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only an unfinished registration logs out; editing a profile never does.
		if(state==0&&!finished){
			logout();//注册未完成时登出
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Any state other than 0 or 1 shows a dialog with no title and no message.
			if(state==0){
			builder.setTitle("退出填写资料");
			builder.setMessage("退出将不保存其次填写,确定退出？");
			}else if(state==1){
				builder.setTitle("退出修改资料");
				builder.setMessage("退出将不保存其次修改,确定退出？");
			}
			
			builder.setPositiveButton("确定", new LeaveConfirmListener(this));
			builder.setNegativeButton("取消",
					new ProfileEmptyDialogListener(
							this));
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			// Back only asks; the dialog's answer decides whether the screen closes.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
