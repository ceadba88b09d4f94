package com.jalranix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.jalranix.stubserver.HospitalServer.FY;
import static com.jalranix.stubserver.HospitalServer.ok;

/** Exam and lab reports of the caller's default patient and card (the data file's reports, dated from today). */
class ReportApi {

	static void register(final HospitalServer s) {
		s.on(FY, "njfy/njfyExam/getExamReport", true, r -> {
			Map<String, JsonObject> types = new LinkedHashMap<String, JsonObject>();
			for (JsonObject rep : reports(s, r, "exam", "exam_time")) {
				String name = rep.get("exam_name").getAsString();
				if (!types.containsKey(name)) {
					JsonObject t = new JsonObject();
					t.addProperty("exam_name", name);
					t.add("reportList", new JsonArray());
					types.put(name, t);
				}
				types.get(name).getAsJsonArray("reportList").add(rep);
			}
			return ok("typeList", types.values());
		});
		s.on(FY, "njfy/njfyExam/getLabReport", true, r -> {
			JsonArray l = new JsonArray();
			for (JsonObject rep : reports(s, r, "lab", "lab_time")) {
				rep.add("sample_recv_time", rep.get("lab_time"));
				rep.add("sample_submit_time", rep.get("lab_time"));
				l.add(rep);
			}
			return ok("reportList", l);
		});
		s.on(FY, "NjfyProject/hospital/check_list", true, r -> {
			JsonArray l = new JsonArray();
			for (JsonObject rep : reports(s, r, "checkList", "testdate")) {
				Date tested = new SimpleDateFormat("yyyyMMddHHmmss").parse(rep.get("testdate").getAsString());
				rep.addProperty("printtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.0").format(tested));
				l.add(rep);
			}
			return ok("resultlist", l);
		});
	}

	private static java.util.List<JsonObject> reports(HospitalServer s, HospitalServer.Req r, String kind, String dateKey) {
		java.util.List<JsonObject> l = new java.util.ArrayList<JsonObject>();
		HospitalServer.Member m = s.defaultMember(r.user.uid);
		String card = s.defaultMedicalcard(r.user);
		if (m == null || card.isEmpty()) {
			return l;
		}
		int n = 0;
		for (JsonElement e : HospitalServer.arr(s.data("reports", kind))) {
			JsonObject o = e.getAsJsonObject().deepCopy();
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DATE, -o.remove("daysAgo").getAsInt());
			o.addProperty(dateKey, new SimpleDateFormat("yyyyMMddHHmmss").format(c.getTime()));
			o.addProperty("pid", card);
			o.addProperty("ipid", card + "-" + (++n));
			o.addProperty("username", m.username);
			if (!o.has("name")) o.addProperty("name", m.username); // a check-list entry names its report
			l.add(o);
		}
		return l;
	}
}
