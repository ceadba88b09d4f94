/*
 * Registers the account, profile, upload and family endpoints on the stub server, working on the
 * users, members, cards and SMS codes it holds, after seeding them once from the data file.
 */
package com.jalranix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.jalranix.stubserver.HospitalServer.ACCOUNT;
import static com.jalranix.stubserver.HospitalServer.FY;
import static com.jalranix.stubserver.HospitalServer.fail;
import static com.jalranix.stubserver.HospitalServer.ok;

/** Account service: login, register, SMS codes, profile, avatar, family members and their cards. */
class AccountApi {

	private static final Random RND = new Random();

	static void register(final HospitalServer s) {
		seed(s);
		s.on(ACCOUNT, "user/userLogin", false, r -> {
			HospitalServer.User u = s.users.get(r.get("mobileno"));
			if (u == null) {
				return fail(30001, "该手机号尚未注册");
			}
			if (!u.password.equals(r.get("password"))) {
				return fail(2003, "手机号或密码错误");
			}
			Map<String, Object> m = ok("user_token", u.user_token);
			m.put("result", loginEntity(u));
			return m;
		});
		s.on(ACCOUNT, "user/queryUserById", true, r -> {
			HospitalServer.User u = r.user;
			JsonObject e = new JsonObject();
			e.addProperty("uid", u.uid);
			e.addProperty("mobileno", u.mobileno);
			e.addProperty("id", u.id);
			e.addProperty("password", u.password);
			e.addProperty("sex", u.sex);
			e.addProperty("nickName", u.nickname);
			e.addProperty("userName", u.username);
			e.addProperty("address", u.address);
			e.addProperty("city", u.city);
			e.addProperty("imageUrl", u.imageurl);
			e.addProperty("medicalCard", s.defaultMedicalcard(u));
			e.addProperty("cardid", u.cardid);
			e.addProperty("registrationTime", u.registrationTime);
			return ok("entity", e);
		});
		s.on(ACCOUNT, "user/smsCodeRegister", false, r -> {
			if (s.users.containsKey(r.get("mobileno"))) {
				return fail(20001, "该手机号已注册");
			}
			return sendSms(s, r.get("mobileno"), 1);
		});
		s.on(ACCOUNT, "user/smsCodePass", false, r -> {
			if (!s.users.containsKey(r.get("mobileno"))) {
				return fail(30001, "该手机号尚未注册");
			}
			return sendSms(s, r.get("mobileno"), 3);
		});
		s.on(ACCOUNT, "user/userRegister", false, r -> {
			String mobile = r.get("mobileno");
			if (s.users.containsKey(mobile)) {
				return fail(20001, "该手机号已注册");
			}
			Map<String, Object> bad = checkSms(s, r, 1);
			if (bad != null) {
				return bad;
			}
			HospitalServer.User u = new HospitalServer.User();
			u.mobileno = mobile;
			u.password = r.get("password");
			u.nickname = mobile.length() > 4 ? "用户" + mobile.substring(mobile.length() - 4) : mobile;
			u.registrationTime = HospitalServer.now();
			addUser(s, u);
			return ok();
		});
		s.on(ACCOUNT, "user/userResetPassword", false, r -> {
			HospitalServer.User u = s.users.get(r.get("mobileno"));
			if (u == null) {
				return fail(30001, "该手机号尚未注册");
			}
			Map<String, Object> bad = checkSms(s, r, 3);
			if (bad != null) {
				return bad;
			}
			u.password = r.get("password");
			return ok();
		});
		s.on(ACCOUNT, "user/userInfoUpload", true, r -> {
			HospitalServer.User u = r.user;
			u.nickname = keep(r, "nickname", u.nickname);
			u.username = keep(r, "username", u.username);
			u.address = keep(r, "address", u.address);
			u.imageurl = keep(r, "imageurl", u.imageurl);
			u.birthday = keep(r, "birthday", u.birthday);
			if (r.get("sex").matches("\\d+")) {
				u.sex = Integer.parseInt(r.get("sex"));
			}
			return ok();
		});
		HospitalServer.Api upload = r -> {
			byte[] file = r.files.get("file");
			if (file == null || file.length == 0) {
				return fail(1001, "没有收到图片");
			}
			String url = s.saveUpload(file);
			if (r.path.startsWith(ACCOUNT)) {
				r.user.imageurl = url;
			}
			Map<String, Object> m = ok("imageurl", url);
			m.put("imageId", url.substring(s.baseUrl().length()));
			return m;
		};
		s.on(ACCOUNT, "user/headImageUpLoad", true, upload);
		s.on(FY, "njfy/upload/uploadImage", true, upload);

		s.on(ACCOUNT, "family/getFamilyList", true, r -> {
			List<JsonObject> l = new ArrayList<JsonObject>();
			for (HospitalServer.Member m : s.membersOf(r.user.uid)) {
				l.add(memberJson(s, m));
			}
			return ok("entityList", l);
		});
		s.on(ACCOUNT, "family/addFamily", true, r -> {
			if (r.get("username").isEmpty() || r.get("cardno").isEmpty()) {
				return fail(1001, "请填写就诊人姓名和证件号码");
			}
			for (HospitalServer.Member m : s.membersOf(r.user.uid)) {
				if (m.cardno.equalsIgnoreCase(r.get("cardno"))) {
					return fail(1002, "该就诊人已添加");
				}
			}
			HospitalServer.Member m = new HospitalServer.Member();
			m.id = s.nextId();
			m.uid = r.user.uid;
			m.username = r.get("username");
			m.cardno = r.get("cardno");
			m.cardtype = r.get("cardtype");
			m.mobileno = r.get("mobileno");
			m.sex = r.get("sex");
			m.birthday = r.get("birthday");
			m.optime = HospitalServer.now();
			boolean first = s.membersOf(r.user.uid).isEmpty();
			m.iscurr = first ? 1 : 0;
			m.ismain = first ? 1 : 0;
			s.members.add(m);
			return ok();
		});
		s.on(ACCOUNT, "family/updateFamily", true, r -> {
			HospitalServer.Member m = s.member(r.user.uid, r.get("id"));
			if (m == null) {
				return fail(1003, "家庭成员不存在");
			}
			m.mobileno = keep(r, "mobileno", m.mobileno);
			return ok();
		});
		s.on(ACCOUNT, "family/currFamily", true, r -> {
			HospitalServer.Member m = s.member(r.user.uid, r.get("id"));
			if (m == null) {
				return fail(1003, "家庭成员不存在");
			}
			for (HospitalServer.Member o : s.membersOf(r.user.uid)) {
				o.iscurr = o == m ? 1 : 0;
			}
			return ok();
		});
		s.on(ACCOUNT, "family/delFamily", true, r -> {
			HospitalServer.Member m = s.member(r.user.uid, r.get("id"));
			if (m == null) {
				return fail(1003, "家庭成员不存在");
			}
			m.isdel = 1;
			List<HospitalServer.Member> rest = s.membersOf(r.user.uid);
			if (m.iscurr == 1 && !rest.isEmpty()) {
				rest.get(0).iscurr = 1;
			}
			m.iscurr = 0;
			return ok();
		});
		s.on(ACCOUNT, "family/getCurrFamilyAndMedicalcard", true, r -> {
			JsonObject e = new JsonObject();
			HospitalServer.Member m = s.defaultMember(r.user.uid);
			if (m != null) {
				HospitalServer.Card c = s.defaultCard(m.id);
				e.addProperty("fid", m.id);
				e.addProperty("username", m.username);
				e.addProperty("cardno", m.cardno);
				e.addProperty("cardtype", m.cardtype);
				e.addProperty("mobileno", m.mobileno);
				e.addProperty("sex", m.sex);
				e.addProperty("birthday", m.birthday);
				if (c != null) {
					e.addProperty("mid", c.id);
					e.addProperty("medicalcard", c.medicalcard);
					e.addProperty("medicalcardtype", c.medicalcardtype);
					e.addProperty("medicalcardname", c.medicalcardname);
				}
			}
			return ok("entity", e);
		});
		s.on(ACCOUNT, "family/getMedicalcardtypeList", true, r -> ok("entityList", cardTypes(s)));
		s.on(ACCOUNT, "family/getMedicalcardList", true, r -> {
			HospitalServer.Member m = s.member(r.user.uid, r.get("fid"));
			return ok("entityList", m == null ? new ArrayList<HospitalServer.Card>() : s.cardsOf(m.id));
		});
		s.on(ACCOUNT, "family/addMedicalcard", true, r -> {
			HospitalServer.Member m = s.member(r.user.uid, r.get("fid"));
			if (m == null) {
				return fail(1003, "家庭成员不存在");
			}
			JsonObject type = cardType(s, r.get("medicalcardtype"));
			if (type == null || r.get("medicalcard").isEmpty()) {
				return fail(1004, "请填写正确的就诊卡类型和卡号");
			}
			for (HospitalServer.Card c : s.cardsOf(m.id)) {
				if (c.medicalcard.equals(r.get("medicalcard"))) {
					return fail(1002, "该就诊卡已添加");
				}
			}
			HospitalServer.Card c = new HospitalServer.Card();
			c.id = s.nextId();
			c.fid = m.id;
			c.medicalcard = r.get("medicalcard");
			c.medicalcardtype = r.get("medicalcardtype");
			c.medicalcardname = type.get("medicalcardname").getAsString();
			c.optime = HospitalServer.now();
			c.iscurr = s.cardsOf(m.id).isEmpty() ? 1 : 0;
			s.cards.add(c);
			return ok();
		});
		s.on(ACCOUNT, "family/delMedicalcard", true, r -> {
			HospitalServer.Card c = card(s, r);
			if (c == null) {
				return fail(1003, "就诊卡不存在");
			}
			c.isdel = 1;
			List<HospitalServer.Card> rest = s.cardsOf(c.fid);
			if (c.iscurr == 1 && !rest.isEmpty()) {
				rest.get(0).iscurr = 1;
			}
			c.iscurr = 0;
			return ok();
		});
		s.on(ACCOUNT, "family/currMedicalcard", true, r -> {
			HospitalServer.Card c = card(s, r);
			if (c == null) {
				return fail(1003, "就诊卡不存在");
			}
			for (HospitalServer.Card o : s.cardsOf(c.fid)) {
				o.iscurr = o == c ? 1 : 0;
			}
			return ok();
		});
	}

