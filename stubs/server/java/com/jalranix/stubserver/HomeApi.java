package com.jalranix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.jalranix.stubserver.HospitalServer.FY;
import static com.jalranix.stubserver.HospitalServer.ok;

/** Home and guide: banners, guide tiles, floor maps, departments with their doctors, queues. */
class HomeApi {

	static void register(final HospitalServer s) {
		s.on(FY, "njfy/njfyHospital/getBannerList", false, r -> ok("listM", urls(s, HospitalServer.arr(s.data("home", "banners")), "img", "data")));
		s.on(FY, "njfy/guide/guide.txt", false, r -> {
			Map<String, Object> m = ok();
			for (Map.Entry<String, JsonElement> e : s.data("guide", "entries").getAsJsonObject().entrySet()) {
				JsonObject g = e.getValue().getAsJsonObject().deepCopy();
				g.addProperty("data", s.url(g.get("data").getAsString()));
				m.put(e.getKey(), g);
			}
			return m;
		});
		s.on(FY, "njfy/njfyHospital/getFloatImgList", false, r -> ok("entityList", urls(s, HospitalServer.arr(s.data("guide", "maps")), "imgurl")));
		s.on(FY, "njfy/appAppointment/getDepartmentDoctor", false, r -> {
			JsonArray types = new JsonArray();
			String[] days = {"mon", "tues", "wed", "thur", "fri", "sat", "sun"};
			for (JsonElement t : HospitalServer.arr(s.data("appoint", "typeList"))) {
				JsonObject type = new JsonObject();
				type.add("typecode", t.getAsJsonObject().get("typecode"));
				type.add("typename", t.getAsJsonObject().get("typename"));
				type.addProperty("depurl", s.url(t.getAsJsonObject().get("depurl").getAsString()));
				JsonArray docs = new JsonArray();
				for (JsonElement d : HospitalServer.arr(t.getAsJsonObject().get("depList"))) {
					String depcode = d.getAsJsonObject().get("id").getAsString();
					for (JsonObject doc : AppointApi.doctors(s, depcode)) {
						JsonObject o = new JsonObject();
						o.addProperty("depcode", depcode);
						o.add("depname", d.getAsJsonObject().get("depname"));
						o.add("doccode", doc.get("id"));
						for (String k : new String[]{"docname", "sex", "worktime", "remark", "levelname"}) {
							o.add(k, doc.get(k));
						}
						o.addProperty("imgurl", s.url(doc.get("imgurl").getAsString()));
						for (int i = 0; i < 7; i++) {
							o.addProperty(days[i], AppointApi.worksOn(s, doc.get("id").getAsString(), i + 1) ? "1" : "0");
						}
						docs.add(o);
					}
				}
				type.add("docList", docs);
				types.add(type);
			}
			return ok("typeList", types);
		});

		s.on(FY, "njfy/njfyWait/getQueueInfo", false, r -> ok("Row", s.data("queues", "departments")));
		s.on(FY, "njfy/njfyWait/getQueueDetail", false, r -> {
			JsonArray rows = new JsonArray();
			for (JsonElement p : HospitalServer.arr(s.data("queues", "patients"))) {
				if (p.getAsJsonObject().get("DepartmentId").getAsString().equals(r.get("depid"))) {
					rows.add(p);
				}
			}
			return ok("Row", rows);
		});
		s.on(FY, "njfy/njfyWait/getQueueDetailForCard", true, r -> {
			JsonArray rows = new JsonArray();
			HospitalServer.Member m = s.defaultMember(r.user.uid);
			String card = s.defaultMedicalcard(r.user);
			for (JsonElement p : HospitalServer.arr(s.data("queues", "patients"))) {
				if (m != null && p.getAsJsonObject().get("PatientId").getAsString().equals(card)) {
					JsonObject row = p.getAsJsonObject().deepCopy();
					row.addProperty("Name", m.username);
					rows.add(row);
				}
			}
			return ok("Row", rows);
		});
	}

	/** A copy of the list with the named URL fields made absolute. */
	static JsonArray urls(HospitalServer s, JsonArray list, String... keys) {
		JsonArray out = list.deepCopy();
		for (JsonElement e : out) {
			for (String k : keys) {
				e.getAsJsonObject().addProperty(k, s.url(e.getAsJsonObject().get(k).getAsString()));
			}
		}
		return out;
	}
}
