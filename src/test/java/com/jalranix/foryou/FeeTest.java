/*
 * Exercises outpatient fee orders and their payment, the current inpatient stay, today's charges,
 * a stay's daily costs with a deposit top-up, and past stays, all against the shared hospital
 * server. Some screens are reached by tapping home tiles; others are built directly with the
 * extras they read. The private helpers at the end find a tab's list by its "isPaid" argument,
 * count its orders without the header, lay a list out so that its rows exist, and act as the
 * cashier page's script by calling the app's "njfy" interface.
 */
package com.jalranix.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.fragment.MZJFOrdersFragment;
import com.jalranix.stubserver.HospitalServer;
import com.ui.BaseListItem;
import com.ui.refresh.RecyclerHeaderAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 30-34: outpatient fees and paying them, inpatient costs, today's charges, daily costs, past stays. */
@RunWith(RobolectricTestRunner.class)
public class FeeTest {

	/**
	 * A stay in the JSON shape read from the "DaysCostDTR" extra. The two days total 1380.5 +
	 * 1880.0 = 3260.5, which is totcost, and the balance is the deposit minus that total: 5000.0 −
	 * 3260.5 = 1739.5.
	 */
	private static final String STAY = "{id:'ZY0001',prepaycost:'5000.0',freecost:'1739.5',totcost:'3260.5',resultlist:["
			+ "{inhospitalfeeid:'ZY0001',operdates:'2024-03-01',totcost:1380.5},{inhospitalfeeid:'ZY0001',operdates:'2024-03-02',totcost:1880.0}]}";

	@BeforeClass
	public static void up() throws Exception {
		TestSupport.startServer();
	}

	@AfterClass
	public static void down() {
		TestSupport.server.stop();
	}

	@Test
	public void job30_unpaidAndPaidOrdersWithTheirFeeItems() throws Exception {
		HomeActivity home = TestSupport.patient("13900000301", "张敏", "C301");
		// The second order is marked paid before the list opens, so the unpaid tab has one order
		// and the paid tab has at least that one.
		TestSupport.server.markPaid("MZC301-2");
		tap(home, R.id.channel4);
		MZJFOrdersListActivity list = next(home, MZJFOrdersListActivity.class);
		// orders() leaves out the header, so the count is 1, while the order itself sits at row 1.
		assertEquals(1, orders(list, 0));
		View order = row(tab(list, 0), 1);
		assertEquals("MZC301-1", labR(order, R.id.comLab2));
		assertEquals("100.00", labR(order, R.id.comLab6));
		tap(order.findViewById(R.id.detail_tv));
		MZJFOrderDetailActivity detail = next(list, MZJFOrderDetailActivity.class);
		ViewGroup items = detail.findViewById(R.id.unpaid_items_ll);
		assertEquals(3, items.getChildCount());
		assertEquals("妇科B超", text(items.getChildAt(2), R.id.name_tv));

		// The tab is switched through the pager and settled so that the paid fragment has loaded
		// before its row 0 is read.
		list.viewpager.setCurrentItem(1);
		TestSupport.settle();
		View paid = row(tab(list, 1), 0);
		assertEquals("儿科", labR(paid, R.id.comLab3));
		assertEquals(View.GONE, paid.findViewById(R.id.payment_tv).getVisibility());
		tap(paid.findViewById(R.id.detail_tv));
		detail = next(list, MZJFOrderDetailActivity.class);
		View row = ((ViewGroup) detail.findViewById(R.id.paid_items_ll)).getChildAt(1);
		// Quantity, pay type and invoice number are the fields checked on the paid-items list.
		assertEquals("2 盒", text(row, R.id.amount_tv));
		assertEquals("APP", text(row, R.id.pay_type_tv));
		assertEquals("FP3012", text(row, R.id.invoice_no_tv));
	}

