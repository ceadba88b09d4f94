package com.jalranix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.jalranix.stubserver.HospitalServer.FY;
import static com.jalranix.stubserver.HospitalServer.PAYMENT;
import static com.jalranix.stubserver.HospitalServer.ok;

/** Update check, tip texts, pictures and the web pages the app opens (Q&A, guide, survey, referral, cashier). */
class WebApi {

	static void register(final HospitalServer s) {
		s.on(FY, "njfy/version/versionUpdate", false, r -> {
			JsonObject v = s.data.getAsJsonObject("version").deepCopy();
			v.addProperty("updateUrl", s.url(v.get("updateUrl").getAsString()));
			v.addProperty("code", 0);
			v.addProperty("status", "success");
			return v;
		});
		s.on(FY, "njfy/version/ForYou.apk", false, r -> new HospitalServer.Raw(200, "application/vnd.android.package-archive",
				"ForYou update package (stand-in)".getBytes(StandardCharsets.UTF_8)));
		s.on(FY, "njfy/appTipInfo/selTipInfo", false, r -> {
			List<JsonObject> l = new ArrayList<JsonObject>();
			for (JsonElement e : HospitalServer.arr(s.data.get("tips"))) {
				if (e.getAsJsonObject().get("moduleid").getAsString().equals(r.get("moduleid"))) {
					JsonObject t = new JsonObject();
					t.add("content", e.getAsJsonObject().get("content"));
					t.addProperty("modulesubid", 1);
					l.add(t);
				}
			}
			return ok("tipInfo", l);
		});
		s.on(FY, "njfy/page/*", false, r -> {
			String name = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".html", "");
			JsonObject p = s.data.getAsJsonObject("pages").getAsJsonObject(name);
			return p == null ? new HospitalServer.Raw(404, "text/plain", new byte[0])
					: HospitalServer.Raw.html(p.get("title").getAsString(), p.get("body").getAsString());
		});
		s.on(FY, "njfy/img/*", false, r -> {
			BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
			Color c = new Color(Color.HSBtoRGB((r.path.hashCode() & 0xff) / 255f, 0.4f, 0.9f));
			for (int x = 0; x < 160; x++) {
				for (int y = 0; y < 100; y++) {
					img.setRGB(x, y, c.getRGB());
				}
			}
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			ImageIO.write(img, "png", bo);
			return new HospitalServer.Raw(200, "image/png", bo.toByteArray());
		});

		// Q&A: everybody's list with a question form; "my questions" for the caller.
		s.on(FY, "njfy/njfyInquiry/toselInquiryList", false, r -> {
			StringBuilder sb = new StringBuilder();
			for (JsonElement e : HospitalServer.arr(s.data.get("questions"))) {
				sb.append("<p><b>问：").append(e.getAsJsonObject().get("q").getAsString()).append("</b><br>答：")
						.append(e.getAsJsonObject().get("a").getAsString()).append("</p>");
			}
			if (r.user == null) {
				sb.append("<button onclick=\"njfy.login()\">登录后提问</button>");
			} else {
				sb.append(askForm(r));
			}
			return HospitalServer.Raw.html("常见问题", sb.toString());
		});
		s.on(FY, "njfy/njfyInquiry/toselInquiryPer", false, r -> {
			if (r.user == null) {
				return HospitalServer.Raw.html("我的问题", "<p>请先登录。</p>");
			}
			StringBuilder sb = new StringBuilder();
			for (String[] q : questions(s)) {
				if (q[0].equals(r.user.uid)) {
					sb.append("<p>").append(q[2]).append("<br>").append(esc(q[1])).append("<br>回复：待医生回复</p>");
				}
			}
			return HospitalServer.Raw.html("我的问题", sb.length() == 0 ? "<p>您还没有提问。</p>" + askForm(r) : sb.toString() + askForm(r));
		});
		s.on(FY, "njfy/njfyInquiry/ask", true, r -> {
			if (!r.get("q").trim().isEmpty()) {
				questions(s).add(new String[]{r.user.uid, r.get("q").trim(), HospitalServer.now()});
			}
			return HospitalServer.Raw.html("提交成功", "<p>您的问题已提交，医生回复后可在“我的问题”中查看。</p>");
		});

