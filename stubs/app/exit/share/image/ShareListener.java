// Stands in for a share SDK callback type (unidentified; absent from the repo) that is only held, never called.
package app.exit.share.image;

public interface ShareListener {
}
