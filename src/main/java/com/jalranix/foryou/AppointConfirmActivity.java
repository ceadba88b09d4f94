/*
 * Shows an appointment passed in through the Intent together with the account's default patient,
 * and books the appointment on request. onCreate reads the appointment data, and initAfterViews
 * fills the appointment rows and calls loadDefaultCard. loadDefaultCard either reuses the cached
 * default patient or reloads it, and refreshDefaultUser then shows the patient card, an
 * add-patient page or a retry page. Tapping order_tv sends the booking request. On success it
 * opens the result page with payment data built from the patient and the appointment.
 */
package com.jalranix.foryou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.tool.utils.StrFormatUtil;
import com.ui.BaseListItem;
import com.ui.ErrorPage;
import com.jalranix.foryou.data.AccountDefaultDT;
import com.jalranix.foryou.data.AppTipInfoDT;
import com.jalranix.foryou.data.AppointCfmDT;
import com.jalranix.foryou.data.AppointResultDT;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.InputSet;
import com.jalranix.foryou.data.JSResponseDT;
import com.jalranix.foryou.data.UserInfo;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class AppointConfirmActivity extends RootActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.user_lab_tv) TextView userLabTv;
  @BindView(R.id.update_tv) TextView updateTv;
  @BindView(R.id.name_bli) BaseListItem nameBli;
  @BindView(R.id.tel_bli) BaseListItem telBli;
  @BindView(R.id.id_bli) BaseListItem idBli;
  @BindView(R.id.card_ll) LinearLayout cardLl;
  @BindView(R.id.error_page) ErrorPage errorPage;
  @BindView(R.id.empty_card_ll) LinearLayout emptyCardLl;
  @BindView(R.id.detail_lab_tv) TextView detailLabTv;
  @BindView(R.id.doc_bli) BaseListItem docBli;
  @BindView(R.id.dpt_bli) BaseListItem dptBli;
  @BindView(R.id.time_bli) BaseListItem timeBli;
  @BindView(R.id.price_bli) BaseListItem priceBli;
  @BindView(R.id.order_tv) TextView orderTv;
  @BindView(R.id.notify_tv) TextView notifyTv;
  @BindView(R.id.scroll_ll) LinearLayout scrollLl;
  @BindView(R.id.scroll_view) ScrollView scrollView;
  @BindView(R.id.type_bli) BaseListItem typeBli;

  /**
   * May be null when the Intent carried no appointment; then the appointment rows stay unfilled
   * and booking does nothing.
   */
  private AppointCfmDT appointCfmDT;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    appointCfmDT = BaseDT.readObjFromIntent(getIntent(), AppointCfmDT.class);
    setContentView(R.layout.activity_appoint_confirm);
    ButterKnife.bind(this);
  }

  /**
   * 页面跳转回调  刷新就诊人信息
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads whatever the requestCode or resultCode, so even a cancelled patient pick forces a
    // fetch of the default patient.
    loadDefaultCard(true);
  }

  /**
   * A null appointCfmDT is not put into the Intent, so the opened page then has no appointment to
   * show or book.
   */
  public static void startActivity(Context context, AppointCfmDT appointCfmDT) {
    Intent intent = new Intent(context, AppointConfirmActivity.class);
    if (appointCfmDT != null) BaseDT.addToIntentExtr(intent, appointCfmDT);
    context.startActivity(intent);
  }

  @Override void initAfterViews() {
    printf("AfterViews");
    setCommonToolbar(toolbar, "预约挂号");
    refreshPage();
  }

  private void refreshPage() {
    // Without appointment data, only the patient section and the notice are refreshed.
    if (appointCfmDT != null) {
      typeBli.setContent("预约类型", (appointCfmDT.type == AppointCfmDT.Type_Appoint_Expert ? "专家门诊" : "普通门诊"))
          .setTextSmall()
          .divGone();
      // Only expert appointments show a doctor row; ordinary ones hide it.
      if (appointCfmDT.type == AppointCfmDT.Type_Appoint_Expert) {
        docBli.setContent("医生", appointCfmDT.docName + " " + appointCfmDT.docLevel)
            .setTextSmall()
            .divGone();
      } else {
        docBli.setVisibility(View.GONE);
      }

      dptBli.setContent("科室", appointCfmDT.depName).setTextSmall().divGone();
      timeBli.setContent("候诊时间", appointCfmDT.startDate + " " + appointCfmDT.startTime)
          .setTextSmall()
          .divGone();
      // schCharge must be a numeric string, because Float.parseFloat throws on null or on text
      // such as an empty string. For example, "12.5" parses to 12.5, which getFormatFloats formats
      // before " 元" is appended.
      priceBli.setContent("诊查费",
          StrFormatUtil.getFormatFloats(Float.parseFloat(appointCfmDT.schCharge)) + " 元")
          .setTextSmall()
          .divGone();
    }
    // false lets a cached default patient be shown without a network request.
    loadDefaultCard(false);
    AppTipInfoDT.refreshAppointNotify(getActivity(), notifyTv);
  }

  private void loadDefaultCard(boolean isForce) {

    final AccountDefaultDT.DefaultEntity entity = UserInfo.getDefaultEntity(getActivity());
    // The network reload runs when forced or when no default patient is cached; otherwise the
    // cached entity is shown at once.
    if (isForce || entity.isEmpty()) {
      //没有就医人信息或强制加载
      UserInfo.getUserInfo(getActivity())
          .reloadDefaultEntity(getActivity(), new LoaderListener() {

            @Override public void networkCallback(int code, BaseDT dt) {
              // Any code other than 200 counts as a failure and shows the retry page. Either way,
              // the entity is read again from UserInfo after the reload.
              if (code == 200) {
                //success
                refreshDefaultUser(UserInfo.getDefaultEntity(getActivity()), false);
              } else {
                //error
                refreshDefaultUser(UserInfo.getDefaultEntity(getActivity()), true);
              }
            }
          }, false, false);
    } else {
      refreshDefaultUser(entity, false);
    }
  }

  private void refreshDefaultUser(AccountDefaultDT.DefaultEntity entity, boolean error) {
    // Three states share the empty-card area: an error shows a retry page, an empty entity shows
    // an add-patient page, and otherwise the card with the patient rows is shown.
    if (error) {
      //failed
      {
        emptyCardLl.setVisibility(View.VISIBLE);
        cardLl.setVisibility(View.GONE);
        //error page
        errorPage.updateIsEmpty(false);
        errorPage.updateErrorPage(new View.OnClickListener() {

          @Override public void onClick(View v) {
            // Retry forces a reload, so it goes to the network even if a patient is cached.
            loadDefaultCard(true);
          }
        }, R.drawable.loading_empty, "获取就诊人信息失败，请重试！", "重试");
        errorPage.smallSize();
      }
    } else {
      //success
      if (entity.isEmpty()) {
        errorPage.updateIsEmpty(true);
        errorPage.updateErrorPage(new View.OnClickListener() {

          @Override public void onClick(View v) {
            //添加就医人
            AccountMemberActivity.startForResultActivity(getActivity(), AccountMemberActivity.Sel_Mode_Com, Req_Code100);
          }
        }, R.drawable.loading_empty, "无预约就诊人信息，请添加！", "添加就诊人");
        errorPage.smallSize();
        emptyCardLl.setVisibility(View.VISIBLE);
        cardLl.setVisibility(View.GONE);
      } else {
        emptyCardLl.setVisibility(View.GONE);
        cardLl.setVisibility(View.VISIBLE);
        {
          // Each patient row is hidden when its value is empty. A patient with only a card number
          // therefore shows a single row.
          if (TextUtils.isEmpty(entity.username)) {
            nameBli.setVisibility(View.GONE);
          } else {
            nameBli.setVisibility(View.VISIBLE);
            nameBli.setContent(InputSet.getIDT(1014).lab, entity.username)
                .setTextSmall()
                .divGone();
          }
        }
        {
          if (TextUtils.isEmpty(entity.mobileno)) {
            telBli.setVisibility(View.GONE);
          } else {
            telBli.setVisibility(View.VISIBLE);
            telBli.setContent(InputSet.getIDT(1013).lab, entity.mobileno)
                .setTextSmall()
                .divGone();
          }
        }
        {
          if (TextUtils.isEmpty(entity.cardno)) {
            idBli.setVisibility(View.GONE);
          } else {
            idBli.setVisibility(View.VISIBLE);
            idBli.setContent(entity.getCardtypeLab(), entity.cardno).setTextSmall().divGone();
          }
        }
      }
    }
  }

  @OnClick(R.id.order_tv) void order_tv() {
    //预约挂号

    final AccountDefaultDT.DefaultEntity defEntity = UserInfo.getDefaultEntity(getActivity());
    // Booking needs a default patient, and this is checked before the appointment data; with no
    // appointment data the tap does nothing.
    if (defEntity.isEmpty()) {
      SYSTools.showInfoBox("缺少就诊人信息，请检查！！", getActivity());
      return;
    }

    if (appointCfmDT == null) {
      return;
    }

    new PageLoader(getActivity(), APIType.AppointAdd,
        APIManager.getAppointAddMap(getActivity(), appointCfmDT.schid, appointCfmDT.startTime),
        AppointResultDT.class).setCallBack(new LoaderListener() {

      @Override public void networkCallback(int code, BaseDT dt) {
        // The booking counts as successful only when checkRespError returns true. The response is
        // then cast to AppointResultDT, the class the loader was given.
        if (PageLoader.checkRespError(code, dt, getActivity())) {
          SYSTools.showInfoBox("预约成功", getActivity());
          JSResponseDT.PaymentDataEntity paymentDataEntity = new JSResponseDT.PaymentDataEntity();
          paymentDataEntity.initData(getActivity(), defEntity, appointCfmDT, (AppointResultDT) dt);
          // finish only asks the activity to close, so it can still serve as the context for
          // opening the result page next.
          finish();
          AppointResultActivity.startActivity(getActivity(), (AppointResultDT) dt,
              paymentDataEntity);
        }
      }
    }).startLoad();
  }

  /**
   * Uses the same picker and request code as the add-patient button, so onActivityResult reloads
   * the patient after either one.
   */
  @OnClick(R.id.update_tv) public void onClick() {
    //变更就诊人
    AccountMemberActivity.startForResultActivity(getActivity(), AccountMemberActivity.Sel_Mode_Com, Req_Code100);
  }
}
