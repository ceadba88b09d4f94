/*
 * A selection item followed by up to three extra input fields, each shown only while its openKey
 * is among the keys selected in baseItem. initInput must run first: it stores the InputDT, fills
 * the extra fields and installs the refresh callback that re-checks their visibility.
 * addOtherToMap then writes the selection and the values of the open fields into a parameter map.
 */
package com.jalranix.foryou.ui;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.BindViews;

import com.ui.BaseListItem;
import com.ui.InputCommonItem;
import com.ui.InputDT;
import com.ui.OnRefreshListener;
import com.jalranix.foryou.R;

import java.util.List;
import java.util.Map;

public class InputOtherItem extends BaseView {

    public InputOtherItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @BindView(R.id.base_item)
    BaseListItem baseItem;
    @BindViews({R.id.input_item1, R.id.input_item2, R.id.input_item3})
    List<InputCommonItem> inputItems;

    /**
     * Number of extra fields in use, capped by the three bound views.
     */
    private int moreCount = 1;
    private InputDT inputDT;

    @Override
    public int getLayoutResID() {
        return R.layout.input_other_item;
    }

    @Override
    public void initAfterViews() {

    }

    public void initInput(final InputDT inputDT) {
        this.inputDT = inputDT;
        List moreInputs = inputDT.moreInputs;
        // Extra inputs beyond three are ignored: 5 entries give 3, 2 give 2, and none or null give
        // 0.
        moreCount = Math.min(moreInputs == null ? 0 : inputDT.moreInputs.size(), 3);

        moreLab = inputDT.selectCons.get(inputDT.selectCons.size() - 1);
        baseItem.setContent(this.inputDT, "", new OnRefreshListener() {
            @Override
            public boolean doRefresh(Object data) {
                for (int i = 0; i < moreCount; i++) {
                    InputCommonItem inputItem = inputItems.get(i);
                    if (inputDT.getMultiSelectKeys(baseItem.getContent())
                            .contains(inputDT.moreInputs.get(i).openKey)) {
                        inputItem.setVisibility(VISIBLE);
                    } else {
                        inputItem.setVisibility(GONE);
                    }
                }
                return false;
            }
        }).setArrow(R.drawable.arrow_d);
        for (int i = 0; i < moreCount; i++) {
            InputCommonItem inputItem = inputItems.get(i);
            inputItem.setContent(inputDT.moreInputs.get(i).getMoreInputDT(), "");
            // Every extra field starts hidden until the refresh callback finds its key selected.
            inputItem.setVisibility(GONE);
        }
    }

    private String moreLab = "";

    public String getContent() {
        return baseItem.getContent();
    }

    private InputDT otherInput;

    public boolean addOtherToMap(Map<String, String> params) {
        // The selected key is written even when an extra field fails its check.
        params.put(inputDT.postKey, inputDT.getSelectKey(getContent()));
        boolean result = true;
        for (int i = 0; i < moreCount; i++) {
            InputCommonItem inputItem = inputItems.get(i);
            if (inputDT.getMultiSelectKeys(baseItem.getContent())
                    .contains(inputDT.moreInputs.get(i).openKey)) {
                // The call comes before && so that each open field is checked and added even after
                // an earlier one has failed. For example, field 0 failing and field 1 passing
                // still adds field 1 and returns false.
                result = inputItem.addToMapAddCheck(params) && result;
            }
        }
        return result;
    }
}
