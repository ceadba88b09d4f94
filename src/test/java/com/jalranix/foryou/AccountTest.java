/*
 * Drives the account screens under Robolectric against a stub hospital server that is started once
 * for the class, checking both what the screens show and what the server records. Each test begins
 * logged out, then types into screens or seeds users, members and cards straight into the server's
 * lists before opening a screen. Helpers reach a form field's inner input_et, tap and then settle
 * so background work finishes, and build whatever activity the current one started from its
 * recorded intent. Asserts read fields such as iscurr and isdel on the seeded member objects
 * themselves, so they expect the server to change those same objects in place.
 */
package com.jalranix.foryou;

import static com.jalranix.foryou.TestSupport.server;
import static com.jalranix.foryou.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.ui.MedCardItem;
import com.jalranix.stubserver.HospitalServer;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.tool.utils.StrFormatUtil;
import com.tool.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8-17: log in, register, reset password, log out, dev switches, profile, family members and cards. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * One server serves every test in the class, so each test uses its own mobile number to keep
	 * its users, members and cards apart.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		TestSupport.startServer();
	}

	/**
	 * Runs once after the last test, so state the tests left in the server is dropped along with
	 * it.
	 */
	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Logs out any stored login, then drops the held UserInfo, so no test sees a login left over
	 * from an earlier one.
	 */
	@Before
	public void loggedOut() {
		// Uses the application context because no activity exists yet when this runs.
		UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).logout(RuntimeEnvironment.getApplication());
		UserInfo.setUserInfo(null);
	}

	/**
	 * Each form field id names a container, and the EditText sits inside it under input_et, so the
	 * lookup takes two steps.
	 */
	private static EditText input(View parent, int id) {
		return (EditText) parent.findViewById(id).findViewById(R.id.input_et);
	}

	/**
	 * Returns null when no error is set, which lets a test compare against an exact message or
	 * check for none.
	 */
	private static String error(View parent, int id) {
		CharSequence e = input(parent, id).getError();
		return e == null ? null : e.toString();
	}

	/**
	 * The settle after the click lets background loads and posted callbacks run before the caller
	 * asserts.
	 */
	private static void tap(View parent, int id) throws Exception {
		parent.findViewById(id).performClick();
		settle();
	}

	/**
	 * Only the latest toast is read, so a test must check each toast before the next action can
	 * replace it.
	 */
	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The screen the activity started, built as the system would. */
	@SuppressWarnings("unchecked")
	private static <T extends Activity> T next(Activity from) {
		// Pops the next unconsumed started intent and builds its class through the full lifecycle.
		// An unknown class name becomes an AssertionError so the test fails instead of throwing a
		// checked exception.
		Intent i = shadowOf(from).getNextStartedActivity();
		try {
			return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/**
	 * A bare Activity is enough as the context for registering and logging in; the caller opens
	 * the real screens afterwards.
	 */
	private static Activity loggedIn(String mobile) throws Exception {
		Activity act = Robolectric.setupActivity(Activity.class);
		TestSupport.registerAndLogin(act, mobile);
		return act;
	}

	/**
	 * Seeds a member for the user with the given mobile, using a fixed card type, sex and
	 * birthday. Only the first listed card gets iscurr 1, so passing "30000001","30000002" makes
	 * 30000001 the default card. Server ids come from nextId, so cards point at their member
	 * through fid.
	 */
	private static HospitalServer.Member member(String mobile, String name, String cardno, int iscurr, String... cards) {
		HospitalServer.Member m = new HospitalServer.Member();
		m.id = server.nextId();
		m.uid = server.users.get(mobile).uid;
		m.username = name;
		m.cardno = cardno;
		m.cardtype = "10";
		m.sex = "1";
		m.birthday = "1990-01-01";
		m.iscurr = iscurr;
		server.members.add(m);
		for (int i = 0; i < cards.length; i++) {
			HospitalServer.Card c = new HospitalServer.Card();
			c.id = server.nextId();
			c.fid = m.id;
			c.medicalcard = cards[i];
			c.medicalcardtype = "1";
			c.iscurr = i == 0 ? 1 : 0;
			server.cards.add(c);
		}
		return m;
	}

	/**
	 * The mode extra picks how the list behaves on a tap, and settle lets the list load before the
	 * caller counts rows.
	 */
	private static AccountMemberActivity memberList(int mode) throws Exception {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), AccountMemberActivity.class).putExtra("mode", mode);
		AccountMemberActivity a = Robolectric.buildActivity(AccountMemberActivity.class, i).setup().get();
		settle();
		return a;
	}

	/**
	 * The phone field is checked first: empty gives one error, and the 7-digit "1380013" gives a
	 * format error. With a valid number, a wrong password only toasts and leaves the user logged
	 * out. The right password finishes the screen and loads the nickname of the server's preset
	 * user.
	 */
	@Test
	public void job8_loginRefusesBadInputThenLogsInAndLaterRunsLogInFromTheStoredLogin() throws Exception {
		LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
		View v = root(a);
		tap(v, R.id.login_tv);
		assertEquals("请输入手机号码", error(v, R.id.phone_no_et));
		input(v, R.id.phone_no_et).setText("1380013");
		tap(v, R.id.login_tv);
		assertEquals("手机号码格式不正确", error(v, R.id.phone_no_et));
		input(v, R.id.phone_no_et).setText("13800138000");
		input(v, R.id.password_et).setText("654321");
		tap(v, R.id.login_tv);
		assertEquals("手机号或密码错误", toast());
		assertFalse(UserInfo.getIsLogin(a));
		input(v, R.id.password_et).setText("123456");
		tap(v, R.id.login_tv);
		assertTrue(a.isFinishing());
		assertEquals("小林", UserInfo.getNickName(a));

		// Dropping the held UserInfo leaves the stored login on disk, so the rebuilt instance
		// reports logged out until autoLogin runs.
		UserInfo.setUserInfo(null);
		UserInfo info = UserInfo.getUserInfo(a);
		assertFalse(UserInfo.getIsLogin(a));
		// autoLogin returns true once it has started from the stored login; the login itself
		// completes only after settle.
		assertTrue(info.autoLogin(a, null, false));
		settle();
		assertTrue(UserInfo.getIsLogin(a));
		assertEquals(server.users.get("13800138000").uid, UserInfo.getUserID(a));

		// A screen that needs the login logs in again on its loader's thread, which then ends, its dialog gone.
		UserInfo.setUserInfo(null);
		// Opens the member list with no UserInfo held, which makes it log in again on its own
		// before it loads.
		memberList(AccountMemberActivity.Sel_Mode_None);
		settle();
		assertTrue(UserInfo.getIsLogin(a));
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse(d.isShowing());
		}
		// No live thread may still have UserInfo.autoLogin on its stack, which shows the loader's
		// thread finished instead of blocking.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			assertFalse(java.util.Arrays.toString(stack).contains("UserInfo.autoLogin"));
		}
	}

	/**
	 * Registers a fresh number. A wrong code is refused without creating the user, and the code
	 * the server issued then registers it with an MD5-hashed password.
	 */
	@Test
	public void job9_registerWithTheIssuedSmsCodeAndAWrongCodeRefused() throws Exception {
		RegisterActivity a = Robolectric.setupActivity(RegisterActivity.class);
		View v = root(a);
		input(v, R.id.phone_no_et).setText("13900000901");
		// The send-code button sits inside the code field's container, so that container is the
		// parent for the tap.
		tap(v.findViewById(R.id.identification_code_et), R.id.identification_code);
		assertEquals(a.getString(R.string.rsp_alert_sms_sended), toast());
		input(v, R.id.password_et).setText("abc123");
		input(v, R.id.identification_code_et).setText("000000");
		tap(v, R.id.register_tv);
		assertEquals("验证码错误", toast());
		assertFalse(server.users.containsKey("13900000901"));
		// lastSmsCode reads the code the stub server issued for this number under type 1, the same
		// value a real user would receive.
		input(v, R.id.identification_code_et).setText(server.lastSmsCode("13900000901", 1));
		tap(v, R.id.register_tv);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("注册成功", ((TextView) d.findViewById(R.id.title_tv)).getText().toString());
		d.findViewById(R.id.ok_tv).performClick();
		assertTrue(a.isFinishing());
		assertEquals(Utils.md5("abc123"), server.users.get("13900000901").password);
	}

	/**
	 * A user is registered and logged out first, so the reset goes through the forgot-password
	 * screen as for an existing account.
	 */
	@Test
	public void job10_resetAForgottenPasswordThenLogInWithTheNewOne() throws Exception {
		loggedIn("13900001001");
		UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).logout(RuntimeEnvironment.getApplication());
		ForgotPasswordActivity a = Robolectric.setupActivity(ForgotPasswordActivity.class);
		View v = root(a);
		input(v, R.id.phone_no).setText("13900001001");
		tap(v.findViewById(R.id.identification_code_et), R.id.identification_code);
		input(v, R.id.new_psw).setText("654321");
		// "65432" differs from the new password by one digit, so the first submit must stop with a
		// mismatch error on the confirm field.
		input(v, R.id.confirm_new_psw).setText("65432");
		input(v, R.id.identification_code_et).setText(server.lastSmsCode("13900001001", 3));
		tap(v, R.id.ok_tv);
		assertEquals("两次输入的密码不一致", error(v, R.id.confirm_new_psw));
		input(v, R.id.confirm_new_psw).setText("654321");
		tap(v, R.id.ok_tv);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Confirming the dialog finishes the screen and starts the login screen, which is then
		// used to log in with the new password.
		settle();
		assertTrue(a.isFinishing());
		LoginActivity login = next(a);
		input(root(login), R.id.phone_no_et).setText("13900001001");
		input(root(login), R.id.password_et).setText("654321");
		tap(root(login), R.id.login_tv);
		// The latest toast is passed as the assert message, so a failed login shows the server's
		// reply.
		assertTrue(toast(), UserInfo.getIsLogin(login));
	}

	/**
	 * After logout, a rebuilt UserInfo must refuse autoLogin and report an empty user id, proving
	 * the stored login was removed and not just the held copy.
	 */
	@Test
	public void job11_logOutForgetsTheLoginForLaterRuns() throws Exception {
		Activity act = loggedIn("13900001101");
		UserInfo.getUserInfo(act).logout(act);
		assertFalse(UserInfo.getIsLogin(act));
		UserInfo.setUserInfo(null);
		assertFalse(UserInfo.getUserInfo(act).autoLogin(act, null, false));
		assertEquals("", UserInfo.getUserID(act));
	}

	/**
	 * Special codes typed into the password field switch modes instead of logging in. Per the
	 * asserts, the first turns debug on, the second turns sandbox on, and the third turns debug
	 * off while sandbox stays on. The screen never finishes.
	 */
	@Test
	public void job12_debugAndSandboxCodesInThePasswordFieldSwitchModes() throws Exception {
		LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
		View v = root(a);
		input(v, R.id.password_et).setText("1002003004001234");
		tap(v, R.id.login_tv);
		assertEquals("调试模式开启!", toast());
		input(v, R.id.password_et).setText("1002003004002234");
		tap(v, R.id.login_tv);
		assertEquals("沙盒模式开启!", toast());
		assertTrue(UserInfo.isDebugMode(a) && UserInfo.isSandboxMode(a));
		input(v, R.id.password_et).setText("1002003004001232");
		tap(v, R.id.login_tv);
		assertEquals("调试模式关闭!", toast());
		assertFalse(UserInfo.isDebugMode(a));
		assertTrue(UserInfo.isSandboxMode(a));
		assertFalse(a.isFinishing());
	}

	/**
	 * Saving updates the server's user and the local nickname, and the address field keeps the new
	 * value after the save.
	 */
	@Test
	public void job13_profileSavesNicknameAndAddressAndUploadsAPickedSquareAvatar() throws Exception {
		loggedIn("13900001301");
		SelfInfoActivity a = Robolectric.setupActivity(SelfInfoActivity.class);
		View v = root(a);
		input(v, R.id.nick_bli).setText("阿梅");
		input(v, R.id.address_bli).setText("南京市玄武区");
		tap(v, R.id.update_tv);
		assertEquals("更新成功", toast());
		HospitalServer.User u = server.users.get("13900001301");
		assertEquals("阿梅", u.nickname);
		assertEquals("南京市玄武区", u.address);
		assertEquals("阿梅", UserInfo.getNickName(a));
		assertEquals("南京市玄武区", input(v, R.id.address_bli).getText().toString());

		// A 40 by 20 PNG in a temp file stands in for the gallery pick; its unequal sides let the
		// final assert prove the shown avatar was made square.
		File pic = File.createTempFile("pick", ".png");
		try (FileOutputStream out = new FileOutputStream(pic)) {
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		tap(v, R.id.header_ll);
		PicSelectActivity picker = next(a);
		// The picker asks the system with ACTION_PICK, and the test answers that request directly
		// with the file's Uri.
		ShadowActivity.IntentForResult ask = shadowOf(picker).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, ask.intent.getAction());
		shadowOf(picker).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
		settle();
		assertTrue(picker.isFinishing());
		assertEquals("头像上传成功!！", toast());
		assertNotNull(u.imageurl);
		assertEquals(u.imageurl, UserInfo.getUserImg(a));
		// The face view holds a RoundedDrawable, whose source bitmap must have equal width and
		// height even though the picked image did not.
		Bitmap shown = ((RoundedDrawable) ((ImageView) v.findViewById(R.id.face_iv)).getDrawable()).getSourceBitmap();
		assertEquals(shown.getWidth(), shown.getHeight());
	}

	/**
	 * Two seeded members start with the first as default. Making the second default must clear
	 * iscurr on the first. Deleting the first sets isdel on the server record, and the list drops
	 * to one row.
	 */
	@Test
	public void job14_membersListedDefaultChangedOneDeleted() throws Exception {
		loggedIn("13900001401");
		HospitalServer.Member first = member("13900001401", "甲", "320106199001011001", 1);
		HospitalServer.Member second = member("13900001401", "乙", "320106199001011002", 0);
		AccountMemberActivity a = memberList(AccountMemberActivity.Sel_Mode_None);
		ViewGroup list = a.findViewById(R.id.contentLL);
		assertEquals(2, list.getChildCount());
		tap(list.getChildAt(1), R.id.default_tv);
		assertEquals("默认就诊者已更新", toast());
		assertEquals(1, second.iscurr);
		assertEquals(0, first.iscurr);
		tap(list.getChildAt(0), R.id.del_tv);
		// Deleting asks for confirmation, so the dialog's ok button must be clicked before settle
		// lets the delete request finish.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
		settle();
		assertEquals("家庭成员删除成功！！", toast());
		assertEquals(1, first.isdel);
		assertEquals(1, list.getChildCount());
	}

	/**
	 * Adds a member from the list's right button, giving only name, phone and ID number. Birthday,
	 * sex and card type must still be filled on the server: the birthday matches digits 7 to 14 of
	 * the ID, 19900101.
	 */
	@Test
	public void job15_addAMemberFromAnIdNumberThenTheFirstCard() throws Exception {
		loggedIn("13900001501");
		AccountMemberActivity list = memberList(AccountMemberActivity.Sel_Mode_None);
		tap(root(list), R.id.right_tv);
		AccountAddActivity add = next(list);
		View v = root(add);
		input(v, R.id.name_bli).setText("王小红");
		input(v, R.id.tel_bli).setText("13900001502");
		input(v, R.id.idCardNumberBli).setText("32010619900101122X");
		tap(v, R.id.add_tv);
		// membersOf returns this user's members, and a new user has only the one just added, so
		// index 0 is it.
		HospitalServer.Member m = server.membersOf(server.users.get("13900001501").uid).get(0);
		assertEquals("1990-01-01", m.birthday);
		assertEquals("1", m.sex);
		assertEquals("10", m.cardtype);

		// Adding a member opens card entry next, with a skip option. The first card added becomes
		// the member's default card.
		CardAddActivity card = next(add);
		assertEquals(View.VISIBLE, card.findViewById(R.id.skip_tv).getVisibility());
		input(root(card), R.id.mdcCardNumberBli).setText("20000001");
		tap(root(card), R.id.add_tv);
		assertEquals("就诊卡添加成功！！", toast());
		assertTrue(card.isFinishing());
		assertEquals("20000001", server.defaultCard(m.id).medicalcard);
		// Feeding the card screen's OK back to the add screen is what makes it toast and finish
		// with RESULT_OK.
		shadowOf(add).receiveResult(card.getIntent(), Activity.RESULT_OK, null);
		assertEquals("家庭成员添加成功！！", toast());
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
	}

	/**
	 * Opens a member with two cards by tapping its row's root, then changes the phone through a
	 * dialog, switches the default card, deletes one card and adds another.
	 */
	@Test
	public void job16_memberPhoneChangedAndCardsAddedDeletedMadeDefault() throws Exception {
		loggedIn("13900001601");
		HospitalServer.Member m = member("13900001601", "丙", "320106199001011003", 1, "30000001", "30000002");
		AccountMemberActivity list = memberList(AccountMemberActivity.Sel_Mode_None);
		tap(((ViewGroup) list.findViewById(R.id.contentLL)).getChildAt(0), R.id.root_ll);
		AccountDetailActivity a = next(list);
		settle();
		ViewGroup cards = a.findViewById(R.id.medCardLL);
		assertEquals(2, cards.getChildCount());

		tap(root(a), R.id.update_tel_tv);
		Dialog d = ShadowDialog.getLatestDialog();
		// The dialog field's own id is given twice: findViewById on a view with that id returns
		// the view itself, and the input_et inside it is then found.
		input(d.findViewById(R.id.input1_et), R.id.input1_et).setText("13900001602");
		d.findViewById(R.id.ok_tv).performClick();
		settle();
		assertEquals("联系电话更新成功！", toast());
		assertEquals("13900001602", m.mobileno);
		assertFalse(d.isShowing());

		// Tapping the second card's default button makes 30000002 the default on the server.
		tap(cards.getChildAt(1), R.id.default_tv);
		assertEquals("设置默认就诊卡成功！！", toast());
		assertEquals("30000002", server.defaultCard(m.id).medicalcard);
		// Deleting needs the confirm dialog's ok and a settle before the server and the card list
		// show one card.
		tap(cards.getChildAt(0), R.id.del_tv);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
		settle();
		assertEquals("就诊卡删除成功！！", toast());
		assertEquals(1, server.cardsOf(m.id).size());
		assertEquals(1, cards.getChildCount());

		tap(root(a), R.id.add_tv);
		CardAddActivity add = next(a);
		input(root(add), R.id.mdcCardNumberBli).setText("30000003");
		tap(root(add), R.id.add_tv);
		// Returning OK from card entry makes the detail screen reload its cards, bringing the
		// count back to two.
		shadowOf(a).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
		settle();
		assertEquals(2, cards.getChildCount());
	}

	/**
	 * In common select mode, tapping a member's row makes it current, and the list closes with
	 * RESULT_OK instead of opening details.
	 */
	@Test
	public void job17_pickAMemberAndACardInSelectMode() throws Exception {
		loggedIn("13900001701");
		member("13900001701", "丁", "320106199001011004", 1, "40000001");
		HospitalServer.Member other = member("13900001701", "戊", "320106199001011005", 0, "50000001", "50000002");
		AccountMemberActivity list = memberList(AccountMemberActivity.Sel_Mode_Com);
		tap(((ViewGroup) list.findViewById(R.id.contentLL)).getChildAt(1), R.id.root_ll);
		assertEquals(1, other.iscurr);
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

		list = memberList(AccountMemberActivity.Sel_Mode_Com);
		// In this mode the delete button of a row opens the member's details. The test then starts
		// them again with isSelectMode so card buttons pick a card.
		tap(((ViewGroup) list.findViewById(R.id.contentLL)).getChildAt(1), R.id.del_tv);
		AccountDetailActivity detail = next(list);
		Intent select = new Intent(detail.getIntent()).putExtra("isSelectMode", true);
		detail = Robolectric.buildActivity(AccountDetailActivity.class, select).setup().get();
		settle();
		// The second card is 50000002, since seeding made 50000001 the default.
		MedCardItem second = (MedCardItem) ((ViewGroup) detail.findViewById(R.id.medCardLL)).getChildAt(1);
		assertEquals("选此卡就诊", ((TextView) second.findViewById(R.id.default_tv)).getText().toString());
		tap(second, R.id.default_tv);
		assertEquals("50000002", server.defaultCard(other.id).medicalcard);
		assertTrue(detail.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
	}

	/**
	 * In the mum-select mode, a member whose sex is "0" and a girl not yet 16 are both refused
	 * with the same toast, and the list stays open.
	 */
	@Test
	public void pickingMumRefusesAMaleMemberAndACancelledPickUploadsNothing() throws Exception {
		loggedIn("13900001801");
		member("13900001801", "己", "320106199001011006", 0).sex = "0";
		// A girl who turns 16 only tomorrow is not 16 yet.
		Calendar birthday = Calendar.getInstance();
		// Adding one day and then subtracting 16 years gives tomorrow's date 16 years ago, so the
		// member turns 16 one day after the test runs.
		birthday.add(Calendar.DATE, 1);
		birthday.add(Calendar.YEAR, -16);
		member("13900001801", "庚", "320106201001011007", 0).birthday = StrFormatUtil.yyyy_MM_dd(birthday.getTimeInMillis());
		AccountMemberActivity list = memberList(AccountMemberActivity.Sel_Mode_Mum);
		for (int i = 0; i < 2; i++) {
			// Resetting before each tap means each assert sees the toast from its own tap and not
			// one left from before.
			ShadowToast.reset();
			tap(((ViewGroup) list.findViewById(R.id.contentLL)).getChildAt(i), R.id.root_ll);
			assertEquals("请选择孕妈", toast());
		}
		assertFalse(list.isFinishing());

		// The same user then cancels the avatar pick. The picker must still finish, and the server
		// must record no image.
		SelfInfoActivity a = Robolectric.setupActivity(SelfInfoActivity.class);
		tap(root(a), R.id.header_ll);
		PicSelectActivity picker = next(a);
		ShadowActivity.IntentForResult ask = shadowOf(picker).getNextStartedActivityForResult();
		shadowOf(picker).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
		settle();
		assertTrue(picker.isFinishing());
		assertNull(server.users.get("13900001801").imageurl);
	}
}
