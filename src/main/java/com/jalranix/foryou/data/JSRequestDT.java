/*
 * Describes a request with an action type, ids and a data payload. The is...Action checks compare
 * actionType against the constants, and data carries action-specific values such as a message, a
 * payment state or a select mode.
 */
package com.jalranix.foryou.data;

public class JSRequestDT extends BaseDT {
	
	public static final String actionOpenMyAppoint = "openMyAppointment";
	
	
    public static final String actionToast = "toast";
    public static final String actionSelectMember = "selectMember";
    public static final String actionAddMember = "addMember";
    public static final String actionUserToken = "userToken";
    public static final String actionPaymentStateChange = "paymentStateChange";
    public static final String actionGetPaymentParms = "getPaymentParms";
    public static final String actionExitBrowser = "exitBrowser";

    public String hospitalId;
    public String actionType;
    public String uid;
    public DataEntity data;

    /**
     * Each check calls equals on the constant, so a null actionType gives false.
     */
    public boolean isToastAction(){return actionToast.equals(actionType);}
    public boolean isPaymentStateChange(){return actionPaymentStateChange.equals(actionType);}
    public boolean isGetPaymentParms(){return actionGetPaymentParms.equals(actionType);}
    public boolean isAddMemberAction(){return actionAddMember.equals(actionType);}
    public boolean isOpenMyAppointment(){return actionOpenMyAppoint.equals(actionType);}
    public boolean isSelectMemberAction(){return actionSelectMember.equals(actionType);}
    public boolean isUserTokenAction(){return actionUserToken.equals(actionType);}
    public boolean isExitBrowserAction(){return actionExitBrowser.equals(actionType);}


    public static class DataEntity{
        public String message;
        public String paymentStateType;
        public String paymentOutTradeNo;
        /**
         * Stays true when the payload omits closeBrowser, since Gson keeps field initializers for
         * a class with a no-argument constructor.
         */
        public boolean closeBrowser = true;

        public boolean isPaymentSuccess;

        public int selectMode;

        /**
         * paymentStateType must be non-null here, since equals is called on it. The two checks
         * test for "tradeCreated" and "paymentBack".
         */
        public boolean isPaymentCreated(){
            return paymentStateType.equals("tradeCreated");
        }
        public boolean isPaymentBack(){
            return paymentStateType.equals("paymentBack");
        }
    }
}
