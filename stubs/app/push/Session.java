// Stand-in for MobSDK's MobUser (com.mob.MobUser, Mob's own repository, not served): the signed-in user, kept in memory.
package app.push;

import java.util.HashMap;

import app.android.util.MainThreadHandler;

public class Session {

    public interface SessionListener {

        void onResult(Session session);
    }

    private static Session current;

    public String user;
    public String nickname;
    public String avatar;
    public HashMap extras;
    public String sign;

    public static synchronized void create(String user, String nickname, String avatar, HashMap extras, String sign) {
        Session session = new Session();
        session.user = user;
        session.nickname = nickname;
        session.avatar = avatar;
        session.extras = extras;
        session.sign = sign;
        current = session;
    }

    /**
     * Hands the current session to the listener on the main thread.
     */
    public static void fetch(SessionListener listener) {
        MainThreadHandler.sendMessage(0, new ResultDeliveryHandler(listener));
    }

    public static synchronized void clear() {
        current = null;
    }

    /**
     * The signed-in session, or an empty one whose user is null.
     */
    public static synchronized Session current() {
        return current == null ? new Session() : current;
    }

    public String getUser() {
        return user;
    }
}
