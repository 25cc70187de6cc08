/*
 * Holds a list of preset time slots, each with begin and end time strings and an int type. The
 * times are stored as plain strings with no format checked here, and the outer class only wraps
 * the list.
 */
package com.garretor.user.entity;

import java.util.List;

public class CommutingBusTimeRange {

    /**
     * Stays null until setPresetTime is called, so callers must check before iterating.
     */
    private List<CommutingBusTime> presetTime;

    public List<CommutingBusTime> getPresetTime() {
        return presetTime;
    }

    public void setPresetTime(List<CommutingBusTime> presetTime) {
        this.presetTime = presetTime;
    }

    /**
     * Non-static inner class, so each slot needs an enclosing CommutingBusTimeRange instance to be
     * created.
     */
    public class CommutingBusTime {
        private String presetBeginTime;
        private String presetEndTime;
        private int type; //班次类型

        public String getPresetBeginTime() {
            return presetBeginTime;
        }

        public void setPresetBeginTime(String presetBeginTime) {
            this.presetBeginTime = presetBeginTime;
        }

        public String getPresetEndTime() {
            return presetEndTime;
        }

        public void setPresetEndTime(String presetEndTime) {
            this.presetEndTime = presetEndTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
