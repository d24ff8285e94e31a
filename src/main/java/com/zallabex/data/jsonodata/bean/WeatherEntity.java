/*
 * Maps the current-weather answer onto Gson beans: results holds ResultsBean entries, and each has
 * a NowBean carrying the condition text and the temperature. A reader goes
 * getResults().get(0).getNow().getTemperature(); each step is null when its key is absent, and an
 * empty results list makes get(0) throw.
 */
package com.zallabex.data.jsonodata.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 功能描述: 实时天气（天气服务 v3/weather/now.json 的返回）
 * results : [{"now":{"text":"晴","temperature":"20"}}]
 */
public class WeatherEntity {

    private List<ResultsBean> results;

    /**
     * Null or empty input gives null, and malformed JSON throws JsonSyntaxException.
     */
    public static WeatherEntity objectFromData(String str) {
        return new Gson().fromJson(str, WeatherEntity.class);
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        private NowBean now;

        public NowBean getNow() {
            return now;
        }

        public void setNow(NowBean now) {
            this.now = now;
        }

        public static class NowBean {
            private String text;
            /**
             * Text as sent, for example "20" in the sample; callers parse it themselves when they
             * need a number.
             */
            private String temperature;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }
        }
    }
}
