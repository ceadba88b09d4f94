package com.jalranix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.jalranix.stubserver.HospitalServer.FY;
import static com.jalranix.stubserver.HospitalServer.ok;

/**
 * Outpatient fees (the data file's orders, made for each card as clinicno "MZ<card>-<no>"; unpaid until
 * markPaid, which stamps the pay time and an invoice number), inpatient stays and daily costs.
 */
class FeeApi {

	static void register(final HospitalServer s) {
		s.store.put("paidFees", new HashMap<String, String>());
		s.on(FY, "njfy/njfyFee/getNoPayRegList", true, r -> list(s, r, false, "GetNoPayRegList"));
		s.on(FY, "njfy/njfyFee/getPayRegList", true, r -> list(s, r, true, "GetPayRegList"));
		s.on(FY, "njfy/njfyFee/getFeeListByClinicCode", true, r -> detail(s, r, false, "GetFeeListByClinicCode"));
		s.on(FY, "njfy/njfyFee/getPayFeeListByClinicCode", true, r -> detail(s, r, true, "GetPayFeeListByClinicCode"));
		s.on(FY, "njfy/njfyFee/getFee", true, r -> {
			JsonArray types = new JsonArray();
			for (int paid = 0; paid < 2; paid++) {
				JsonObject t = new JsonObject();
				JsonArray fees = new JsonArray();
				float sum = 0;
				for (JsonObject o : orders(s, s.defaultMedicalcard(r.user))) {
					if (isPaid(s, o.get("clinicno").getAsString()) == (paid == 1) && o.get("regtime").getAsString().startsWith(HospitalServer.now().substring(0, 10))) {
						for (JsonElement i : o.getAsJsonArray("items")) {
							JsonObject f = new JsonObject();
							f.addProperty("order_content", i.getAsJsonObject().get("item_name").getAsString() + " ￥" + i.getAsJsonObject().get("tot_cost").getAsString());
							fees.add(f);
							sum += i.getAsJsonObject().get("tot_cost").getAsFloat();
						}
					}
				}
				t.addProperty("pay_flag", String.valueOf(paid));
				t.addProperty("sum_cost", sum);
				t.add("feeList", fees);
				types.add(t);
			}
			return ok("typeList", types);
		});
		s.on(FY, "njfy/njfyBeInHospital/getBeInHospitalInfo", true, r -> {
			JsonArray l = new JsonArray();
			HospitalServer.Member m = s.defaultMember(r.user.uid);
			if (m != null && !s.defaultMedicalcard(r.user).isEmpty()) {
				for (JsonElement e : HospitalServer.arr(s.data("fees", "inpatient"))) {
					JsonObject o = e.getAsJsonObject().deepCopy();
					o.remove("days");
					o.addProperty("name", m.username);
					o.addProperty("idenno", m.cardno);
					l.add(o);
				}
			}
			return ok("infoList", l);
		});
		s.on(FY, "NjfyProject/hospital/outHosDaysCost", true, r -> {
			JsonArray l = new JsonArray();
			if (!s.defaultMedicalcard(r.user).isEmpty()) {
				for (JsonElement e : HospitalServer.arr(s.data("fees", "history"))) {
					JsonObject o = e.getAsJsonObject().deepCopy();
					o.remove("days");
					l.add(o);
				}
			}
			return ok("resultlist", l);
		});
		s.on(FY, "NjfyProject/hospital/outHosDayCost", true, r -> {
			JsonArray l = new JsonArray();
			for (JsonObject d : days(s, r.get("id"))) {
				JsonObject o = d.deepCopy();
				o.remove("items");
				l.add(o);
			}
			return ok("resultlist", l);
		});
		s.on(FY, "NjfyProject/hospital/one_day_cost", true, r -> {
			for (JsonObject d : days(s, r.get("inhospitalfeeid"))) {
				if (d.get("operdates").getAsString().equals(r.get("operdates"))) {
					return ok("resultlist", d.get("items"));
				}
			}
			return ok("resultlist", new JsonArray());
		});
	}

