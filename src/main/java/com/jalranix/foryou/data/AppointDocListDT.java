/*
 * Holds the doctors on duty for a department and loads each doctor's photo into an ImageView. When
 * there is no image URL, the sex field picks a female or male placeholder. getDefault supplies the
 * first doctor for an initial choice.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;
import android.widget.ImageView;

import com.jalranix.foryou.FYApplication;
import com.jalranix.foryou.R;

import java.util.List;

/**
 * 指定科室 出诊医生 列表数据
 *
 */
public class AppointDocListDT extends BaseDT {

    /**
     * The sex codes compared against DocInfoEntity.sex; AppointDocSchListDT uses the same female
     * constant.
     */
    public static final String Doc_Sex_M = "M";
    public static final String Doc_Sex_F = "F";

    public List<DocInfoEntity> docList;

    public static class DocInfoEntity {
        public String id;
        public String docname;
        public String levelname;
        public String remark;
        private String imgurl;
        public String goodat;
        public String worktime;
        public String sex;

        /**
         * Only an exact "F" counts as female; null, empty, "f" or any other value gets the male
         * placeholder.
         */
        private boolean isFemale() {
            return !TextUtils.isEmpty(sex) && sex.equals(AppointDocListDT.Doc_Sex_F);
        }

        public void loadImg(ImageView imageView){
            if(imageView == null){
                return;
            }
            // An empty URL shows a local drawable without calling the bitmap loader.
            if(TextUtils.isEmpty(imgurl)){
                imageView.setImageResource(this.isFemale() ? R.drawable.doc_photo_f : R.drawable.doc_photo_m);
            }else{
                FYApplication.loadBitmap(imgurl,imageView,null,1);
            }

        }

    }

    /**
     * The first doctor in list order, or null when the list is missing or empty.
     */
    public DocInfoEntity getDefault() {
        if(docList!=null && docList.size() > 0){
            return  docList.get(0);
        }
        return null;
    }

}
