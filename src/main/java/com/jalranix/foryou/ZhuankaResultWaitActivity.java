/*
 * Shows a card-transfer application that is still under review and lets the user withdraw it.
 * onCreate reads a ZKDetailDT from the Intent and binds the views. refreshPage fills the applicant
 * rows, the status text with the submit time, and up to three rows of three photos. A tap on a
 * photo row is mapped to an index in picList and opens ImagesViewActivity. The apply button asks
 * for confirmation, sends a ZhuanKaDelete request and closes the page when it succeeds.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.tool.utils.StrFormatUtil;
import com.ui.BaseDialog;
import com.ui.BaseListItem;
import com.ui.DialogButtonListener;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.ZKDetailDT;
import com.jalranix.foryou.dia.CommonDiaDialog;
import com.jalranix.foryou.ui.PhotoGridLine;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

import java.util.ArrayList;
import java.util.HashMap;

//转卡审核，审核中
public class ZhuankaResultWaitActivity extends RootActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_ici)
    BaseListItem nameIci;
    @BindView(R.id.id_card_ici)
    BaseListItem idCardIci;
    @BindView(R.id.pfc_times_ici)
    BaseListItem pfcTimesIci;
    @BindView(R.id.ydfm_times_ici)
    BaseListItem ydfmTimesIci;
    @BindView(R.id.tel1_bli)
    BaseListItem tel1Bli;
    @BindView(R.id.tel2_bli)
    BaseListItem tel2Bli;
    @BindView(R.id.photo_line1)
    PhotoGridLine photoLine1;
    @BindView(R.id.photo_line2)
    PhotoGridLine photoLine2;
    @BindView(R.id.photo_line3)
    PhotoGridLine photoLine3;
    @BindView(R.id.apply_tv)
    TextView applyTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.base_info_lab)
    TextView baseInfoLab;
    @BindView(R.id.pic_info_lab)
    TextView picInfoLab;
    @BindView(R.id.status_con_tv)
    TextView statusConTv;

    /**
     * Photo URLs currently shown; refreshPage replaces the list and fatherListener maps click
     * positions into it, so both work on the same list.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private ZKDetailDT zkDetailDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zkDetailDT = BaseDT.readObjFromIntent(getIntent(), ZKDetailDT.class);
        setContentView(R.layout.activity_zk_result_waiting);
        ButterKnife.bind(this);
    }

    @Override
    void initAfterViews() {
        printf("AfterViews");
        setCommonToolbar(toolbar, "审核详情");
        rightTv.setVisibility(View.GONE);
        refreshPage();
    }

    public void refreshPage() {
        if (zkDetailDT == null || zkDetailDT.entity == null) return;
        nameIci.setContent("姓名", zkDetailDT.entity.username).setIcon20dp(-1).divGone();
        idCardIci.setContent("身份证号", zkDetailDT.entity.cardno).setIcon20dp(-1).divGone();
        // Each count is concatenated with the times suffix, so a count of 2 shows as "2次".
        pfcTimesIci.setContent("剖腹产次数", zkDetailDT.entity.pgccount + "次").setIcon20dp(-1).divGone();
        ydfmTimesIci.setContent("阴道分娩次数", zkDetailDT.entity.ydfwcount + "次").setIcon20dp(-1).divGone();
        tel1Bli.setContent("联系电话1", zkDetailDT.entity.mobileno1).setIcon20dp(-1).divGone();
        tel2Bli.setContent("联系电话2", zkDetailDT.entity.mobileno2).setIcon20dp(-1).divGone();
        // submittime goes through StrFormatUtil with a millisecond pattern and is placed on a
        // second line after the under-review text.
        statusConTv.setText(String.format("正在审核中...\n申请时间:%s", StrFormatUtil.yyyy_MM_dd_HH_mm_ss(zkDetailDT.entity.submittime, "yyyy-MM-dd HH:mm:ss:SSS")));
        picList = zkDetailDT.entity.getUploadPics();
        int size = picList.size();
        // Pictures are split into slices of at most three per row: with 7 pictures row 1 gets
        // 0..3, row 2 gets 3..6 and row 3 gets 6..7, and anything past the ninth is not shown.
        photoLine1.refreshContent(picList.subList(0, size > 3 ? 3 : size));
        // Rows 2 and 3 are refreshed only when enough pictures reach them; with 3 or fewer
        // pictures both are left untouched.
        if(size > 3) {
            photoLine2.refreshContent(picList.subList(3, size > 6 ? 6: size));
        }
        if(size > 6) {
            photoLine3.refreshContent(picList.subList(6, size > 9 ? 9: size));
        }

        // The same listener serves all three rows and tells them apart by the clicked view.
        photoLine1.setFatherOnclickListener(fatherListener);
        photoLine2.setFatherOnclickListener(fatherListener);
        photoLine3.setFatherOnclickListener(fatherListener);
    }

    /**
     * Created along with the activity instance, so it already exists when refreshPage hands it to
     * the rows.
     */
    private View.OnClickListener fatherListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int rightClick;
            // Each row holds three pictures, so its local click index is offset by 0, 3 or 6; for
            // example, index 1 in row 3 is picture 7.
            if(v == photoLine1) {
                rightClick = photoLine1.getClickIndex();
            }else if(v == photoLine2){
                rightClick = photoLine2.getClickIndex() + 3;
            }else{
                rightClick = photoLine3.getClickIndex() + 6;
            }
            // An index past the end of the list, such as a tap on an empty cell, falls back to the
            // first picture.
            if(rightClick >= picList.size()) rightClick = 0;
            ImagesViewActivity.startImagesViewActivity(getActivity(), picList, rightClick);
        }
    };

    public static void startActivity(Context act, ZKDetailDT dt) {
        Intent it = new Intent(act, ZhuankaResultWaitActivity.class);
        BaseDT.addToIntentExtr(it, dt);
        act.startActivity(it);
    }

    @OnClick(R.id.apply_tv)
    public void onClick() {
        // Without detail data there is no id to send, so the dialog is not opened.
        if (zkDetailDT == null || zkDetailDT.entity == null) return;
        CommonDiaDialog baseDia = new CommonDiaDialog(getActivity(), false).setDiaTit("提示").setDiaCon("您确定要取消转卡申请吗?");
        baseDia.setOkLab("确定").setCancelLab("取消");
        baseDia.setOkListener(new DialogButtonListener() {
            @Override
            public boolean onClickListener(BaseDialog which, View v) {   //确定
                // The request parameters are the user id map from APIManager plus this
                // application's id.
                HashMap<String, String> paramMap = APIManager.getUserIdMap(getActivity());
                paramMap.put("id", zkDetailDT.entity.id);
                new PageLoader(getActivity(), APIType.ZhuanKaDelete, paramMap, BaseDT.class)
                        .setCallBack(new LoaderListener() {
                            @Override
                            public void networkCallback(int respCode, BaseDT dt) {
                                // The success box is shown and the page closed only when
                                // checkRespError returns true; otherwise the user stays on the
                                // page.
                                if (PageLoader.checkRespError(respCode, dt, getActivity())) {
                                    SYSTools.showInfoBox("取消成功！", getActivity());
                                    finish();
                                }
                            }
                        }).startLoad();
                return false;
            }
        });
        baseDia.show();
    }
}
