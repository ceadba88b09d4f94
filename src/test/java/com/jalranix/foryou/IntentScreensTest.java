/*
 * Drives app screens in Robolectric by building each Intent directly with string extras, then
 * following the Intent that each screen records as its next start. The start helper fills extras
 * from alternating key/value arguments. The next helper checks the recorded target and builds that
 * Activity from the same Intent, so the extras carry over. The click helper idles the main looper
 * after each tap. TestSupport.settle is called after each start and after taps that send requests,
 * before anything is asserted. One server from TestSupport is started before all tests and stopped
 * after them, so every test shares it.
 */
package com.jalranix.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.ui.AppointTimeHourItem;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 28-29: the screens nothing opens, started by intent with the extras their code reads. */
@RunWith(RobolectricTestRunner.class)
public class IntentScreensTest {
	/**
	 * Runs once for the whole class, so every test talks to the same server and sees what earlier
	 * tests stored on it.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		TestSupport.startServer();
	}

	@AfterClass
	public static void stopServer() {
		TestSupport.server.stop();
	}

	/** The old booking screen: tomorrow's doctors and slots, an expert booking, and the old list showing it. */
	@Test
	public void bookingThroughTheOldBookingScreen() throws Exception {
		// UserInfo is cleared and this number is logged in first, so the booking is placed as this
		// user and the order list at the end is this user's.
		login("13800138000");
		// Both extras are JSON strings: a department with id 0201, and an empty object for the
		// list extra.
		AppointActivity a = start(AppointActivity.class, "DepListEntity", "{\"id\":\"0201\",\"depname\":\"儿科\"}", "AppointDptListDT", "{}");
		// Taps the tuesdayTV tab by id and settles, so that the day's doctors and slots are filled
		// into docs_ll before the search.
		click(a.findViewById(R.id.tuesdayTV));
		TestSupport.settle();
		// bookable returns null when no AppointTimeHourItem in docs_ll has a click listener, which
		// is what the assert reports.
		View slot = bookable(a.findViewById(R.id.docs_ll));
		assertNotNull("a doctor's free slot tomorrow", slot);
		click(slot);
		// The confirmation screen is built from the Intent the slot tap recorded, so it sees the
		// chosen slot's extras.
		AppointConfirmActivity c = next(a, AppointConfirmActivity.class);
		assertEquals("专家门诊", content(c, R.id.type_bli));
		// order_tv submits the booking, and settle lets the reply arrive before the result
		// screen's Intent is checked.
		click(c.findViewById(R.id.order_tv));
		TestSupport.settle();
		next(c, AppointResultActivity.class);
		// A fresh order list started with no extras must hold exactly one order, and one of its
		// rows must show the department text.
		AppointOrdersActivity o = start(AppointOrdersActivity.class);
		RecyclerView list = o.findViewById(R.id.recycler_view);
		assertEquals(1, list.getAdapter().getItemCount());
		assertNotNull(byText(list, "儿科"));
	}

	/** The other department list opens the booking screen, and tells that a department books only at the hospital. */
	@Test
	public void otherDepartmentListOpensTheBookingScreen() throws Exception {
		login("13800138000");
		// The type extra names the screen that the list should lead to.
		AppointDptList2Activity d = start(AppointDptList2Activity.class, "type", "AppointActivity");
		// A department that books only at the hospital shows a toast and records no next start.
		click(byText(d.findViewById(R.id.recycler_view), "计划生育科"));
		assertEquals("当前科室暂不支持线上预约，请到医院预约挂号。", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(d).getNextStartedActivity());
		// A bookable department starts AppointTimeListActivity, with the chosen department
		// serialized to JSON, id 0102, in the DepListEntity extra.
		click(byText(d.findViewById(R.id.recycler_view), "产科"));
		Intent i = shadowOf(d).getNextStartedActivity();
		assertEquals(AppointTimeListActivity.class.getName(), i.getComponent().getClassName());
		assertTrue(i.getStringExtra("DepListEntity").contains("\"id\":\"0102\""));
	}

