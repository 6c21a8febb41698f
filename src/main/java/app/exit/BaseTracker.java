/*
 * Stubs out most Session callbacks as empty bodies or null returns, so a subclass only has to
 * supply handleEvent and getName. The request code comes from getBaseLevel, and isActive and
 * getVersion give fixed defaults that subclasses may override. finishSession, onClose and
 * dispatch(Request, HashMap) are final, so subclasses cannot give them behaviour.
 */
package app.exit;

import app.exit.core.base.Response;
import java.util.HashMap;

/**
 * 基础追踪器，以空实现屏蔽了父类的相关接口.
 */
public abstract class BaseTracker extends Session {

    @Override
    public abstract boolean handleEvent(final int eventID, final Object object);

    @Override
    public final int getRequestCode() {
        // The result is never positive: the default level 1 gives -1, a level of 3 or -3 gives -3,
        // and 0 gives 0. Integer.MIN_VALUE stays negative because its absolute value overflows.
        return -Math.abs(getBaseLevel());
    }

    /**
     * Overriding this is the only way a subclass changes its request code.
     */
    public int getBaseLevel() {
        return 1;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public final void finishSession() {
    }

    @Override
    public void applyArgs(final String[] args) {
    }

    @Override
    public abstract String getName();

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void onOpen(final String bindData) {
    }

    @Override
    public final void onClose(final String closeData) {
    }

    @Override
    public void onWarn(final String warnData) {
    }

    @Override
    public final Response.Payload dispatch(final Request log, final HashMap<String, Object> requestMethod) {
        return null;
    }

    @Override
    public HashMap<String, Object> fetchParams(final int sequence, final HashMap<String, Object> requestMethod) {
        return null;
    }

    @Override
    public void dispatch(final Request unbindData) {
    }

    @Override
    public void transmit(final String schedulerData, final String retryData, final int errorCode, final HashMap<String, Object> params, final HashMap<String, String> responseData) {
    }

    @Override
    public HashMap<String, Object> queryData(final int recordType, final int exceptionCode, final String schedulerType) {
        return null;
    }

    @Override
    public HashMap<String, Object> readData(final int sequence, final int value, final String startTime) {
        return null;
    }

    @Override
    public HashMap<String, Object> scanData(final int sequence, final int value, final String startTime) {
        return null;
    }

    @Override
    public void writeData(final int sequence, final int value, final String timeData) {
    }

    @Override
    public void flushData(final int sequence, final int value, final String timeData) {
    }
}
