/*
 * Builds descriptors for form input fields, either from a field name string or from an integer
 * tag. The string lookup turns the name into a tag, and the int lookup returns a fresh InputDT
 * holding the widget kind, label, key and, per field, unit, range, text type, validation code,
 * option keys and values, or nested follow-up inputs. The A constants select the widget kind, the
 * CK constants the validation, the T constants the text type, and the remaining constants are the
 * field tags that both lookups share.
 */
package com.ui;

import android.text.TextUtils;

/**
 * Holds the shared constants and lookups; an instance only carries the order given to its
 * constructor.
 */
public class InputTP {
    /**
     * Set only by the constructor; nothing in this class reads it.
     */
    protected int order;

    public InputTP(int order) {
        this.order = order;
    }

    /**
     * Each widget-kind value from ATxtEdit to ASwitch sets exactly one distinct bit (1, 2, 4 …
     * 0x100), so kinds can be combined with | and tested with &.
     */
    public final static int ANone=0x0000;//0-0000-0000
    public final static int ATxtEdit=0x0001;//     0-0000-0001 文本编辑
    public final static int ASelect=0x0002;//       0-0000-0010 选择器
    public final static int ACheck=0x0004;//        0-0000-0100 选择框
    public final static int ASelectMore=0x0008;    //0-0000-1000 选择器多重
    public final static int ACheckMore=0x0010;    //0-0001-0000 选择框多项
    public final static int ADate =0x0020;    //0-0010-0000 日期
    public final static int ATime =0x0040;    //0-0100-0000 时间
    public final static int AMaxMin =0x0080;    //0-1000-0000 最大最小值
    public final static int ASwitch =0x0100;    //1-0000-0000 开关
    /*效验 */
    public final static int CK_None=0x0001;
    /**
     * Validation codes passed as the second argument of setType in the descriptors below.
     */
    public final static int CK_NotNull=0x0002;
    public final static int CK_Length=10;
    public final static int CK_Range=0x0006;

    /**
     * Works out to 0x0002 | 0x0010 = 0x0012, so a test for the CK_NotNull bit still succeeds on
     * this value.
     */
    public final static int CK_NotNullWithOutSpace = CK_NotNull|0x0010;

    /**
     * Text types run 1 to 7 in sequence and are not bit flags, so they are compared as whole
     * values.
     */
    public final static int TNumber=0x0001;
    public final static int TFloat=0x0002;
    public final static  int TText=0x0003;
    public final static  int TIdCard=0x0004;
    public final static  int TTel=0x0005;
    public final static  int TEmail=0x0006;
    public final static  int TPassword=0x0007;

    /**
     * No case in the int lookup matches 9999, so this tag always yields the "none" placeholder
     * descriptor.
     */
    public static final int None=9999;
    public static final int DISCHARGEDATE=1;                 //出院日期                      ADate
    public static final int AFTERBIRTHDAY=2;                 //产后天数                      ATxtEdit TNumber
    public static final int BTEMPERATURE=3;                  //体温                          ATxtEdit TFloat
    public static final int BREAST=4;                        //乳房                          ASelect
    public static final int REFERRAL=5;                        //转诊                        ASelectMore
    public static final int REFERRALREASON=6;                        //转诊原因              ATxtEdit TText
    public static final int REFERRALAGENCY=7;                        //转诊机构及科室        ATxtEdit TText

    public static final int xyxy=8;                          //血压          0-20       AMaxMin
    /**
     * Shares the value 8 with xyxy, so getInputDT(TENG) returns the blood pressure descriptor; the
     * string lookup has no "TENG" case, though, and maps that name to None.
     */
    public static final int TENG=8;                          //与 xyxy 相同
    public static final int TGOPINION=9;                         //指导                 ACheckMore
    public static final int TGOPINIONO=10;                         //指导描述           ATxtEdit TText

    /**
     * Matching is exact and case-sensitive; null, empty or unknown names become None and end in
     * the placeholder descriptor.
     */
    protected static InputDT getInputDT(String nameRes) {
        int nameIndex;
        if(TextUtils.isEmpty(nameRes)){
            nameIndex=None;
        }
        else
            switch (nameRes) {
                case "DISCHARGEDATE":
                    nameIndex=DISCHARGEDATE;
                    break; 
                case "AFTERBIRTHDAY":
                    nameIndex=AFTERBIRTHDAY;
                    break; 
                case "BTEMPERATURE":
                    nameIndex=BTEMPERATURE;
                    break; 
                case "BREAST":
                    nameIndex=BREAST;
                    break; 
                case "REFERRAL":
                    nameIndex=REFERRAL;
                    break; 
                case "REFERRALREASON":
                    nameIndex=REFERRALREASON;
                    break; 
                case "REFERRALAGENCY":
                    nameIndex=REFERRALAGENCY;
                    break; 
                case "xyxy":
                    nameIndex=xyxy;
                    break; 
                case "TGOPINION":
                    nameIndex=TGOPINION;
                    break; 
                case "TGOPINIONO":
                    nameIndex=TGOPINIONO;
                    break; 

                default:
                    nameIndex=None;
            }
        return getInputDT(nameIndex);
    }

    /**
     * Every call builds new objects, so callers can change the result without affecting later
     * lookups; tags with follow-up fields call this method again to build their children.
     */
    protected static InputDT getInputDT(int tag) {
        switch (tag) { 
            case DISCHARGEDATE :
                // The date range -90 to 0 is passed as plain numbers; how InputDT applies them is
                // decided there.
                return new InputDT(ADate, "出院日期", "cyrq").setRange(-90, 0);
            case AFTERBIRTHDAY:
                return new InputDT(ATxtEdit, "产后天数", "djt").setUnit("天").setRange(0, 500).setType(TNumber,CK_Range);
            case BTEMPERATURE:
                return new InputDT(ATxtEdit, "体温", "twc").setUnit("°C").setRange(33, 45).setType(TFloat,CK_Range);
            case BREAST:
                return new InputDT(ASelect, "乳房", "rf").selKeys("1", "2").selValues("未见异常", "异常");
            case REFERRAL:
                // Both follow-up inputs (reason and agency) are tied to key "2", the "有" option,
                // so they belong to that choice and not to "1".
                return new InputDT(ASelectMore, "转诊", "zz").selKeys("1", "2").selValues("无", "有").moreInput(getInputDT(REFERRALREASON), "2").moreInput(getInputDT(REFERRALAGENCY), "2");
            case REFERRALREASON:
                return new InputDT(ATxtEdit, "转诊原因", "zzyy").setType(TText,CK_NotNull);
            case REFERRALAGENCY:
                return new InputDT(ATxtEdit, "转诊机构及科室", "zzjgjks").setType(TText,CK_NotNull);
            case xyxy:
                return new InputDT(AMaxMin, "血压", "xy").setUnit("cm").setRange(0, 20).setType(TFloat,CK_Range);
            case TGOPINION:
                // Six keys pair with six values by position; the description follow-up is tied to
                // key "6", the "其他" option.
                return new InputDT(ACheckMore, "指导", "zd").
                        selKeys("1","2","3","4","5","6").
                        selValues("个人卫生","心理","营养","母乳喂养","新生儿护理与喂养","其他").
                        moreInput(getInputDT(TGOPINIONO), "6");
            case TGOPINIONO:
                return new InputDT(ATxtEdit, "指导描述", "zdms").setType(TText,CK_NotNull);

        }
        // Reached for None, for unmatched tags, and for every name the string lookup does not
        // know.
        return new InputDT(ATxtEdit, "none", "none");
    }
}
