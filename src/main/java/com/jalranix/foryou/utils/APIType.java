/*
 * Maps each server endpoint to a relative path, a login flag and a host group, and turns it into a
 * full request URL. getApiUrl and getApiUrlWithParams both pick the base address through
 * getHostUrl from the group number and can pass the path through String.format with up to three
 * arguments. getApiUrlWithParams then appends a query string. PageLoader reads needLogin before
 * sending, so a request whose flag is true waits for a logged-in user. The three fields are
 * assigned only in the constructor.
 */
package com.jalranix.foryou.utils;

import android.text.TextUtils;

import java.util.HashMap;

public enum APIType {

	/**
	 * Each constant takes three values: the path relative to its host, whether the user must be
	 * logged in before sending, and the host group (0 for API_TYPE_FY, 1 for API_TYPE_ACCOUNT, 2
	 * for API_TYPE_PAYMENT).
	 */
	LoginByTEL("user/userLogin", false, 1),
	GetUserInfo("user/queryUserById", true, 1),
	GetRegSMSCode("user/smsCodeRegister", false, 1),// 获取短信验证码(注册)
	GetFgtSMSCode("user/smsCodePass", false, 1),// 获取短信验证码(忘记密码)
	Register("user/userRegister", false, 1),
	AccountAdd("family/addFamily", true, 1),// 添加家庭成员
	ForgotPassword("user/userResetPassword", false, 1),// 忘记密码（重新设置密码）
	AccountUpdate("family/updateFamily", true, 1),// 编辑家庭成员
	AccountMemberList("family/getFamilyList", true, 1),// 家庭成员列表
	AccountMember("family/getFamily", true, 1),// 家庭成员信息
	AccountSetDefault("family/currFamily", true, 1),// 设置默认使用人
	AccountGetDefault("family/getCurrFamilyAndMedicalcard", true, 1),// 获取当前使用人
	AccountDelete("family/delFamily", true, 1),// 删除家庭成员

	AccountMedCardTypes("family/getMedicalcardtypeList", true, 1),// 获取医卡类型
	AccountMedCardAdd("family/addMedicalcard", true, 1),// 添加就诊卡
	AccountMedCards("family/getMedicalcardList", true, 1),// 就诊卡列表
	AccountMedCardDel("family/delMedicalcard", true, 1),// 删除就诊卡
	AccountMedCardDef("family/currMedicalcard", true, 1),// 设置默认就诊卡


	// 上传头像
	UploadUserHeader("user/headImageUpLoad", true, 1),
	// 编辑用户信息
	UpdateUserInfo("user/userInfoUpload", true, 1),


	/**
	 * Constants from here on use group 0, so their paths join the getBaseUrlFy address. The three
	 * payment pages near the end use group 2 instead.
	 */
	BannerList("njfy/njfyHospital/getBannerList", false, 0),
	WaitingList("NjfyProject/hospital/waiting_list", true, 0),
	WaitingDpt("NjfyProject/hospital/doctortype_wait", true, 0),
	TodayCost("njfy/njfyFee/getFee", true, 0),
	DaysCost("NjfyProject/hospital/days_cost", true, 0),
	OneDayCost("NjfyProject/hospital/one_day_cost", true, 0),
	ZhuYanCost("njfy/njfyBeInHospital/getBeInHospitalInfo", true, 0),
	ReportList("NjfyProject/hospital/check_list", true, 0),
	DptList("NjfyProject/hospital/department", true, 0),
	DptDocs("njfy/appAppointment/getDepartmentDoctor", false, 0),
	AppointDptList("njfy/appAppointment/getDepartment", true, 0),
	AppointSchDocList("njfy/appAppointment/getDocSchedule", true, 0),
	AppointSchDepList("njfy/appAppointment/getDepSchedule", true, 0),
	AppointDocWeekList("njfy/appAppointment/getDoctorForWeek", true, 0),
	AppointDepWeekSch("njfy/appAppointment/getDepScheduleForWeek", true, 0),
	AppointDocWeekSch("njfy/appAppointment/getDocScheduleForWeek", true, 0),
	AppointSchDayList("njfy/appRegistration/getDepSchedule", true, 0),
	AppointDayFindPatient("njfy/appRegistration/findPatient", true, 0),//查找就诊人
	AppointDayRegister("njfy/appRegistration/register", true, 0),//挂号报名
	AppointDocList("njfy/appAppointment/getDoctor", true, 0),
	AppointAdd("njfy/appAppointment/addAppointment", true, 0),
	AppointQuiry("njfy/appAppointment/getAppointment", true, 0),
	AppointHisQuiry("njfy/appAppointment/getAppointmentHis", true, 0),
	AppointCancel("njfy/appAppointment/cancelAppointment", true, 0),
	AppointDayQuiry("njfy/appRegistration/getRegistration", true, 0),
	AppointDayHisQuiry("njfy/appRegistration/getRegistrationHis", true, 0),
	AppointDayCancel("njfy/appRegistration/cancelRegister", true, 0),
	AppointPaymentQuery("njfy/appWechatPay/orderquery", true, 0),//查询支付状态

