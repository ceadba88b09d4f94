/*
 * A list row for one patient in a queue's detail list, filled by refreshContent from a
 * QueueDetailEntity. It shows the doctor or department, the patient name, the queue number,
 * QueSeri and a status badge. It also shows the patient id in a field whose label is rewritten to
 * read as a medical card number. Tapping the row copies the displayed card number to the clipboard
 * and confirms with an info box.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.utils.SYSTools;
import com.tool.utils.Utils;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.WaitingQueueDetailDT;

public class WaitingQueueItem extends BaseView {

    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.dpt_tv)
    TextView dptTv;
    @BindView(R.id.queue_time_lab)
    TextView queueTimeLab;
    @BindView(R.id.queue_time)
    TextView queueTime;
    @BindView(R.id.queue_no_lab)
    TextView queueNoLab;
    @BindView(R.id.queue_no)
    TextView queueNo;
    @BindView(R.id.waiting_count_lab)
    TextView waitingCountLab;
    @BindView(R.id.waiting_count)
    TextView waitingCount;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.patient_name_lab)
    TextView patientNameLab;
    @BindView(R.id.patient_name)
    TextView patientName;

    public WaitingQueueItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshContent(WaitingQueueDetailDT.QueueDetailEntity data) {
        if (null == data) {
            return;
        }
        // Attaches the entity to the view, in the same way WaitingDptItem does before it reads the
        // entity back on click.
        Utils.setViewData(this, data);

        // With no doctor, the department moves to the main line and the second department text is
        // hidden.
        if (TextUtils.isEmpty(data.Doctor)) {
            docNameTv.setText(data.DepartmentName);
            dptTv.setVisibility(View.GONE);
        } else {
            docNameTv.setText(data.Doctor);
            dptTv.setText(data.DepartmentName);
            dptTv.setVisibility(View.VISIBLE);
        }
        patientName.setText(data.Name);
        // The time field is reused: its label becomes the card number label and its value becomes
        // the patient id, which onClick later copies.
        queueTimeLab.setText("就诊卡号：");
        queueTime.setText(data.getPatientId());
        queueNo.setText(data.QueNum);
        waitingCount.setText(data.QueSeri);

        int statusMod = -1;
        // The badge is shown before mapping because the default case hides it, so a row hidden by
        // an earlier refresh shows again.
        statusTv.setVisibility(View.VISIBLE);
        // A null QueStat would throw NullPointerException in this String switch. "6" maps to 5 and
        // "7" to 6, "0" to "4" keep their value, and anything else becomes -1.
        switch (data.QueStat) {
            case "0":
                statusMod = 0;
                break;
            case "1":
                statusMod = 1;
                break;
            case "4":
                statusMod = 4;
                break;
            case "3":
                statusMod = 3;
                break;
            case "2":
                statusMod = 2;
                break;
            case "6":
                statusMod = 5;
                break;
            case "7":
                statusMod = 6;
                break;
            default:
                statusMod = -1;
                break;
        }
        // For example, "1" gives code 1 and the 呼叫中 label on red400, while code -1 hides the
        // badge.
        switch (statusMod) {
            case 0:
                statusTv.setText("排队中");
                statusTv.setBackgroundResource(R.color.blue400);
                break;
            case 1:
                statusTv.setText("呼叫中");
                statusTv.setBackgroundResource(R.color.red400);
                break;
            case 4:
                statusTv.setText("完成就诊");
                statusTv.setBackgroundResource(R.color.green400);
                break;
            case 3:
                statusTv.setText("暂停");
                statusTv.setBackgroundResource(R.color.grey500);
                break;
            case 2:
                statusTv.setText("已弃号");
                statusTv.setBackgroundResource(R.color.grey500);
                break;
            case 5:
                statusTv.setText("回诊");
                statusTv.setBackgroundResource(R.color.blue400);
                break;
            case 6:
                statusTv.setText("已呼叫");
                statusTv.setBackgroundResource(R.color.grey500);
                break;
            default:
                statusTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.waiting_queue_item;
    }

    @Override
    public void initAfterViews() {

    }

    @OnClick(R.id.root_ll)
    public void onClick(View v) {
        // Copies the text as it is shown, so a row that was never refreshed copies whatever the
        // layout holds.
        SYSTools.copyToClipboard(queueTime.getText().toString(), getContext());
        SYSTools.showInfoBox("就诊卡号已复制到粘贴板。", getContext());
    }
}
