package app.common;

/**
 * 运势时间段: the fortune tab's periods, in tab order; value is the tab title.
 */
public enum TimeRange {
    TODAY("今日"),
    TOMORROW("明日"),
    WEEK("本周"),
    MONTH("本月");

    /**
     * The tab title; FortuneTypeFragment compares its period argument against it.
     */
    public final String value;

    TimeRange(String value) {
        this.value = value;
    }
}