	MZJFUnPaidOrderList("njfy/njfyFee/getNoPayRegList", true, 0),//收费缴费（未缴费）查询挂号人信息列表
	MZJFPaidOrderList("njfy/njfyFee/getPayRegList", true, 0),//收费缴费（已缴费）查询挂号人信息列表
	MZJFUnPaidOrderDetail("njfy/njfyFee/getFeeListByClinicCode", true, 0),//收费缴费（未缴费）病人具体费用信息清单
	MZJFPaidOrderDetail("njfy/njfyFee/getPayFeeListByClinicCode", true, 0),//收费缴费（已缴费）病人具体费用信息清单


	TreatGuide("njfy/guide/guide.txt", false, 0),// 就医指南
	HospitalMap("njfy/njfyHospital/getFloatImgList", false, 0),// 医院地图
	ExpenseTotalHis("NjfyProject/hospital/outHosDaysCost", true, 0),
	ExpenseHisDays("NjfyProject/hospital/outHosDayCost", true, 0),
	QuestionList("njfy/njfyInquiry/toselInquiryList", false, 0),//其他：获取问题列表
	MyQuestion("njfy/njfyInquiry/toselInquiryPer", true, 0),// 其他：我的提问


	/**
	 * DptDocList, AppointDay and Appoint share one path, so the built URL alone cannot tell these
	 * constants apart.
	 */
	DptList2("NjfyProject/hospital/departmentInfo", false, 0),//获取所有科室列表
	DptDocList("NjfyProject/hospital/deptDocList", false, 0),// 预约专家
	PicUpload("NjfyProject/hospital/userimageupdate", true, 0),//报告单自定义
	AppointDay("NjfyProject/hospital/deptDocList", false, 0),// 专科门诊
	Appoint("NjfyProject/hospital/deptDocList", false, 0),// 综合门诊


	UploadPic("njfy/upload/uploadImage", true, 0),// 上传图片

	ZhuanKaApply("njfy/appBigCards/addBigCards", true, 0),// 申请/修改绿色通道
	ZhuanKaInquiry("njfy/appBigCards/getBigCards", true, 0),// 查询绿色通道
	ZhuanKaDelete("njfy/appBigCards/delBigCards", true, 0),// 删除绿色通道

	ReportJC("njfy/njfyExam/getExamReport", true, 0),//检查检验报告：查询检查报告
	ReportJY("njfy/njfyExam/getLabReport", true, 0),//检查检验报告：查询检验报告


	WaitRemainList("njfy/appAppointment/getCurrLeftNumber", false, 0),//排队候诊：获取预约挂号剩余数量
	WaitDptQueue("njfy/njfyWait/getQueueInfo", false, 0),//排队候诊：查询科室排队信息
	WaitQueueDetail("njfy/njfyWait/getQueueDetail", false, 0),//排队候诊：查询医生排队信息
	WaitMyQueue("njfy/njfyWait/getQueueDetailForCard", true, 0),//排队候诊：查询我的排队信息

	//检查版本更新
	UpdateCheck("njfy/version/versionUpdate", false, 0), //查询版本更新
	AppTipInfo("njfy/appTipInfo/selTipInfo", false, 0),//就医查询：查询消息提示信息

