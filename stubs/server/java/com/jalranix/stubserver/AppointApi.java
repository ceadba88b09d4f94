package com.jalranix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.jalranix.stubserver.HospitalServer.FY;
import static com.jalranix.stubserver.HospitalServer.fail;
import static com.jalranix.stubserver.HospitalServer.ok;

/**
 * Advance appointments and same-day registration. Slots are made at start from the data file's week
 * schedules for today and the next 6 days; booking takes a place, cancelling gives it back.
 * resstate: 20 awaiting payment, 30 paid/done, 40 cancelled, 50 returned after payment.
 */
class AppointApi {

	static class Slot {
		String schid, depcode, doccode, date, schtime, starttime, schcharge;
		int left;
	}

	static class Order {
		String numid, clinicno, uid, fid, username, cardno, cardtype, sex, birthday, mobileno, address, medicalcard, medicalcardtype;
		String depcode, depname, doccode, docname, levelname, schdate, schtime, starttime, schcharge, schtype, verifycode, seeno, submittime;
		String resstate = "20";
		int ispay = 1;
		boolean today;
	}

	static void register(final HospitalServer s) {
		List<Slot> slots = new ArrayList<Slot>();
		s.store.put("slots", slots);
		s.store.put("orders", new ArrayList<Order>());
		Calendar c = Calendar.getInstance();
		for (int d = 0; d < 7; d++) {
			int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // 1 = Monday
			for (JsonElement e : HospitalServer.arr(s.data("appoint", "schedules"))) {
				JsonObject sc = e.getAsJsonObject();
				if (!sc.get("days").toString().matches(".*\\b" + weekday + "\\b.*")) {
					continue;
				}
				for (JsonElement t : sc.getAsJsonArray("times")) {
					Slot sl = new Slot();
					sl.schid = "S" + s.nextId();
					sl.depcode = sc.get("depcode").getAsString();
					sl.doccode = sc.get("doccode").getAsString();
					sl.date = day(c);
					sl.schtime = sc.get("schtime").getAsString();
					sl.starttime = t.getAsString();
					sl.schcharge = sc.get("schcharge").getAsString();
					sl.left = sc.get("capacity").getAsInt();
					slots.add(sl);
				}
			}
			c.add(Calendar.DATE, 1);
		}

		s.on(FY, "njfy/appAppointment/getDepartment", true, r -> {
			JsonArray types = HospitalServer.arr(s.data("appoint", "typeList")).deepCopy();
			for (JsonElement t : types) {
				t.getAsJsonObject().remove("depurl");
				t.getAsJsonObject().add("depList", HomeApi.urls(s, t.getAsJsonObject().getAsJsonArray("depList"), "depurl"));
			}
			return ok("typeList", types);
		});
		s.on(FY, "njfy/appAppointment/getDepSchedule", true, r -> {
			List<Slot> l = today().equals(r.get("date")) ? new ArrayList<Slot>() : slots(s, r.get("depid"), "", r.get("date"), null);
			Map<String, Object> m = ok("timelist", timelist(l));
			m.put("leftnum", l.isEmpty() ? -2 : left(l));
			return m;
		});
		s.on(FY, "njfy/appAppointment/getDocSchedule", true, r -> ok("schlist", docSchedules(s, r.get("depid"), null, r.get("date"))));
		s.on(FY, "njfy/appAppointment/getDoctorForWeek", true, r -> {
			JsonArray l = new JsonArray();
			for (JsonObject d : doctors(s, r.get("depid"))) {
				l.add(docJson(s, d));
			}
			return ok("docList", l);
		});
		s.on(FY, "njfy/appAppointment/getDoctor", true, r -> {
			JsonArray l = new JsonArray();
			for (JsonObject d : doctors(s, null)) {
				if (d.get("id").getAsString().equals(r.get("docid"))) {
					l.add(docJson(s, d));
				}
			}
			return ok("docList", l);
		});
		s.on(FY, "njfy/appAppointment/getDepScheduleForWeek", true, r -> {
			List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
			for (String date : dates(s)) {
				List<Slot> day = slots(s, r.get("depid"), "", date, null);
				if (!day.isEmpty()) {
					Map<String, Object> m = new LinkedHashMap<String, Object>();
					m.put("leftnum", left(day));
					m.put("schdate", date);
					m.put("timelist", timelist(day));
					l.add(m);
				}
			}
			return ok("schlist", l);
		});
		s.on(FY, "njfy/appAppointment/getDocScheduleForWeek", true, r -> ok("schlist", docSchedules(s, r.get("depid"), r.get("docid"), null)));
		s.on(FY, "njfy/appAppointment/addAppointment", true, r -> {
			Slot sl = slot(s, r.get("schid"));
			if (sl == null || sl.date.equals(today())) {
				return fail(1101, "该号源不存在或已停止预约");
			}
			if (sl.left <= 0) {
				return fail(1102, "该时段已约满，请选择其他时段");
			}
			Order o = newOrder(s, r, sl, false);
			if (o == null) {
				return fail(1103, "请先设置默认就诊人及就诊卡");
			}
			Map<String, Object> m = ok("number", o.seeno);
			m.put("verifycode", o.verifycode);
			m.put("appid", o.numid);
			m.put("schcharge", o.schcharge);
			m.put("ispay", o.ispay);
			return m;
		});
		s.on(FY, "njfy/appAppointment/getAppointment", true, r -> ok("numList", orders(s, r.user.uid, false, true)));
		s.on(FY, "njfy/appAppointment/getAppointmentHis", true, r -> ok("numList", orders(s, r.user.uid, false, false)));
		s.on(FY, "njfy/appAppointment/cancelAppointment", true, r -> cancel(s, r.user.uid, r.get("numid")));

		s.on(FY, "njfy/appRegistration/getDepSchedule", true, r -> {
			Map<String, JsonObject> byDoc = new LinkedHashMap<String, JsonObject>();
			for (Slot sl : slots(s, r.get("depid"), null, today(), null)) {
				JsonObject e = byDoc.get(sl.doccode);
				if (e == null) {
					e = new JsonObject();
					e.addProperty("depcode", sl.depcode);
					e.addProperty("depname", depname(s, sl.depcode));
					e.addProperty("doccode", sl.doccode);
					JsonObject d = doctor(s, sl.doccode);
					e.addProperty("docname", d == null ? "普通门诊" : d.get("docname").getAsString());
					e.addProperty("levelname", d == null ? "" : d.get("levelname").getAsString());
					e.addProperty("remark", d == null ? "" : d.get("remark").getAsString());
					e.addProperty("imgurl", d == null ? "" : s.url(d.get("imgurl").getAsString()));
					e.addProperty("schdate", sl.date);
					e.addProperty("schematype", d == null ? "2" : "1");
					e.add("timelist", new JsonArray());
					byDoc.put(sl.doccode, e);
				}
				JsonArray tl = e.getAsJsonArray("timelist");
				String id = sl.depcode + "|" + sl.doccode + "|" + sl.schtime;
				JsonObject half = null;
				for (JsonElement t : tl) {
					if (t.getAsJsonObject().get("id").getAsString().equals(id)) {
						half = t.getAsJsonObject();
					}
				}
				if (half == null) {
					half = new JsonObject();
					half.addProperty("id", id);
					half.addProperty("regfee", sl.schcharge);
					half.addProperty("nooncode", "10".equals(sl.schtime) ? "1" : "2");
					half.addProperty("limit", "0");
					tl.add(half);
				}
				half.addProperty("limit", String.valueOf(half.get("limit").getAsInt() + sl.left));
			}
			return ok("schlist", new ArrayList<JsonObject>(byDoc.values()));
		});
		s.on(FY, "njfy/appRegistration/findPatient", true, r -> {
			Map<String, Object> m = ok();
			boolean found = false;
			for (HospitalServer.Member mb : s.membersOf(r.user.uid)) {
				for (HospitalServer.Card cd : s.cardsOf(mb.id)) {
					found |= cd.medicalcard.equals(r.get("medicalcard"));
				}
			}
			m.put("cardno", found ? "P" + r.get("medicalcard") : "");
			m.put("resultInfo", resultInfo(found, found ? "查找成功" : "未找到该就诊卡对应的病人信息"));
			return m;
		});
		s.on(FY, "njfy/appRegistration/register", true, r -> {
			String[] id = r.get("schid").split("\\|", -1);
			Slot sl = null;
			if (id.length == 3) {
				for (Slot x : slots(s, id[0], id[1], today(), id[2])) {
					if (x.left > 0 && sl == null) {
						sl = x;
					}
				}
			}
			if (sl == null) {
				return fail(1102, "当前时段已无号源");
			}
			Order o = newOrder(s, r, sl, true);
			if (o == null) {
				return fail(1103, "请先设置默认就诊人及就诊卡");
			}
			Map<String, Object> m = ok("resultInfo", resultInfo(true, "挂号成功"));
			m.put("cardno", r.get("patientcardno"));
			m.put("clinicno", o.clinicno);
			m.put("schdate", o.schdate);
			m.put("invoiceno", "");
			m.put("schtime", o.schtime);
			m.put("seeno", o.seeno);
			m.put("submittime", o.submittime);
			return m;
		});
		s.on(FY, "njfy/appRegistration/getRegistration", true, r -> ok("numList", orders(s, r.user.uid, true, true)));
		s.on(FY, "njfy/appRegistration/getRegistrationHis", true, r -> ok("numList", orders(s, r.user.uid, true, false)));
		s.on(FY, "njfy/appRegistration/cancelRegister", true, r -> cancel(s, r.user.uid, r.get("clinicno")));
		s.on(FY, "njfy/appAppointment/getCurrLeftNumber", false, r -> {
			Map<String, Map<String, Object>> rows = new LinkedHashMap<String, Map<String, Object>>();
			for (Slot sl : slots(s, null, null, today(), null)) {
				String key = sl.depcode + sl.doccode + sl.schtime;
				Map<String, Object> row = rows.get(key);
				if (row == null) {
					JsonObject d = doctor(s, sl.doccode);
					row = new LinkedHashMap<String, Object>();
					row.put("dept_code", sl.depcode);
					row.put("dept_name", depname(s, sl.depcode));
					row.put("noon_code", "10".equals(sl.schtime) ? "1" : "2");
					row.put("see_date", sl.date);
					row.put("left_number", "0");
					row.put("schema_type", d == null ? "0" : "1");
					row.put("doct_code", sl.doccode);
					row.put("doct_name", d == null ? "" : d.get("docname").getAsString());
					rows.put(key, row);
				}
				row.put("left_number", String.valueOf(Integer.parseInt((String) row.get("left_number")) + sl.left));
			}
			return ok("infoList", new ArrayList<Map<String, Object>>(rows.values()));
		});
	}

