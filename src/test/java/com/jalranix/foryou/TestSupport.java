package com.jalranix.foryou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.PageLoader;
import com.jalranix.stubserver.HospitalServer;

import org.robolectric.Robolectric;
import com.tool.utils.Utils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the stand-in server, waiting for loads, and a registered, logged-in person. */
public final class TestSupport {
	public static HospitalServer server;

	private TestSupport() {
	}

	/** Starts the stand-in server once per test class (call from @BeforeClass; stop it in @AfterClass). */
	public static HospitalServer startServer() throws Exception {
		// ButterKnife takes one click per frame: a class that ended on a click left its re-enabling post unrun.
		java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
		clicks.setAccessible(true);
		clicks.setBoolean(null, true);
		server = new HospitalServer().start();
		return server;
	}

	/** Idles the main looper while PageLoader's thread runs, until done holds (at most about 10 s). */
	public static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		}
	}

	/** Lets the loads that were started answer (PageLoader answers no sooner than 800 ms after it starts). */
	public static void settle() throws Exception {
		for (int i = 0; i < 6; i++) {
			Thread.sleep(150);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		}
	}

	/** Registers mobile with the SMS code the server issued (password 123456) and logs in as LoginActivity does. */
	public static void registerAndLogin(Activity act, String mobile) throws Exception {
		final BaseDT[] answer = new BaseDT[1];
		new PageLoader(act, APIType.GetRegSMSCode, APIManager.getSendSMSCodeMap(act, mobile, 1), BaseDT.class)
				.setCallBack((code, dt) -> answer[0] = dt).startBackgroundLoad();
		waitFor(() -> answer[0] != null);
		answer[0] = null;
		new PageLoader(act, APIType.Register, APIManager.getTELRegisterMap(mobile, Utils.md5("123456"), server.lastSmsCode(mobile, 1)), BaseDT.class)
				.setCallBack((code, dt) -> answer[0] = dt).startBackgroundLoad();
		waitFor(() -> answer[0] != null);
		login(act, mobile);
	}

	/** Logs mobile in with password 123456 as LoginActivity does. */
	public static void login(Activity act, String mobile) throws Exception {
		final boolean[] done = new boolean[2];
		new UserInfo().doLogin(act, mobile, Utils.md5("123456"), new PageLoader.LoginListener() {
			public void onLoginSuccess() { done[0] = true; }
			public void onLoginFailed() { done[1] = true; }
			public void onCancel() { done[1] = true; }
		}, true);
		waitFor(() -> done[0] || done[1]);
		assertTrue("login of " + mobile, done[0]);
	}
	/** The card patient() gave the default patient (null when none). */
	public static HospitalServer.Card card;

	/** Home, logged in as a new person whose default patient name holds the medical card cardNo (none when null). */
	public static HomeActivity patient(String mobile, String name, String cardNo) throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		registerAndLogin(home, mobile);
		HospitalServer.Member m = new HospitalServer.Member();
		m.id = server.nextId();
		m.uid = server.users.get(mobile).uid;
		m.username = name;
		m.cardno = "320106199202021246";
		m.cardtype = "10";
		m.sex = "1";
		m.iscurr = 1;
		server.members.add(m);
		card = null;
		if (cardNo != null) {
			card = new HospitalServer.Card();
			card.id = server.nextId();
			card.fid = m.id;
			card.medicalcard = cardNo;
			card.medicalcardtype = "1";
			card.iscurr = 1;
			server.cards.add(card);
		}
		UserInfo.getUserInfo(home).reloadDefaultEntity(home, null, true, true);
		settle();
		shadowOf(home).clearNextStartedActivities();
		return home;
	}
}
