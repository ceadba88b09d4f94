/*
 * Drives same-day registration, my appointments and my registrations through the real screens
 * under Robolectric, against one hospital server that the class starts before its tests and stops
 * after them. Each test logs in its own patient with a distinct phone number and card id, then
 * walks the screens by clicking views and building whatever activity the last screen started. It
 * checks the server's free places before and after booking, paying or cancelling. Helpers read
 * schedules through the app's own PageLoader, find views by their shown text, drive the cashier
 * page through its JavaScript interface, and lay out lists so that their rows exist.
 */
package com.jalranix.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalranix.foryou.data.AppointDayOrderListDT;
import com.jalranix.foryou.data.AppointDepDaySchListDT;
import com.jalranix.foryou.data.AppointResultDT;
import com.jalranix.foryou.data.AppointDepSchListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.PageLoader;
import com.jalranix.stubserver.HospitalServer;
import com.ui.refresh.MaterialRefreshLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/** Jobs 25-27: same-day registration, my appointments, my registrations (department 产科, 0102: general afternoons, 张敏 every morning). */
@RunWith(RobolectricTestRunner.class)
public class DayRegTest {

	/**
	 * The server is started once for the whole class and nothing resets it between tests, so their
	 * bookings add up on the same schedule.
	 */
	@BeforeClass
	public static void start() throws Exception {
		TestSupport.startServer();
	}

	@AfterClass
	public static void stop() {
		TestSupport.server.stop();
	}

	/**
	 * Runs one API request through the app's PageLoader and waits until the callback has stored a
	 * result. A one-element array carries the answer out of the lambda, because a lambda can only
	 * capture effectively final locals.
	 */
	private static BaseDT call(Activity act, APIType type, HashMap<String, String> params, Class<? extends BaseDT> c) throws Exception {
		final BaseDT[] answer = new BaseDT[1];
		new PageLoader(act, type, params, c).setCallBack((code, dt) -> answer[0] = dt).startBackgroundLoad();
		TestSupport.waitFor(() -> answer[0] != null);
		return answer[0];
	}

	/** Places left today in 张敏's morning. */
	private static int amLeft(Activity act) throws Exception {
		// Asks for the 0102 department's day schedule with an empty date and returns the limit of
		// the first time entry of the first expert-type entry. It returns -1 when the schedule has
		// no expert entry.
		AppointDepDaySchListDT dt = (AppointDepDaySchListDT) call(act, APIType.AppointSchDayList, APIManager.getAppointDocListMap(act, "0102", ""), AppointDepDaySchListDT.class);
		for (AppointDepDaySchListDT.SchInfoEntity e : dt.schlist) {
			if (e.isExpertType()) {
				// The limit arrives as a string, so a non-numeric value throws
				// NumberFormatException.
				return Integer.parseInt(e.getTimeEntity(0).limit);
			}
		}
		return -1;
	}