	/** The data file's users (password as the app's MD5) with their family members and cards; the first member is the default. */
	private static void seed(HospitalServer s) {
		for (JsonElement e : HospitalServer.arr(s.data("account", "users"))) {
			HospitalServer.User u = addUser(s, s.gson.fromJson(e, HospitalServer.User.class));
			for (JsonElement me : HospitalServer.arr(e.getAsJsonObject().get("members"))) {
				HospitalServer.Member m = s.gson.fromJson(me, HospitalServer.Member.class);
				m.id = s.nextId();
				m.uid = u.uid;
				m.optime = u.registrationTime;
				m.iscurr = m.ismain = s.membersOf(u.uid).isEmpty() ? 1 : 0;
				s.members.add(m);
				for (JsonElement ce : HospitalServer.arr(me.getAsJsonObject().get("cards"))) {
					HospitalServer.Card c = s.gson.fromJson(ce, HospitalServer.Card.class);
					c.id = s.nextId();
					c.fid = m.id;
					c.medicalcardname = cardType(s, c.medicalcardtype).get("medicalcardname").getAsString();
					c.optime = u.registrationTime;
					c.iscurr = s.cardsOf(m.id).isEmpty() ? 1 : 0;
					s.cards.add(c);
				}
			}
		}
	}

	private static HospitalServer.User addUser(HospitalServer s, HospitalServer.User u) {
		u.id = Integer.parseInt(s.nextId());
		u.uid = "u" + u.id;
		u.user_token = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
		s.users.put(u.mobileno, u);
		return u;
	}