	@Test
	public void job30_payOpensTheCashierAndOnlyAMarkedOrderMovesToPaid() throws Exception {
		HomeActivity home = TestSupport.patient("13900000302", "张敏", "C302");
		tap(home, R.id.channel4);
		MZJFOrdersListActivity list = next(home, MZJFOrdersListActivity.class);
		tap(row(tab(list, 0), 1).findViewById(R.id.payment_tv));
		// Pay first asks for confirmation. The ok button in that dialog opens the clinic cashier
		// page.
		assertEquals("即将进入门诊缴费支付，确定继续？", text(ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).trim());
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
		FYBrowserActivity cashier = next(list, FYBrowserActivity.class);
		assertTrue(cashier.getIntent().getStringExtra("visit_url").contains("njfy/pay/SecPayMainClinic.html"));
		String answer = page(cashier, "getPaymentParms", "{}");
		assertTrue(answer, answer.contains("MZC302-1") && answer.contains("100.00"));

		// A failed payment-back closes the cashier, and both orders stay on the unpaid tab.
		page(cashier, "paymentStateChange", "{paymentStateType:'paymentBack',isPaymentSuccess:false}");
		assertTrue(cashier.isFinishing());
		assertEquals(2, orders(list, 0));

		tap(row(tab(list, 0), 1).findViewById(R.id.payment_tv));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
		cashier = next(list, FYBrowserActivity.class);
		// The order moves only once the server has marked it paid and a successful payment-back
		// arrives. The unpaid count then drops to 1, and the order heads the paid tab.
		assertTrue(TestSupport.server.markPaid("MZC302-1"));
		page(cashier, "paymentStateChange", "{paymentStateType:'paymentBack',isPaymentSuccess:true}");
		assertEquals(1, orders(list, 0));
		list.viewpager.setCurrentItem(1);
		TestSupport.settle();
		assertEquals("MZC302-1", labR(row(tab(list, 1), 0), R.id.comLab2));
	}

	@Test
	public void job31_currentStayWithItsCostsAndBalance() throws Exception {
		HomeActivity home = TestSupport.patient("13900000311", "张敏", "C311");
		tap(home, R.id.channel6);
		ZhuYuanQDActivity zy = next(home, ZhuYuanQDActivity.class);
		// Position 0 is not the stay, so the stay is read at position 1.
		View stay = row(zy.recyclerView, 1);
		assertEquals("住院号（ZY0001）", text(stay, R.id.lab_tv));
		assertEquals("张敏", ((BaseListItem) stay.findViewById(R.id.item1)).getContent());
		// Money is shown with thousands separators and two decimals: 5000.0 becomes 5,000.00 元.
		assertEquals("5,000.00 元", ((BaseListItem) stay.findViewById(R.id.item9)).getContent());
		assertEquals("1,739.50 元", ((BaseListItem) stay.findViewById(R.id.item10)).getContent());
	}

	@Test
	public void job32_todaysChargesByIntent() throws Exception {
		Activity act = TestSupport.patient("13900000321", "张敏", "C321");
		TestSupport.server.markPaid("MZC321-1");
		// Built without extras for the logged-in patient. With MZC321-1 paid, the paid section
		// totals 100.00 in two rows, and the paying section shows its error page.
		OutpatientPayActivity pay = Robolectric.buildActivity(OutpatientPayActivity.class).setup().get();
		TestSupport.settle();
		assertEquals("总金额：100.00 元", text(pay.findViewById(R.id.payed_tot_tv)));
		assertEquals(2, ((ViewGroup) pay.findViewById(R.id.payed_ll)).getChildCount());
		assertEquals(View.VISIBLE, pay.findViewById(R.id.paying_error_page).getVisibility());

		Intent i = new Intent(act, OutpatientCartActivity.class).putExtra("type", "cart");
		OutpatientCartActivity cart = Robolectric.buildActivity(OutpatientCartActivity.class, i).setup().get();
		tap(cart.findViewById(R.id.order_tv));
		// Ordering from the cart starts the next screen with type "payed".
		assertEquals("payed", shadowOf(cart).getNextStartedActivity().getStringExtra("type"));
	}

