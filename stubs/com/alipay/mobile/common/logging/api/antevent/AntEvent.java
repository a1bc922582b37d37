/*
 * Stand-in for the host app's event tracking: send writes the event as one log line under the
 * tag "AntEvent" ("<bizType> <eventId> {key=value, ...}").
 */
package com.alipay.mobile.common.logging.api.antevent;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * setLoggerLevel ignores its level and send only writes to Logcat; parameters are sorted by key,
 * and a repeated key keeps its last value.
 */
public class AntEvent {
    private final String eventId;
    private final String bizType;
    private final Map<String, String> extParams;

    private AntEvent(Builder builder) {
        this.eventId = builder.eventId;
        this.bizType = builder.bizType;
        this.extParams = new TreeMap<>(builder.extParams);
    }

    public void send() {
        Log.i("AntEvent", bizType + " " + eventId + " " + extParams);
    }

    public static class Builder {
        private String eventId;
        private String bizType;
        private final Map<String, String> extParams = new TreeMap<>();

        public Builder setEventID(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setBizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        public Builder setLoggerLevel(int level) {
            return this;
        }

        public Builder addExtParam(String key, String value) {
            extParams.put(key, value);
            return this;
        }

        public AntEvent build() {
            return new AntEvent(this);
        }
    }
}