	private static JsonObject cardType(HospitalServer s, String code) {
		for (JsonElement t : cardTypes(s)) {
			if (t.getAsJsonObject().get("medicalcardtype").getAsString().equals(code)) {
				return t.getAsJsonObject();
			}
		}
		return null;
	}

	private static HospitalServer.Card card(HospitalServer s, HospitalServer.Req r) {
		HospitalServer.Member m = s.member(r.user.uid, r.get("fid"));
		if (m != null) {
			for (HospitalServer.Card c : s.cardsOf(m.id)) {
				if (c.id.equals(r.get("id"))) {
					return c;
				}
			}
		}
		return null;
	}

	private static com.google.gson.JsonArray cardTypes(HospitalServer s) {
		com.google.gson.JsonArray types = HospitalServer.arr(s.data("account", "cardTypes")).deepCopy();
		for (JsonElement t : types) {
			JsonObject o = t.getAsJsonObject();
			o.addProperty("imgurl1", s.url(o.get("imgurl1").getAsString()));
			o.addProperty("imgurl2", s.url(o.get("imgurl2").getAsString()));
		}
		return types;
	}

	static JsonObject memberJson(HospitalServer s, HospitalServer.Member m) {
		JsonObject o = s.gson.toJsonTree(m).getAsJsonObject();
		HospitalServer.Card c = s.defaultCard(m.id);
		if (c != null) {
			o.addProperty("medicalcard", c.medicalcard);
			o.addProperty("medicalcardtype", c.medicalcardtype);
		}
		return o;
	}

