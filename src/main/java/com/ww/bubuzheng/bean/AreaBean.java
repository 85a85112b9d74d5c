package com.ww.bubuzheng.bean;

import java.util.List;

/**
 * One province of assets/province.json, with its cities and their districts, for the address
 * picker.
 */
public class AreaBean {

    /**
     * Key "name" in province.json. It is read only through getPickerViewText().
     */
    private String name;
    /**
     * camelCase key, unlike the snake_case keys of the replies.
     */
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * Text the picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city and the names of its districts.
     */
    public static class CityBean {

        private String name;
        /**
         * District names of the city; null when the key is absent.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
