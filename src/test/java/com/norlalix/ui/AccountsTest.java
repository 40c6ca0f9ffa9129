/*
 * Drives the account screens under Robolectric against the stub server: registration, sign-in,
 * password reset, profile editing with a picked and cropped avatar, viewing and reporting another
 * user, and sign-out. Each test types into views, clicks, follows the activities the app starts,
 * and checks both the toasts shown and what the server stored afterwards.
 */
package com.norlalix.ui;

import static com.norlalix.TestSupport.call;
import static com.norlalix.TestSupport.follow;
import static com.norlalix.TestSupport.launch;
import static com.norlalix.TestSupport.newUser;
import static com.norlalix.TestSupport.nextStarted;
import static com.norlalix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.norlalix.R;
import com.norlalix.TestSupport;
import com.norlalix.model.Userinfo;
import com.norlalix.net.BaseApi;
import com.norlalix.ui.crop.CropActivity;
import com.norlalix.user.UserApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String toast() throws Exception {
		// Waits for any toast, then returns the newest one's text. A test that expects a toast
		// from a server answer resets ShadowToast first, or an older toast would end the wait at
		// once.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	static Userinfo profile(long userId) throws Exception {
		// Reads the profile back from the server, so assertions check what was stored rather than
		// what a screen shows.
		return (Userinfo) call(cb -> new UserApi().getUserInfo(userId, cb)).data;
	}

	/** Picks the image file, crops it in CropActivity and hands the crop back, as the system would. */
	static void pickAndCrop(BaseActivity host, File image) throws Exception {
		// The picker intent is in both of Robolectric's queues; nextStarted drops it from the
		// plain one so that a later follow or nextStarted does not see it.
		IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
		nextStarted();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// Answers the picker as a gallery would, with a file Uri for the image.
		shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
		nextStarted();
		CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
		// Rotate, then save; the save must finish the crop screen with a result, which is then
		// handed back to the host.
		cropper.findViewById(R.id.rotate).performClick();
		cropper.findViewById(R.id.save).performClick();
		assertTrue(cropper.isFinishing());
		shadowOf(host).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
	}

	/** Picks a new avatar through the photo menu, as a user who was typing in the signature field. */
	static void pickAvatar(Update_UserInfo info) throws Exception {
		shadowOf(info).setCurrentFocus(info.findViewById(R.id.signatureInput));
		info.findViewById(R.id.btnModifyHead).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.btnPickPhoto).performClick();
		pickAndCrop(info, image());
	}

	static File image() throws Exception {
		File file = File.createTempFile("avatar", ".png");
		// A 300 x 400 solid-colour PNG in a temp file, a real image the crop screen can decode.
		Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFFE0505A);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	@Test
	public void registerFillsProfileWithCroppedAvatarThenOpensOwnZone() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.reg_btn).performClick();
		RegActivity reg = (RegActivity) follow();
		type(reg, R.id.ac_reg_email, "acc.reg@example.com");
		type(reg, R.id.ac_reg_password, "abc123");
		((android.widget.CheckBox) reg.findViewById(R.id.ac_reg_agree_checkbox)).setChecked(true);
		reg.findViewById(R.id.ar_reg).performClick();
		Update_UserInfo info = (Update_UserInfo) follow();
		// Registration signs in asynchronously, so the test waits until BaseActivity reports it
		// before reading the id.
		waitFor(() -> BaseActivity.isLoggedIn());
		long me = BaseActivity.getMyUserId();
		assertEquals(me, BaseApi.getLoginUserId());
		// A newly registered account has sex 2 before anything is saved; the edit test later
		// stores the male choice as 0.
		assertEquals(2, profile(me).getSex());

		type(info, R.id.nameInput, "新用户");
		// The city selector opens two list dialogs in turn, provinces first and then that
		// province's cities; items are found by their text, not by position.
		info.findViewById(R.id.citySelector).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(
				java.util.Arrays.asList(listItems()).indexOf("广东"));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(java.util.Arrays.asList(listItems()).indexOf("深圳"));
		assertEquals("广东 深圳", ((TextView) info.findViewById(R.id.citySelector)).getText().toString());
		pickAvatar(info);
		// The save button must lead to the new user's zone page.
		info.findViewById(R.id.right_icon).performClick();
		assertEquals(UserZoneActivity.class.getName(), follow().getClass().getName());

		Userinfo saved = profile(me);
		assertEquals("新用户", saved.getName());
		// 440300 is the stored code for the 广东 深圳 pair chosen above.
		assertEquals(440300, saved.getFullCity());
		// The avatar was uploaded to the stub server, so its stored URL lies under that server's
		// /files/ path.
		assertTrue(saved.getHeadportrait().startsWith(TestSupport.server.getBaseUrl() + "/files/"));
	}

	static String[] listItems() {
		// Reads the labels of the newest dialog's list, so the tests can find an item's index by
		// its text.
		android.widget.ListAdapter items = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
		String[] out = new String[items.getCount()];
		for (int i = 0; i < out.length; i++) {
			out[i] = items.getItem(i).toString();
		}
		return out;
	}

	@Test
	public void registerRefusesBadInputAndTakenEmail() throws Exception {
		RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		type(reg, R.id.ac_reg_email, "not-an-email");
		reg.findViewById(R.id.ar_reg).performClick();
		assertEquals("请输入有效邮箱！", toast());
		type(reg, R.id.ac_reg_email, "lily@example.com");
		type(reg, R.id.ac_reg_password, "12345");
		reg.findViewById(R.id.ar_reg).performClick();
		assertEquals("密码格式错误，6位数字或字母！", toast());
		type(reg, R.id.ac_reg_password, "123456");
		reg.findViewById(R.id.ar_reg).performClick();
		assertEquals("服务协议未接受", toast());
		((android.widget.CheckBox) reg.findViewById(R.id.ac_reg_agree_checkbox)).setChecked(true);
		// The server's refusal arrives later, so the agreement toast is cleared first, or toast()
		// would return it at once.
		ShadowToast.reset();
		reg.findViewById(R.id.ar_reg).performClick();
		assertEquals("该邮箱已经注册过了!", toast());
		// None of the refused attempts opened a screen.
		assertNull(nextStarted());
	}

	@Test
	public void signInStoresCredentialsAndCarriesTheUserId() throws Exception {
		long id = newUser("acc.login@example.com", "Login");
		// newUser left the account signed in; clearing the id makes the sign-in screen start from
		// signed out.
		BaseApi.loginUserId = 0;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_username_edit, "acc.login@example.com");
		type(login, R.id.login_password_edit, "wrong99");
		login.findViewById(R.id.login_btn).performClick();
		assertEquals("登录失败", toast());
		assertFalse(login.isFinishing());

		type(login, R.id.login_username_edit, "bad");
		login.findViewById(R.id.login_btn).performClick();
		assertEquals("请输入有效邮箱！", toast());

		type(login, R.id.login_username_edit, "acc.login@example.com");
		type(login, R.id.login_password_edit, "secret1");
		login.findViewById(R.id.login_btn).performClick();
		// Success finishes the sign-in screen, after which both the Api's user id and
		// BaseActivity's user id match the id from registration.
		waitFor(() -> login.isFinishing());
		assertEquals(id, BaseApi.getLoginUserId());
		assertEquals(id, BaseActivity.getMyUserId());
		assertEquals("acc.login@example.com", login.getSharedPreferences("config", 0).getString("username", null));
		assertEquals("only the MD5 that signing in sends is stored", com.base.util.Md5Util.md5("secret1"),
				login.getSharedPreferences("config", 0).getString("password", null));
	}

	@Test
	public void resetPasswordChecksInputAndChangesIt() throws Exception {
		newUser("acc.reset@example.com", "Reset");
		ForgetPassword reset = Robolectric.buildActivity(ForgetPassword.class).setup().get();
		type(reset, R.id.username_edit, "acc.reset@example.com");
		type(reset, R.id.password_edit, "newpass1");
		// The confirm field holds "newpass2" throughout. "newpass1" against it gives the mismatch
		// message, while "short" against it gives the format message, so the format is checked
		// before the two fields are compared.
		type(reset, R.id.confirm_edit, "newpass2");
		reset.findViewById(R.id.submit_btn).performClick();
		assertEquals("两次输入的密码不一致,请重新输入！", toast());
		type(reset, R.id.password_edit, "short");
		reset.findViewById(R.id.submit_btn).performClick();
		assertEquals("密码格式错误,6位数字或字母！", toast());
		type(reset, R.id.password_edit, "newpass2");
		ShadowToast.reset();
		reset.findViewById(R.id.submit_btn).performClick();
		assertEquals("邮件已发送,登录邮箱激活新密码！", toast());
		// register is the call that signs in, so its success shows the new password now works.
		TestSupport.Result signIn = call(cb -> new com.norlalix.user.UserApi().register("acc.reset@example.com",
				com.base.util.Md5Util.md5("newpass2"), cb));
		assertTrue(signIn.success);
		type(reset, R.id.username_edit, "nobody@example.com");
		ShadowToast.reset();
		reset.findViewById(R.id.submit_btn).performClick();
		assertEquals("重置失败", toast());
	}

	@Test
	public void editProfileFromOwnZoneWithChecksAndLeaveDialog() throws Exception {
		newUser("acc.edit@example.com", "Edit");
		// launch signs in with the stored credentials and follows to the first screen, so
		// BaseActivity knows the user's id.
		launch("acc.edit@example.com", "secret1");
		long me = BaseActivity.getMyUserId();
		// A throwaway settings screen serves as the context that starts the zone screen for the
		// user's own id.
		ActivityRouter.openUserZone(Robolectric.buildActivity(SettingActivity.class).setup().get(), me, 2);
		UserZoneActivity zone = (UserZoneActivity) follow();
		zone.findViewById(R.id.edit).performClick();
		Update_UserInfo info = (Update_UserInfo) follow();
		// The form fills in from the server after it opens, so the test waits for the stored name
		// to appear.
		waitFor(() -> "Edit".equals(((EditText) info.findViewById(R.id.nameInput)).getText().toString()));
		// This matches the 310000 city code that newUser saves.
		assertEquals("上海 上海", ((TextView) info.findViewById(R.id.citySelector)).getText().toString());

		// The name field keeps at most 12 characters: 16 typed leave the first 12.
		type(info, R.id.nameInput, "abcdefghijklmnop");
		assertEquals("abcdefghijkl", ((EditText) info.findViewById(R.id.nameInput)).getText().toString());
		type(info, R.id.nameInput, "");
		info.findViewById(R.id.right_icon).performClick();
		assertEquals("昵称不能为空", toast());

		type(info, R.id.nameInput, "改名");
		type(info, R.id.signatureInput, "新的签名");
		info.findViewById(R.id.MaleRadio).performClick();
		shadowOf(info).setCurrentFocus(info.findViewById(R.id.signatureInput));
		info.findViewById(R.id.btnModifyHead).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.btnPickPhoto).performClick();
		IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
		nextStarted();
		shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
		IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
		nextStarted();
		// Cancelling the crop must drop the picked image; a full pick and crop follows.
		shadowOf(info).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
		assertTrue("a picture whose crop is cancelled is not taken", info.pendingFiles.isEmpty());
		pickAvatar(info);
		int[] saves = new int[1];
		// Counts every SAVEING action broadcast to the data listeners while the profile is saved.
		BaseActivity.addDataListener((action, data) -> {
			saves[0] += action == com.norlalix.enums.ActionType.SAVEING ? 1 : 0;
			return false;
		});
		info.findViewById(R.id.right_icon).performClick();
		waitFor(() -> info.isFinishing());
		assertEquals("the save is announced once", 1, saves[0]);
		Userinfo saved = profile(me);
		assertEquals("改名", saved.getName());
		assertEquals("新的签名", saved.getAutograph());
		// The male choice is stored as sex 0.
		assertEquals(0, saved.getSex());
		assertNotNull(saved.getHeadportrait());

		// A second edit screen, opened with the extras the router passes, checks the leave dialog
		// on its own.
		Update_UserInfo again = Robolectric.buildActivity(Update_UserInfo.class, leaveIntent(me)).setup().get();
		// Back takes a key-down and a key-up; the screen only shows the leave dialog, and stays
		// open until the dialog's positive button is pressed.
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出修改资料", shadowOf(leave).getTitle().toString());
		assertFalse("back only asks", again.isFinishing());
		leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> again.isFinishing());
	}

	static Intent leaveIntent(long me) {
		// Extras wait in ActivityRouter's static pending map for the next screen that is built;
		// resetStatics empties that map between tests.
		ActivityRouter.putExtra(com.norlalix.enums.DataKey.UserId, me);
		ActivityRouter.putExtra(com.norlalix.enums.DataKey.Title, "修改资料");
		ActivityRouter.putExtra(com.norlalix.enums.DataKey.STATE, 1);
		return new Intent(RuntimeEnvironment.getApplication(), Update_UserInfo.class);
	}

	@Test
	public void viewAnotherUsersInfoAndReportThemOnce() throws Exception {
		newUser("acc.report@example.com", "Reporter");
		launch("acc.report@example.com", "secret1");
		// User 2 must exist on the stub server; on another user's zone the edit button opens
		// InfoActivity instead of the edit screen.
		ActivityRouter.openUserZone(Robolectric.buildActivity(SettingActivity.class).setup().get(), 2, 2);
		UserZoneActivity zone = (UserZoneActivity) follow();
		zone.findViewById(R.id.edit).performClick();
		InfoActivity info = (InfoActivity) follow();
		// The wait ends when the view with id nickname shows "北京 北京", which happens after the
		// profile loads.
		waitFor(() -> "北京 北京".equals(((TextView) info.findViewById(R.id.nickname)).getText().toString()));
		// The same report is sent twice: the first is accepted and the second is answered as
		// already reported, each with its own toast.
		for (String expected : new String[] { "举报成功,敬请等待处理结果!", "已经举报,敬请等待处理结果!" }) {
			ShadowToast.reset();
			info.findViewById(R.id.report_user).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			assertEquals(expected, toast());
		}
	}

	@Test
	public void signOutClearsCredentialsAndOpensSignIn() throws Exception {
		newUser("acc.quit@example.com", "Quit");
		// As in the sign-in test, the id is cleared so the settings screen starts signed out, with
		// its quit button hidden.
		BaseApi.loginUserId = 0;
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(android.view.View.GONE, settings.findViewById(R.id.btnQuit).getVisibility());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_username_edit, "acc.quit@example.com");
		type(login, R.id.login_password_edit, "secret1");
		login.findViewById(R.id.login_btn).performClick();
		waitFor(() -> login.isFinishing());
		assertTrue(BaseActivity.isLoggedIn());
		// The same settings instance shows the quit button after the sign-in on another screen, so
		// it reacts to a sign-in while it is open.
		assertEquals(android.view.View.VISIBLE, settings.findViewById(R.id.btnQuit).getVisibility());
		// Drains the intents started by earlier steps, so the next check sees only what quit
		// starts.
		while (nextStarted() != null) {
		}
		settings.findViewById(R.id.btnQuit).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertFalse(BaseActivity.isLoggedIn());
		// Quitting removes the stored password.
		assertNull(settings.getSharedPreferences("config", 0).getString("password", null));
	}
}
