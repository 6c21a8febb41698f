/*
 * Listener wrapper that passes a session to its delegate only when it has a user, and null
 * otherwise. A null delegate drops the result.
 */
package app.push;

/**
 * 结果转发器
 */
public final class ResultForwarder implements Session.SessionListener {

    public final Session.SessionListener delegate;

    public ResultForwarder(Session.SessionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(Session session) {
        if (delegate != null) {
            delegate.onResult(session.getUser() == null ? null : session);
        }
    }

}
