/*
 * Mirrors the JSON that ApiServer.getWeather returns, so RetrofitClient's Gson converter can fill
 * it by matching field names to keys. The reply's data sits under result: current conditions, air
 * quality, hourly and daily forecasts and life indexes. Every leaf value is a String, so numbers
 * such as temperatures arrive unparsed and callers must convert them. Keys absent from the JSON
 * leave their fields null, lists included.
 */
package com.soldalix.jcweather.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 天气查询接口返回的数据，字段名与接口一致
 */
public class WeatherContentBean {
    /**
     * Null when the reply carries no result object, so callers must check it before using any
     * nested getter.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Current conditions plus the nested forecasts; there are no setters, so only deserialization
     * sets these fields.
     */
    public static class ResultBean {
        /**
         * Weather text of the kind that MyConstants sorts into background and icon groups.
         */
        private String weather;
        private String temp;
        private String winddirect;
        private String windpower;
        private String pressure;
        private String humidity;
        /**
         * Kept exactly as the server formats it; nothing here parses it into a date.
         */
        private String updatetime;
        private String week;
        /**
         * Air quality block, null when the reply lacks it.
         */
        private AqiBean aqi;
        /**
         * Hourly forecast in the order the server sends it; may be null or empty.
         */
        private List<HourlyBean> hourly;
        /**
         * Life index entries, each with a name, a value and a detail text; null when absent.
         */
        private List<IndexBean> index;
        /**
         * One entry per forecast day, in server order.
         */
        private List<DailyBean> daily;

        public String getWeather() {
            return weather;
        }

        public String getTemp() {
            return temp;
        }

        public String getWinddirect() {
            return winddirect;
        }

        public String getWindpower() {
            return windpower;
        }

        public String getPressure() {
            return pressure;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getWeek() {
            return week;
        }

        public AqiBean getAqi() {
            return aqi;
        }

        public List<HourlyBean> getHourly() {
            return hourly;
        }

        public List<IndexBean> getIndex() {
            return index;
        }

        public List<DailyBean> getDaily() {
            return daily;
        }

        /**
         * Overall index and quality text plus the per-pollutant i-prefixed values, each a String
         * named after its JSON key.
         */
        public static class AqiBean {
            private String aqi;
            private String quality;
            private AqiinfoBean aqiinfo;
            private String iso2;
            private String ino2;
            private String ico;
            private String io38;
            private String ipm10;
            /**
             * The field name must stay ipm2_5 to match the JSON key, since Gson maps keys to field
             * names and no annotation renames it.
             */
            private String ipm2_5;

            public String getAqi() {
                return aqi;
            }

            public String getQuality() {
                return quality;
            }

            public AqiinfoBean getAqiinfo() {
                return aqiinfo;
            }

            public String getIso2() {
                return iso2;
            }

            public String getIno2() {
                return ino2;
            }

            public String getIco() {
                return ico;
            }

            public String getIo38() {
                return io38;
            }

            public String getIpm10() {
                return ipm10;
            }

            public String getIpm2_5() {
                return ipm2_5;
            }

            /**
             * Color, level and affect describe the overall index as text; color is not turned into
             * a color value here.
             */
            public static class AqiinfoBean {
                private String color;
                private String level;
                private String affect;

                public String getColor() {
                    return color;
                }

                public String getLevel() {
                    return level;
                }

                public String getAffect() {
                    return affect;
                }
            }
        }

        /**
         * One forecast hour: time, weather text and temperature, all as the server's strings.
         */
        public static class HourlyBean {
            private String time;
            private String weather;
            private String temp;

            public String getTime() {
                return time;
            }

            public String getWeather() {
                return weather;
            }

            public String getTemp() {
                return temp;
            }
        }

        /**
         * Being Serializable lets a single entry go into an Intent or Bundle on its own, and its
         * String fields serialize directly; the enclosing ResultBean and the other beans are not
         * Serializable, so serializing them would fail.
         */
        public static class IndexBean implements Serializable {
            private String iname;
            private String ivalue;
            private String detail;

            public String getIname() {
                return iname;
            }

            public String getIvalue() {
                return ivalue;
            }

            public String getDetail() {
                return detail;
            }
        }

        /**
         * One forecast day; its high temperature is in day and its low is in night, so a day's
         * range needs both objects to be non-null.
         */
        public static class DailyBean {
            private String date;
            private String week;
            private String sunrise;
            private String sunset;
            private DayBean day;
            private NightBean night;

            public String getDate() {
                return date;
            }

            public String getWeek() {
                return week;
            }

            public String getSunrise() {
                return sunrise;
            }

            public String getSunset() {
                return sunset;
            }

            public DayBean getDay() {
                return day;
            }

            public NightBean getNight() {
                return night;
            }

            public static class DayBean {
                private String weather;
                /**
                 * Only the day half carries temphigh; NightBean carries templow instead.
                 */
                private String temphigh;
                private String winddirect;
                private String windpower;

                public String getWeather() {
                    return weather;
                }

                public String getTemphigh() {
                    return temphigh;
                }

                public String getWinddirect() {
                    return winddirect;
                }

                public String getWindpower() {
                    return windpower;
                }
            }

            public static class NightBean {
                private String weather;
                private String templow;
                private String winddirect;
                private String windpower;

                public String getWeather() {
                    return weather;
                }

                public String getTemplow() {
                    return templow;
                }

                public String getWinddirect() {
                    return winddirect;
                }

                public String getWindpower() {
                    return windpower;
                }
            }
        }
    }
}
