/*
 * Holds a page of addresses plus the total count and tracks one selected entry. The list is loaded
 * from saved preferences, or from a bundled asset when nothing is saved.
 */
package com.jalranix.foryou.data;

import android.content.Context;

import com.google.gson.Gson;
import com.tool.utils.Utils;

import java.util.List;

public class AddressList extends BaseDT {

    public int amount;
    public List<Address> addresses;

    /**
     * Clears every flag first, so at most one address stays selected; n is marked even if it is
     * not in the list.
     */
    public void onSelect(Address n) {
        for (Address address : addresses) {
            address.isSelect = false;
        }

        n.isSelect = true;
    }

    public static class Address {
        public String area;
        public String city;
        public String province;
        public String street;
        public boolean isSelect;
        public String name;
        public String tel;
        public String detail;
    }

    /**
     * For example, 10 loaded with amount 25 gives true; a null list gives false.
     */
    public boolean hasMore() {
        return addresses != null && addresses.size() < amount;
    }

    public Address getSelect() {
        for (Address address : addresses) {
            if(address.isSelect)
                return address;
        }
        return null;
    }


    public static AddressList getAddressList(Context c){
        AddressList addressList = readObjFromSP(c, AddressList.class);
        if(addressList == null){
            addressList = new Gson().fromJson(Utils.readAssetString(c, "addresses.json"), AddressList.class);
        }

        return addressList;
    }
}
