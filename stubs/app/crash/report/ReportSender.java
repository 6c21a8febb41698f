// Stand-in for MobCommons' device-data sender (com.mob.commons, Mob's own repository, not served): posts the data to the report address.
package app.crash.report;

import app.push.HttpPoster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ReportSender {

    private static ReportSender instance;

    public static synchronized ReportSender getInstance() {
        if (instance == null) {
            instance = new ReportSender();
        }
        return instance;
    }

    public void send(Object... data) throws Throwable {
        HashMap<String, Object> body = ConsentState.createBaseParams();
        body.put("data", new ArrayList<Object>(Arrays.asList(data)));
        new HttpPoster(1024, null, null).post(body, CrashReporter.reportUrl, false);
    }
}
