/*
 * Covers the home screen and what hangs off it: launching, the four tabs, exiting with back twice,
 * the update check, the banner, the queue panel, the guide and help tabs, the self centre, the
 * browser's JavaScript bridge, the cashier page and the picture viewer. Each test begins logged
 * out with the exit flag cleared. home() builds HomeActivity from the package's launch intent and
 * keeps its controller so that tests can drive its lifecycle. Bridge calls are made by reflection
 * on the "njfy" interface, and the app's answers are read back from the last javascript: URL
 * loaded into the WebView.
 */
package com.jalranix.foryou;

import static com.jalranix.foryou.TestSupport.server;
import static com.jalranix.foryou.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalranix.foryou.data.JSResponseDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.fragment.GuideFragment;
import com.jalranix.foryou.fragment.HelpFragment;
import com.jalranix.foryou.fragment.HomeFragment;
import com.jalranix.foryou.fragment.IntroFragment;
import com.jalranix.foryou.fragment.SelfCenterFragment;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.stubserver.HospitalServer;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-7 and 18-21: the start and its four tabs, update check, banner, queue, guide, help, self centre, browser, cashier, pictures. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// One server serves all tests in the class, so data that a test changes on it, such as the
		// version fields, has to be put back.
		TestSupport.startServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void loggedOut() {
		// Clears both the stored login and the in-memory user. ExitTag is static, so without the
		// reset, job1's double back would carry into later tests.
		UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).logout(RuntimeEnvironment.getApplication());
		UserInfo.setUserInfo(null);
		RootActivity.ExitTag = false;
	}

	/**
	 * Replaced by each home() call, so lifecycle steps act on the most recently launched home
	 * screen.
	 */
	private ActivityController<HomeActivity> controller;

	/** The launcher's start, with an optional launch extra "type". */
	private HomeActivity home(String type) throws Exception {
		// Starts from the package's launch intent, as a launcher would. The optional "type" extra
		// selects the opening tab, for example "uc_center".
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		if (type != null) {
			launch.putExtra("type", type);
		}
		controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
		settle();
		return controller.get();
	}

	private static View tab(HomeActivity home, Class<? extends Fragment> c) {
		// Returns the view of the first fragment that is an instance of c, or null when the
		// activity has none.
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (c.isInstance(f)) {
				return f.getView();
			}
		}
		return null;
	}

	private static Intent next(Activity a, Class<?> expected) {
		// Only checks and returns the started intent. open() also builds the activity from it.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return i;
	}

	private static <T extends Activity> T open(Activity from, Class<T> c) throws Exception {
		T a = Robolectric.buildActivity(c, next(from, c)).setup().get();
		settle();
		return a;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static WebView webView(View browser) {
		// Looks only at direct children of the browser view, not deeper.
		ViewGroup g = (ViewGroup) browser;
		for (int i = 0; i < g.getChildCount(); i++) {
			if (g.getChildAt(i) instanceof WebView) {
				return (WebView) g.getChildAt(i);
			}
		}
		return null;
	}

	private static void js(View browser, String method, Object... args) throws Exception {
		Object njfy = shadowOf(webView(browser)).getJavascriptInterface("njfy");
		// The method is looked up with one String parameter per argument, so every argument must
		// be a String and the count must match the bridge method's.
		Class<?>[] types = new Class<?>[args.length];
		Arrays.fill(types, String.class);
		njfy.getClass().getMethod(method, types).invoke(njfy, args);
		settle();
	}

	/** The JSON the app last handed to the page's nativeCallBack. */
	private static JSONObject callBack(View browser) throws Exception {
		String url = shadowOf(webView(browser)).getLastLoadedUrl();
		assertTrue(url, url.startsWith("javascript:nativeCallBack("));
		// Strips the wrapper to get the argument literal. The JSON arrives as a quoted string, so
		// it is parsed twice: wrapping "{\"a\":1}" as the value of s unquotes it to {"a":1}, and
		// that text is then parsed as the object.
		String literal = url.substring("javascript:nativeCallBack(".length(), url.length() - 1);
		return new JSONObject(new JSONObject("{\"s\":" + literal + "}").getString("s"));
	}

	private String updateDialogTitle() throws Exception {
		Dialog before = ShadowDialog.getLatestDialog();
		home(null);
		Dialog d = ShadowDialog.getLatestDialog();
		// Returns null when launching showed no dialog beyond the one that existed before,
		// otherwise the new dialog's title.
		return d == before || d == null ? null : ((TextView) d.findViewById(R.id.title_tv)).getText().toString();
	}

	@Test
	public void job1_fourTabsSwitchLaunchTypeAndBackTwiceExits() throws Exception {
		HomeActivity home = home(null);
		assertEquals(4, home.tabLayout.getTabCount());
		assertTrue(tab(home, HomeFragment.class).isShown());
		home.tabLayout.getTabAt(3).select();
		settle();
		assertTrue(tab(home, SelfCenterFragment.class).isShown());
		assertFalse(tab(home, HomeFragment.class).isShown());

		// The first back only shows the exit toast and leaves ExitTag false. The second back sets
		// it and starts HomeActivity with the "exit" extra.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(home.getString(R.string.alert_exit_awx), ShadowToast.getTextOfLatestToast());
		assertFalse(RootActivity.ExitTag);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(RootActivity.ExitTag);
		Intent exit = next(home, HomeActivity.class);
		assertTrue(exit.getBooleanExtra("exit", false));
		// Delivering the exit intent through newIntent finishes the activity. Destroying it
		// afterwards lets the next home() start fresh in the same process.
		controller.pause().newIntent(exit).resume();
		assertTrue(home.isFinishing());
		controller.pause().stop().destroy();

		// Opened again in the same process: "uc_center" opens the self centre; the home tab then switches back.
		home = home("uc_center");
		assertFalse(home.isFinishing());
		assertTrue(tab(home, SelfCenterFragment.class).isShown());
		home.tabLayout.getTabAt(0).select();
		settle();
		assertTrue(tab(home, HomeFragment.class).isShown());
	}

	@Test
	public void job2_updateDialogOnlyForANewerVersionForcedBelowMinVersion() throws Exception {
		// The server's version object is edited in place. With versionCode 1, no dialog appears.
		// Raising it to 2 shows the optional update, and raising minVersionCode to 2 as well shows
		// the forced one. The finally block puts both back to 1 for the other tests.
		JsonObject v = server.data.getAsJsonObject("version");
		try {
			assertEquals(null, updateDialogTitle());
			v.addProperty("versionCode", 2);
			assertEquals("有新版本了", updateDialogTitle());
			v.addProperty("minVersionCode", 2);
			assertEquals("版本过低,请升级", updateDialogTitle());
		} finally {
			v.addProperty("versionCode", 1);
			v.addProperty("minVersionCode", 1);
		}
	}

	@Test
	public void job3_bannerPagesAndATapOpensItsPage() throws Exception {
		HomeActivity home = home(null);
		ViewPager pager = (ViewPager) home.findViewById(R.id.banner).findViewById(R.id.viewpager);
		assertEquals(2, pager.getAdapter().getCount());
		pager.getChildAt(0).performClick();
		Intent i = next(home, FYBrowserActivity.class);
		// Either banner page may be child 0 of the pager, so the URL is matched for banner1 or
		// banner2.
		assertTrue(i.getStringExtra("visit_url").matches(".*/njfy/page/banner[12]\\.html"));
	}

	@Test
	public void job4_queuePanelShowsMyPlacesOnceLoggedIn() throws Exception {
		HomeActivity home = home(null);
		assertTrue(home.findViewById(R.id.error_page).isShown());
		TestSupport.registerAndLogin(home, "13900000004");
		// A member and a card are added on the server after login. The main looper is then
		// advanced 45 seconds so that work the home screen posted with a delay runs before the
		// check.
		HospitalServer.Member m = new HospitalServer.Member();
		m.id = server.nextId();
		m.uid = server.users.get("13900000004").uid;
		m.username = "张三";
		m.iscurr = 1;
		server.members.add(m);
		HospitalServer.Card c = new HospitalServer.Card();
		c.id = server.nextId();
		c.fid = m.id;
		c.medicalcard = "M1004";
		c.iscurr = 1;
		server.cards.add(c);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
		settle();
		assertTrue("no queue holds card M1004", home.findViewById(R.id.error_page).isShown());

		// The same card object is given another number that a queue holds. After another 45
		// seconds, exactly one queue row shows.
		c.medicalcard = "A10000001";
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
		settle();
		View row = home.findViewById(R.id.my_queue1);
		assertTrue(row.isShown());
		assertEquals("王芳", text(row, R.id.doc_name_tv));
		assertEquals("张三", text(row, R.id.patient_name));
		assertEquals("15 人", text(row, R.id.waiting_count));
		assertFalse(home.findViewById(R.id.my_queue2).isShown());
	}

	@Test
	public void job5_guideTilesOpenTheirPagesAndTheFloorMapsPage() throws Exception {
		HomeActivity home = home(null);
		home.tabLayout.getTabAt(1).select();
		settle();
		View guide = tab(home, GuideFragment.class);
		guide.findViewById(R.id.channel1).performClick();
		settle();
		Intent i = next(home, FYBrowserActivity.class);
		assertEquals("医院简介", i.getStringExtra("page_tit"));
		assertTrue(i.getStringExtra("visit_url").contains("/njfy/page/yyjj.html"));

		guide.findViewById(R.id.channel7).performClick();
		settle();
		HospitalMapActivity map = open(home, HospitalMapActivity.class);
		assertEquals(3, map.tabs.getTabCount());
		assertEquals("住院楼", map.tabs.getTabAt(2).getText().toString());
		map.viewpager.setCurrentItem(2);
		settle();
		// The map pager's third page is found by the tag FragmentPagerAdapter gives its fragments,
		// "android:switcher:" plus the pager id and the position.
		IntroFragment page = (IntroFragment) map.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
		assertTrue(page.imgUrl.endsWith("njfy/img/map3.png"));
	}

	@Test
	public void job6_helpPageAndItsLoginCall() throws Exception {
		HomeActivity home = home(null);
		home.tabLayout.getTabAt(2).select();
		settle();
		View browser = tab(home, HelpFragment.class).findViewById(R.id.fy_browser);
		assertTrue(shadowOf(webView(browser)).getLastLoadedUrl().contains("/njfy/njfyInquiry/toselInquiryList?"));
		// Without a stored login, the page's login call opens the login screen.
		js(browser, "login");
		next(home, LoginActivity.class);

		// A later run: the stored login logs in without the login screen.
		TestSupport.registerAndLogin(home, "13900000006");
		// Only the in-memory user is cleared, so the app reports being logged out while the stored
		// login remains for the bridge's login call to restore.
		UserInfo.setUserInfo(null);
		assertFalse(UserInfo.getIsLogin(home));
		js(browser, "login");
		assertTrue(UserInfo.getIsLogin(home));
	}

	@Test
	public void job7_selfCentreLoggedOutLoggedInAndItsEntries() throws Exception {
		HomeActivity home = home(null);
		home.tabLayout.getTabAt(3).select();
		settle();
		View self = tab(home, SelfCenterFragment.class);
		assertTrue(self.findViewById(R.id.login_ll).isShown());
		assertFalse(self.findViewById(R.id.refresh_mrl).isShown());

		TestSupport.registerAndLogin(home, "13900000007");
		// Pausing and resuming lets the self centre show the new login before its fields are read.
		controller.pause().resume();
		settle();
		assertTrue(self.findViewById(R.id.refresh_mrl).isShown());
		assertEquals("用户0007", text(self, R.id.name_tv));
		assertEquals("13900000007", text(self, R.id.email_tv));
		self.findViewById(R.id.my_question_bli).performClick();
		String url = next(home, FYBrowserActivity.class).getStringExtra("visit_url");
		assertTrue(url, url.contains("/njfy/njfyInquiry/toselInquiryPer?") && url.contains(server.users.get("13900000007").uid));
		self.findViewById(R.id.home_member_bli).performClick();
		next(home, AccountMemberActivity.class);

		// The self centre must switch back to the login view directly on the click, with no
		// settle.
		self.findViewById(R.id.logout_tv).performClick();
		assertTrue(self.findViewById(R.id.login_ll).isShown());
		assertFalse(UserInfo.getIsLogin(home));
	}

	@Test
	public void job18_bridgeActionsAnswerThroughNativeCallBack() throws Exception {
		HomeActivity home = home(null);
		FYBrowserActivity.startFYBrowserWithToolBar(home, server.baseUrl() + "njfy/page/jzlc.html", "就诊流程", true, null);
		FYBrowserActivity b = open(home, FYBrowserActivity.class);
		View browser = b.findViewById(R.id.fy_browser);
		assertEquals(server.baseUrl() + "njfy/page/jzlc.html", shadowOf(webView(browser)).getLastLoadedUrl());

		// The bridge accepts a strict JSON message. The toast action shows the message and answers
		// with resultCode 0, echoing the action as reqActionType.
		js(browser, "nativeCalled", "{\"actionType\":\"toast\",\"hospitalId\":\"1\",\"data\":{\"message\":\"你好\"}}");
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
		JSONObject answer = callBack(browser);
		assertEquals(0, answer.getInt("resultCode"));
		assertEquals("toast", answer.getString("reqActionType"));

		// Asking for the user token while logged out opens the login screen instead of answering.
		js(browser, "nativeCalled", "{\"actionType\":\"userToken\",\"hospitalId\":\"1\"}");
		next(b, LoginActivity.class);

		js(browser, "nativeCalled", "{\"actionType\":\"exitBrowser\",\"hospitalId\":\"1\"}");
		assertTrue(b.isFinishing());
	}

	@Test
	public void job19_surveyAndReferralPagesFromTheHomeChannels() throws Exception {
		HomeActivity home = home(null);
		View channels = tab(home, HomeFragment.class);
		channels.findViewById(R.id.channel8).performClick();
		Intent i = next(home, FYBrowserActivity.class);
		assertTrue(i.getStringExtra("visit_url").contains("/njfy/htmlnjfy/Satisfaction/SatisfactionForm.html?"));
		assertFalse(i.getBooleanExtra("toolbar_show", true));
		channels.findViewById(R.id.channel9).performClick();
		assertTrue(next(home, FYBrowserActivity.class).getStringExtra("visit_url").contains("/njfy/htmlnjfy/FjZhenliao/NjfyFJZL.html?"));
	}

	@Test
	public void job20_cashierPageGetsTheOrderAndPaymentBackLeavesItUnpaid() throws Exception {
		HomeActivity home = home(null);
		JSResponseDT.PaymentDataEntity order = new JSResponseDT.PaymentDataEntity();
		order.id = "A1020";
		order.username = "张三";
		order.total_fee = "10.00";
		final String[] back = new String[1];
		// The callback stores the JSON string that the browser hands back when payment ends, for
		// the check at the end.
		FYBrowserActivity.startPaymentActivity(home, APIType.H5NjfyPayment, from -> back[0] = from, order);
		ActivityController<FYBrowserActivity> bc = Robolectric.buildActivity(FYBrowserActivity.class, next(home, FYBrowserActivity.class)).setup();
		settle();
		FYBrowserActivity b = bc.get();
		View browser = b.findViewById(R.id.fy_browser);
		String page = server.baseUrl() + "payment/njfy/pay/SecPayMain.html?";
		assertTrue(shadowOf(webView(browser)).getLastLoadedUrl().startsWith(page));

		js(browser, "nativeCalled", "{\"actionType\":\"getPaymentParms\",\"hospitalId\":\"1\"}");
		JSONObject data = callBack(browser).getJSONObject("data");
		assertEquals("A1020", data.getString("id"));
		assertEquals("张三", data.getString("username"));

		// Reporting a created trade is acknowledged with resultCode 0 and leaves the cashier open.
		js(browser, "nativeCalled", "{\"actionType\":\"paymentStateChange\",\"hospitalId\":\"1\",\"data\":{\"paymentStateType\":\"tradeCreated\",\"paymentOutTradeNo\":\"A1020\"}}");
		assertEquals(0, callBack(browser).getInt("resultCode"));
		// Back from a payment app: the page reloads to ask for the order's state.
		bc.pause().resume();
		assertTrue(shadowOf(webView(browser)).getLastLoadedUrl().startsWith(page));

		// A failed payment-back closes the browser and passes on data whose isPaymentSuccess is
		// false.
		js(browser, "nativeCalled", "{\"actionType\":\"paymentStateChange\",\"hospitalId\":\"1\",\"data\":{\"paymentStateType\":\"paymentBack\",\"isPaymentSuccess\":false}}");
		assertTrue(b.isFinishing());
		assertFalse(new JSONObject(back[0]).getJSONObject("data").getBoolean("isPaymentSuccess"));
	}

	@Test
	public void job21_pictureViewerPagesThroughThePictures() throws Exception {
		HomeActivity home = home(null);
		ImagesViewActivity.startImagesViewActivity(home, Arrays.asList(server.baseUrl() + "njfy/img/a.png",
				server.baseUrl() + "njfy/img/b.png", server.baseUrl() + "njfy/img/c.png"), 1);
		ImagesViewActivity v = open(home, ImagesViewActivity.class);
		assertEquals(3, v.viewpager.getAdapter().getCount());
		// The viewer opens at the index passed in, here 1 of 3, and the back icon closes it.
		assertEquals(1, v.viewpager.getCurrentItem());
		v.viewpager.setCurrentItem(2);
		assertEquals(2, v.viewpager.getCurrentItem());
		v.backIv.performClick();
		assertTrue(v.isFinishing());
	}
}
