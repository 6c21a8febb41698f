// Stands in for the Mob SDK's name/value pair (com.mob.tools.network.KVPair), absent from the repo.
package app.push.tools.http;

public class RequestParam<T> {
	public final String name;
	public final T value;

	public RequestParam(String name, T value) {
		this.name = name;
		this.value = value;
	}
}
