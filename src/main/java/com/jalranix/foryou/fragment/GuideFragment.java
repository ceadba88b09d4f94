/*
 * Shows a grid of nine guide channels, each opening a page from the hospital's guide data. The
 * guide data is fetched lazily: a tap before it has loaded triggers a TreatGuide request, and on
 * success that same tap is replayed through onClick. Eight channels open a web page built from
 * their GuideDT entry. Channel7 instead makes its own HospitalMap request and opens the map screen
 * with the reply.
 */
package com.jalranix.foryou.fragment;

import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import com.jalranix.foryou.FYBrowserActivity;
import com.jalranix.foryou.HospitalMapActivity;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.GuideDT;
import com.jalranix.foryou.data.HospitalMapDT;
import com.jalranix.foryou.ui.FYBrowserRL;
import com.jalranix.foryou.ui.HomeChannelItem;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class GuideFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.channel1)
    HomeChannelItem channel1;
    @BindView(R.id.channel2)
    HomeChannelItem channel2;
    @BindView(R.id.channel3)
    HomeChannelItem channel3;
    @BindView(R.id.channel4)
    HomeChannelItem channel4;
    @BindView(R.id.channel5)
    HomeChannelItem channel5;
    @BindView(R.id.channel6)
    HomeChannelItem channel6;
    @BindView(R.id.channel7)
    HomeChannelItem channel7;
    @BindView(R.id.channel8)
    HomeChannelItem channel8;
    @BindView(R.id.channel9)
    HomeChannelItem channel9;
    @BindView(R.id.refresh_mrl)
    ScrollView refreshMrl;

    private HomeChannelItem[] channels;
    /**
     * channels_name, channels_con and icons are read by the same index as channels, so each must
     * hold nine entries in tile order.
     */
    private String[] channels_name = {"医院简介",
            "公告栏","产科转卡流程", "就诊流程", "预约挂号流程", "住院流程",
            "医院导航", "健康知识","流产后关爱"};
    private String[] channels_con = {"",
            "", "","","","","","",""};
    private int[] icons = {R.drawable.channel_7, R.drawable.channel_bg,R.drawable.channel_2, R.drawable.channel_3,
            R.drawable.channel_ys,R.drawable.channel_zy,R.drawable.channel_6, R.drawable.channel_8,R.drawable.channel_wj};

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_guide;
    }

    @Override
    public boolean updatePage() {
        // Nothing is fetched on update; this only reports whether the views are bound, so the
        // pending flag can clear.
        return (channel1 != null);
    }

    @Override
    public void initAfterViews() {
        printf("initAfterViews");

        // Collecting the bound tiles into an array lets one loop set each tile's text, icon and
        // click listener.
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
        for (int i = 0; i < channels.length; i++) {
            channels[i].refreshContent(channels_name[i], channels_con[i], icons[i]);
            channels[i].setOnClickListener(this);
        }
    }

    private GuideDT guide;

    /**
     * Example: the first tap on channel3 finds guide null and lands here. On success guide is
     * stored and onClick(channel3) opens guide.ckzklc. If the request fails, guide stays null and
     * the next tap asks again.
     */
    public void loadPage(final View view) {
        new PageLoader(getActivity(), APIType.TreatGuide,
                APIManager.getUidAndHospitalMap(getContext()), GuideDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int totalReq, BaseDT data) {
                        if (PageLoader.checkRespError(totalReq, data, getActivity())) {
                            guide = (GuideDT) data;

                            onClick(view);
                        }
                    }
                }).startLoad();
    }

    public void jumpToHospitalMap() {
        new PageLoader(getActivity(), APIType.HospitalMap,
                APIManager.getUidAndHospitalMap(getContext()), HospitalMapDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int totalReq, BaseDT data) {
                        // The map screen opens only when the response passes checkRespError;
                        // otherwise nothing is shown.
                        if (PageLoader.checkRespError(totalReq, data, getActivity())) {
                            HospitalMapDT info = (HospitalMapDT) data;

                            HospitalMapActivity.startActivity(getContext(), info);
                        }
                    }
                }).startLoad();
    }

    @Override
    public void onClick(View view) {
       // Every channel, channel7 included, waits for the guide data to load before acting.
       if (guide == null){
           loadPage(view);
           return;
       }

        if (view == channel1) {
            startFYBrowser(guide.yyjj);
        } else if (view == channel2) {
            startFYBrowser(guide.ggl);
        } else if (view == channel3) {
            startFYBrowser(guide.ckzklc);
        } else if (view == channel4) {
            startFYBrowser(guide.jzlc);
        } else if (view == channel5) {
            startFYBrowser(guide.yyghlc);
        } else if (view == channel6) {
            startFYBrowser(guide.zylc);
        } else if (view == channel8) {
            startFYBrowser(guide.jkzs);
        } else if (view == channel9) {
            startFYBrowser(guide.pacsf);
        } else if (view == channel7) {
            jumpToHospitalMap();
        }
    }

    private void startFYBrowser(GuideDT.GuideEntity entity) {
        // The entry's data becomes a GET URL with no extra parameters and is opened under the
        // entry's title; the back callback does nothing.
        FYBrowserActivity.startFYBrowserWithToolBar(getActivity(), APIManager.getHttpGetUrlWithParams(entity.data, null), entity.title, true, new FYBrowserRL.BrowserBackListener() {
            @Override
            public void onBrowserBack(String content) {

            }
        });
    }
}
