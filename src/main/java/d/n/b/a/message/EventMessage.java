/*
 * Holds one event record (type, package, ids, property, time) passed between threads and
 * processes, and turns it into and back from a JSON string. Every constructor chains to the
 * six-argument one, which fills the fields through the setters. toJson writes the keys named by
 * the constants and leaves out empty optional fields, while parse reads those same keys back and
 * gives defaults for any that are missing. The two defaults differ: constructors use type 4096,
 * but parse uses 0 when messageType is absent.
 */
package d.n.b.a.message;

import android.text.TextUtils;

import com.heytap.mcssdk.utils.LogUtil;

import org.json.JSONObject;

/**
 * 线程和进程间消息传递的消息类型。<br>
 * 可序列化为json字符串（{@link #toJson()}），也可从json字符串解析（{@link #parse(String)}）。
 */

public class EventMessage {
    /**
     * These key names are shared by toJson and parse, so changing one value changes the JSON
     * format that both methods write and read.
     */
    public static final String APP_PACKAGE = "appPackage";
    public static final String EVENT_ID = "eventID";
    public static final String PROPERTY = "property";
    public static final String EVENT_TIME = "eventTime";
    public static final String GLOBAL_ID = "globalID";
    public static final String TASK_ID = "taskID";
    public static final String MESSAGE_TYPE = "messageType";

    /**
     * The 4096 default applies only to objects built in code; a parsed message without messageType
     * gets 0 instead.
     */
    public int type = 4096;
    /**
     * 事件时间
     */
    public long eventTime = System.currentTimeMillis();
    /**
     * 应用包名
     */
    public String appPackage;
    /**
     * 任务ID(可能为空，取决于调用方)
     */
    public String taskId;
    /**
     * 事件ID
     */
    public String eventId;
    /**
     * 全局ID
     */
    public String globalId;
    /**
     * 参数(可能为空，取决于触发方)
     */
    public String property;

    public EventMessage() {
    }

    public EventMessage(String appPackage, String eventId) {
        // Passing "" as the property means toJson omits the property key, and globalId and taskId
        // stay null.
        this(4096, appPackage, null, null, eventId, "");
    }

    /**
     * 构造消息
     *
     * @param appPackage 应用包名
     * @param eventId    事件ID
     * @param property   参数
     */
    public EventMessage(String appPackage, String eventId, String property) {
        this(4096, appPackage, null, null, eventId, property);
    }

    public EventMessage(int type, String appPackage, String eventId, String property) {
        this(type, appPackage, null, null, eventId, property);
    }

    public EventMessage(int type, String appPackage, String globalId, String taskId, String eventId, String property) {
        // No checks are made, and eventTime keeps its value from the field initializer, that is,
        // the construction time.
        setType(type);
        setAppPackage(appPackage);
        setGlobalId(globalId);
        setTaskId(taskId);
        setEventId(eventId);
        setProperty(property);
    }

    /**
     * 解析消息对象。
     *
     * @param msg 消息内容字符串
     * @return 解析结果，解析失败时为null。
     */
    public static EventMessage parse(String msg) {
        // Any exception from malformed input is caught and logged, and null is returned, so
        // callers must check for null.
        EventMessage message = new EventMessage();
        try {
            JSONObject obj = new JSONObject(msg);
            message.setType(obj.optInt(MESSAGE_TYPE, 0));
            // optString with no default gives "" for a missing key, so appPackage and eventId
            // become "" rather than null. For example, {"eventID":"7"} parses to type 0, eventId
            // "7", time set to now, and every other string "".
            message.setAppPackage(obj.optString(APP_PACKAGE));
            message.setEventId(obj.optString(EVENT_ID));
            message.setGlobalId(obj.optString(GLOBAL_ID, ""));
            message.setTaskId(obj.optString(TASK_ID, ""));
            message.setProperty(obj.optString(PROPERTY, ""));
            // A missing eventTime falls back to the parse time, not the time the event happened.
            message.setEventTime(obj.optLong(EVENT_TIME, System.currentTimeMillis()));
        } catch (Exception e) {
            LogUtil.e(e.getLocalizedMessage());
            message = null;
        }
        return message;
    }

    /**
     * 获取应用或触发者的包名。
     *
     * @return 包名
     */
    public String getAppPackage() {
        return appPackage;
    }

    /**
     * 设置应用或触发者的包名
     *
     * @param appPackage 应用或触发者的包名
     */
    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    /**
     * 获取任务ID(可能为空，取决于调用方)
     *
     * @return 任务ID(可能为空，取决于调用方)
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     * 设置任务ID(可能为空，取决于调用方)
     *
     * @param taskId 任务ID(可能为空，取决于调用方)
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * 获取事件ID
     *
     * @return 事件ID
     */
    public String getEventId() {
        return eventId;
    }

    /**
     * 设置事件id
     *
     * @param eventId 事件id
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * 获取全局id
     *
     * @return 全局ID
     */
    public String getGlobalId() {
        return globalId;
    }

    /**
     * 设置全局id
     *
     * @param globalId 全局id
     */
    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    /**
     * 获取参数
     *
     * @return 参数
     */
    public String getProperty() {
        return property;
    }

    /**
     * 设置参数
     *
     * @param property 参数
     */
    public void setProperty(String property) {
        this.property = property;
    }

    /**
     * 序列化为json字符串传递
     *
     * @return 当前消息对象的序列化结果。
     */
    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            // putOpt skips a null value, so a null eventId or appPackage leaves no key at all.
            obj.putOpt(MESSAGE_TYPE, type);
            obj.putOpt(EVENT_ID, eventId);
            obj.putOpt(APP_PACKAGE, appPackage);
            obj.putOpt(EVENT_TIME, eventTime);
            // Both null and "" optional fields are left out, and parse restores each of them as
            // "".
            if (!TextUtils.isEmpty(globalId)) {
                obj.putOpt(GLOBAL_ID, globalId);
            }
            if (!TextUtils.isEmpty(taskId)) {
                obj.putOpt(TASK_ID, taskId);
            }
            if (!TextUtils.isEmpty(property)) {
                obj.putOpt(PROPERTY, property);
            }
        } catch (Exception e) {
            // On an exception, the fields already put are still returned as JSON.
            LogUtil.e(e.getLocalizedMessage());
        }
        return obj.toString();
    }

    public void setTaskIdInt(int taskId) {
        // For example, 42 is stored as "42", so the task id always travels as a string.
        this.taskId = taskId + "";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }
}
