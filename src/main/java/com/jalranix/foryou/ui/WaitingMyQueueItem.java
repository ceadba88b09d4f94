/*
 * A list row for one of the user's own queue entries, filled by refreshContent from a
 * WaitingMyQueueEntity. It shows the doctor and department, the patient name, the queue number,
 * the waiting count and a status badge. The status is mapped in two steps: first the QueStat
 * string becomes an internal code, then the code becomes a label and a background colour, and
 * unknown values hide the badge.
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

import com.tool.utils.Utils;
import com.jalranix.foryou.R;
import com.jalranix.foryou.data.WaitingMyQueueDT;

public class WaitingMyQueueItem extends BaseView {

    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.dpt_tv)
    TextView dptTv;
    @BindView(R.id.queue_num)
    TextView queueNum;
    @BindView(R.id.waiting_count_lab)
    TextView waitingCountLab;
    @BindView(R.id.waiting_count)
    TextView waitingCount;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.patient_name)
    TextView patientName;

    public WaitingMyQueueItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshContent(WaitingMyQueueDT.WaitingMyQueueEntity data) {
        if (null == data) {
            return;
        }
        Utils.setViewData(this, data);

        // Without a doctor, the department name takes the main line and the separate department
        // text is hidden, so no line is left blank.
        if (TextUtils.isEmpty(data.Doctor)) {
            docNameTv.setText(data.DepartmentName);
            dptTv.setVisibility(View.GONE);
        } else {
            docNameTv.setText(data.Doctor);
            dptTv.setText(data.DepartmentName);
            dptTv.setVisibility(View.VISIBLE);
        }
        patientName.setText(data.Name);

        // A QueNum of "8" shows as "(8)".
        queueNum.setText(String.format("(%s)", data.QueNum));
        // An empty QueSeri shows a no-information text, and "3" shows as "3 人".
        if (TextUtils.isEmpty(data.QueSeri)) {
            waitingCount.setText("暂无信息");
        } else {
            waitingCount.setText(String.format("%s 人", data.QueSeri));
        }

        int statusMod = -1;
        // The badge is made visible first because the default case below hides it, so a row hidden
        // by an earlier refresh shows again.
        statusTv.setVisibility(View.VISIBLE);
        // QueStat must not be null, because a switch on a null String throws NullPointerException.
        // Codes "0" to "4" keep their value, "6" becomes 5 and "7" becomes 6; any other string,
        // such as "5", becomes -1.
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
        // For example, QueStat "6" gives code 5, which shows the 回诊 label on blue400, while code
        // -1 falls to default and hides the badge.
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
        return R.layout.waiting_my_queue;
    }

    @Override
    public void initAfterViews() {

    }

    @OnClick(R.id.root_ll)
    public void onClick(View v) {
    }
}
