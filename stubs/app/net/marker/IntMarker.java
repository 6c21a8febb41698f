// Stands in for one of the Mob SDK's empty proguard keep-marker interfaces (com.mob.tools.proguard), absent from the repo.
package app.net.marker;

public interface IntMarker {
}
