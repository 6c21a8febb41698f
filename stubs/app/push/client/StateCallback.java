// Stand-in for the Mob long-connection SDK's connection-check callback (com.mob.mcl), which the repo lacks.
package app.push.client;

public interface StateCallback {
    void onCheckResult(boolean connected);
}
