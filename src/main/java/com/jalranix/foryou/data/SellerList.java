/*
 * Paged seller list response that collects successive pages through addData.
 */
package com.jalranix.foryou.data;

import java.util.ArrayList;
import java.util.List;

public class SellerList extends BaseDT
{
  public int total;
  public List<SellerItem> seller_list;

    /**
     * Merges another page: total takes the incoming value, and the incoming items are appended.
     * When no list exists yet, the items are copied into a new list, so later appends leave the
     * incoming object's list unchanged. A null argument or a null incoming list leaves the items
     * as they are; for example, 10 held items plus a page of 10 gives 20.
     */
    public void addData(SellerList sellerList) {
        if (sellerList != null) {
            total = sellerList.total;
            if (sellerList.seller_list != null) {
                if (seller_list == null) {
                    seller_list = new ArrayList<SellerItem>(sellerList.seller_list);
                } else {
                    seller_list.addAll(sellerList.seller_list);
                }
            }
        }
    }

    public static class SellerItem {
        public int id;
        public String name;
        public int upvote;
        public String head_img;
        public int star;
        public String home_page;
    }
}