	private static List<JsonObject> days(HospitalServer s, String stay) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		JsonArray stays = HospitalServer.arr(s.data("fees", "history")).deepCopy();
		stays.addAll(HospitalServer.arr(s.data("fees", "inpatient")));
		for (JsonElement e : stays) {
			if (e.getAsJsonObject().get("id").getAsString().equals(stay)) {
				for (JsonElement d : e.getAsJsonObject().getAsJsonArray("days")) {
					l.add(d.getAsJsonObject());
				}
			}
		}
		return l;
	}

	/** The data file's fee orders for one card, with their clinicno, card and date filled in. */
	static List<JsonObject> orders(HospitalServer s, String card) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		if (card.isEmpty()) {
			return l;
		}
		for (JsonElement e : HospitalServer.arr(s.data("fees", "orders"))) {
			JsonObject o = e.getAsJsonObject().deepCopy();
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DATE, -o.remove("daysAgo").getAsInt());
			o.addProperty("clinicno", "MZ" + card + "-" + o.remove("no").getAsString());
			o.addProperty("cardnum", card);
			o.addProperty("regtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
			float sum = 0;
			for (JsonElement i : o.getAsJsonArray("items")) {
				JsonObject item = i.getAsJsonObject();
				sum += item.get("tot_cost").getAsFloat();
				item.addProperty("doc_name", o.get("doct_name").getAsString());
				item.addProperty("doc_code", o.get("doct_code").getAsString());
				item.addProperty("docdept_name", o.get("dept_name").getAsString());
				item.addProperty("mo_date", o.get("regtime").getAsString());
				String paidAt = paidFees(s).get(o.get("clinicno").getAsString());
				item.addProperty("zffs", paidAt != null ? "XS" : "");
				if (paidAt != null) {
					item.addProperty("operDate", paidAt);
					item.addProperty("invoiceNO", "FP" + o.get("clinicno").getAsString().replaceAll("\\D", ""));
				}
			}
			o.addProperty("tot_cost", String.format("%.2f", sum));
			l.add(o);
		}
		return l;
	}

	private static Map<String, Object> list(HospitalServer s, HospitalServer.Req r, boolean paid, String key) {
		if (s.defaultMedicalcard(r.user).isEmpty()) {
			Map<String, Object> m = ok(key, new JsonArray());
			m.put("resultInfo", s.gson.fromJson("{successful:'0',info:{flag:'0',msg:'未查询到挂号信息，请先绑定就诊卡'}}", Map.class));
			return m;
		}
		JsonArray l = new JsonArray();
		for (JsonObject o : orders(s, s.defaultMedicalcard(r.user))) {
			if (isPaid(s, o.get("clinicno").getAsString()) == paid) {
				o.remove("items");
				l.add(o);
			}
		}
		Map<String, Object> m = ok(key, l);
		m.put("resultInfo", s.gson.fromJson("{successful:'1',info:{flag:'1',msg:''}}", Map.class));
		return m;
	}

	private static Map<String, Object> detail(HospitalServer s, HospitalServer.Req r, boolean paid, String key) {
		for (HospitalServer.Member m : s.membersOf(r.user.uid)) {
			for (HospitalServer.Card c : s.cardsOf(m.id)) {
				for (JsonObject o : orders(s, c.medicalcard)) {
					if (o.get("clinicno").getAsString().equals(r.get("clinicno")) && isPaid(s, r.get("clinicno")) == paid) {
						Map<String, Object> res = ok(key, o.get("items"));
						res.put("resultInfo", s.gson.fromJson("{successful:'1',info:{flag:'1',msg:''}}", Map.class));
						return res;
					}
				}
			}
		}
		Map<String, Object> res = ok(key, new JsonArray());
		res.put("resultInfo", s.gson.fromJson("{successful:'0',info:{flag:'0',msg:'未查询到费用明细'}}", Map.class));
		return res;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> paidFees(HospitalServer s) {
		return (Map<String, String>) s.store.get("paidFees");
	}

	static boolean isPaid(HospitalServer s, String clinicno) {
		return paidFees(s).containsKey(clinicno);
	}

	static boolean markPaid(HospitalServer s, String clinicno) {
		return clinicno.startsWith("MZ") && paidFees(s).putIfAbsent(clinicno, HospitalServer.now()) == null;
	}
}
