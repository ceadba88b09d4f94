/*
 * Doctor list for a week's appointment schedule, where each doctor can put either a remote photo
 * or a sex-based placeholder into an ImageView.
 */
package com.jalranix.foryou.data;

import android.text.TextUtils;
import android.widget.ImageView;

import com.jalranix.foryou.FYApplication;
import com.jalranix.foryou.R;

import java.util.List;

public class AppointWeekDocListDT extends BaseDT {
	public List<DocListEntity> docList;
	public static class DocListEntity{
		public String id;
		public String dptID;
		public String docname;
		public String levelname;
		public String goodat;
		public String remark;
		public String sex;
		public String worktime;

		public String imgurl;

        /**
         * Only an exact "F" counts as female; null, empty or any other value leads to the male
         * placeholder.
         */
        private boolean isFemale(){
            return !TextUtils.isEmpty(sex)&&sex.equals("F");
        }
		/**
		 * Does nothing for a null view. An empty imgurl picks the local placeholder; otherwise the
		 * URL is handed to FYApplication.loadBitmap.
		 */
		public void loadImg(final ImageView imageView){
			if (imageView == null) {
				return;
			}
			if (TextUtils.isEmpty(imgurl)) {
				imageView.setImageResource(isFemale()?R.drawable.doc_photo_f:R.drawable.doc_photo_m);
			} else {
				FYApplication.loadBitmap(imgurl, imageView, null, 1);
			}
		}
	}
}
