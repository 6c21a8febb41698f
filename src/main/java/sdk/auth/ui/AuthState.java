/*
 * Process-wide holder of the last launched SSO activity and of whether SSO authorization is
 * running.
 */
package sdk.auth.ui;

import android.app.Activity;

public class AuthState {

	public Activity activity;// 最后一个启动的SSO激活
	public boolean running;// 是否正在进行SSO授权

	public static volatile AuthState instance;
	
	public static AuthState getInstance() {
		// Each call takes the class lock, so concurrent first calls still create only one
		// instance.
		synchronized (AuthState.class) {
			if(instance == null) {
				synchronized (AuthState.class) {
					if(instance == null) {
						instance = new AuthState();
					}
				}
			}
		}
		return instance;
	}
	 
	public boolean isRunning() {
		return running;
	}
	
	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
}