	/** The same-day screen from its bundled asset, its cart paid, and the registration result going to pay. */
	@Test
	public void sameDayScreenCartAndResult() throws Exception {
		// No login is done here, and the expected counts and names below come from the screen's
		// asset data.
		AppointDayActivity d = start(AppointDayActivity.class, "DptEntity", "{\"departmentName\":\"儿科\"}",
				"DptListDT", "{\"resultlist\":[{\"departmentName\":\"儿科\"}]}");
		assertEquals("余号20", ((TextView) d.findViewById(R.id.common_item).findViewById(R.id.common_tv)).getText().toString());
		assertEquals(2, ((ViewGroup) d.findViewById(R.id.docs_ll)).getChildCount());
		// docs_ll holds two children, and the doctor checked is the second one, at index 1.
		View doc = ((ViewGroup) d.findViewById(R.id.docs_ll)).getChildAt(1);
		assertEquals("钱红", ((TextView) doc.findViewById(R.id.dpt_name_tv)).getText().toString());
		assertEquals("约满0", ((TextView) doc.findViewById(R.id.account_tv)).getText().toString());
		// The cart gets type pay plus a doctor and an hour as JSON, and item3 shows the doctor's
		// name.
		AppointDayCartActivity cart = start(AppointDayCartActivity.class, "type", "pay", "DocAppointInfo", "{\"name\":\"赵一鸣\"}",
				"HourEntity", "{\"time\":\"08:00\"}");
		assertEquals("赵一鸣", content(cart, R.id.item3));
		// Tapping order restarts the same cart screen, and the restarted one shows pay_result_ll
		// and hides order_tv.
		click(cart.findViewById(R.id.order_tv));
		AppointDayCartActivity paid = next(cart, AppointDayCartActivity.class);
		assertEquals(View.VISIBLE, paid.findViewById(R.id.pay_result_ll).getVisibility());
		assertEquals(View.GONE, paid.findViewById(R.id.order_tv).getVisibility());

		// A register result with code 0 shows its seeno value 7 in result_bli2.
		AppointDayResultActivity r = start(AppointDayResultActivity.class, "AppointDayRegisterDT", "{\"code\":0,\"seeno\":\"7\",\"schdate\":\"2026-12-16\",\"schtime\":\"1\"}",
				"PaymentDataEntity", "{\"appointType\":\"today\"}");
		assertEquals("7", content(r, R.id.result_bli2));
		// Pay opens a tip dialog, and tapping its button with the matching text leads to
		// FYBrowserActivity.
		click(r.findViewById(R.id.pay_tv));
		TestSupport.settle();
		Dialog tip = ShadowDialog.getLatestDialog();
		click(byText(tip.getWindow().getDecorView(), "确定"));
		assertEquals(FYBrowserActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
		// Code 1 with no payment extra shows the failure label instead.
		r = start(AppointDayResultActivity.class, "AppointDayRegisterDT", "{\"code\":1}");
		assertEquals("挂号失败!", ((TextView) r.findViewById(R.id.result_lab)).getText().toString());
	}

	/** The department intro page: the address its starter passes, on the stand-in server. */
	@Test
	public void departmentIntroPage() throws Exception {
		// The page URL is the app's base_url_fy string plus njfy/page/ plus dept_fk.html, the same
		// name passed as departurl.
		String base = RuntimeEnvironment.getApplication().getString(R.string.base_url_fy) + "njfy/page/";
		String page = base + "dept_fk.html";
		// The screen joins baseWebUrl from DptListDT2 with departurl from DptEntity to get the URL
		// it loads, and titles its toolbar with departmentName.
		DptIntroActivity2 d = start(DptIntroActivity2.class, "DptListDT2", "{\"baseWebUrl\":\"" + base + "\"}",
				"DptEntity", "{\"departmentName\":\"妇科\",\"departurl\":\"dept_fk.html\"}");
		assertEquals("妇科", d.toolbar.getTitle().toString());
		// The WebView is the first child added to dpt_intro, so it is found by index.
		WebView web = (WebView) ((ViewGroup) d.findViewById(R.id.dpt_intro)).getChildAt(0);
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		// A direct HTTP request confirms the server answers 200 for that same address.
		assertEquals(200, ((HttpURLConnection) new URL(page).openConnection()).getResponseCode());
	}

	/** Bed reservation: a ward with free beds (a full one does nothing), the bed form, the final step, home. */
	@Test
	public void bedReservationSteps() throws Exception {
		// Tapping ck3_bli starts nothing, while tapping ck1_bli moves on to step 2.
		BedAppointStep1Activity s1 = start(BedAppointStep1Activity.class);
		click(s1.findViewById(R.id.ck3_bli));
		assertNull(shadowOf(s1).getNextStartedActivity());
		click(s1.findViewById(R.id.ck1_bli));
		BedAppointStep2Activity s2 = next(s1, BedAppointStep2Activity.class);
		click(s2.findViewById(R.id.apply_tv));
		BedAppointStep3Activity s3 = next(s2, BedAppointStep3Activity.class);
		assertEquals("预约病床", s3.toolbar.getTitle().toString());
		// The home menu item finishes step 3 and starts HomeActivity.
		shadowOf(s3).clickMenuItem(android.R.id.home);
		assertTrue(s3.isFinishing());
		assertEquals(HomeActivity.class.getName(), shadowOf(s3).getNextStartedActivity().getComponent().getClassName());

		// The second bed flow, through ek2_bli and AppointBedStep2Activity, ends on the same
		// BedAppointStep3Activity.
		AppointBedStep1Activity a1 = start(AppointBedStep1Activity.class);
		click(a1.findViewById(R.id.ek2_bli));
		AppointBedStep2Activity a2 = next(a1, AppointBedStep2Activity.class);
		click(a2.findViewById(R.id.apply_tv));
		next(a2, BedAppointStep3Activity.class);
	}

	private static void login(String mobile) throws Exception {
		// Clears the cached user so the login below starts from no user. A plain Activity is
		// enough for TestSupport.login.
		UserInfo.setUserInfo(null);
		TestSupport.login(Robolectric.buildActivity(Activity.class).setup().get(), mobile);
	}

	/**
	 * Extras must come in key/value pairs; with an odd count, extras[k + 1] throws
	 * ArrayIndexOutOfBoundsException at the last key. Every value is put as a String.
	 */
	private static <T extends Activity> T start(Class<T> c, String... extras) throws Exception {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
		for (int k = 0; k < extras.length; k += 2) {
			i.putExtra(extras[k], extras[k + 1]);
		}
		T a = Robolectric.buildActivity(c, i).setup().get();
		TestSupport.settle();
		return a;
	}

	private static <T extends Activity> T next(Activity from, Class<T> c) throws Exception {
		// Takes and removes the oldest recorded start. If the screen started nothing, i is null
		// and the next line throws NullPointerException.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		T a = Robolectric.buildActivity(c, i).setup().get();
		TestSupport.settle();
		return a;
	}

	/** Taps, then lets the looper run (ButterKnife ignores a second tap until its re-enabling post has run). */
	private static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads the content_tv inside an item view that holds one, as type_bli, item3 and result_bli2
	 * do.
	 */
	private static String content(Activity a, int item) {
		return ((TextView) a.findViewById(item).findViewById(R.id.content_tv)).getText().toString();
	}

	/**
	 * Searches depth first, children in order, and returns the first clickable slot or null.
	 */
	private static View bookable(View v) {
		if (v instanceof AppointTimeHourItem && v.hasOnClickListeners()) return v;
		for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
			View found = bookable(((ViewGroup) v).getChildAt(k));
			if (found != null) return found;
		}
		return null;
	}

	private static View byText(View v, String text) {
		// Needs an exact match of the whole text; the first match in depth-first order wins.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
			View found = byText(((ViewGroup) v).getChildAt(k), text);
			if (found != null) return found;
		}
		return null;
	}
}