	private static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
		// getNextStartedActivity removes the intent it returns, so a second call for the same
		// launch gets null and the assertNotNull fails.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from, i);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		// The activity is built from the captured intent, so its extras arrive. visible() attaches
		// the window, which the isShown() check in byText needs.
		T a = Robolectric.buildActivity(cls, i).setup().visible().get();
		TestSupport.settle();
		return a;
	}

	private static View byText(View v, String text) {
		// Depth-first search for the first shown TextView whose text equals the string exactly. A
		// matching label that is hidden or gone is skipped.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
			return v;
		}
		// The instanceof check sits in the loop condition, so a leaf view that does not match ends
		// the search at once.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = byText(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	private static void tapDialog(int id) throws Exception {
		// getLatestDialog returns null when no dialog was shown, and the call then throws
		// NullPointerException.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		TestSupport.settle();
	}

	private static String dialogText() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString().trim();
	}

	/** The JS bridge call a cashier page makes; returns the page's last loaded url (the reply). */
	private static String page(FYBrowserActivity cashier, String action, String data) throws Exception {
		// Builds the message the page's script would send: the action, a fixed hospitalId, the
		// logged-in user id and the raw data literal. It calls nativeCalled by reflection on the
		// object registered as "njfy" and returns the last URL loaded into the WebView as the
		// app's answer.
		WebView web = webView(cashier.getWindow().getDecorView());
		Object njfy = shadowOf(web).getJavascriptInterface("njfy");
		njfy.getClass().getMethod("nativeCalled", String.class).invoke(njfy,
				"{actionType:'" + action + "',hospitalId:'1',uid:'" + UserInfo.getUserID(cashier) + "',data:" + data + "}");
		TestSupport.settle();
		return shadowOf(web).getLastLoadedUrl();
	}

	private static WebView webView(View v) {
		// Returns v as soon as v is a WebView. Otherwise it searches the children depth-first and
		// returns the first WebView it finds, or null.
		for (int i = 0; !(v instanceof WebView) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			WebView w = webView(((ViewGroup) v).getChildAt(i));
			if (w != null) {
				return w;
			}
		}
		return v instanceof WebView ? (WebView) v : null;
	}

	/** The page (0 current, 1 history) of an orders screen, after its load. */
	private static View page(AppointMyOrdersActivity a, int i) throws Exception {
		// Selects the tab first, then picks the fragment whose "isHistory" argument is true for
		// index 1 and false for any other index. It returns null when no fragment matches.
		a.viewpager.setCurrentItem(i);
		TestSupport.settle();
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f.getArguments().getBoolean("isHistory") == (i == 1)) {
				return f.getView();
			}
		}
		return null;
	}

	/** Row r of page i's list. */
	private static View row(AppointMyOrdersActivity a, int i, int r) throws Exception {
		RecyclerView rv = (RecyclerView) page(a, i).findViewById(R.id.recycler_view);
		// The list is measured and laid out at a fixed 1080 by 6000 pixels so that the adapter
		// binds its rows. Without a layout pass, findViewHolderForAdapterPosition finds nothing.
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 6000);
		// r is an adapter position. The tests read the first order of the current page at position
		// 1 and the first record of the history page at 0.
		return rv.findViewHolderForAdapterPosition(r).itemView;
	}

	private static String lab(View row, int id) {
		// Reads the right-hand text of a labelled item: first the child with the given id, then
		// its lab_right_tv.
		return ((TextView) row.findViewById(id).findViewById(R.id.lab_right_tv)).getText().toString();
	}

	/** Home tile 当天挂号 -> 产科 -> 张敏's morning slot: the confirm screen. */
	private static AppointDayConfirmActivity confirm(HomeActivity home) throws Exception {
		home.findViewById(R.id.channel1).performClick();
		AppointDptListActivity dpts = next(home, AppointDptListActivity.class);
		byText(dpts.getWindow().getDecorView(), "产科").performClick();
		AppointDayTimeListActivity day = next(dpts, AppointDayTimeListActivity.class);
		// The department row must show only its afternoon label, and the first doctor only one
		// hour item. These checks fix the schedule that the tests book against.
		assertEquals("下午有号", ((TextView) day.comHourItem1.findViewById(R.id.date_tv)).getText().toString());
		assertEquals(View.GONE, day.comHourItem2.getVisibility());
		View doc = day.docsLl.getChildAt(0);
		assertEquals("张敏", ((TextView) doc.findViewById(R.id.dpt_name_tv)).getText().toString());
		assertEquals(View.GONE, doc.findViewById(R.id.hour_item2).getVisibility());
		// The first hour item of the first doctor is the morning slot that amLeft counts through
		// time entry 0.
		doc.findViewById(R.id.hour_item1).performClick();
		return next(day, AppointDayConfirmActivity.class);
	}

	@Test
	public void job25_registerForTodayOpensTheCashierAndStaysUnpaid() throws Exception {
		HomeActivity home = TestSupport.patient("13900000251", "王丽", "D251");
		// The count is read before booking so that the last assertion can show that one place was
		// taken even though payment was abandoned.
		int left = amLeft(home);
		AppointDayConfirmActivity cfm = confirm(home);
		assertEquals("专家门诊", cfm.typeBli.getContent());
		assertEquals("当日 上午", cfm.timeBli.getContent());
		assertEquals("D251", cfm.medIdBli.getContent());
		cfm.orderTv.performClick();
		TestSupport.settle();
		// The confirm dialog only has to contain some text. Its wording is not checked.
		assertTrue(dialogText(), dialogText().length() > 0);
		tapDialog(R.id.ok_tv);

		FYBrowserActivity cashier = next(cfm, FYBrowserActivity.class);
		assertTrue(cashier.getIntent().getStringExtra("visit_url").contains("njfy/pay/SecPayMainRegistration.html"));
		// The payment parameters returned to the page must name today's registration, the doctor
		// and card D251.
		String answer = page(cashier, "getPaymentParms", "{}");
		assertTrue(answer, answer.contains("today") && answer.contains("张敏") && answer.contains("D251"));
		// A failed payment-back closes the cashier and starts nothing from the confirm screen, yet
		// the place stays taken because the registration remains unpaid.
		page(cashier, "paymentStateChange", "{paymentStateType:'paymentBack',isPaymentSuccess:false}");
		assertTrue(cashier.isFinishing());
		assertNull(shadowOf(cfm).getNextStartedActivity());
		assertEquals(left - 1, amLeft(home));
	}

	@Test
	public void registrationNeedsAMedicalCardTheHospitalKnows() throws Exception {
		AppointDayConfirmActivity cfm = confirm(TestSupport.patient("13900000252", "王丽", null));
		// Without a card, the confirm screen shows its error page with the prompt to add one.
		assertNotNull(byText(cfm.errorPage, "当日挂号需要就诊卡信息，请添加！"));
		// No settle follows the click, so the missing-card toast must appear directly from it.
		cfm.orderTv.performClick();
		assertEquals("缺少就诊卡信息，请检查！！", ShadowToast.getTextOfLatestToast());

		cfm = confirm(TestSupport.patient("13900000253", "王丽", "D253"));
		// The card is marked deleted on the server after the confirm screen has loaded, so the
		// order call itself must fail and show the not-found toast.
		TestSupport.card.isdel = 1;
		cfm.orderTv.performClick();
		TestSupport.settle();
		assertEquals("未找到该就诊卡对应的病人信息", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(cfm).getNextStartedActivity());
	}

	@Test
	public void addingACardStopsWhenTheDefaultPatientIsNoLongerAMember() throws Exception {
		HomeActivity home = TestSupport.patient("13900000254", "王丽", null);
		AppointDayConfirmActivity cfm = confirm(home);
		// Deletes every member of the user on the server while the confirm screen still holds the
		// old default patient. Adding a card must then leave no dialog showing and start no
		// screen.
		for (HospitalServer.Member m : TestSupport.server.membersOf(TestSupport.server.users.get("13900000254").uid)) {
			m.isdel = 1;
		}
		byText(cfm.errorPage, "添加就诊卡").performClick();
		TestSupport.settle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(cfm).getNextStartedActivity());
	}

	/** Opens the self centre's entry id (my appointments or my registrations). */
	private static <T extends Activity> T fromSelfCentre(HomeActivity home, int id, Class<T> cls) throws Exception {
		// Tab 3 is the self centre. The entry is looked up in the whole activity after the tab
		// switch.
		home.tabLayout.getTabAt(3).select();
		TestSupport.settle();
		home.findViewById(id).performClick();
		return next(home, cls);
	}

	private static int leftTomorrow(Activity act) throws Exception {
		// Reads the 0102 department's schedule for tomorrow's date and returns its leftnum.
		return ((AppointDepSchListDT) call(act, APIType.AppointSchDepList, APIManager.getAppointDocListMap(act, "0102", tomorrow()), AppointDepSchListDT.class)).leftnum;
	}

	private static String tomorrow() {
		// Formats the day after the current date as yyyy-MM-dd in the default time zone. The same
		// string is sent to the server and compared against the list's date label.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, 1);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	@Test
	public void job26_myAppointmentsPayOpensTheCashierAndCancelFreesTheSlot() throws Exception {
		HomeActivity home = TestSupport.patient("13900000261", "王丽", "D261");
		int left = leftTomorrow(home);
		// Books the first time entry of tomorrow's schedule straight through the API, bypassing
		// the screens, so the orders screen starts with one unpaid appointment.
		AppointDepSchListDT.TimeEntity t = ((AppointDepSchListDT) call(home, APIType.AppointSchDepList, APIManager.getAppointDocListMap(home, "0102", tomorrow()), AppointDepSchListDT.class)).timelist.get(0);
		call(home, APIType.AppointAdd, APIManager.getAppointAddMap(home, t.schid, t.starttime), AppointResultDT.class);
		assertEquals(left - 1, leftTomorrow(home));

		AppointMyOrdersActivity orders = fromSelfCentre(home, R.id.my_order_bli, AppointMyOrdersActivity.class);
		assertEquals("当前预约", orders.tabs.getTabAt(0).getText().toString());
		View row = row(orders, 0, 1);
		assertEquals("待支付", ((TextView) row.findViewById(R.id.status_tv)).getText().toString());
		// The row's date label must begin with tomorrow's date.
		assertTrue(lab(row, R.id.comLab3).startsWith(tomorrow()));
		row.findViewById(R.id.payment_tv).performClick();
		TestSupport.settle();
		tapDialog(R.id.ok_tv);
		FYBrowserActivity cashier = next(orders, FYBrowserActivity.class);
		// An appointment pays on a different cashier page (SecPayMain) from a same-day
		// registration (SecPayMainRegistration).
		assertTrue(cashier.getIntent().getStringExtra("visit_url").contains("njfy/pay/SecPayMain.html"));

		// The same row is clicked again after the cashier was built. next() only builds the new
		// activity, so the orders screen stays live.
		row.findViewById(R.id.cancel_tv).performClick();
		assertEquals("您确定要取消您的预约吗?", dialogText());
		tapDialog(R.id.ok_tv);
		assertEquals("预约取消成功!", ShadowToast.getTextOfLatestToast());
		// Cancelling frees the place: tomorrow's leftnum returns to its starting value.
		assertEquals(left, leftTomorrow(home));
		assertNotNull(byText(page(orders, 0), "当前没有预约记录，赶快去预约吧！"));
		((MaterialRefreshLayout) page(orders, 1).findViewById(R.id.material_refresh)).autoRefresh();
		// The history page is refreshed by hand first, so that the cancelled appointment is listed
		// there.
		View his = row(orders, 1, 0);
		assertEquals("被取消", ((TextView) his.findViewById(R.id.status_tv)).getText().toString());
	}

	@Test
	public void job27_myRegistrationsPaidByTheTestThenCancelledFreeTheSlot() throws Exception {
		HomeActivity home = TestSupport.patient("13900000271", "王丽", "D271");
		int left = amLeft(home);
		AppointDayConfirmActivity cfm = confirm(home);
		cfm.orderTv.performClick();
		TestSupport.settle();
		// Cancelling the dialog instead of paying takes the app back to home, which then opens the
		// registrations list.
		tapDialog(R.id.cancel_tv);
		HomeActivity back = next(cfm, HomeActivity.class);
		AppointMyDayOrdersActivity orders = next(back, AppointMyDayOrdersActivity.class);
		assertEquals("历史挂号", orders.tabs.getTabAt(1).getText().toString());
		View row = row(orders, 0, 1);
		assertEquals("待支付", ((TextView) row.findViewById(R.id.status_tv)).getText().toString());
		assertEquals("产科", lab(row, R.id.comLab1));

		row.findViewById(R.id.payment_tv).performClick();
		TestSupport.settle();
		tapDialog(R.id.ok_tv);
		FYBrowserActivity cashier = next(orders, FYBrowserActivity.class);
		// The order bound to the row is read through Utils.getViewData to get its clinic number.
		String clinicno = com.tool.utils.Utils.getViewData(row, AppointDayOrderListDT.AppointOrderEntity.class).clinicno;
		assertTrue(page(cashier, "getPaymentParms", "{}").contains(clinicno));
		// The cashier script does not run, so the test marks the order paid on the server itself
		// before reporting success.
		assertTrue(TestSupport.server.markPaid(clinicno));
		page(cashier, "paymentStateChange", "{paymentStateType:'paymentBack',isPaymentSuccess:true}");
		// The row is fetched again after the successful payment-back, so the checks see the
		// reloaded list.
		row = row(orders, 0, 1);
		assertEquals("已完成", ((TextView) row.findViewById(R.id.status_tv)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.payment_tv).getVisibility());

		row.findViewById(R.id.cancel_tv).performClick();
		assertEquals("您确定要取消您的挂号吗?", dialogText());
		tapDialog(R.id.ok_tv);
		assertEquals("挂号取消成功!", ShadowToast.getTextOfLatestToast());
		// Cancelling even a paid registration returns the morning count to its starting value.
		assertEquals(left, amLeft(home));
		assertNotNull(byText(page(orders, 0), "当前没有挂号记录，赶快去挂号吧！"));
		((MaterialRefreshLayout) page(orders, 1).findViewById(R.id.material_refresh)).autoRefresh();
		View his = row(orders, 1, 0);
		assertEquals("已退号", ((TextView) his.findViewById(R.id.status_tv)).getText().toString());
	}
}