	// HTML APP 服务
	H5NjfyMYDDC("njfy/htmlnjfy/Satisfaction/SatisfactionForm.html", true, 0),//满意度调查
	H5NjfyFJZL("njfy/htmlnjfy/FjZhenliao/NjfyFJZL.html", true, 0),// 防尽诊疗
	H5NjfyLASC("njfy/htmlnjfy/LAShaiCha/NjfyLASC.html", true, 0),// 隆安罹患问卷筛查
	H5NjfyPayment("njfy/pay/SecPayMain.html", true, 2),// 支付
	H5NjfyDayPayment("njfy/pay/SecPayMainRegistration.html", true, 2),// 预约挂号支付
	H5NjfyOrderPayment("njfy/pay/SecPayMainClinic.html", true, 2),//门诊支付

	/**
	 * None is the fallback: getApiUrl returns its path for any constant whose path is empty.
	 * PageLoader uses it as the default type, and it needs no login.
	 */
	None("none", false, 0);

	/**
	 * Host group codes compared in getHostUrl; any value other than 0 or 1 falls to the payment
	 * host.
	 */
	public final static int API_TYPE_FY = 0;
	public final static int API_TYPE_ACCOUNT = 1;
	public final static int API_TYPE_PAYMENT = 2;

	private String apiUrl;
	private boolean needLogin;
	private int apiType;

	private APIType(String url, boolean isNeedLogin, int apiType) {
		this.apiUrl = url;
		this.needLogin = isNeedLogin;
		this.apiType = apiType;
	}

	/**
	 * Builds host plus path. A path starting with http counts as complete and is returned
	 * untouched, with no host added and args ignored. args only change the path when it holds
	 * String.format specifiers, and only the first three are passed. With no args, an account path
	 * becomes getBaseUrlAccount() followed by the path.
	 */
	public String getApiUrl(String... args) {
		if (TextUtils.isEmpty(apiUrl)) {// 未定义接口
			return None.apiUrl;
		} else if (apiUrl.startsWith("http")) { // 完整的自定义接口地址
			return apiUrl;
		}

		String url = getHostUrl();
		if (args != null && args.length > 0) {// 拼接端口名
			if (args.length == 1) {
				url += String.format(apiUrl, args[0]);
			} else if (args.length == 2) {
				url += String.format(apiUrl, args[0], args[1]);
			} else {
				url += String.format(apiUrl, args[0], args[1], args[2]);
			}
		} else {
			url += apiUrl;
		}

		return url;
	}

	/**
	 * Builds the same URL as getApiUrl, then appends the encoded map as a query string. A null or
	 * empty map is first replaced by APIManager.getUidAndHospitalMap(null).
	 */
	public String getApiUrlWithParams(HashMap<String, String> map, String... args) {
		if (map == null || map.size() <= 0) {
			map = APIManager.getUidAndHospitalMap(null);
		}

		if (TextUtils.isEmpty(apiUrl)) {// 未定义接口
			return None.apiUrl;
		} else if (apiUrl.startsWith("http")) { // 完整的自定义接口地址
			return apiUrl;
		}

		String url = getHostUrl();
		if (args != null && args.length > 0) {// 拼接端口名
			if (args.length == 1) {
				url += String.format(apiUrl, args[0]);
			} else if (args.length == 2) {
				url += String.format(apiUrl, args[0], args[1]);
			} else if (args.length > 2) {
				url += String.format(apiUrl, args[0], args[1], args[2]);
			}
		} else {
			url += apiUrl;
		}

		String params = APIManager.getUrlParameter(map);

		// A URL without ? gets ?params, one ending in ? gets params directly, and one like
		// path?a=1 becomes path?a=1&params.
		if (url.indexOf("?") < 0) {// 无参数
			url = (url + "?" + params);
		} else {
			if (url.endsWith("?")) {
				url += params;
			} else {
				url = (url + "&" + params);
			}
		}

		return url;
	}

	/**
	 * Only 0 and 1 are checked explicitly; every other value, including 2, goes to the payment
	 * host.
	 */
	private String getHostUrl() {
		String url;
		if (apiType == API_TYPE_FY) {
			url = APIManager.getBaseUrlFy();
		} else if (apiType == API_TYPE_ACCOUNT) {
			url = APIManager.getBaseUrlAccount();
		} else {
			url = APIManager.getBaseUrlPayment();
		}

		return url;
	}

	/**
	 * PageLoader.checkLogin reads this before sending; when it is true and the user is not logged
	 * in, the request waits for login.
	 */
	public boolean needLogin() {
		return needLogin;
	}
}