	private static Map<String, Object> resultInfo(boolean ok, String msg) {
		Map<String, Object> info = new LinkedHashMap<String, Object>();
		info.put("flag", ok ? "1" : "0");
		info.put("msg", msg);
		Map<String, Object> ri = new LinkedHashMap<String, Object>();
		ri.put("successful", ok ? "1" : "0");
		ri.put("info", info);
		return ri;
	}

	/** Books sl for the caller's default patient and card; null when there is none. */
	private static Order newOrder(HospitalServer s, HospitalServer.Req r, Slot sl, boolean today) {
		HospitalServer.Member m = s.defaultMember(r.user.uid);
		HospitalServer.Card cd = m == null ? null : s.defaultCard(m.id);
		if (cd == null) {
			return null;
		}
		JsonObject d = doctor(s, sl.doccode);
		Order o = new Order();
		o.numid = "A" + s.nextId();
		o.clinicno = today ? "C" + s.nextId() : "";
		o.uid = r.user.uid;
		o.fid = m.id;
		o.username = m.username;
		o.cardno = m.cardno;
		o.cardtype = m.cardtype;
		o.sex = m.sex;
		o.birthday = m.birthday;
		o.mobileno = m.mobileno;
		o.medicalcard = cd.medicalcard;
		o.medicalcardtype = cd.medicalcardtype;
		o.depcode = sl.depcode;
		o.depname = depname(s, sl.depcode);
		o.doccode = sl.doccode;
		o.docname = d == null ? "" : d.get("docname").getAsString();
		o.levelname = d == null ? "" : d.get("levelname").getAsString();
		o.schdate = sl.date;
		o.schtime = today ? ("10".equals(sl.schtime) ? "1" : "2") : sl.schtime;
		o.starttime = sl.starttime;
		o.schcharge = sl.schcharge;
		o.schtype = d == null ? "2" : "1";
		o.verifycode = String.format("%06d", (int) (Math.random() * 1000000));
		o.seeno = String.valueOf(slotCapacity(s, sl) - sl.left + 1);
		o.submittime = HospitalServer.now();
		o.today = today;
		o.ispay = depIspay(s, sl.depcode);
		o.resstate = o.ispay == 1 ? "20" : "30";
		sl.left--;
		orders(s).add(o);
		s.store.put("slotOf:" + o.numid, sl);
		return o;
	}