		String form = "<form method=\"post\" action=\"/njfy/htmlnjfy/submit\"><input type=\"hidden\" name=\"form\" value=\"%s\">%s"
				+ "<p><textarea name=\"text\" rows=\"4\" cols=\"30\"></textarea></p><p><input type=\"submit\" value=\"提交\"></p></form>";
		page(s, "njfy/htmlnjfy/Satisfaction/SatisfactionForm.html", "满意度调查", String.format(form, "satisfaction",
				"<p>您对本次就诊是否满意？<br><label><input type=\"radio\" name=\"score\" value=\"3\" checked>满意</label>"
						+ "<label><input type=\"radio\" name=\"score\" value=\"2\">一般</label><label><input type=\"radio\" name=\"score\" value=\"1\">不满意</label></p><p>意见和建议：</p>"));
		page(s, "njfy/htmlnjfy/FjZhenliao/NjfyFJZL.html", "双向转诊", String.format(form, "referral",
				"<p>请填写转诊原因及转出医院：</p>"));
		page(s, "njfy/htmlnjfy/LAShaiCha/NjfyLASC.html", "问卷筛查", String.format(form, "screening",
				"<p>近半年内是否有不适症状？请描述：</p>"));
		s.on(FY, "njfy/htmlnjfy/submit", false, r -> {
			Map<String, String> copy = new java.util.HashMap<String, String>(r.p);
			forms(s).add(copy);
			return HospitalServer.Raw.html("提交成功", "<p>感谢您的填写。</p>");
		});

		// Cashier pages: show the order the app hands over; no money is taken, the answer is the order's state.
		HospitalServer.Api cashier = r -> HospitalServer.Raw.html("在线支付", CASHIER.replace("HID", esc(r.get("hospitalId"))).replace("UID", esc(r.get("uid"))));
		s.on(PAYMENT, "njfy/pay/SecPayMain.html", false, cashier);
		s.on(PAYMENT, "njfy/pay/SecPayMainRegistration.html", false, cashier);
		s.on(PAYMENT, "njfy/pay/SecPayMainClinic.html", false, cashier);
		s.on(PAYMENT, "njfy/pay/orderState", false, r -> ok("paid", AppointApi.isPaid(s, r.get("id")) || FeeApi.isPaid(s, r.get("id"))));
	}

	private static final String CASHIER = "<div id=\"info\">正在获取订单…</div><p id=\"msg\"></p>"
			+ "<button onclick=\"pay()\">确认支付</button> <button onclick=\"back()\">返回</button><script>"
			+ "var order=null,paid=false;"
			+ "function send(a,d){njfy.nativeCalled(JSON.stringify({actionType:a,hospitalId:'HID',uid:'UID',data:d||{}}));}"
			+ "function nativeCallBack(s){var r=JSON.parse(s);if(r.reqActionType=='getPaymentParms'&&r.data){order=r.data;"
			+ "document.getElementById('info').innerHTML='就诊人：'+(order.username||'')+'<br>科室：'+(order.depname||'')+'<br>金额：￥'+(order.total_fee||order.schcharge||'');}}"
			+ "function pay(){if(!order)return;var id=order.id||order.clinicno;"
			+ "send('paymentStateChange',{paymentStateType:'tradeCreated',paymentOutTradeNo:id});"
			+ "var x=new XMLHttpRequest();x.open('GET','orderState?id='+encodeURIComponent(id),false);x.send();paid=JSON.parse(x.responseText).paid;"
			+ "document.getElementById('msg').innerText=paid?'订单已支付':'本收银台不收款，订单仍未支付';}"
			+ "function back(){send('paymentStateChange',{paymentStateType:'paymentBack',isPaymentSuccess:paid,closeBrowser:true});}"
			+ "window.onload=function(){send('getPaymentParms');};</script>";

	private static void page(HospitalServer s, String path, final String title, final String body) {
		s.on(FY, path, false, r -> HospitalServer.Raw.html(title, body));
	}

	private static String askForm(HospitalServer.Req r) {
		return "<form method=\"post\" action=\"/njfy/njfyInquiry/ask\"><input type=\"hidden\" name=\"uid\" value=\"" + esc(r.get("uid"))
				+ "\"><input type=\"hidden\" name=\"user_token\" value=\"" + esc(r.get("user_token"))
				+ "\"><p>我要提问：<br><textarea name=\"q\" rows=\"3\" cols=\"30\"></textarea></p><input type=\"submit\" value=\"提交\"></form>";
	}

	@SuppressWarnings("unchecked")
	private static List<String[]> questions(HospitalServer s) {
		if (!s.store.containsKey("questions")) {
			s.store.put("questions", new ArrayList<String[]>());
		}
		return (List<String[]>) s.store.get("questions");
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, String>> forms(HospitalServer s) {
		if (!s.store.containsKey("forms")) {
			s.store.put("forms", new ArrayList<Map<String, String>>());
		}
		return (List<Map<String, String>>) s.store.get("forms");
	}

	static String esc(String t) {
		return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
}
