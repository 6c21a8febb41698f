// Stands in for the push SDK's init listener that ClientInitializer takes; no served library holds it and no member of it is called.
package d.n.b.a.message;

public interface InitListener {
}
