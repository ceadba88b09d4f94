/*
 * Uses library classes the way the app does, inside a Robolectric Activity. InputCommonItem checks
 * put values into a parameter map only when the input is valid. BaseDT stores a login and reads it
 * back. MaterialRefreshLayout asks a RecyclerHeaderAdapter for pages on refresh and at the end of
 * the list. FYApplication.loadBitmap fetches a PNG from a local HttpServer into an ImageView. Each
 * test builds its own Activity and views.
 */
package com.jalranix.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.InputSet;
import com.jalranix.foryou.data.UserLoginDT;
import com.selnerel.loader.ImageWorker;
import com.sun.net.httpserver.HttpServer;
import com.tool.utils.IDCardTool;
import com.tool.utils.PreferencesUtil;
import com.ui.InputCommonItem;
import com.ui.InputDT;
import com.ui.refresh.MaterialRefreshLayout;
import com.ui.refresh.RecyclerHeaderAdapter;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The library layer as the app's screens and data classes use it. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	/**
	 * Builds a detached input item of the given InputSet field type, with the text already
	 * entered.
	 */
	private InputCommonItem field(Activity act, int idt, String text) {
		return new InputCommonItem(act, null).setContent(InputSet.getIDT(idt), text);
	}

	/**
	 * Gives null when the item's EditText has no error set.
	 */
	private String error(InputCommonItem item) {
		CharSequence e = ((EditText) item.findViewById(com.tool.utils.R.id.input_et)).getError();
		return e == null ? null : e.toString();
	}

	/** AccountAddActivity's name, phone and ID fields, then its IDCardTool step. */
	@Test
	public void accountFieldsRefuseEmptyBadPhoneAndBadIdNumber() {
		Activity act = Robolectric.setupActivity(Activity.class);
		HashMap<String, String> params = new HashMap<>();
		InputCommonItem name = field(act, InputSet.Name, "");
		// A failed check returns false, sets the error text on the field and adds nothing, as the
		// isEmpty assert below confirms.
		assertFalse(name.addToMapAddCheck(params));
		assertEquals("请输入姓名", error(name));
		InputCommonItem tel = field(act, InputSet.TelNumber, "");
		assertFalse(tel.addToMapAddCheck(params));
		assertEquals("请输入手机号码", error(tel));
		tel = field(act, InputSet.TelNumber, "1380013");
		assertFalse(tel.addToMapAddCheck(params));
		assertEquals("手机号码格式不正确", error(tel));
		// This number differs from the accepted one further down only in its last character.
		InputCommonItem id = field(act, InputSet.IDCardNumber, "110105194912310021");
		assertFalse(id.addToMapAddCheck(params));
		assertEquals("请输入正确的身份证号", error(id));
		assertTrue(params.isEmpty());

		// Accepted values are added under the keys mobileno and cardno.
		assertTrue(field(act, InputSet.TelNumber, "13800138000").addToMapAddCheck(params));
		id = field(act, InputSet.IDCardNumber, "11010519491231002X");
		assertTrue(id.addToMapAddCheck(params));
		assertEquals("13800138000", params.get("mobileno"));
		assertEquals("11010519491231002X", params.get("cardno"));
		// IDCardTool reads the birth date and gender from the accepted number, and the Sex field
		// maps that gender to select key 1.
		IDCardTool card = IDCardTool.validateIDCard(id.getInputContent());
		assertEquals("1949-12-31", card.getBirthDate());
		InputDT sex = InputSet.getIDT(InputSet.Sex);
		assertEquals("1", sex.getSelectKey(card.getGender()));
	}

	/** A login kept through BaseDT's encrypted SharedPreferences store. */
	@Test
	public void loginSurvivesEncryptedStorage() {
		Activity act = Robolectric.setupActivity(Activity.class);
		// Nothing is stored yet, so the read gives null.
		assertNull(BaseDT.readObjFromSP(act, UserLoginDT.class));
		UserLoginDT login = new UserLoginDT();
		login.user_token = "tok-123";
		login.result = new UserLoginDT.UserLoginEntity();
		login.result.mobileno = "13800138000";
		BaseDT.saveToSP(act, login);
		// The raw stored string must exist but must not contain the phone number, so the login is
		// not kept as plain JSON.
		String stored = PreferencesUtil.loadJSON(act, UserLoginDT.class, "");
		assertFalse(stored.isEmpty());
		assertFalse(stored.contains("13800138000"));
		UserLoginDT back = BaseDT.readObjFromSP(act, UserLoginDT.class);
		assertEquals("tok-123", back.user_token);
		assertEquals("13800138000", back.result.mobileno);
	}

	/**
	 * Has 30 fixed rows, each 100 px high, and records every page index the refresh layout asks
	 * for, in order.
	 */
	static class PageAdapter extends RecyclerHeaderAdapter {
		final List<Integer> pages = new ArrayList<>();
		MaterialRefreshLayout layout;

		@Override
		public RecyclerViewHolder onCreateViewHolderC(ViewGroup parent, int viewType) {
			View v = new View(parent.getContext());
			v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
			return new RecyclerViewHolder(v, null, null);
		}

		@Override
		public void onBindViewHolderC(RecyclerViewHolder holder, int postion) {
		}

		@Override
		public int getItemCountC() {
			return 30;
		}

		@Override
		public void loadPage(int index) {
			// As the list screens do: store the page, end the matching indicator.
			pages.add(index);
			// Page 1 is a refresh and any other page a load-more, so the indicator that matches
			// the request is ended.
			pageIndex = index;
			if (index == 1) layout.finishRefresh();
			else layout.finishRefreshLoadMore();
		}
	}

	/**
	 * Sends one touch at x 50 and the given y, then recycles the event.
	 */
	private void touch(View v, int action, float y) {
		MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** fragment_mr_recycler_list with a RecyclerHeaderAdapter as listener: autoRefresh, pull, end of list. */
	@Test
	public void refreshAndLoadMoreReachTheAdapter() {
		Activity act = Robolectric.setupActivity(Activity.class);
		act.setContentView(R.layout.fragment_mr_recycler_list);
		MaterialRefreshLayout layout = act.findViewById(R.id.material_refresh);
		RecyclerView list = act.findViewById(R.id.recycler_view);
		PageAdapter adapter = new PageAdapter();
		adapter.layout = layout;
		list.setLayoutManager(new LinearLayoutManager(act));
		list.setAdapter(adapter);
		layout.setMaterialRefreshListener(adapter);
		layout.setLoadMore(true);
		// autoRefresh asks for page 1 through posted work, so the looper must idle before pages
		// holds [1].
		layout.autoRefresh();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[1]", adapter.pages.toString());

		// A released downward drag from y 10 to 300 asks for page 1 again.
		touch(layout, MotionEvent.ACTION_DOWN, 10);
		touch(layout, MotionEvent.ACTION_MOVE, 100);
		touch(layout, MotionEvent.ACTION_MOVE, 300);
		touch(layout, MotionEvent.ACTION_UP, 300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[1, 1]", adapter.pages.toString());

		// With 30 rows of 100 px the list can scroll. Scrolling to the bottom asks for page 2 with
		// no looper idle in between.
		assertTrue(layout.canChildScrollDown());
		list.scrollBy(0, 100000);
		assertFalse(layout.canChildScrollDown());
		assertEquals("[1, 1, 2]", adapter.pages.toString());

		// With load-more off, leaving the bottom and coming back asks for no page, so the count
		// stays 3.
		layout.setLoadMore(false);
		list.scrollBy(0, -200);
		list.scrollBy(0, 200);
		assertEquals(3, adapter.pages.size());
	}

	/** FYApplication.loadBitmap shows a PNG served on loopback in the ImageView. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void loadBitmapShowsPictureFromLoopback() throws Exception {
		// The server returns this 4 by 3 red PNG for every path. Port 0 makes it bind to any free
		// loopback port.
		Bitmap src = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		src.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		src.compress(Bitmap.CompressFormat.PNG, 100, png);
		final byte[] body = png.toByteArray();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
		try {
			Activity act = Robolectric.setupActivity(Activity.class);
			ImageView iv = new ImageView(act);
			final Bitmap[] got = new Bitmap[1];
			// The one-element arrays let the listener hand back its results. A flag of -1 means
			// finished has not been called yet.
			final int[] flag = {-1};
			FYApplication.loadBitmap("http://127.0.0.1:" + server.getAddress().getPort() + "/pic/red.png", iv,
					new ImageWorker.ImgLoadListener() {
						@Override
						public void progress(int progress) {
						}

						@Override
						public void finished(Bitmap bitmap, int f) {
							got[0] = bitmap;
							flag[0] = f;
						}

						@Override
						public void canceled() {
						}
					}, 1);
			// Polls at most 250 times, 20 ms apart (about five seconds), idling the main looper
			// each time so posted callbacks can run.
			for (int i = 0; i < 250 && flag[0] == -1; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertNotEquals(100, flag[0]);
			// The ImageView must now hold a BitmapDrawable with the served picture's 4 by 3 size
			// and red pixels.
			Bitmap shown = ((BitmapDrawable) iv.getDrawable()).getBitmap();
			assertEquals(4, shown.getWidth());
			assertEquals(3, shown.getHeight());
			assertEquals(Color.RED, shown.getPixel(1, 1));
		} finally {
			// Stops the server at once, even when an assertion failed.
			server.stop(0);
		}
	}
}
