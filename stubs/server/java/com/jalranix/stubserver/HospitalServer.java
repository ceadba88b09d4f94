package com.jalranix.stubserver;

/*
 * Stands in for the hospital's back end (account service, FY service and cashier pages), which
 * can't be had here. Listens on 127.0.0.1:18080, the port of src/main/res/values/net.xml.
 * Bases: FY "/", account "/account/", payment "/payment/". Request fields (form body or query):
 *   every call         uid, user_token, hospitalId (getUidAndHospitalMap; needLogin paths need a known uid + token)
 *   user/userLogin     mobileno, password (MD5)          user/userRegister, user/userResetPassword: + smscode
 *   user/smsCode*      mobileno, type (1 register, 3 forgot)
 *   user/userInfoUpload nickname sex age imageurl address password paypassword safequestion safeanswer newpaypassword birthday username
 *   user/headImageUpLoad, njfy/upload/uploadImage  multipart: file, uid, user_token, signature, imageSource
 *   family/addFamily   username mobileno cardno birthday sex cardtype   family/updateFamily: id, mobileno
 *   family/currFamily, delFamily  id (member)          family/getMedicalcardList: fid
 *   family/addMedicalcard  fid medicalcardtype medicalcard     family/delMedicalcard, currMedicalcard: id, fid
 *   appAppointment/getDepartment type [today=1]        getDepSchedule, getDocSchedule, getDoctorForWeek: depid, date
 *   getDepScheduleForWeek, njfyWait/getQueueDetail: depid    getDoctor: docid   getDocScheduleForWeek: depid, docid
 *   addAppointment schid starttime    cancelAppointment numid    appRegistration/cancelRegister, njfyFee/*ByClinicCode: clinicno
 *   appRegistration/findPatient medicalcard medicalcardtype username cardno
 *   appRegistration/register schid username cardno sex birthday mobileno medicalcard medicalcardtype doccode depcode type schdate nooncode regfee patientcardno
 *   NjfyProject/hospital/one_day_cost operdates inhospitalfeeid   outHosDayCost: id   outHosDaysCost, check_list: medicalcard
 *   appTipInfo/selTipInfo moduleid, modulesubid          appBigCards/delBigCards: id
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class HospitalServer {

	public static final int PORT = 18080;
	public static final String FY = "/";
	public static final String ACCOUNT = "/account/";
	public static final String PAYMENT = "/payment/";

	/** A handler's answer: a Map/JsonElement sent as JSON, or a Raw. */
	public interface Api {
		Object handle(Req r) throws Exception;
	}

	public static class Raw {
		final String type;
		final byte[] body;
		final int status;

		public Raw(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		public static Raw html(String title, String body) {
			String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
					+ "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
			return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
		}
	}

	public static class Req {
		public final String path;
		public final Map<String, String> p = new HashMap<String, String>();
		public final Map<String, byte[]> files = new HashMap<String, byte[]>();
		public User user;

		Req(String path) {
			this.path = path;
		}

		public String get(String k) {
			String v = p.get(k);
			return v == null ? "" : v;
		}
	}

	public static class User {
		public String uid, user_token, mobileno, password, nickname, username, address, imageurl, city, birthday, cardid, registrationTime;
		public int id, sex;
	}

	public static class Member {
		public String id, uid, username, cardno, cardtype, mobileno, sex, birthday, optime;
		public int iscurr, ismain, isdel;
	}

	public static class Card {
		public String id, fid, medicalcard, medicalcardtype, medicalcardname, optime;
		public int iscurr, isdel;
	}

	// ---- state while it runs (domain files keep theirs in `store`) ----
	public final Map<String, User> users = new LinkedHashMap<String, User>();          // by mobile
	public final Map<String, String> smsCodes = new HashMap<String, String>();         // "type:mobile" -> code
	public final List<Member> members = new ArrayList<Member>();
	public final List<Card> cards = new ArrayList<Card>();
	public final Map<String, byte[]> uploads = new HashMap<String, byte[]>();          // path -> bytes
	public final Map<String, Object> store = new HashMap<String, Object>();
	public JsonObject data;

	private final Map<String, Api> routes = new HashMap<String, Api>();
	private final Map<String, Boolean> needLogin = new HashMap<String, Boolean>();
	private final String dataFile;
	private HttpServer http;
	private int seq = 100;
	final Gson gson = new Gson();

	public HospitalServer() {
		this("stubs/server/hospital.json");
	}

	public HospitalServer(String dataFile) {
		this.dataFile = dataFile;
	}

	public static void main(String[] args) throws Exception {
		new HospitalServer(args.length > 0 ? args[0] : "stubs/server/hospital.json").start();
		System.out.println("HospitalServer on http://127.0.0.1:" + PORT + "/");
	}

	public synchronized HospitalServer start() throws Exception {
		data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
		AccountApi.register(this);
		WebApi.register(this);
		HomeApi.register(this);
		AppointApi.register(this);
		FeeApi.register(this);
		ReportApi.register(this);
		ZhuankaApi.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newFixedThreadPool(4));
		http.start();
		return this;
	}

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
			http = null;
		}
	}

	/** Registers a handler for base + path (path without leading '/'). */
	public void on(String base, String path, boolean login, Api api) {
		routes.put(base + path, api);
		needLogin.put(base + path, login);
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + PORT + "/";
	}

	/** A data-file URL without scheme is taken relative to the FY base. */
	public String url(String u) {
		return u == null || u.isEmpty() || u.startsWith("http") ? u : baseUrl() + u;
	}

	public JsonElement data(String domain, String key) {
		JsonObject d = data.getAsJsonObject(domain);
		return d == null ? null : d.get(key);
	}

	public synchronized String nextId() {
		return String.valueOf(++seq);
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static Map<String, Object> ok() {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("code", 0);
		m.put("status", "success");
		return m;
	}

	public static Map<String, Object> ok(String key, Object value) {
		Map<String, Object> m = ok();
		m.put(key, value);
		return m;
	}

	public static Map<String, Object> fail(int code, String status) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("code", code);
		m.put("status", status);
		return m;
	}

	public User userByUid(String uid) {
		for (User u : users.values()) {
			if (u.uid.equals(uid)) {
				return u;
			}
		}
		return null;
	}

	public List<Member> membersOf(String uid) {
		List<Member> l = new ArrayList<Member>();
		for (Member m : members) {
			if (m.uid.equals(uid) && m.isdel == 0) {
				l.add(m);
			}
		}
		return l;
	}

	public Member member(String uid, String id) {
		for (Member m : membersOf(uid)) {
			if (m.id.equals(id)) {
				return m;
			}
		}
		return null;
	}

	public Member defaultMember(String uid) {
		for (Member m : membersOf(uid)) {
			if (m.iscurr == 1) {
				return m;
			}
		}
		return null;
	}

	public List<Card> cardsOf(String fid) {
		List<Card> l = new ArrayList<Card>();
		for (Card c : cards) {
			if (c.fid.equals(fid) && c.isdel == 0) {
				l.add(c);
			}
		}
		return l;
	}

	public Card defaultCard(String fid) {
		for (Card c : cardsOf(fid)) {
			if (c.iscurr == 1) {
				return c;
			}
		}
		return null;
	}

	/** The default patient's card number of the caller, or "" when there is none. */
	public String defaultMedicalcard(User u) {
		Member m = defaultMember(u.uid);
		Card c = m == null ? null : defaultCard(m.id);
		return c == null ? "" : c.medicalcard;
	}

	private void serve(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = readAll(ex.getRequestBody());
			Api api = routes.get(path);
			if (api == null && uploads.containsKey(path)) {
				send(ex, new Raw(200, "image/jpeg", uploads.get(path)));
				return;
			}
			if (api == null) {
				String prefix = path.substring(0, path.lastIndexOf('/') + 1) + "*";
				api = routes.get(prefix);
				path = api == null ? path : prefix;
			}
			if (api == null) {
				send(ex, new Raw(404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8)));
				return;
			}
			Req r = new Req(ex.getRequestURI().getPath());
			parseForm(ex.getRequestURI().getRawQuery(), r.p);
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
			} else {
				parseForm(new String(body, StandardCharsets.UTF_8), r.p);
			}
			Object answer;
			synchronized (this) {
				User u = userByUid(r.get("uid"));
				r.user = u != null && u.user_token.equals(r.get("user_token")) ? u : null;
				if (needLogin.get(path) && r.user == null) {
					answer = fail(10001, "您还没有登录或登录已失效，请重新登录");
				} else {
					answer = api.handle(r);
				}
			}
			if (answer instanceof Raw) {
				send(ex, (Raw) answer);
			} else {
				send(ex, new Raw(200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8)));
			}
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				send(ex, new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
			} catch (Exception ignored) {
			}
		}
	}

	private static void send(HttpExchange ex, Raw raw) throws Exception {
		ex.getResponseHeaders().set("Content-Type", raw.type);
		ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
		OutputStream os = ex.getResponseBody();
		os.write(raw.body);
		os.close();
	}

	static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			bo.write(buf, 0, n);
		}
		return bo.toByteArray();
	}

	static void parseForm(String s, Map<String, String> into) throws Exception {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
	}

	/** Text parts go to r.p, parts with a filename to r.files. */
	static void parseMultipart(byte[] body, String boundary, Req r) {
		if (boundary.startsWith("\"")) {
			boundary = boundary.substring(1, boundary.length() - 1);
		}
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0) {
				continue;
			}
			String headers = part.substring(0, head);
			String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
			if (!name.find()) {
				continue;
			}
			if (headers.contains("filename=")) {
				r.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
			} else {
				r.p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	/** Stores an uploaded picture and returns the URL it is served back at. */
	public String saveUpload(byte[] bytes) {
		String path = "/upload/img" + nextId() + ".jpg";
		uploads.put(path, bytes);
		return baseUrl() + path.substring(1);
	}

	// ---- for tests ----

	/** The last SMS code issued to this mobile for that type (1 register, 3 forgot password). */
	public synchronized String lastSmsCode(String mobile, int type) {
		return smsCodes.get(type + ":" + mobile);
	}

	/** Marks an appointment (numid), registration or fee order (clinicno) paid. */
	public synchronized boolean markPaid(String orderId) {
		return AppointApi.markPaid(this, orderId) || FeeApi.markPaid(this, orderId);
	}

	/** Decides the card-transfer application of a user: 1 passed, 2 refused. */
	public synchronized boolean setZhuankaState(String mobile, int checkstate, String checkremark) {
		User u = users.get(mobile);
		return u != null && ZhuankaApi.setState(this, u.uid, checkstate, checkremark);
	}

	static JsonArray arr(JsonElement e) {
		return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
	}
}
