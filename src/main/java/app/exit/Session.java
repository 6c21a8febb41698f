/*
 * Abstract session base that forwards most calls to a Helper built with this instance, while
 * subclasses supply the name, request code and data handling through abstract methods. The Helper
 * is created first during field initialisation and is then asked for the store and the listener,
 * so those fields depend on declaration order. Some utilities, namely pair logging, encoding and
 * counters, go straight to SdkUtils instead of the helper.
 */
package app.exit;

import android.graphics.Bitmap;

import app.exit.core.base.Response;

import java.util.HashMap;

/**
 * Base class of a session. Most operations are delegated to a {@link Helper}
 * created for this instance.
 */
public abstract class Session {

    /**
     * Request data handled by a session.
     */
    public static class Request extends RequestData {
    	
        public Request(){super();}
        
        public Request(HashMap<String, Object> paramsMap){
            super(paramsMap);
        }
        public Request(String message){
            super(message);
        }
    }


    /**
     * MODE_ values are single bits (1, 2, 4) and can be OR-ed together. STATE_ values run
     * consecutively from 5 to 8. MASK_LOW16 is 65535, which keeps bits 0-15 when AND-ed with a
     * value.
     */
    public final static int 
    ACTION_START=1,
    ACTION_STOP=2,
    ACTION_PAUSE=5,
    ACTION_RESUME=6,
    ACTION_CANCEL=7,
    ACTION_REFRESH=8,
    ACTION_SHARE=9,
    ACTION_SYNC=10,
    ACTION_UPLOAD=11,
    ACTION_RETRY=20,

    MODE_READ=1,
    MODE_WRITE=MODE_READ<<1,
    MODE_APPEND=MODE_WRITE<<1,

    // bitmask for accessing lower 16-bits of int
    MASK_LOW16=(1<<16)-1,
    FLAG_MASK_LARGE=655360,

    STATE_IDLE=5,
    STATE_BUSY=STATE_IDLE+1,
    STATE_DONE=STATE_BUSY+1,
    STATE_FAILED=STATE_DONE+1,


    ACTION_EDIT=9,
    LEVEL_TEN=10,
    LEVEL_ELEVEN=11,
    CODE_TWELVE=12,
    CODE_THIRTEEN=13,
    CODE_FOURTEEN=14,
    CODE_FIFTEEN=15,
    CODE_SIXTEEN=16,
    CODE_SEVENTEEN=17,
    CODE_EIGHTEEN=18,
    CODE_NINETEEN=19;

    // Value 21
    public static final int CODE_TWENTY_ONE = 21;

    
    /**
     * Must stay declared above store and listener, because both of their initialisers call it.
     */
    public Helper helper=new Helper(this);    
    /**
     * Created once per session and final, so getStore returns this same object every time.
     */
    public final Store store=helper.createStore();
    public SessionListener listener=helper
    	.createListener();


    /**
     * Reads the listener from the helper, not from the listener field; setListener likewise
     * updates only the helper.
     */
    public SessionListener getListener() {
        return helper.getListener();
    }

    public void setAccount(String account) {
        helper.setAccount(account);
    }

    public void setSecret(String secret) {
        helper.setSecret(secret);
    }

    public String computeHash(String data) {
        return helper.computeHash(data);
    }

    public int getStatus() {
        return helper.getStatus();
    }

    public void setEnabled(boolean enabled){
        helper.setEnabled(enabled);
    }
    
    public void setOption(int option, Object value){
        helper.setOption(option, value);
    }
    
    public void putOption(int option, Object value){
        helper.putOption(option,value);
    }

    /**
     * Disables the helper before starting it again under the subclass's getName().
     */
    public void restart(){
        helper.setEnabled(false);
        helper.start(getName());
    }

    public boolean isReady() {
        return helper.isReady();
    }
    
    public void enqueue(Request data) {
        helper.enqueue(data);
    }

    public void dequeue(Request data) {
        helper.dequeue(data);
    }

    /**
     * Takes a short event code. A call that passes an int selects the abstract int overload
     * instead, so callers must pass a short to reach helper.submit.
     */
    public void transmit(String message, String method, 
            short requestEvent, HashMap<String, Object> params, 
            HashMap<String, String> headers) {
    	helper.submit(message, method, requestEvent, params, 
    			headers);
    }

    /**
     * Goes directly to SdkUtils, bypassing the helper.
     */
    public void logPair(String key, String value) {
        SdkUtils.logPair(key, value);
    }

    public String buildUrl(String host, boolean append){
        return helper.buildUrl(host, append);
    }

    public void setArguments(String[] args) {
        helper.setArguments(args);
    }

    /**
     * Formats with the subclass request code as the message type, passing key in the version slot
     * and value as the content.
     */
    public String buildParam(String key, String value) {
        return formatMessage(getRequestCode(), key, value);
    }

    public String formatMessage(int messageType, 
            String version, String content) {
        return helper.formatMessage(messageType,version,content);
    }

    public String encode(String id, String value) {
        return SdkUtils.encode(id,value);
    }
    
    /**
     * Passes null through setArguments, so helper.setArguments receives null.
     */
    public void clearFilters() {
        setArguments(null);
    }

    /**
     * The key comes from the session name and the id, via SdkUtils.encode.
     */
    public String buildKey(String id) {
        return encode(getName(), id);
    }

    public void notifyResult(int method, int id, String data){
        helper.notifyResult(method, id, data);
    }

    public void updateCounter(int callback, int value){
    	SdkUtils.updateCounter(callback, value);
    }

    public boolean isConnected(){
        return helper.isConnected();
    }

    public void setListener(SessionListener listener){
        helper.setListener(listener);
    }

    public int getId() {
        return helper.getId();
    }

    public void logEvent(String id, int level, int command) {
        helper.logEvent(id, level, command);
    }

    public boolean isAuthValid() {
        return helper.isAuthValid();
    }

    public String encodeBitmap(Bitmap logo) {
        return helper.encodeBitmap(logo);
    }

    public abstract HashMap<String, Object> queryData(int recordType, int exceptionCode, String schedulerType);
    public abstract void dispatch(Request data);

    public abstract String getName();

    public abstract boolean handleEvent(int eventID, Object object);

    public abstract boolean isActive();

    public abstract HashMap<String, Object> readData(int method, int requestType, 
            String value);

    public abstract int getRequestCode();

    public abstract HashMap<String, Object> scanData(final int method, final int offset, final String args);

    public abstract void applyArgs(String[] arguments);

    public abstract int getVersion();
    
    public abstract HashMap<String, Object> fetchParams(int dataType, HashMap<String, Object> itemValue);
    /**
     * Two-argument form that returns a payload, separate from the void single-argument dispatch.
     */
    public abstract Response.Payload dispatch(Request data,HashMap<String, Object> storeRequestParams);
    public abstract void transmit(String url, String method, int requestType, HashMap<String, Object> action, HashMap<String, String> headers);
    public abstract void flushData(final int dataId, final int value,final String timeData);
    public abstract void onWarn(String message);
    public abstract void writeData(final int method,final int offset, final String item);
    public abstract void onOpen(String settings);
    public abstract void onClose(String settings);
    public abstract void finishSession();

    /**
     * Defaults to false; subclasses may override it.
     */
    public boolean isLoggingEnabled() {
        return false;
    }
    /**
     * Resets the helper state first, then sets SdkUtils logging to the given flag.
     */
    public void resetState(boolean active) {
        helper.resetState();
        SdkUtils.setLogging(active);
    }
    public Store getStore() {
        return store;
    }
}
