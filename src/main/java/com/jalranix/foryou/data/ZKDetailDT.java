/*
 * Holds a detail response made of one application entity and a list of tip texts. The tip getters
 * return the content of the first tip whose modulesubid is 1 or 2, or an empty string if none
 * matches. ZKDetailEntity derives review state from checkstate and templet, gathers up to nine
 * non-empty image URLs, and turns the apptime code into a half-day label.
 */
package com.jalranix.foryou.data;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ZKDetailDT extends BaseDT {


    public ZKDetailEntity entity;
    public List<TipInfo> tipInfo;

    /**
     * The first match wins and later tips with the same sub-id are ignored. tipInfo must be
     * non-null because the loop iterates it directly.
     */
    public String getTitTipInfo(){

        for (TipInfo tipInfo1 : this.tipInfo) {
            if(tipInfo1.modulesubid==1){
                return tipInfo1.content;
            }
        }

        return "";
    }


  /**
   * Runs the same search as getTitTipInfo, for modulesubid 2.
   */
  public String getConTipInfo(Context context){

      for (TipInfo tipInfo1 : this.tipInfo) {
          if(tipInfo1.modulesubid==2){
              return tipInfo1.content;
          }
      }

      return "";
  }

    public static class TipInfo{
        public int modulesubid;
        public String content;
    }

    public static class ZKDetailEntity{
        public int checkstate;
        public int appnumber;
        public String imgurl;



        public String id;
        public String username;
        public String cardno;

        public String appcardno;
        public String appverifycode;
        public String appdoctor;
        public String approom;
        public String appdate;

        public String apptime;
        public String checkremark;
        public String checktime;

        public String sfytime;
        public String bookimgurl1;
        public String bookimgurl2;
        public String bookimgurl3;
        public String bookimgurl4;
        public String bookimgurl5;
        public String bookimgurl6;
        public String bookimgurl7;

        public String idimgurl1;
        public String idimgurl2;
        public int ispasstime;
        public String qtyytime;
        public String ydfwcount;
        public String pgccount;

        public String mobileno1;
        public String mobileno2;
        public String submittime;

        public int templet;

        /**
         * checkstate 2 means refused and 0 means waiting; 1 is split further by templet below.
         */
        public boolean isRefuse(){
            return  checkstate==2;
        }

        public boolean isWaiting(){
            return  checkstate==0;
        }

        /**
         * With checkstate 1, templet 0, 1 or 2 selects one of three success variants; any other
         * templet matches none of them.
         */
        public boolean isSuccessKF(){
            return  checkstate==1&&templet==0;

        }

        public boolean isSuccessBKF(){
            return  checkstate==1&&templet==1;

        }

        public boolean isSuccessGL(){
            return  checkstate==1&&templet==2;

        }

        public int isyysw;

        /**
         * Builds a new list on each call: book images 1 to 7 first, then the two id images,
         * skipping null or empty values. If only bookimgurl2 and idimgurl1 are set, the result
         * holds those two in that order.
         */
        public ArrayList<String> getUploadPics(){

            ArrayList<String > picList=new ArrayList<>();

            if(!TextUtils.isEmpty(bookimgurl1)){
                picList.add(bookimgurl1);
            }

            if(!TextUtils.isEmpty(bookimgurl2)){
                picList.add(bookimgurl2);
            }

            if(!TextUtils.isEmpty(bookimgurl3)){
                picList.add(bookimgurl3);
            }

            if(!TextUtils.isEmpty(bookimgurl4)){
                picList.add(bookimgurl4);
            }

            if(!TextUtils.isEmpty(bookimgurl5)){
                picList.add(bookimgurl5);
            }
            if(!TextUtils.isEmpty(bookimgurl6)){
                picList.add(bookimgurl6);
            }

            if(!TextUtils.isEmpty(bookimgurl7)){
                picList.add(bookimgurl7);
            }

            if(!TextUtils.isEmpty(idimgurl1)){
                picList.add(idimgurl1);
            }

            if(!TextUtils.isEmpty(idimgurl2)){
                picList.add(idimgurl2);
            }


            return  picList;


        }

        /**
         * "10" gives the morning label, "20" gives the afternoon label, and any other value,
         * including null, gives an empty string, so callers get a label rather than the raw code.
         */
        public String getApptime() {

            if(isMorning()){
                return "上午";
            }else if(isAfterMoon()){
                return "下午";
            }

            return "";
         }

        /**
         * TextUtils.equals handles null, so a missing apptime returns false here and in isMorning.
         */
        public boolean isAfterMoon() {
            return  TextUtils.equals(apptime,"20");
        }

        public boolean isMorning() {
            return  TextUtils.equals(apptime,"10");

        }
    }



}
