/*
 * Drives the card-transfer application and its follow-up screens under Robolectric against the
 * server that TestSupport starts once for the class. Each flow test registers its own mobile
 * through home(), so the applications on the shared server stay apart. job40 changes an
 * application's state with setZhuankaState and checks which result screen the home tile then
 * opens. Navigation is followed by hand: tap clicks and settles, and next takes the start recorded
 * by one activity, checks its class and builds that activity. receiveResult hands a finished
 * screen's result to the screen that started it. pick feeds a generated PNG through
 * PicSelectActivity's request for a picture, and pickRow chooses a row in the open selector.
 */
package com.jalranix.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.DptListDT;
import com.jalranix.foryou.data.ZKDetailDT;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.PageLoader;
import com.ui.BaseListItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/** Jobs 39-43: card transfer (apply, follow), its by-intent screens, referral and screening, the duty roster. */
@RunWith(RobolectricTestRunner.class)
public class ZhuankaTest {

	/**
	 * A single server serves all the tests here and is stopped after the last one.
	 */
	@BeforeClass
	public static void up() throws Exception {
		TestSupport.startServer();
	}

	@AfterClass
	public static void down() {
		TestSupport.server.stop();
	}

	@Test
	public void job39_applyFromTheHomeTile() throws Exception {
		HomeActivity home = home("13900000391");
		// With no application sent yet, tile 7 is expected to start step 1. Once an application
		// exists, the same tile starts the waiting screen, as the second tap shows.
		tap(home, R.id.channel7);
		ZhuankaStep1Activity step1 = next(home, ZhuankaStep1Activity.class);
		fillStep1(step1);
		tap(step1, R.id.yysw_bli);
		// yysw_bli opens a selector, and pickRow(1) takes its second row. Step 1 refuses to go on
		// without this choice, as the step-1 test shows by its toast.
		pickRow(1);
		tap(step1, R.id.next_tv);
		ZhuankaStep2Activity step2 = next(step1, ZhuankaStep2Activity.class);
		// Each of the nine slots gets a picture, which is why the waiting screen later holds 9
		// uploaded pictures.
		for (int id : new int[]{R.id.upload1, R.id.upload2, R.id.upload3, R.id.upload4, R.id.upload5, R.id.upload6, R.id.upload7, R.id.id_upload1, R.id.id_upload2}) {
			pick(step2, step2.findViewById(id).findViewById(R.id.select_view));
		}
		tap(step2, R.id.zhuanka_tv);
		TestSupport.waitFor(step2::isFinishing);
		// Activities built one by one are not linked, so step 2's result is handed to step 1 by
		// hand. receiveResult matches step 2's intent against the starts step 1 made for a result,
		// and step 1 is expected to finish on it.
		shadowOf(step1).receiveResult(step2.getIntent(), shadowOf(step2).getResultCode(), null);
		assertTrue(step1.isFinishing());

		tap(home, R.id.channel7);
		ZhuankaResultWaitActivity wait = next(home, ZhuankaResultWaitActivity.class);
		// The status text is a fixed line, a newline and the time of the application, so the time
		// is matched by pattern.
		assertTrue(text(wait, R.id.status_con_tv).matches("正在审核中...\n申请时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals("王小红", ((BaseListItem) wait.findViewById(R.id.name_ici)).getContent());
		assertEquals("1次", ((BaseListItem) wait.findViewById(R.id.pfc_times_ici)).getContent());
		assertEquals(9, BaseDT.readObjFromIntent(wait.getIntent(), ZKDetailDT.class).entity.getUploadPics().size());
	}

	@Test
	public void job40_waitingCancelledPassedRefused() throws Exception {
		HomeActivity home = home("13900000402");
		submit(home);
		tap(home, R.id.channel7);
		ZhuankaResultWaitActivity wait = next(home, ZhuankaResultWaitActivity.class);
		// apply_tv on the waiting screen opens a confirming dialog, and its ok_tv cancels the
		// application. After that the tile starts step 1 again.
		tap(wait, R.id.apply_tv);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
		TestSupport.waitFor(wait::isFinishing);
		assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
		tap(home, R.id.channel7);
		next(home, ZhuankaStep1Activity.class);

		// A new application is sent straight through the API, so the state changes below have one
		// to act on.
		submit(home);
		// State 1 is expected to open the success screen. State 2, given with its reason, is
		// expected to open the failed screen.
		assertTrue(TestSupport.server.setZhuankaState("13900000402", 1, ""));
		tap(home, R.id.channel7);
		ZhuankaResultSuccessActivity passed = next(home, ZhuankaResultSuccessActivity.class);
		assertEquals("上午", ((BaseListItem) passed.findViewById(R.id.info_time_bli)).getContent());
		// The verify code is checked only for being six digits, not for its value.
		assertTrue(((BaseListItem) passed.findViewById(R.id.info_verify_bli)).getContent().matches("\\d{6}"));
		// The empty remark given with state 1 is expected to hide the remark row.
		assertEquals(View.GONE, passed.findViewById(R.id.info_remark).getVisibility());
		tap(passed, R.id.lc_pic_iv);
		assertEquals(ImagesViewActivity.class.getName(), shadowOf(passed).getNextStartedActivity().getComponent().getClassName());

		assertTrue(TestSupport.server.setZhuankaState("13900000402", 2, "手册照片不清晰"));
		tap(home, R.id.channel7);
		ZhuankaResultFailedActivity refused = next(home, ZhuankaResultFailedActivity.class);
		assertEquals("审核未通过...\n手册照片不清晰", text(refused, R.id.reason_tv));
		tap(refused, R.id.apply_tv);
		// The refused screen starts step 1 for a result. Answering RESULT_OK is expected to make
		// the refused screen finish.
		Intent again = shadowOf(refused).getNextStartedActivityForResult().intent;
		assertEquals(ZhuankaStep1Activity.class.getName(), again.getComponent().getClassName());
		shadowOf(refused).receiveResult(again, Activity.RESULT_OK, null);
		assertTrue(refused.isFinishing());
	}

	@Test
	public void step1ChecksEachFieldAndStep2NeedsThePictures() throws Exception {
		// Step 1 is built directly rather than through the tile; home is used only for the login
		// and as step 2's context.
		HomeActivity home = home("13900000393");
		ZhuankaStep1Activity step1 = Robolectric.buildActivity(ZhuankaStep1Activity.class).setup().get();
		tap(step1, R.id.next_tv);
		// With nothing filled in, the name is checked first, and its error is set on the item's
		// EditText.
		assertEquals("请输入姓名", input(step1, R.id.name_ici).getError().toString());
		fillStep1(step1);
		// This ID number differs from fillStep1's only in its last character. This one is expected
		// to be rejected and fillStep1's to be accepted.
		input(step1, R.id.id_card_ici).setText("110105199003071230");
		tap(step1, R.id.next_tv);
		assertEquals("请输入正确的身份证号", input(step1, R.id.id_card_ici).getError().toString());
		input(step1, R.id.id_card_ici).setText("110105199003071239");
		input(step1, R.id.pfc_times_ici).setText("11");
		tap(step1, R.id.next_tv);
		// 11 is outside the 0 to 10 range the message names, and 1 passes.
		assertEquals("剖宫产次数应在0到10之间", input(step1, R.id.pfc_times_ici).getError().toString());
		input(step1, R.id.pfc_times_ici).setText("1");
		tap(step1, R.id.next_tv);
		assertEquals("请选择是否预约三维", ShadowToast.getTextOfLatestToast());
		// A missing choice stops at a toast, and no activity is started.
		assertEquals(null, shadowOf(step1).getNextStartedActivity());

		HashMap<String, String> params = new HashMap<>();
		params.put("username", "王小红");
		// Step 2 is built from its own getIntent with a map that holds only the username.
		ZhuankaStep2Activity step2 = Robolectric.buildActivity(ZhuankaStep2Activity.class,
				ZhuankaStep2Activity.getIntent(home, params)).setup().get();
		tap(step2, R.id.zhuanka_tv);
		assertEquals("请上传孕妇保健手册照片", ShadowToast.getTextOfLatestToast());
		// upload1 alone satisfies the handbook-photo check, so the next missing item reported is
		// the pair of ID card photos.
		pick(step2, step2.findViewById(R.id.upload1).findViewById(R.id.select_view));
		tap(step2, R.id.zhuanka_tv);
		assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void job41_progressAndCorrectionByIntent() throws Exception {
		// The type extra is read from the intent; "success" is expected to show the booking
		// message.
		Intent it = new Intent(RuntimeEnvironment.getApplication(), ZhuankaCheckingActivity.class).putExtra("type", "success");
		ZhuankaCheckingActivity checking = Robolectric.buildActivity(ZhuankaCheckingActivity.class, it).setup().get();
		assertEquals("预约成功,请在在20-24周期间来院转卡!", text(checking, R.id.upload_tv));

		// Built with no extras. Its upload button first asks for a picture; once one is picked, it
		// reports success and finishes.
		ZhuankaModifyActivity modify = Robolectric.buildActivity(ZhuankaModifyActivity.class).setup().get();
		tap(modify, R.id.upload_tv);
		assertEquals("请先选择图片!", ShadowToast.getTextOfLatestToast());
		pick(modify, modify.findViewById(R.id.photo_iv));
		tap(modify, R.id.upload_tv);
		assertEquals("图片上传成功!", ShadowToast.getTextOfLatestToast());
		assertTrue(modify.isFinishing());
	}

	@Test
	public void job42_referralAndScreeningByIntent() throws Exception {
		// The sample person's ID number comes with the login.
		TestSupport.login(Robolectric.buildActivity(HomeActivity.class).setup().get(), "13800138000");
		// id_card_bli is expected to show the ID number that came with the login just made.
		ZhuanyuanApplyActivity referral = Robolectric.buildActivity(ZhuanyuanApplyActivity.class).setup().get();
		assertEquals("32010619900101122X", ((BaseListItem) referral.findViewById(R.id.id_card_bli)).getContent());
		tap(referral, R.id.cur_hsp_bli);
		assertEquals("请选择转出医院", text(popup(), R.id.title_tv));
		// Row 1 of the hospital selector is expected to become the hospital the item shows.
		pickRow(1);
		assertEquals("南京市玄武医院", ((BaseListItem) referral.findViewById(R.id.cur_hsp_bli)).getContent());
		tap(referral, R.id.more_tv);
		next(referral, ZhuanyuanProcessActivity.class);
		ZhuanyuanResultActivity status = Robolectric.buildActivity(ZhuanyuanResultActivity.class).setup().get();
		tap(status, R.id.apply_tv);
		next(status, ZhuanyuanProcessActivity.class);

		ShaichaApplyActivity screening = Robolectric.buildActivity(ShaichaApplyActivity.class).setup().get();
		tap(screening, R.id.apply_iv);
		// Applying for screening finishes the apply screen, and the result screen it started is
		// then opened.
		assertTrue(screening.isFinishing());
		ShaichaResultActivity result = next(screening, ShaichaResultActivity.class);
		assertEquals("南京市妇幼保健院", ((BaseListItem) result.findViewById(R.id.to_hsp_bli)).getContent());
		tap(result, R.id.apply_tv);
		next(result, ZhuanyuanProcessActivity.class);
	}

	@Test
	public void job43_dutyRosterByWeekdayWithDepartmentFilter() throws Exception {
		// Gson parses through a lenient reader, so the unquoted names and single quotes here are
		// accepted. The two departments reach DutyActivity through the intent.
		DptListDT dpts = new com.google.gson.Gson().fromJson("{resultlist:[{departmentName:'妇科',departmentNO:'0101'},"
				+ "{departmentName:'产科',departmentNO:'0102'}]}", DptListDT.class);
		Intent it = new Intent(RuntimeEnvironment.getApplication(), DutyActivity.class);
		BaseDT.addToIntentExtr(it, dpts);
		DutyActivity duty = Robolectric.buildActivity(DutyActivity.class, it).setup().get();
		// stickyList is read as a field of the activity, not looked up by id.
		StickyListHeadersAdapter roster = duty.stickyList.getAdapter();
		assertEquals(7, roster.getCount());
		// Seven roster entries are expected, and the header of position 2 reads Tuesday, full day.
		assertEquals("星期二全天", text(roster.getHeaderView(2, null, duty.stickyList), R.id.lab_tv));
		tap(duty, R.id.filter_tv);
		// Row 1 of the filter selector is expected to set the filter to 产科, the second of the two
		// departments passed in.
		pickRow(1);
		assertEquals("专家门诊表:产科", text(duty, R.id.filter_tv));
	}

	// ---- the person's part ----

	private static HomeActivity home(String mobile) throws Exception {
		// Settling after the login lets home's loads answer for the new person before the test
		// taps anything.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TestSupport.registerAndLogin(home, mobile);
		TestSupport.settle();
		return home;
	}

	/**
	 * These values pass every step-1 check that the step-1 test makes, so only the yysw choice is
	 * left to make.
	 */
	private static void fillStep1(Activity step1) {
		input(step1, R.id.name_ici).setText("王小红");
		input(step1, R.id.id_card_ici).setText("110105199003071239");
		input(step1, R.id.pfc_times_ici).setText("1");
		input(step1, R.id.ydfm_times_ici).setText("0");
		input(step1, R.id.tel1_ici).setText("13900000391");
		input(step1, R.id.tel2_ici).setText("13900000392");
	}

	/** An application sent as step 2 sends it, with two pictures. */
	private static void submit(Activity act) throws Exception {
		// The uid and hospital come from the app's own map. The answer is waited for but not
		// checked.
		HashMap<String, String> p = APIManager.getUidAndHospitalMap(act);
		p.put("username", "李华");
		p.put("cardno", "320102199001010029");
		p.put("pgccount", "0");
		p.put("ydfwcount", "1");
		p.put("bookimgurl1", "njfy/img/doc1.png");
		p.put("idimgurl1", "njfy/img/doc2.png");
		final BaseDT[] answer = new BaseDT[1];
		new PageLoader(act, APIType.ZhuanKaApply, p, BaseDT.class).setCallBack((code, dt) -> answer[0] = dt).startBackgroundLoad();
		TestSupport.waitFor(() -> answer[0] != null);
	}

	private static EditText input(Activity act, int itemId) {
		// Each item is a compound view whose text field has the id input_et.
		return (EditText) act.findViewById(itemId).findViewById(R.id.input_et);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity act, int id) {
		// The search starts at the decor view, so views outside the content area are found too.
		return text(act.getWindow().getDecorView(), id);
	}

	private static void tap(Activity act, int id) throws Exception {
		act.findViewById(id).performClick();
		// Every tap settles, so the loads it started answer before the next step.
		TestSupport.settle();
	}

	private static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Takes the oldest start recorded by from that has not yet been taken. If from started
		// nothing, i is null and the test fails with a NullPointerException. The new activity is
		// set up but not made visible.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** Taps a picture slot and answers the gallery's pick with a small picture. */
	private static void pick(Activity screen, View slot) throws Exception {
		// Writes a 40 x 30 PNG to the same cache file on each call, replacing the previous one.
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		slot.performClick();
		// The slot is expected to open PicSelectActivity, which asks another activity for a
		// picture. The test answers that request with RESULT_OK and the file's URI.
		PicSelectActivity picker = next(screen, PicSelectActivity.class);
		Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
		shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		TestSupport.settle();
	}

	/** The open selector: a dialog, else the latest popup. */
	private static View popup() {
		Dialog d = ShadowDialog.getLatestDialog();
		// A dismissed dialog can still be the latest dialog, hence the isShowing check. With no
		// showing dialog and no popup at all, the second branch throws a NullPointerException.
		if (d != null && d.isShowing()) {
			return d.getWindow().getDecorView();
		}
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private static void pickRow(int row) throws Exception {
		RecyclerView rv = (RecyclerView) popup().findViewById(R.id.recycler_view);
		// The width is fixed at 480 and the height may grow to 800, so the list lays out its rows
		// and creates holders for them. A row lying beyond 800 px has no holder, and the click
		// fails.
		rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
		rv.layout(0, 0, 480, rv.getMeasuredHeight());
		rv.findViewHolderForAdapterPosition(row).itemView.performClick();
		TestSupport.settle();
	}
}
