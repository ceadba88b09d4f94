/*
 * Report screen for a pregnancy checkup, filled with label/value rows. startReportChanjianActivity
 * puts a visit number into the Intent. onCreate reads it into account before inflating the layout,
 * and initAfterViews uses it to pick one of three refresh methods. Each refresh method sets the
 * toolbar title and then fills every row group. The groups are base details, physical exam,
 * gynecological exam, lab tests and pelvic measurements. Only the name row comes from UserInfo;
 * all other values are fixed strings in the code.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ui.BaseListItem;
import com.jalranix.foryou.data.UserInfo;

public class ReportChanjianActivity extends RootActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.scroll_ll)
    LinearLayout scrollLl;
    @BindView(R.id.xc_tit_tv)
    TextView xcTitTv;
    @BindView(R.id.days_tit_tv)
    TextView daysTitTv;
    @BindView(R.id.cc_notify_tv)
    TextView ccNotifyTv;
    @BindView(R.id.base1_bli)
    BaseListItem base1Bli;
    @BindView(R.id.base2_bli)
    BaseListItem base2Bli;
    @BindView(R.id.base3_bli)
    BaseListItem base3Bli;
    @BindView(R.id.base4_bli)
    BaseListItem base4Bli;
    @BindView(R.id.base5_bli)
    BaseListItem base5Bli;
    @BindView(R.id.base6_bli)
    BaseListItem base6Bli;
    @BindView(R.id.base7_bli)
    BaseListItem base7Bli;
    @BindView(R.id.base8_bli)
    BaseListItem base8Bli;
    @BindView(R.id.base_info_tv)
    TextView baseInfoTv;
    @BindView(R.id.tg1_bli)
    BaseListItem tg1Bli;
    @BindView(R.id.tg2_bli)
    BaseListItem tg2Bli;
    @BindView(R.id.tg3_bli)
    BaseListItem tg3Bli;
    @BindView(R.id.tg4_bli)
    BaseListItem tg4Bli;
    @BindView(R.id.tg5_bli)
    BaseListItem tg5Bli;
    @BindView(R.id.fk1_bli)
    BaseListItem fk1Bli;
    @BindView(R.id.fk2_bli)
    BaseListItem fk2Bli;
    @BindView(R.id.fk3_bli)
    BaseListItem fk3Bli;
    @BindView(R.id.fk4_bli)
    BaseListItem fk4Bli;
    @BindView(R.id.fk5_bli)
    BaseListItem fk5Bli;
    @BindView(R.id.caichao_tv)
    TextView caichaoTv;
    @BindView(R.id.hy1_bli)
    BaseListItem hy1Bli;
    @BindView(R.id.hy2_bli)
    BaseListItem hy2Bli;
    @BindView(R.id.hy3_bli)
    BaseListItem hy3Bli;
    @BindView(R.id.hy4_bli)
    BaseListItem hy4Bli;
    @BindView(R.id.hy5_bli)
    BaseListItem hy5Bli;
    @BindView(R.id.hy6_bli)
    BaseListItem hy6Bli;
    @BindView(R.id.hy7_bli)
    BaseListItem hy7Bli;
    @BindView(R.id.hy8_bli)
    BaseListItem hy8Bli;
    @BindView(R.id.hy9_bli)
    BaseListItem hy9Bli;
    @BindView(R.id.pg1_bli)
    BaseListItem pg1Bli;
    @BindView(R.id.pg2_bli)
    BaseListItem pg2Bli;
    @BindView(R.id.pg3_bli)
    BaseListItem pg3Bli;
    @BindView(R.id.report_tv)
    TextView reportTv;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Visit number that selects the page; 1 is used both here and as the Intent default, so a
     * missing extra shows the first-visit page.
     */
    private int account=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView and bind, so the value is in place before any page is filled.
        account = this.getIntent().getIntExtra("account", 1);
        setContentView(R.layout.activity_report_chanjian);
        ButterKnife.bind(this);

    }

    /**
     * Entry point for opening this screen. The extra key "account" must match the key read in
     * onCreate, or the default of 1 is used instead.
     */
    public static void startReportChanjianActivity(Context context,int account){
        Intent intent = new Intent(context,ReportChanjianActivity.class);
        intent.putExtra("account",account);
        context.startActivity(intent);
    }


    @Override
    void initAfterViews() {
        printf("AfterViews");
        // Only 1, 2 and 3 have a case. Any other value runs no refresh method, so the toolbar
        // title and rows are not set here.
        switch (account){
            case 1:
                refreshPage1();
                break;
            case 2:
                refreshPage2();
                break;
            case 3:
                refreshPage3();
                break;
        }
    }

    /**
     * Fills the first-visit page. Each setContent call takes the row label first and its value
     * second.
     */
    public void refreshPage1(){
        setCommonToolbar(toolbar,"初次产检基本信息");
        // The name is the only value looked up at runtime, via UserInfo.getDefMemberName for this
        // activity.
        base1Bli.setContent("姓名", UserInfo.getDefMemberName(getActivity()));
        base2Bli.setContent("身份证号","11010119900101000000");
        base3Bli.setContent("检查医生","张三");
        base4Bli.setContent("检查时间","2015-09-18");
        base5Bli.setContent("初检孕周(周+天)","8");
        base6Bli.setContent("身高(cm)","157");
        base7Bli.setContent("基础体重(Kg)","55");
        base8Bli.setContent("基础血压(mmHg)","105/70");

        // Physical exam rows are heart/lungs, liver/spleen, spine, limbs and skin. Each gets an
        // empty string as its value, so only the label is filled.
        tg1Bli.setContent("心肺","");
        tg2Bli.setContent("肝脾","");
        tg3Bli.setContent("脊柱","");
        tg4Bli.setContent("四肢","");
        tg5Bli.setContent("皮肤","");

        // Gynecological exam rows cover vulva, vagina, cervix, uterus and adnexa, each with a
        // fixed finding string.
        fk1Bli.setContent("外阴","正常");
        fk2Bli.setContent("阴道","畅");
        fk3Bli.setContent("宫颈","光滑");
        fk4Bli.setContent("宫体","前位,孕3+月大小");
        fk5Bli.setContent("附件","未及明显异常");

        // Lab rows: three are filled (Hb, blood type and the husband's blood type) and the other
        // six get empty values.
        hy1Bli.setContent("Hb","122g/L");
        hy2Bli.setContent("血型","A");
        hy3Bli.setContent("丈夫血型","B");
        hy4Bli.setContent("白带常规","");
        hy5Bli.setContent("尿常规","");
        hy6Bli.setContent("尿糖","");
        hy7Bli.setContent("肝功能","");
        hy8Bli.setContent("HBsAg","");
        hy9Bli.setContent("其他","");

        // Pelvic measurement rows, all three with empty values.
        pg1Bli.setContent("髂骨外径","");
        pg2Bli.setContent("坐骨结节间径","");
        pg3Bli.setContent("其他","");
    }

    /**
     * Fills the second-visit page. It differs from refreshPage1 only in its toolbar title; every
     * row label and value is the same.
     */
    public void refreshPage2(){
        setCommonToolbar(toolbar,"第二次产检基本信息");
        // As on the first page, only the name row is read from UserInfo.
        base1Bli.setContent("姓名", UserInfo.getDefMemberName(getActivity()));
        base2Bli.setContent("身份证号","11010119900101000000");
        base3Bli.setContent("检查医生","张三");
        base4Bli.setContent("检查时间","2015-09-18");
        base5Bli.setContent("初检孕周(周+天)","8");
        base6Bli.setContent("身高(cm)","157");
        base7Bli.setContent("基础体重(Kg)","55");
        base8Bli.setContent("基础血压(mmHg)","105/70");

        // Same physical exam labels as the first page, again with empty values.
        tg1Bli.setContent("心肺","");
        tg2Bli.setContent("肝脾","");
        tg3Bli.setContent("脊柱","");
        tg4Bli.setContent("四肢","");
        tg5Bli.setContent("皮肤","");

        fk1Bli.setContent("外阴","正常");
        fk2Bli.setContent("阴道","畅");
        fk3Bli.setContent("宫颈","光滑");
        fk4Bli.setContent("宫体","前位,孕3+月大小");
        fk5Bli.setContent("附件","未及明显异常");

        hy1Bli.setContent("Hb","122g/L");
        hy2Bli.setContent("血型","A");
        hy3Bli.setContent("丈夫血型","B");
        hy4Bli.setContent("白带常规","");
        hy5Bli.setContent("尿常规","");
        hy6Bli.setContent("尿糖","");
        hy7Bli.setContent("肝功能","");
        hy8Bli.setContent("HBsAg","");
        hy9Bli.setContent("其他","");

        pg1Bli.setContent("髂骨外径","");
        pg2Bli.setContent("坐骨结节间径","");
        pg3Bli.setContent("其他","");
    }

    /**
     * Fills the third-visit page. Its rows match the other two pages, and only the toolbar title
     * is different.
     */
    public void refreshPage3(){
        setCommonToolbar(toolbar,"第三次产检基本信息");
        base1Bli.setContent("姓名", UserInfo.getDefMemberName(getActivity()));
        base2Bli.setContent("身份证号","11010119900101000000");
        base3Bli.setContent("检查医生","张三");
        base4Bli.setContent("检查时间","2015-09-18");
        base5Bli.setContent("初检孕周(周+天)","8");
        base6Bli.setContent("身高(cm)","157");
        base7Bli.setContent("基础体重(Kg)","55");
        base8Bli.setContent("基础血压(mmHg)","105/70");

        // Physical exam rows keep their labels only, with empty values.
        tg1Bli.setContent("心肺","");
        tg2Bli.setContent("肝脾","");
        tg3Bli.setContent("脊柱","");
        tg4Bli.setContent("四肢","");
        tg5Bli.setContent("皮肤","");

        fk1Bli.setContent("外阴","正常");
        fk2Bli.setContent("阴道","畅");
        fk3Bli.setContent("宫颈","光滑");
        fk4Bli.setContent("宫体","前位,孕3+月大小");
        fk5Bli.setContent("附件","未及明显异常");

        // Lab rows use the same three filled values and six empty ones as the other two pages.
        hy1Bli.setContent("Hb","122g/L");
        hy2Bli.setContent("血型","A");
        hy3Bli.setContent("丈夫血型","B");
        hy4Bli.setContent("白带常规","");
        hy5Bli.setContent("尿常规","");
        hy6Bli.setContent("尿糖","");
        hy7Bli.setContent("肝功能","");
        hy8Bli.setContent("HBsAg","");
        hy9Bli.setContent("其他","");

        // The last group, pelvic measurements, ends each page with three label-only rows.
        pg1Bli.setContent("髂骨外径","");
        pg2Bli.setContent("坐骨结节间径","");
        pg3Bli.setContent("其他","");
    }
}
