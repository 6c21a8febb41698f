// Stand-in for one of MobTools' empty ProGuard keep-marker interfaces (com.mob.tools.proguard), which no served library holds.
package app.net.marker;

public interface IntMarker {
}
