/*
 * Drives the report, prenatal-record, message, waiting-queue and remaining-number screens under
 * Robolectric against the HospitalServer that TestSupport starts once for the class and stops
 * afterwards. Each test checks counts, texts, toasts and which activity a tap starts. Tests that
 * need a patient call loginWithPatient: it registers a new mobile, writes a member and its medical
 * card straight into the server's lists, and waits for the app to reload its default entity. Each
 * new screen is built from the intent that the last tap recorded (next) and is left to finish its
 * loads (open). Lists are read through row, which lays a RecyclerView out so that its holders
 * exist.
 */
package com.jalranix.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.fragment.ReportJCListFragment;
import com.jalranix.foryou.fragment.ReportJYListFragment;
import com.jalranix.stubserver.HospitalServer;
import com.google.gson.JsonObject;
import com.ui.refresh.MaterialRefreshLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 35-38: reports, the prenatal record and message list by intent, department queues, remaining numbers. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
	/**
	 * Bumped before use in each loginWithPatient, so successive calls register distinct mobiles.
	 * The first gives 1000 + 1 = 1001, which makes "13800001001", and the next makes
	 * "13800001002".
	 */
	private static int seq;

	/**
	 * One server serves every test here, so any data a test changes on it must be put back, as
	 * job37 does in its finally.
	 */
	@BeforeClass
	public static void start() throws Exception {
		TestSupport.startServer();
	}

	@AfterClass
	public static void stop() {
		TestSupport.server.stop();
	}

	/** Logs a new person in whose default patient 李丽 has card M8001. */
	private Activity loginWithPatient() throws Exception {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		UserInfo.setUserInfo(null);
		String mobile = "1380000" + (1000 + ++seq);
		TestSupport.registerAndLogin(act, mobile);
		// The member goes straight into the server's list, tied by uid to the user just
		// registered. iscurr 1 is the same value TestSupport.patient sets on the member it makes
		// the default patient.
		HospitalServer.Member m = new HospitalServer.Member();
		m.id = TestSupport.server.nextId();
		m.uid = TestSupport.server.users.get(mobile).uid;
		m.username = "李丽";
		m.sex = "1";
		m.iscurr = 1;
		TestSupport.server.members.add(m);
		HospitalServer.Card c = new HospitalServer.Card();
		c.id = TestSupport.server.nextId();
		// fid holds the member's id, and that is what ties this card to the member above.
		c.fid = m.id;
		c.medicalcard = "M8001";
		c.iscurr = 1;
		TestSupport.server.cards.add(c);
		final boolean[] done = new boolean[1];
		// The app learns of the new member and card only on this reload. The callback sets
		// done[0], which is kept in an array so that the lambda can write to it. waitFor gives up
		// after 200 rounds without failing, so a reload that never answers shows up later as a
		// failed assertion rather than here.
		UserInfo.getUserInfo(act).reloadDefaultEntity(act, (t, dt) -> done[0] = true, true, true);
		TestSupport.waitFor(() -> done[0]);
		return act;
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
		// visible() attaches the window so that clicks and layout work. settle then idles the main
		// looper long enough for the loads the new screen started to answer before the test reads
		// it.
		T a = Robolectric.buildActivity(cls, intent).setup().visible().get();
		TestSupport.settle();
		return a;
	}

	private static Intent next() {
		// Returns the oldest activity start that Robolectric recorded and that has not yet been
		// taken, or null when none is queued. Each call consumes the start it returns.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static View row(RecyclerView rv, int i) {
		// A RecyclerView creates its holders during layout, so the list is first measured and laid
		// out at a fixed 1080 x 4000. Without this, or for a position beyond what fits in 4000 px,
		// findViewHolderForAdapterPosition gives null and itemView throws a NullPointerException.
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 4000);
		return rv.findViewHolderForAdapterPosition(i).itemView;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Picks the nth fragment of cls in the manager's list order. nth-- == 0 compares before it
	 * decrements, so nth 0 takes the first match and nth 1 the second. When fewer fragments match,
	 * it gives null.
	 */
	private static RecyclerView list(ReportHomeActivity home, Class<? extends Fragment> cls, int nth) {
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (cls.isInstance(f) && nth-- == 0) {
				return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
			}
		}
		return null;
	}

	@Test
	public void job35_labAndExamReports() throws Exception {
		Activity act = loginWithPatient();
		// Channel 5 is the home tile expected to start ReportHomeActivity; next() takes that start
		// once settle has run.
		open(HomeActivity.class, new Intent(act, HomeActivity.class)).findViewById(R.id.channel5).performClick();
		TestSupport.settle();
		ReportHomeActivity home = open(ReportHomeActivity.class, next());
		TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
		assertEquals(3, tabs.getTabCount());
		assertEquals("超声", tabs.getTabAt(1).getText().toString());

		RecyclerView lab = list(home, ReportJYListFragment.class, 0);
		assertEquals(2, lab.getAdapter().getItemCount());
		assertEquals("样本: 全血", text(row(lab, 0), R.id.sample_tv));
		row(lab, 0).performClick();
		ReportDetailActivity detail = open(ReportDetailActivity.class, next());
		ViewGroup table = (ViewGroup) detail.findViewById(R.id.more_waiting_ll);
		// The four children of the result table are checked by index. For example, 98 lies below
		// the 125-350 shown beside it and carries ↓.
		assertEquals(4, table.getChildCount());
		assertEquals("11.2↑", text(table.getChildAt(1), R.id.amount_tv));
		assertEquals("125-350", text(table.getChildAt(3), R.id.price_tv));
		assertEquals("98↓", text(table.getChildAt(3), R.id.amount_tv));
		assertEquals("姓名: 李丽", text(detail.getWindow().getDecorView(), R.id.name_tv));

		// The home activity stays alive under the detail screens, so its lab list can still be
		// clicked for the second report.
		row(lab, 1).performClick();
		table = (ViewGroup) open(ReportDetailActivity.class, next()).findViewById(R.id.more_waiting_ll);
		assertEquals(4, table.getChildCount());
		assertEquals("敏感", text(table.getChildAt(3), R.id.lab4_tv));

		// Settling after the tab is selected lets that tab's fragment load before its list is
		// read.
		tabs.getTabAt(2).select();
		TestSupport.settle();
		// Index 1 asks for the second ReportJCListFragment in the manager, which is the list the
		// test reads after selecting the third tab.
		RecyclerView exam = list(home, ReportJCListFragment.class, 1);
		assertEquals("胸部正位片", text(row(exam, 0), R.id.name_tv));
		row(exam, 0).performClick();
		ReportDetailBCActivity bc = open(ReportDetailBCActivity.class, next());
		assertEquals("双肺纹理清晰。", text(bc.getWindow().getDecorView(), R.id.con_tv));
		assertEquals("心肺膈未见异常。", text(bc.getWindow().getDecorView(), R.id.result_tv));
	}

	@Test
	public void job36_prenatalRecordAndMessagesByIntent() throws Exception {
		Activity act = loginWithPatient();
		// The account extra chooses the record shown; with 2, the title is expected to name the
		// second visit.
		ReportChanjianActivity cj = open(ReportChanjianActivity.class,
				new Intent(act, ReportChanjianActivity.class).putExtra("account", 2));
		assertEquals("第二次产检基本信息", cj.getSupportActionBar().getTitle().toString());
		assertEquals("李丽", text(cj.findViewById(R.id.base1_bli), R.id.content_tv));

		MessageListActivity msg = open(MessageListActivity.class, new Intent(act, MessageListActivity.class));
		RecyclerView rows = msg.findViewById(R.id.recycler_view);
		assertEquals(1, rows.getAdapter().getItemCount());
		assertEquals("血常规", ((TextView) rows.getChildAt(0).findViewById(R.id.con_tv)).getText().toString());
		// The date is checked by pattern rather than by value: a date and time with a trailing
		// ".0" after the seconds.
		assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.date_tv)).getText().toString()
				.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.0"));
	}

	@Test
	public void job37_departmentQueuesDoctorQueueAndCardCopy() throws Exception {
		// Nobody logs in for this test; openDebugMode is set on a bare activity before home is
		// opened.
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		UserInfo.openDebugMode(act);
		open(HomeActivity.class, new Intent(act, HomeActivity.class)).findViewById(R.id.more_iv).performClick();
		WaitingDptListActivity dpt = open(WaitingDptListActivity.class, next());
		RecyclerView rv = (RecyclerView) dpt.findViewById(R.id.recycler_view);
		assertEquals(3, rv.getAdapter().getItemCount());
		assertEquals("12号(1诊室)", text(row(rv, 0), R.id.cur_patient));

		row(rv, 2).findViewById(R.id.root_ll).performClick();
		TestSupport.settle();
		// Row 2 is a department with nobody waiting. The tap only raises a toast, and
		// assertNull(next()) proves that no screen was started.
		assertEquals("当前无候诊！", ShadowToast.getTextOfLatestToast());
		assertNull(next());

		row(rv, 0).findViewById(R.id.root_ll).performClick();
		TestSupport.settle();
		WaitingQueueListActivity queue = open(WaitingQueueListActivity.class, next());
		RecyclerView q = (RecyclerView) queue.findViewById(R.id.recycler_view);
		assertEquals(4, q.getAdapter().getItemCount());
		assertEquals("1234567890456", text(row(q, 2), R.id.queue_time));
		assertEquals("完成就诊", text(row(q, 2), R.id.status_tv));
		row(q, 0).findViewById(R.id.root_ll).performClick();
		ClipboardManager cm = (ClipboardManager) queue.getSystemService(Context.CLIPBOARD_SERVICE);
		// Tapping a queue row is expected to put that patient's number on the clipboard; row 0
		// gives P1001.
		assertEquals("P1001", cm.getPrimaryClip().getItemAt(0).getText().toString());

		// The queue moves on at the hospital; a pull-to-refresh shows it.
		JsonObject first = TestSupport.server.data("queues", "patients").getAsJsonArray().get(0).getAsJsonObject();
		// The server's queue data is edited in place. Blanking QueSeri on the first patient is
		// expected to drop that patient from the refreshed list, so 4 rows become 3.
		first.addProperty("QueSeri", "");
		try {
			((MaterialRefreshLayout) queue.findViewById(R.id.material_refresh)).autoRefresh();
			TestSupport.settle();
			assertEquals(3, q.getAdapter().getItemCount());
		} finally {
			// Runs whatever the assertion does, putting "12" back for the class's other tests that
			// share this server.
			first.addProperty("QueSeri", "12");
		}
	}

	@Test
	public void job38_remainingNumbersToday() throws Exception {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		WaitingRemainActivity remain = open(WaitingRemainActivity.class, new Intent(act, WaitingRemainActivity.class));
		RecyclerView rv = (RecyclerView) remain.findViewById(R.id.recycler_view);
		// 张敏 (产科) sees patients every morning, the first 产科 row on any day the test runs.
		View first = null;
		// Scans rows until one is named 产科. The loop has no bound, so if no row has that name,
		// row() reaches a position with no holder and the test fails with a NullPointerException.
		for (int i = 0; first == null; i++) {
			first = text(row(rv, i), R.id.name_tv).equals("产科") ? row(rv, i) : null;
		}
		assertEquals("专家门诊", text(first, R.id.doc_lab));
		assertEquals("张敏 上午", text(first, R.id.doc_name));
		assertEquals("12", text(first, R.id.remain_count));
		// The last adapter position is expected to be the general clinic, whose doc_name holds
		// only the session and no doctor.
		View general = row(rv, rv.getAdapter().getItemCount() - 1);
		assertEquals("普通门诊", text(general, R.id.doc_lab));
		assertEquals("上午", text(general, R.id.doc_name));
	}
}
