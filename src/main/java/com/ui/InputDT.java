/*
 * Describes one form field: its label, request key, action kind, text and check types, numeric or
 * date range, length limits, and two parallel lists that map stored keys to displayed values.
 * Chained setters build it. The lookup methods translate between keys and display values by shared
 * index and join multiple selections with commas. BaseMultiItem.addContentToMap uses these lookups
 * to turn shown text back into the value posted under postKey. moreInput attaches dependent fields
 * tied to a particular selected key.
 */
package com.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InputDT {

    public int order;

    /**
     * Shared by all instances: each three-argument construction takes the current value and then
     * increments it, so the first gets order 1000, the next 1001, and so on.
     */
    public static int Order = 1000;


    public boolean isRequired = true;

    public int txtType;

    public int checkType;

    public String txtHint;

    public String lab;

    public String postKey;

    public int action;

    public String unit;

    //range
    public float rangeMax;

    public float rangeMin;

    //lens
    public int lenMin;
    public int lenMax;

    /**
     * Parallel to selectCons: the key at index j is what gets stored or posted, and the value at
     * index j is what gets shown. Both lists must be aligned and equally long for the lookups to
     * work.
     */
    public List<String> selectKeys;

    public List<String> selectCons;


    public String defSelectKey;
    /**
     * Marker key meaning no default is chosen; hasDefKey treats it like an empty key.
     */
    public static final String DefNoneKey = "none";
    /**
     * The same text BaseMultiItem.setContent shows when it has no content, so isDefNoneValue
     * recognises an unselected row.
     */
    public static final String DefNoneValue = "请选择";
    /**
     * Separator for multi-select keys and values, so no single key or value may itself contain a
     * comma.
     */
    public static final String SPLIT = ",";


    public List<MoreInput> moreInputs;

    public InputDT(int action, String lab, String postKey) {
        this(Order++, action, lab, postKey);
    }

    public InputDT(int order, int action, String lab, String postKey) {
        this.order = order;
        this.lab = lab;
        this.action = action;
        this.postKey = postKey;
        // Default hint built from the label; setHint replaces it only with a non-empty hint.
        this.txtHint = "请输入" + lab;
    }

    /**
     * For txtType 4 and 5 this overwrites lenMax, so setLen must come after setType to keep its
     * own maximum.
     */
    public InputDT setType(int txtType, int checkType) {
        this.txtType = txtType;
        this.checkType = checkType;
        if (txtType == 4) {
            lenMax = 18;
        } else if (txtType == 5) {
            lenMax = 11;
        }
        return this;
    }

    public InputDT disRequired() {
        this.isRequired = false;
        return this;
    }


    public InputDT setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            this.txtHint = hint;
        }
        return this;
    }

    public InputDT setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public InputDT setRange(float min, float max) {
        this.rangeMax = max;
        this.rangeMin = min;
        return this;
    }

    /**
     * Swaps reversed bounds: setLen(10, 2) stores lenMin 2 and lenMax 10.
     */
    public InputDT setLen(int min, int max) {
        this.lenMin = Math.min(min, max);
        this.lenMax = Math.max(min, max);
        return this;
    }

    /**
     * The varargs form copies the keys into a new list, while the List form stores the caller's
     * list itself; a null varargs array leaves any earlier keys.
     */
    public InputDT selKeys(String... keys) {
        if (keys != null) {
            selectKeys = new ArrayList<>();
            for (int i = 0; i < keys.length; i++) {
                selectKeys.add(keys[i]);
            }
        }
        return this;
    }

    public InputDT selKeys(List<String> keys) {
        selectKeys = keys;
        return this;
    }

    public InputDT selValues(List<String> values) {
        selectCons = values;
        return this;
    }

    public InputDT selValues(String... values) {
        if (values != null) {
            selectCons = new ArrayList<>();
            for (int i = 0; i < values.length; i++) {
                selectCons.add(values[i]);
            }
        }
        return this;
    }

    public InputDT selNone() {
        this.defSelectKey = DefNoneKey;
        return this;
    }

    public InputDT selDef(String defKey) {
        this.defSelectKey = defKey;
        return this;
    }

    /**
     * An index outside the key list, or a missing key list, leaves the default unchanged, so
     * selKeys must be called first.
     */
    public InputDT selDefIndex(int defIndex) {
        if (selectKeys != null) {
            if (defIndex >= 0 && defIndex < selectKeys.size()) {
                this.defSelectKey = selectKeys.get(defIndex);
            }
        }
        return this;
    }

    public boolean hasDefKey() {
        return !TextUtils.isEmpty(defSelectKey) && !DefNoneKey.equals(defSelectKey);
    }

    public boolean isDefNoneKey(String key) {
        return DefNoneKey.equals(key);
    }

    public boolean isDefNoneValue(String value) {
        return DefNoneValue.equals(value);
    }

    /**
     * openValue is looked up now from the current lists, so selKeys and selValues must precede
     * moreInput or the stored value is "".
     */
    public InputDT moreInput(InputDT inputDT, String openKey) {
        if (moreInputs == null) {
            moreInputs = new ArrayList<>();
        }
        moreInputs.add(new MoreInput(inputDT, openKey, getSelectValue(openKey)));
        return this;
    }

    /**
     * Today moved forward by rangeMax whole days, or by 100 when rangeMax is 0; getMinCalendar
     * moves by rangeMin, or back 100. Example: setRange(-30, 7.9f) gives 30 days back and 7 days
     * ahead. Because 0 selects the default, a bound of exactly today cannot be set.
     */
    public Calendar getMaxCalendar() {
        Calendar c = Calendar.getInstance();
        if (rangeMax != 0) {
            c.add(Calendar.DAY_OF_YEAR, (int) rangeMax);
        } else {
            c.add(Calendar.DAY_OF_YEAR, 100);
        }
        return c;
    }

    public Calendar getMinCalendar() {
        Calendar c = Calendar.getInstance();
        if (rangeMin != 0) {
            c.add(Calendar.DAY_OF_YEAR, (int) rangeMin);
        } else {
            c.add(Calendar.DAY_OF_YEAR, -100);
        }
        return c;
    }


    /**
     * txtType 2 keeps the fraction, so 7.5 gives "7.5"; other types truncate toward zero and give
     * "7".
     */
    public String getRangeMax() {
        if (txtType == 2) {
            return Float.toString(rangeMax);
        }
        return Integer.toString((int) rangeMax);
    }

    public String getRangeMin() {
        if (txtType == 2) {
            return Float.toString(rangeMin);
        }
        return Integer.toString((int) rangeMin);
    }

    /**
     * With no default key it returns the first display value, so selectCons needs at least one
     * entry. For actions 4 and 16 the key is read as a comma list. selNone's "none" is looked up
     * like any other key and yields "" unless a key "none" exists.
     */
    public String getDefSelectValue() {
        if (TextUtils.isEmpty(defSelectKey)) return selectCons.get(0);
        if (action == 4 || action == 16) {
            return getMultiSelectValue(defSelectKey);
        }
        return getSelectValue(defSelectKey);
    }

    /**
     * The first matching index wins; no match, no key list or an empty key gives "".
     */
    public String getSelectValue(String key) {
        String value = "";
        if (selectKeys != null && !TextUtils.isEmpty(key)) {
            for (int j = 0; j < selectKeys.size(); j++) {
                if (selectKeys.get(j).equals(key)) {
                    value = selectCons.get(j);
                    break;
                }
            }
        }
        return value;
    }

    public String getSelectKey(String value) {
        String key = "";
        if (selectCons != null && !TextUtils.isEmpty(value)) {
            for (int j = 0; j < selectCons.size(); j++) {
                if (selectCons.get(j).equals(value)) {
                    key = selectKeys.get(j);
                    break;
                }
            }
        }
        return key;
    }


    /**
     * Example: keys a,b,c with values X,Y,Z turn "a,c" into "X,Z"; unknown keys are skipped
     * without leaving an empty slot.
     */
    public String getMultiSelectValue(String Keys) {
        String value = "";
        if (selectKeys != null && !TextUtils.isEmpty(Keys)) {
            String[] keys = Keys.split(SPLIT);
            for (String key : keys) {
                for (int j = 0; j < selectKeys.size(); j++) {
                    if (selectKeys.get(j).equals(key)) {
                        if (TextUtils.isEmpty(value)) {
                            value = selectCons.get(j);
                        } else {
                            value += SPLIT + selectCons.get(j);
                        }
                        break;
                    }
                }
            }
        }
        return value;
    }

    /**
     * The reverse of getMultiSelectValue, keeping the order of the given values: "Z,X" becomes
     * "c,a".
     */
    public String getMultiSelectKeys(String values) {
        String key = "";
        if (selectCons != null && !TextUtils.isEmpty(values)) {
            String[] vs = values.split(SPLIT);
            for (String v : vs) {
                for (int j = 0; j < selectCons.size(); j++) {
                    if (selectCons.get(j).equals(v)) {
                        if (TextUtils.isEmpty(key)) {
                            key = selectKeys.get(j);
                        } else {
                            key += SPLIT + selectKeys.get(j);
                        }
                        break;
                    }
                }
            }
        }
        return key;
    }


    /**
     * Links a dependent field to the parent key that opens it, plus that key's display value as
     * resolved when moreInput ran.
     */
    public static class MoreInput {

        public InputDT moreDT;

        public String openKey;

        public String openValue;

        public MoreInput(InputDT moreDT, String openKey, String openValue) {
            this.moreDT = moreDT;
            this.openKey = openKey;
            this.openValue = openValue;
        }

        public InputDT getMoreInputDT() {
            return moreDT;
        }


    }

}