	@Test
	public void job33_dailyCostsOfAStayByIntentThenOneDayAndTheDeposit() throws Exception {
		Activity act = TestSupport.patient("13900000331", "张敏", "C331");
		Intent i = new Intent(act, DaysCostBindActivity.class).putExtra("DaysCostDTR", STAY);
		DaysCostBindActivity bind = Robolectric.buildActivity(DaysCostBindActivity.class, i).setup().get();
		tap(bind.findViewById(R.id.bind_tv));
		DaysCostActivity days = next(bind, DaysCostActivity.class);
		// The balance appears as the raw value 1739.5 plus the unit, unlike the two-decimal format
		// of the stay list.
		assertEquals("1739.5元", text(days.findViewById(R.id.balance_tv)));
		ViewGroup rows = days.findViewById(R.id.more_waiting_ll);
		assertEquals(2, rows.getChildCount());
		// Tapping the second day row opens that day's items.
		tap(rows.getChildAt(1).findViewById(R.id.root_ll));
		OneDayCostActivity day = next(days, OneDayCostActivity.class);
		ViewGroup items = day.findViewById(R.id.more_waiting_ll);
		assertEquals(4, items.getChildCount());
		assertEquals("剖宫产手术", text(items.getChildAt(3), R.id.name_tv));

		// reload_tv opens the top-up screen. Picking amount3 must deselect amount2.
		tap(days.findViewById(R.id.reload_tv));
		DaysPayActivity pay = next(days, DaysPayActivity.class);
		tap(pay.findViewById(R.id.amount3_tv));
		assertTrue(pay.findViewById(R.id.amount3_tv).isSelected() && !pay.findViewById(R.id.amount2_tv).isSelected());
		// Paying shows a result dialog. It is kept so that the empty-stay case below can show that
		// a new dialog was opened.
		tap(pay.findViewById(R.id.pay_iv));
		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals("充值结果", text(result.findViewById(R.id.title_tv)));

		// No cost entries yet: the deposit still shows and can be paid.
		i = new Intent(act, DaysPayActivity.class).putExtra("DaysCostDTR", "{\"prepaycost\":\"2000\",\"freecost\":\"2000\",\"totcost\":\"0\",\"resultlist\":[]}");
		// With an empty resultlist, the deposit still reads 2000元 and paying opens another dialog.
		pay = Robolectric.buildActivity(DaysPayActivity.class, i).setup().get();
		assertEquals("2000元", text(pay.findViewById(R.id.prepay_bli), R.id.content_tv));
		tap(pay.findViewById(R.id.pay_iv));
		assertNotSame(result, ShadowDialog.getLatestDialog());
	}

	@Test
	public void job34_pastStaysThenTheirDaysThenOneDay() throws Exception {
		TestSupport.patient("13900000341", "张敏", "C341");
		// Built directly for the logged-in patient. The first past stay opens two days, and the
		// second day opens its items.
		ExpenseHisActivity his = Robolectric.buildActivity(ExpenseHisActivity.class).setup().get();
		TestSupport.settle();
		assertEquals("产科住院", text(row(his.recyclerView, 0), R.id.name_tv));
		tap(row(his.recyclerView, 0));
		ExpenseHisDaysActivity days = next(his, ExpenseHisDaysActivity.class);
		assertEquals(2, days.recyclerView.getAdapter().getItemCount());
		tap(row(days.recyclerView, 1));
		OneDayCostActivity day = next(days, OneDayCostActivity.class);
		assertEquals("2023-06-02", text(day.findViewById(R.id.date_tv)));
		assertEquals(4, ((ViewGroup) day.findViewById(R.id.more_waiting_ll)).getChildCount());
	}

	@Test
	public void withoutACardTheListsSayWhyAndTheStayListShowsItsEmptyPage() throws Exception {
		HomeActivity home = TestSupport.patient("13900000351", "张敏", null);
		tap(home, R.id.channel4);
		MZJFOrdersListActivity list = next(home, MZJFOrdersListActivity.class);
		// With no card, opening the fee list shows the bind-a-card toast, and the unpaid tab lists
		// nothing.
		assertEquals("未查询到挂号信息，请先绑定就诊卡", ShadowToast.getTextOfLatestToast());
		assertEquals(0, orders(list, 0));
		tap(home, R.id.channel6);
		ZhuYuanQDActivity zy = next(home, ZhuYuanQDActivity.class);
		assertNotNull("empty page", zy.findViewById(R.id.error_con_tv));
	}