	private static JsonObject loginEntity(HospitalServer.User u) {
		JsonObject e = new JsonObject();
		e.addProperty("uid", u.uid);
		e.addProperty("mobileno", u.mobileno);
		e.addProperty("id", u.id);
		e.addProperty("password", u.password);
		e.addProperty("nickname", u.nickname);
		e.addProperty("username", u.username);
		e.addProperty("sex", u.sex);
		e.addProperty("city", u.city);
		e.addProperty("address", u.address);
		e.addProperty("imageurl", u.imageurl);
		e.addProperty("cardid", u.cardid);
		e.addProperty("registrationTime", u.registrationTime);
		e.addProperty("user_token", u.user_token);
		return e;
	}

	private static Map<String, Object> sendSms(HospitalServer s, String mobile, int type) {
		if (!mobile.matches("1\\d{10}")) {
			return fail(30001, "请输入正确的手机号");
		}
		String code = String.format("%06d", RND.nextInt(1000000));
		s.smsCodes.put(type + ":" + mobile, code);
		// The code is only printed to the server console here, where a real SMS service would text
		// it to the phone, so finishing a registration or password reset means reading the code
		// from this log line.
		System.out.println("[SMS] to " + mobile + ": 验证码 " + code);
		return ok();
	}

	private static Map<String, Object> checkSms(HospitalServer s, HospitalServer.Req r, int type) {
		String key = type + ":" + r.get("mobileno");
		if (r.get("smscode").isEmpty() || !r.get("smscode").equals(s.smsCodes.get(key))) {
			return fail(40002, "验证码错误");
		}
		if (r.get("password").isEmpty()) {
			return fail(30002, "密码不能为空");
		}
		s.smsCodes.remove(key);
		return null;
	}

	private static String keep(HospitalServer.Req r, String key, String old) {
		return r.get(key).isEmpty() ? old : r.get(key);
	}
}
