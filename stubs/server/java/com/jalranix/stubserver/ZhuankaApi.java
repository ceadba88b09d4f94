package com.jalranix.stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static com.jalranix.stubserver.HospitalServer.FY;
import static com.jalranix.stubserver.HospitalServer.fail;
import static com.jalranix.stubserver.HospitalServer.ok;

/**
 * Obstetric card transfer (产科转卡): one application per user; it waits (checkstate 0) until a
 * test decides it with HospitalServer.setZhuankaState.
 */
class ZhuankaApi {

	private static final String[] FIELDS = {"username", "cardno", "mobileno1", "mobileno2", "pgccount", "ydfwcount", "isyysw", "sfytime", "qtyytime",
			"bookimgurl1", "bookimgurl2", "bookimgurl3", "bookimgurl4", "bookimgurl5", "bookimgurl6", "bookimgurl7", "idimgurl1", "idimgurl2"};

	static void register(final HospitalServer s) {
		s.store.put("zhuanka", new HashMap<String, JsonObject>());
		s.on(FY, "njfy/appBigCards/getBigCards", true, r -> {
			Map<String, Object> m = ok("entity", apps(s).get(r.user.uid));
			m.put("tipInfo", s.data("zhuanka", "tipInfo"));
			return m;
		});
		s.on(FY, "njfy/appBigCards/addBigCards", true, r -> {
			if (r.get("username").isEmpty() || r.get("cardno").isEmpty()) {
				return fail(1201, "请填写孕妇姓名和身份证号");
			}
			JsonObject a = apps(s).get(r.user.uid);
			if (a == null) {
				a = new JsonObject();
				a.addProperty("id", "Z" + s.nextId());
			}
			for (String k : FIELDS) {
				if (r.p.containsKey(k)) {
					a.addProperty(k, k.contains("imgurl") ? s.url(r.get(k)) : r.get(k));
				}
			}
			a.addProperty("checkstate", 0);
			a.addProperty("templet", 0);
			a.addProperty("submittime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()));
			apps(s).put(r.user.uid, a);
			return ok();
		});
		s.on(FY, "njfy/appBigCards/delBigCards", true, r -> {
			JsonObject a = apps(s).get(r.user.uid);
			if (a == null || !a.get("id").getAsString().equals(r.get("id"))) {
				return fail(1202, "未找到该申请");
			}
			apps(s).remove(r.user.uid);
			return ok();
		});
	}

	static boolean setState(HospitalServer s, String uid, int checkstate, String checkremark) {
		JsonObject a = apps(s).get(uid);
		if (a == null) {
			return false;
		}
		a.addProperty("checkstate", checkstate);
		a.addProperty("templet", checkstate);
		a.addProperty("checkremark", checkremark);
		a.addProperty("checktime", HospitalServer.now());
		if (checkstate == 1) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DATE, s.data("zhuanka", "waitDays").getAsInt());
			a.addProperty("appnumber", Integer.parseInt(s.nextId()));
			a.addProperty("appcardno", "ZK" + a.get("id").getAsString().substring(1));
			a.addProperty("appverifycode", String.format("%06d", (int) (Math.random() * 1000000)));
			a.add("appdoctor", s.data("zhuanka", "appdoctor"));
			a.add("approom", s.data("zhuanka", "approom"));
			a.add("apptime", s.data("zhuanka", "apptime"));
			a.addProperty("appdate", AppointApi.day(c));
			a.addProperty("imgurl", s.baseUrl() + "njfy/img/zhuanka" + a.get("id").getAsString() + ".png");
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, JsonObject> apps(HospitalServer s) {
		return (Map<String, JsonObject>) s.store.get("zhuanka");
	}
}