	@Test
	public void anOrderPaidElsewhereOpensNoUnpaidDetail() throws Exception {
		HomeActivity home = TestSupport.patient("13900000361", "张敏", "C361");
		tap(home, R.id.channel4);
		MZJFOrdersListActivity list = next(home, MZJFOrdersListActivity.class);
		// The order is marked paid after the list has loaded, so the list still shows it. Asking
		// for its detail then toasts that no fee detail was found and starts no screen.
		TestSupport.server.markPaid("MZC361-1");
		tap(row(tab(list, 0), 1).findViewById(R.id.detail_tv));
		assertEquals("未查询到费用明细", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	// ---- the person's part ----

	/** The list of one tab (0 unpaid, 1 paid). */
	private static RecyclerView tab(MZJFOrdersListActivity list, int paid) {
		for (Fragment f : list.getSupportFragmentManager().getFragments()) {
			// The tab whose "isPaid" argument equals paid == 1 is chosen, so 1 means the paid tab
			// and any other value the unpaid tab.
			if (f.getArguments().getBoolean("isPaid") == (paid == 1)) {
				return f.getView().findViewById(R.id.recycler_view);
			}
		}
		throw new AssertionError("no tab " + paid);
	}

	/** How many orders a tab lists (its notice header aside). */
	private static int orders(MZJFOrdersListActivity list, int paid) {
		// The count comes from the adapter's getItemCountC, not getItemCount.
		return ((RecyclerHeaderAdapter) tab(list, paid).getAdapter()).getItemCountC();
	}

	/** The cashier page's script calling the app (its JS does not run here); returns what the app answered it. */
	private static String page(FYBrowserActivity cashier, String action, String data) throws Exception {
		// The WebView is searched for under the fy_browser view, not from the decor view.
		WebView web = firstWebView(cashier.findViewById(R.id.fy_browser));
		Object njfy = shadowOf(web).getJavascriptInterface("njfy");
		java.lang.reflect.Method m = njfy.getClass().getMethod("nativeCalled", String.class);
		// setAccessible lets the reflective call go through even when the interface class is not
		// public.
		m.setAccessible(true);
		m.invoke(njfy, "{actionType:'" + action + "',hospitalId:'1',uid:'" + UserInfo.getUserID(cashier) + "',data:" + data + "}");
		TestSupport.settle();
		return shadowOf(web).getLastLoadedUrl();
	}

	/** Row r of a list, laid out first (nothing draws the screen here). */
	private static View row(RecyclerView rv, int r) {
		// A fixed 1080 by 6000 layout makes the list bind its rows, since nothing draws the
		// screen.
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 6000);
		return rv.findViewHolderForAdapterPosition(r).itemView;
	}

	private static WebView firstWebView(View v) {
		// Depth-first: v itself is returned when it is a WebView, otherwise the first WebView
		// found among its children, or null.
		if (v instanceof WebView) {
			return (WebView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				WebView w = firstWebView(((ViewGroup) v).getChildAt(i));
				if (w != null) {
					return w;
				}
			}
		}
		return null;
	}

	private static String labR(View row, int labId) {
		// Reads the lab_right_tv inside the labelled child labId of a row.
		return text(row.findViewById(labId), R.id.lab_right_tv);
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	private static String text(View root, int id) {
		return text(root.findViewById(id));
	}

	private static void tap(Activity act, int id) throws Exception {
		tap(act.findViewById(id));
	}

	private static void tap(View v) throws Exception {
		// Each tap is followed by settle, so that the assertions after it see what the click led
		// to.
		v.performClick();
		TestSupport.settle();
	}

	private static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
		// There is no null check here, so when nothing was started, i is null and getComponent
		// throws NullPointerException.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		// Unlike the builder in DayRegTest, this one does not call visible(), so isShown() checks
		// do not apply here.
		T a = Robolectric.buildActivity(cls, i).setup().get();
		TestSupport.settle();
		return a;
	}
}
