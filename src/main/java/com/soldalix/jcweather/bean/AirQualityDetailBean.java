/*
 * Plain mutable holder for one pollutant entry with two names and a value, all kept as strings;
 * the setters store their input unchecked, null included.
 */
package com.soldalix.jcweather.bean;

/**
 * Description: 空气质量详情中的一项污染物
 */
public class AirQualityDetailBean {
    private String name;
    private String cnName;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
