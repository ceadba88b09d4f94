/*
 * Loads a province, city and area hierarchy from a bundled JSON asset with Gson and looks entries
 * up by name. getInstance parses the asset, getProvince finds a province, and getCity searches
 * that province's cities, so a null from the first lookup passes through as a null from the
 * second.
 */
package com.jalranix.foryou.data;

import android.content.Context;

import com.google.gson.Gson;
import com.tool.utils.Utils;

import java.util.List;

public class Provinces {

    public List<Province> provinces;

    public Province getProvince(String name) {
        for (Province province : provinces) {
            if (province.name.equals(name)) {
                return province;
            }
        }
        return null;
    }

    public City getCity(Province province, String name) {
        if (province == null) {
            return null;
        }
        for (City city : province.city) {
            if (city.name.equals(name)) {
                return city;
            }
        }
        return null;
    }

    public static Provinces getInstance(Context context) {
        // Each call reads and parses the asset again, because nothing is cached between calls.
        String asset = Utils.readAssetString(context, "provinces2.json");
        Gson gson = new Gson();
        return gson.fromJson(asset, Provinces.class);
    }

    public class Province {
        public String name;
        public List<City> city;
    }

    public class City {
        public String name;
        public List<String> area;
    }
}
