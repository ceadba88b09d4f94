/*
 * Lays out nine channel tiles on the home screen and routes each tap to a feature screen, a web
 * page or a network lookup. initAfterViews collects the bound tiles into an array, fills each one
 * from four parallel arrays and registers this view as their click listener. onClick picks the
 * destination by comparing the tapped view with each tile. Taps on reports and card transfer first
 * fetch data through PageLoader and open a screen only after checkRespError accepts the response.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tool.utils.SYSTools;
import com.jalranix.foryou.AppointDptListActivity;
import com.jalranix.foryou.AppointTimeListActivity;
import com.jalranix.foryou.FYBrowserActivity;
import com.jalranix.foryou.KSYS_DptListActivity;
import com.jalranix.foryou.MZJFOrdersListActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.ReportHomeActivity;
import com.jalranix.foryou.ZhuYuanQDActivity;
import com.jalranix.foryou.ZhuankaResultFailedActivity;
import com.jalranix.foryou.ZhuankaResultSuccessActivity;
import com.jalranix.foryou.ZhuankaResultWaitActivity;
import com.jalranix.foryou.ZhuankaStep1Activity;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.ReportJCListDT;
import com.jalranix.foryou.data.ZKDetailDT;
import com.jalranix.foryou.data.ZYInfoListDT;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class HomeChannels extends BaseView implements View.OnClickListener {
    @BindView(R.id.channel1)
    public HomeChannelItem channel1;
    @BindView(R.id.channel2)
    public HomeChannelItem channel2;
    @BindView(R.id.channel3)
    public HomeChannelItem channel3;
    @BindView(R.id.channel4)
    public HomeChannelItem channel4;
    @BindView(R.id.channel5)
    public HomeChannelItem channel5;
    @BindView(R.id.channel6)
    public HomeChannelItem channel6;
    @BindView(R.id.channel7)
    public HomeChannelItem channel7;
    @BindView(R.id.channel8)
    public HomeChannelItem channel8;
    @BindView(R.id.channel9)
    public HomeChannelItem channel9;
    @BindView(R.id.root_fl)
    LinearLayout rootFl;

    /**
     * Filled in initAfterViews, where index f holds channel(f + 1).
     */
    private HomeChannelItem[] channels;
    /**
     * channels_name, channels_disable, channels_con and icons run parallel to channels. Entry f
     * describes channels[f], so each array needs nine entries in the same order, or the fill loop
     * reads past the end of a shorter one.
     */
    private String[] channels_name = {
            "当天挂号",
            "预约挂号",
            "科室医生",
            "诊间缴费",
            "医检报告",
            "住院费用",
            "产科转卡",
            "满意度调查",
            "双向转诊",
    };

    /**
     * Every entry is false, so each tile takes the enabled branch of refreshContent.
     */
    private boolean[] channels_disable = {
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
    };

    private String[] channels_con = {
            "在线挂当天号",
            "通过预约挂号进行诊疗",
            "科室医生和科室介绍",
            "当日缴费查询",
            "在线查看各类报告单",
            "在线缴费明细查询",
            "在线申请产科转卡",
            "参与问卷共建市妇幼",
            "在线提交转诊申请",
    };
    private int[] icons = {
            R.drawable.channel_gh,
            R.drawable.channel_yy,
            R.drawable.channel_ys,
            R.drawable.channel_jf,
            R.drawable.channel_bg,
            R.drawable.channel_zy,
            R.drawable.channel_zk,
            R.drawable.channel_wj,
            R.drawable.channel_jt,
    };

    public HomeChannels(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAfterViews() {
        // The array order fixes which entry of each parallel array a tile receives.
        channels = new HomeChannelItem[9];
        channels[0] = channel1;
        channels[1] = channel2;
        channels[2] = channel3;
        channels[3] = channel4;
        channels[4] = channel5;
        channels[5] = channel6;
        channels[6] = channel7;
        channels[7] = channel8;
        channels[8] = channel9;

        for (int f = 0; f < channels.length; f++) {
            channels[f].refreshContent(channels_name[f], channels_con[f], icons[f], channels_disable[f]);
            channels[f].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Tiles are matched by reference, not by id. Channel 1 and channel 2 open the same
        // department list and differ only in the final flag, which is true for same-day booking.
        if (view == channel5) {
            loadJCPage();
        } else if (view == channel6) {
            //zhuyuan
            ZhuYuanQDActivity.startActivity(getContext());
        } else if (view == channel3) {
            //科室介绍
            getContext().startActivity(new Intent(getContext(), KSYS_DptListActivity.class));
        } else if (view == channel9) {
            //双向转诊
            String url = APIType.H5NjfyFJZL.getApiUrl() + "?"
                    + APIManager.getUrlParameter(APIManager.getUserIdMap(getContext()));
            // The URL is the API address plus a query string built from the user id map, and it is
            // passed with a null third argument.
            FYBrowserActivity.startNoTitleFYBrowser(getContext(), url, null);
        } else if (view == channel8) {
            //满意度调查
            String url = APIType.H5NjfyMYDDC.getApiUrl() + "?"
                    + APIManager.getUrlParameter(APIManager.getUserIdMap(getContext()));
            // Built the same way as the referral URL, but with the survey address.
            FYBrowserActivity.startNoTitleFYBrowser(getContext(), url, null);

        } else if (view == channel7) {
            //产科转卡
            loadZhuanKa();
        } else if (view == channel4) {
            //诊间缴费
            MZJFOrdersListActivity.startActivity(getContext());
        } else if (view == channel2) {
            //预约挂号
            AppointDptListActivity.startActivity(getContext(), AppointTimeListActivity.class.getSimpleName(), false);
        } else if (view == channel1) {
            //当天挂号
            AppointDptListActivity.startActivity(getContext(), AppointTimeListActivity.class.getSimpleName(), true);
        } else {
            // Reached only for a view that is none of channel1 to channel9.
            SYSTools.showInfoBox("正在努力建设中，敬请期待！", getContext());
        }
    }

    /**
     * Fetches the report list for the current user and hospital and passes the parsed
     * ReportJCListDT to the report home screen. Nothing opens when checkRespError rejects the
     * response.
     */
    public void loadJCPage() {
        new PageLoader(getContext(), APIType.ReportJC, APIManager.getUidAndHospitalMap(getContext()), ReportJCListDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int flag, BaseDT obj) {
                if (PageLoader.checkRespError(flag, obj, getContext())) {
                    ReportHomeActivity.startActivity(getContext(), (ReportJCListDT) obj);
                }
            }
        }).startLoad();
    }

    /**
     * Chooses the card-transfer screen from the server record. With no record or no entity, the
     * first application step opens. Otherwise a refused record opens the failure screen, a waiting
     * one opens the wait screen, and anything else opens the success screen. Refusal is tested
     * first, so a record that is both refused and waiting counts as refused.
     */
    private void loadZhuanKa() {
        new PageLoader(getContext(), APIType.ZhuanKaInquiry, APIManager.getUidAndHospitalMap(getContext()),
                ZKDetailDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int flag, BaseDT obj) {
                if (PageLoader.checkRespError(flag, obj, getContext())) {
                    ZKDetailDT zkd = (ZKDetailDT) obj;
                    if (zkd != null && zkd.entity != null) {
                        if (zkd.entity.isRefuse()) {
                            ZhuankaResultFailedActivity.startActivity(getContext(), zkd);
                        } else if (zkd.entity.isWaiting()) {
                            ZhuankaResultWaitActivity.startActivity(getContext(), zkd);
                        } else {
                            ZhuankaResultSuccessActivity.startActivity(getContext(), zkd);
                        }
                    } else {
                        getContext().startActivity(ZhuankaStep1Activity.getIntent(getContext()));
                    }
                }
            }
        }).startLoad();
    }

    public void loadCost() {
        new PageLoader(getContext(), APIType.ZhuYanCost, APIManager.getUidAndHospitalMap(getContext()), ZYInfoListDT.class).setCallBack(new LoaderListener() {
            @Override
            public void networkCallback(int flag, BaseDT obj) {
                // Only failures are handled here; a successful ZYInfoListDT result is not used by
                // this callback.
                PageLoader.checkRespError(flag, obj, getContext());
            }
        }).startLoad();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.home_channels;
    }
}
