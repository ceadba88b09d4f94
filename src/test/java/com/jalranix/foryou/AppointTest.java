/*
 * Books appointments end to end under Robolectric against the shared stub server, mixing screen
 * taps with direct API calls made through PageLoader. Each test logs in a fresh user whose number
 * comes from a counter, and addPatient seeds a family member with a card through the same API the
 * app uses. Screens are driven by finding views by their shown text or by walking the view tree
 * for clickable slot items. Each started activity is built from the intent its parent recorded.
 * Remaining counts read through call before and after a booking show its effect on the server.
 */
package com.jalranix.foryou;

import static com.jalranix.foryou.TestSupport.settle;
import static com.jalranix.foryou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalranix.foryou.data.AccountMemberListDT;
import com.jalranix.foryou.data.AppointCfmDT;
import com.jalranix.foryou.data.AppointDepSchListDT;
import com.jalranix.foryou.data.AppointDptListDT;
import com.jalranix.foryou.data.AppointResultDT;
import com.jalranix.foryou.data.AppointWeekDocListDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.ui.AppointTimeHourItem;
import com.jalranix.foryou.ui.AppointWeekLineItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.PageLoader;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.lang.reflect.Method;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 22-24: booking an advance appointment, from a department's week and a doctor's page; departments and doctors. */
@RunWith(RobolectricTestRunner.class)
public class AppointTest {
	/**
	 * Counts tests across the class so each logs in a distinct user; the first gets "1390000" +
	 * "0001", that is 13900000001.
	 */
	private static int n;
	/**
	 * The logged-in host activity, used as the context for API calls and as the starter in
	 * timeList.
	 */
	private Activity act;

	@BeforeClass
	public static void startServer() throws Exception {
		TestSupport.startServer();
	}

	@AfterClass
	public static void stopServer() {
		TestSupport.server.stop();
	}

	@Before
	public void setUp() throws Exception {
		// A fresh activity per test, so started intents never carry over between tests.
		act = Robolectric.buildActivity(Activity.class).setup().get();
		TestSupport.registerAndLogin(act, "1390000" + String.format("%04d", ++n));
	}

	/**
	 * Runs one API request through PageLoader in the background, then blocks in waitFor until the
	 * callback has stored a result. The one-element array lets the lambda write the reply.
	 */
	private BaseDT call(APIType type, HashMap<String, String> params, Class<? extends BaseDT> c) throws Exception {
		final BaseDT[] answer = new BaseDT[1];
		new PageLoader(act, type, params, c).setCallBack((code, dt) -> answer[0] = dt).startBackgroundLoad();
		waitFor(() -> answer[0] != null);
		return answer[0];
	}

	/** Adds a family member with a medical card; the first one becomes the default patient. */
	private void addPatient() throws Exception {
		// The member, the list read and the card are all sent as the logged-in user of this
		// hospital. The card goes to the first listed member, who is the one just added, since
		// each test starts with a fresh user.
		HashMap<String, String> m = APIManager.getUidAndHospitalMap(act);
		m.put("username", "张三");
		m.put("cardno", "110101199001011234");
		m.put("cardtype", "1");
		m.put("mobileno", "13900000001");
		m.put("sex", "1");
		m.put("birthday", "1990-01-01");
		call(APIType.AccountAdd, m, BaseDT.class);
		AccountMemberListDT members = (AccountMemberListDT) call(APIType.AccountMemberList, APIManager.getUidAndHospitalMap(act), AccountMemberListDT.class);
		HashMap<String, String> c = APIManager.getMedCardsMap(act, members.entityList.get(0).id);
		c.put("medicalcardtype", "1");
		c.put("medicalcard", "M0001");
		call(APIType.AccountMedCardAdd, c, BaseDT.class);
		UserInfo.needUpdateDefEntity(act);
	}

	/**
	 * Checks that an intent was started and that it targets the expected class before building it,
	 * so a wrong screen fails with a clear message.
	 */
	private static <T extends Activity> T open(Intent intent, Class<T> c) throws Exception {
		assertNotNull("nothing started", intent);
		assertEquals(c.getName(), intent.getComponent().getClassName());
		T a = Robolectric.buildActivity(c, intent).setup().get();
		settle();
		return a;
	}

