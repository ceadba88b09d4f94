/*
 * A list row that shows one department's waiting summary and opens its queue on tap.
 * refreshContent attaches the entity to the view with Utils.setViewData and fills the texts. The
 * click handler reads that entity back for its DepartmentId, so a row must be refreshed with
 * non-null data before it is tapped. The tap loads the queue detail and then either opens the
 * queue list or shows a notice that nobody is waiting.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.tool.utils.Utils;
import com.jalranix.foryou.R;
import com.jalranix.foryou.WaitingQueueListActivity;
import com.jalranix.foryou.data.BaseDT;
import com.jalranix.foryou.data.WaitingDptListDT;
import com.jalranix.foryou.data.WaitingQueueDetailDT;
import com.jalranix.foryou.utils.APIManager;
import com.jalranix.foryou.utils.APIType;
import com.jalranix.foryou.utils.LoaderListener;
import com.jalranix.foryou.utils.PageLoader;

public class WaitingDptItem extends BaseView {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.room_count_lab)
    TextView roomCountLab;
    @BindView(R.id.room_count)
    TextView roomCount;
    @BindView(R.id.queue_count_lab)
    TextView queueCountLab;
    @BindView(R.id.queue_count)
    TextView queueCount;
    @BindView(R.id.cur_patient_lab)
    TextView curPatientLab;
    @BindView(R.id.cur_patient)
    TextView curPatient;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    public WaitingDptItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshContent(WaitingDptListDT.WaitDptEntity data) {
        // Null data leaves the row and its attached entity as they were.
        if (null == data) {
            return;
        }
        Utils.setViewData(this, data);

        nameTv.setText(data.DepartmentName);

        roomCount.setText(data.QueCount);
        queueCount.setText(data.QueNum);
        // The current number and QueList are joined; for example, NowQueNum "12" with QueList "A"
        // shows as "12号(A)".
        curPatient.setText(String.format("%s号(%s)", data.NowQueNum, data.QueList));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.waiting_dpt_item;
    }

    @Override
    public void initAfterViews() {

    }

    @OnClick(R.id.root_ll)
    public void onClick(View v) {
        new PageLoader(getContext(), APIType.WaitQueueDetail, APIManager.getDptWaitMap(getContext(), Utils.getViewData(WaitingDptItem.this,
                WaitingDptListDT.WaitDptEntity.class).DepartmentId), WaitingQueueDetailDT.class)
                .setCallBack(new LoaderListener() {
                    @Override
                    public void networkCallback(int action, BaseDT data) {
                        // Only a response that passes checkRespError is cast and used; otherwise
                        // nothing further happens here.
                        if (PageLoader.checkRespError(action, data, WaitingDptItem.this.getContext())) {
                            WaitingQueueDetailDT queueDetailDT = (WaitingQueueDetailDT) data;
                            // When hasWaiting is false, only an info box appears and no screen
                            // opens.
                            if (queueDetailDT.hasWaiting()) {
                                WaitingQueueListActivity.startWaitingQueueListActivity(WaitingDptItem.this.getContext(), queueDetailDT);
                            } else {
                                SYSTools.showInfoBox("当前无候诊！", WaitingDptItem.this.getContext());
                            }
                        }
                    }
                }).startLoad();
    }
}
