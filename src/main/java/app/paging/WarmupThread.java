/*
 * Thread that runs ImageCache.warmUp once when started.
 */
package app.paging;

final public class WarmupThread extends Thread {
  @Override public void run() {
    ImageCache.warmUp();
  }
}