	/** Taps v and lets the main looper run, as ButterKnife takes one click per frame. */
	private static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Depth-first search returning the first shown TextView whose text equals the given string.
	 * contentEquals compares any CharSequence, including styled text, and isShown skips views in
	 * hidden parents.
	 */
	private static View byText(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = byText(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	private static void tap(View root, String text) {
		View v = byText(root, text);
		assertNotNull("no view shows " + text, v);
		click(v);
	}

	/**
	 * Only shown hour items with a click listener are collected; items without one are not treated
	 * as bookable.
	 */
	private static void slots(View v, List<AppointTimeHourItem> out) {
		if (v instanceof AppointTimeHourItem && v.isShown() && v.hasOnClickListeners()) {
			out.add((AppointTimeHourItem) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				slots(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** The first bookable slot under v. */
	private static View slot(View v) {
		// Order follows the view tree, so the first slot is the earliest in layout order.
		List<AppointTimeHourItem> l = new ArrayList<AppointTimeHourItem>();
		slots(v, l);
		assertTrue("no bookable slot", l.size() > 0);
		return l.get(0);
	}

	/** Taps the list row (or card) that shows text. */
	private static void tapRow(Activity a, String text) {
		View v = byText(a.getWindow().getDecorView(), text);
		assertNotNull("no row shows " + text, v);
		// Climbs from the matched text view until reaching a RecyclerView's direct child, the row,
		// or a view with its own click listener, so the click lands where the list handles it.
		while (!(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		click(v);
	}

	/** AppointTimeListActivity of the department named depname, started as the department grid starts it. */
	private AppointTimeListActivity timeList(String depname) throws Exception {
		// Loads the department list for the "1" argument and starts the time list for every
		// department with a matching name. Only the first started intent is opened, and if none
		// matches, open fails on the null intent.
		AppointDptListDT dt = (AppointDptListDT) call(APIType.AppointDptList, APIManager.getAppointDepListMap(act, "1"), AppointDptListDT.class);
		for (AppointDptListDT.TypeListEntity t : dt.typeList) {
			for (AppointDptListDT.DepListEntity d : t.depList) {
				if (d.depname.equals(depname)) {
					AppointTimeListActivity.startActivity(act, dt, d);
				}
			}
		}
		return open(next(act), AppointTimeListActivity.class);
	}

	private int leftOfDepartment(String depId, String date) throws Exception {
		// Reads the remaining count the server reports for the department on that date; job22
		// compares it before and after booking.
		return ((AppointDepSchListDT) call(APIType.AppointSchDepList, APIManager.getAppointDocListMap(act, depId, date), AppointDepSchListDT.class)).leftnum;
	}

	private static String day(int after) {
		// Offsets today by the given number of days, so day(1) is tomorrow in yyyy-MM-dd.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, after);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** Job 22: department grid -> a day's slots -> confirm for the default patient -> result with the verification code. */
	@Test
	public void job22_bookAdvanceAppointment() throws Exception {
		// A patient must exist first, or the confirm page refuses to order.
		addPatient();
		Intent in = new Intent(act, AppointDptListActivity.class).putExtra("isTodayAppointType", false);
		AppointDptListActivity list = Robolectric.buildActivity(AppointDptListActivity.class, in).setup().get();
		settle();
		// This department is refused with a toast, and nothing is started.
		tap(list.getWindow().getDecorView(), "计划生育科");
		assertEquals("当前科室暂不支持线上预约，请到医院预约挂号。", ShadowToast.getTextOfLatestToast());
		assertNull(next(list));
		tap(list.getWindow().getDecorView(), "妇科");
		AppointTimeListActivity times = open(next(list), AppointTimeListActivity.class);
		click(times.findViewById(R.id.tuesdayTV));
		settle();
		// Taken before the slot is booked, so a single booking must lower it by exactly one.
		int before = leftOfDepartment("0101", day(1));
		click(slot(times.findViewById(R.id.common_item)));
		AppointConfirmActivity cfm = open(next(times), AppointConfirmActivity.class);
		click(cfm.findViewById(R.id.order_tv));
		settle();
		Intent result = next(cfm);
		AppointResultDT dt = BaseDT.readObjFromIntent(result, AppointResultDT.class);
		AppointResultActivity res = open(result, AppointResultActivity.class);
		// The result text must end with the verification code the server put in the result object.
		assertTrue(((TextView) res.findViewById(R.id.result_con)).getText().toString().endsWith(dt.verifycode));
		assertEquals(before - 1, leftOfDepartment("0101", day(1)));
	}

	/** Job 23: the department's week ("普通号" in the week view) and a doctor's page each lead to the confirm page. */
	@Test
	public void job23_bookFromDepartmentWeekAndDoctorPage() throws Exception {
		// Both paths start from the paediatrics time list. The week view must send type 10 with
		// tomorrow as start date, and the doctor's page type 20 with the doctor's name.
		AppointTimeListActivity times = timeList("儿科");
		click(times.findViewById(R.id.common_bli));
		AppointDepWeekActivity week = open(next(times), AppointDepWeekActivity.class);
		click(slot(week.findViewById(R.id.recycler_view)));
		// The confirm data is read from the started intent, so the confirm page itself is never
		// opened here.
		AppointCfmDT cfm = BaseDT.readObjFromIntent(next(week), AppointCfmDT.class);
		assertEquals(10, cfm.type);
		assertEquals(day(1), cfm.startDate);
		tapRow(times, "陈伟");
		DocHomeActivity doc = open(next(times), DocHomeActivity.class);
		assertTrue(doc.findViewById(R.id.time_table).isShown());
		click(slot(doc.findViewById(R.id.doc_appoints_ll)));
		cfm = BaseDT.readObjFromIntent(next(doc), AppointCfmDT.class);
		assertEquals(20, cfm.type);
		assertEquals("陈伟", cfm.docName);
	}

	/** Job 24: departments -> a department's doctors -> a doctor's page; the search finds a doctor by name and by pinyin. */
	@Test
	public void job24_departmentsAndDoctors() throws Exception {
		// The department list leads to the doctor list and then the doctor's page, which must
		// carry doctor D004.
		KSYS_DptListActivity dpts = Robolectric.buildActivity(KSYS_DptListActivity.class).setup().get();
		settle();
		tapRow(dpts, "儿科");
		KSYS_DocListActivity docs = open(next(dpts), KSYS_DocListActivity.class);
		tapRow(docs, "陈伟");
		assertEquals("D004", BaseDT.readObjFromIntent(open(next(docs), DocHomeActivity.class).getIntent(), AppointWeekDocListDT.DocListEntity.class).id);
		MaterialSearchView search = dpts.findViewById(R.id.search_view);
		for (String q : new String[]{"王芳", "wangfang"}) {
			// Submitting the query starts the doctor's page right away, and next pops each started
			// intent, so both searches are checked in turn.
			search.setQuery(q, true);
			assertEquals("D001", BaseDT.readObjFromIntent(next(dpts), AppointWeekDocListDT.DocListEntity.class).id);
		}
	}

	/** A slot booked to its capacity is refused; booking without a patient is stopped before the server. */
	@Test
	public void fullSlotRefusedAndPatientRequired() throws Exception {
		// The first order, with no patient, must be stopped by a toast.
		AppointTimeListActivity times = timeList("妇科");
		click(times.findViewById(R.id.tuesdayTV));
		settle();
		click(slot(times.findViewById(R.id.common_item)));
		AppointConfirmActivity cfm = open(next(times), AppointConfirmActivity.class);
		click(cfm.findViewById(R.id.order_tv));
		assertEquals("缺少就诊人信息，请检查！！", ShadowToast.getTextOfLatestToast());
		addPatient();
		AppointCfmDT dt = BaseDT.readObjFromIntent(cfm.getIntent(), AppointCfmDT.class);
		// Per the asserts, five direct bookings fill the slot, so reopening the same confirm
		// intent must be refused as full and start nothing.
		for (int i = 0; i < 5; i++) {
			call(APIType.AppointAdd, APIManager.getAppointAddMap(act, dt.schid, dt.startTime), AppointResultDT.class);
		}
		// A fresh confirm page from the same intent loads the patient added since the first one
		// opened.
		cfm = open(cfm.getIntent(), AppointConfirmActivity.class);
		click(cfm.findViewById(R.id.order_tv));
		settle();
		assertEquals("该时段已约满，请选择其他时段", ShadowToast.getTextOfLatestToast());
		assertNull(next(cfm));
	}

	/** The day line: a tap on the row itself changes nothing, the calendar picks a day; the dialog switches the department. */
	@Test
	public void dayLineCalendarAndDepartmentSwitch() throws Exception {
		// A tap on the day row only leaves the select-all state on. The calendar sets the chosen
		// day six days out, and that date also becomes the tag of the Thursday cell. The add
		// button's dialog switches the department shown in the toolbar.
		AppointTimeListActivity times = timeList("妇科");
		AppointWeekLineItem line = times.findViewById(R.id.weekLine);
		click(line.findViewById(R.id.rootLl));
		assertTrue(line.isSelectAll());
		click(line.findViewById(R.id.more_iv));
		String day = day(6);
		dayView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), day).performClick();
		settle();
		assertEquals(day, line.getSelectDate());
		assertEquals(day, line.findViewById(R.id.thursdayTV).getTag());
		click(times.findViewById(R.id.add_tv));
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "产科");
		settle();
		assertEquals("产科", ((Toolbar) times.findViewById(R.id.toolbar)).getTitle().toString());
	}

	/** The calendar's cell of date (yyyy-MM-dd). */
	private static View dayView(View v, String date) throws Exception {
		// The calendar's cell class is matched by simple name and its getDate is called
		// reflectively. Only an enabled cell of the wanted date is returned, so a disabled date
		// yields null.
		if (v.getClass().getSimpleName().equals("DayView")) {
			Method m = v.getClass().getMethod("getDate");
			m.setAccessible(true);
			Date d = ((CalendarDay) m.invoke(v)).getDate();
			return new SimpleDateFormat("yyyy-MM-dd").format(d).equals(date) && v.isEnabled() ? v : null;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = dayView(((ViewGroup) v).getChildAt(i), date);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}
}