	private static Map<String, Object> cancel(HospitalServer s, String uid, String id) {
		for (Order o : orders(s)) {
			if (o.uid.equals(uid) && (id.equals(o.numid) || id.equals(o.clinicno))) {
				boolean allowed = o.today ? ("20".equals(o.resstate) || "30".equals(o.resstate))
						: ("20".equals(o.resstate) || ("30".equals(o.resstate) && o.ispay == 1));
				if (!allowed) {
					return fail(1104, "当前状态不能取消");
				}
				o.resstate = "20".equals(o.resstate) ? "40" : "50";
				((Slot) s.store.get("slotOf:" + o.numid)).left++;
				return ok();
			}
		}
		return fail(1105, "未找到该记录");
	}

	private static List<Map<String, Object>> orders(HospitalServer s, String uid, boolean today, boolean current) {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Order o : orders(s)) {
			boolean live = ("20".equals(o.resstate) || "30".equals(o.resstate)) && o.schdate.compareTo(today()) >= 0;
			if (o.uid.equals(uid) && o.today == today && live == current) {
				@SuppressWarnings("unchecked")
				Map<String, Object> m = s.gson.fromJson(s.gson.toJson(o), Map.class);
				m.remove("uid");
				m.remove("today");
				m.put("ispay", o.ispay);
				l.add(m);
			}
		}
		return l;
	}

	static boolean markPaid(HospitalServer s, String id) {
		for (Order o : orders(s)) {
			if ((id.equals(o.numid) || id.equals(o.clinicno)) && "20".equals(o.resstate)) {
				o.resstate = "30";
				return true;
			}
		}
		return false;
	}

	static boolean isPaid(HospitalServer s, String id) {
		for (Order o : orders(s)) {
			if ((id.equals(o.numid) || id.equals(o.clinicno)) && "30".equals(o.resstate)) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	static List<Order> orders(HospitalServer s) {
		return (List<Order>) s.store.get("orders");
	}

	@SuppressWarnings("unchecked")
	private static List<Slot> slots(HospitalServer s, String depcode, String doccode, String date, String schtime) {
		List<Slot> l = new ArrayList<Slot>();
		for (Slot sl : (List<Slot>) s.store.get("slots")) {
			if ((depcode == null || sl.depcode.equals(depcode)) && (doccode == null || sl.doccode.equals(doccode))
					&& (date == null || sl.date.equals(date)) && (schtime == null || sl.schtime.equals(schtime))) {
				l.add(sl);
			}
		}
		return l;
	}

	private static Slot slot(HospitalServer s, String schid) {
		for (Slot sl : slots(s, null, null, null, null)) {
			if (sl.schid.equals(schid)) {
				return sl;
			}
		}
		return null;
	}

	private static int slotCapacity(HospitalServer s, Slot sl) {
		for (JsonElement e : HospitalServer.arr(s.data("appoint", "schedules"))) {
			JsonObject sc = e.getAsJsonObject();
			if (sc.get("depcode").getAsString().equals(sl.depcode) && sc.get("doccode").getAsString().equals(sl.doccode)
					&& sc.get("schtime").getAsString().equals(sl.schtime)) {
				return sc.get("capacity").getAsInt();
			}
		}
		return sl.left;
	}

	private static int left(List<Slot> l) {
		int n = 0;
		for (Slot sl : l) {
			n += sl.left;
		}
		return n;
	}

	private static List<Map<String, Object>> timelist(List<Slot> l) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Slot sl : l) {
			Map<String, Object> t = new LinkedHashMap<String, Object>();
			t.put("schid", sl.schid);
			t.put("schcharge", sl.schcharge);
			t.put("starttime", sl.starttime);
			t.put("isleft", sl.left > 0 ? 1 : 0);
			out.add(t);
		}
		return out;
	}

	/** Doctor slots by date and half-day, of one department (and one doctor), on one date or the whole week. */
	private static List<Map<String, Object>> docSchedules(HospitalServer s, String depcode, String doccode, String date) {
		Map<String, List<Slot>> groups = new LinkedHashMap<String, List<Slot>>();
		for (Slot sl : slots(s, depcode, doccode, date, null)) {
			if (!sl.doccode.isEmpty() && !sl.date.equals(today())) {
				String key = sl.date + sl.doccode + sl.schtime;
				if (!groups.containsKey(key)) {
					groups.put(key, new ArrayList<Slot>());
				}
				groups.get(key).add(sl);
			}
		}
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (List<Slot> g : groups.values()) {
			Slot f = g.get(0);
			JsonObject d = doctor(s, f.doccode);
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("depcode", f.depcode);
			m.put("depname", depname(s, f.depcode));
			m.put("doccode", f.doccode);
			for (String k : new String[]{"docname", "levelname", "remark", "goodat", "sex"}) {
				m.put(k, d.get(k).getAsString());
			}
			m.put("imgurl", s.url(d.get("imgurl").getAsString()));
			m.put("schdate", f.date);
			m.put("leftnum", left(g));
			m.put("schtime", f.schtime);
			m.put("timelist", timelist(g));
			out.add(m);
		}
		return out;
	}

	private static List<String> dates(HospitalServer s) {
		List<String> l = new ArrayList<String>();
		Calendar c = Calendar.getInstance();
		for (int i = 1; i < 7; i++) {
			c.add(Calendar.DATE, 1);
			l.add(day(c));
		}
		return l;
	}

	static List<JsonObject> doctors(HospitalServer s, String depcode) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonElement e : HospitalServer.arr(s.data("appoint", "doctors"))) {
			if (depcode == null || e.getAsJsonObject().get("depcode").getAsString().equals(depcode)) {
				l.add(e.getAsJsonObject());
			}
		}
		return l;
	}

	private static JsonObject doctor(HospitalServer s, String id) {
		for (JsonObject d : doctors(s, null)) {
			if (d.get("id").getAsString().equals(id)) {
				return d;
			}
		}
		return null;
	}

	private static JsonObject docJson(HospitalServer s, JsonObject d) {
		JsonObject o = d.deepCopy();
		o.add("dptID", o.remove("depcode"));
		o.addProperty("imgurl", s.url(d.get("imgurl").getAsString()));
		return o;
	}

	static boolean worksOn(HospitalServer s, String doccode, int weekday) {
		for (JsonElement e : HospitalServer.arr(s.data("appoint", "schedules"))) {
			JsonObject sc = e.getAsJsonObject();
			if (sc.get("doccode").getAsString().equals(doccode) && sc.get("days").toString().matches(".*\\b" + weekday + "\\b.*")) {
				return true;
			}
		}
		return false;
	}

	private static JsonObject dep(HospitalServer s, String depcode) {
		for (JsonElement t : HospitalServer.arr(s.data("appoint", "typeList"))) {
			for (JsonElement d : t.getAsJsonObject().getAsJsonArray("depList")) {
				if (d.getAsJsonObject().get("id").getAsString().equals(depcode)) {
					return d.getAsJsonObject();
				}
			}
		}
		return null;
	}

	private static String depname(HospitalServer s, String depcode) {
		JsonObject d = dep(s, depcode);
		return d == null ? "" : d.get("depname").getAsString();
	}

	private static int depIspay(HospitalServer s, String depcode) {
		JsonObject d = dep(s, depcode);
		return d == null ? 1 : d.get("ispay").getAsInt();
	}

	static String day(Calendar c) {
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	static String today() {
		return day(Calendar.getInstance());
	}
}
