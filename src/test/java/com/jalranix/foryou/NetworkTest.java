/*
 * Sends PageLoader requests to a HospitalServer that is started once for the class. The load
 * helper sets a callback that stores the response code and object, starts the background load, and
 * advances the main looper until an answer arrives. It then judges that answer with
 * checkRespError, which shows a toast on error. Registration uses the SMS code the server issued.
 * The login listener sets loggedIn index 0 on success and index 1 on failure. Each test starts
 * with a new Activity and no cached user.
 */
package com.jalranix.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jalranix.foryou.data.AccountMemberListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.PageLoader;
import com.jalranix.stubserver.HospitalServer;
import com.tool.utils.Utils;

import java.time.Duration;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The network path (PageLoader, UserInfo, APIManager, HTTPRequest) against the stand-in hospital server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	private static HospitalServer server;
	private Activity act;
	/**
	 * One-element arrays let the callbacks write results that the test then reads.
	 */
	private final int[] tag = new int[1];
	private final BaseDT[] answer = new BaseDT[1];
	private final boolean[] loggedIn = new boolean[2];

	@BeforeClass
	public static void startServer() throws Exception {
		server = new HospitalServer().start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void setUp() {
		act = Robolectric.buildActivity(Activity.class).setup().get();
		UserInfo.setUserInfo(null);
	}

	/** Runs the loader in the background as the screens do and waits for its answer on the main thread. */
	private boolean load(PageLoader loader) throws Exception {
		// Cleared first, because waiting ends as soon as an answer is non-null.
		answer[0] = null;
		loader.setCallBack((code, dt) -> {
			tag[0] = code;
			answer[0] = dt;
		}).startBackgroundLoad();
		waitFor(() -> answer[0] != null);
		return PageLoader.checkRespError(tag[0], answer[0], act);
	}

	private void waitFor(java.util.function.BooleanSupplier done) throws Exception {
		// Each round sleeps 50 ms of real time and runs 900 ms of looper time, so delayed posts
		// also run. After 200 rounds it returns without failing and leaves the failure to the
		// caller's asserts.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		}
	}

	private PageLoader.LoginListener loginListener() {
		return new PageLoader.LoginListener() {
			public void onLoginSuccess() { loggedIn[0] = true; }
			public void onLoginFailed() { loggedIn[1] = true; }
			public void onCancel() { }
		};
	}

	/** Registers through the SMS code the server issued, then logs in as LoginActivity does. */
	private void registerAndLogin(String mobile) throws Exception {
		assertTrue(load(new PageLoader(act, APIType.GetRegSMSCode, APIManager.getSendSMSCodeMap(act, mobile, 1), BaseDT.class)));
		// Reads the code the server issued to this number for type 1, the same type passed to
		// getSendSMSCodeMap.
		String code = server.lastSmsCode(mobile, 1);
		assertTrue(load(new PageLoader(act, APIType.Register, APIManager.getTELRegisterMap(mobile, Utils.md5("123456"), code), BaseDT.class)));
		new UserInfo().doLogin(act, mobile, Utils.md5("123456"), loginListener(), true);
		waitFor(() -> loggedIn[0] || loggedIn[1]);
		assertTrue(loggedIn[0]);
	}

	@Test
	public void loginAnsweredAndWrongPasswordRefusedWithServerText() throws Exception {
		registerAndLogin("13900000001");
		assertTrue(UserInfo.getIsLogin(act));
		assertEquals("13900000001", UserInfo.getUserInfo(act).loginDT.mobileno);
		assertTrue(UserInfo.getUserID(act).length() > 0);

		// The success flag is reset so that a success from this second login would show.
		loggedIn[0] = false;
		new UserInfo().doLogin(act, "13900000001", Utils.md5("654321"), loginListener(), true);
		waitFor(() -> loggedIn[1]);
		assertTrue(loggedIn[1]);
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void needLoginCallLogsInAutomaticallyAfterRestart() throws Exception {
		registerAndLogin("13900000002");
		UserInfo.setUserInfo(null); // a new start reads the stored login and counts as logged out
		assertTrue(!UserInfo.getUserInfo(act).isLogin());

		// The map is kept so the test can check the uid put into it after the automatic login.
		HashMap<String, String> map = APIManager.getUidAndHospitalMap(act);
		PageLoader loader = new PageLoader(act, APIType.AccountMemberList, map, AccountMemberListDT.class);
		assertTrue(load(loader));
		assertTrue(UserInfo.getIsLogin(act));
		assertEquals(UserInfo.getUserID(act), map.get("uid"));
	}

	@Test
	public void nonOkAnswerAndSilentServerShowTheNetworkMessage() throws Exception {
		String msg = act.getString(R.string.network_link_timeout);
		// APIType.None gets a 404, which checkRespError rejects with the network timeout message.
		assertTrue(!load(new PageLoader(act, APIType.None, new HashMap<String, String>(), BaseDT.class)));
		assertEquals(404, tag[0]);
		assertEquals(msg, ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// With the server stopped, the request gets no answer and the same message appears. A new
		// server is started in finally so later tests have one.
		server.stop();
		try {
			assertTrue(!load(new PageLoader(act, APIType.BannerList, APIManager.getUserTokenMap(act), BaseDT.class)));
			assertEquals(msg, ShadowToast.getTextOfLatestToast());
		} finally {
			server = new HospitalServer().start();
		}
	}
}
