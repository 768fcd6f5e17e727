/*
 * Read-only model of the city list; with no setters or constructor, its fields are filled only by
 * reflection, such as JSON deserialization.
 */
package com.soldalix.jcweather.bean;

import java.util.List;

/**
 * Description: assets/city.json 的城市列表
 */
public class CityDataBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int cityid;
        private String city;

        public int getCityid() {
            return cityid;
        }

        public String getCity() {
            return city;
        }
    }
}
