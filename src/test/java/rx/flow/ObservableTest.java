/*
 * Checks where and in what order Observable delivers events. Recorder appends each value to events
 * and the calling thread to threads at the same index. Tests that post to the main thread pump
 * Robolectric's main looper themselves in waitFor, since it does not run on its own. Tests on
 * NEW_THREAD only sleep and wait.
 */
package rx.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObservableTest {

    private final List<String> events = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    private class Recorder extends Observable.Subscriber<String> {
        @Override public void onNext(String value) { threads.add(Thread.currentThread()); events.add(value); }
        @Override public void onError(Throwable e) { threads.add(Thread.currentThread()); events.add("error " + e.getMessage()); }
        @Override public void onCompleted() { threads.add(Thread.currentThread()); events.add("completed"); }
    }

    /**
     * Polls at most 500 times 10 ms. Each turn idles the main looper so deliveries posted there
     * actually run.
     */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void subscribeWorksOnANewThreadAndDeliversOnTheMainThread() throws Exception {
        final Thread[] worker = new Thread[1];
        // The source only calls onNext. The expected "completed" must therefore be added by create
        // once doSubscribe returns.
        Observable.create(new Observable.SafeOnSubscribe<String>() {
            @Override public void doSubscribe(Observable.Subscriber<String> subscriber) {
                worker[0] = Thread.currentThread();
                subscriber.onNext("face");
            }
        }).subscribe(new Recorder());
        waitFor(2);

        assertEquals(List.of("face", "completed"), events);
        // Work happens off the main thread, while every recorded callback ran on it.
        assertNotSame(Looper.getMainLooper().getThread(), worker[0]);
        for (Thread thread : threads) {
            assertSame(Looper.getMainLooper().getThread(), thread);
        }
    }

    @Test
    public void aFailingSourceEndsWithOnErrorAndNoCompletion() throws Exception {
        Observable.create(new Observable.SafeOnSubscribe<String>() {
            @Override public void doSubscribe(Observable.Subscriber<String> subscriber) throws Throwable {
                subscriber.onNext("a");
                // Throwing after one item must turn into onError with the exception's message, and
                // no completion may follow.
                throw new IllegalStateException("broken");
            }
        }).subscribe(new Recorder());
        waitFor(2);
        // The extra wait and idle give a stray onCompleted time to arrive, so the exact-list check
        // would catch it.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("a", "error broken"), events);
    }

    @Test
    public void withoutSchedulersJustDeliversInOrderOnTheCallingThread() {
        // With no scheduler, delivery is synchronous, so the events can be checked at once without
        // waiting.
        Observable.just("a", "b").dispatchSubscribe(new Recorder());

        assertEquals(List.of("a", "b", "completed"), events);
        assertSame(Thread.currentThread(), threads.get(0));
    }

    @Test
    public void newThreadObserverGetsEventsOffTheMainThread() throws Exception {
        Observable.just("x").observeOn(Observable.Scheduler.NEW_THREAD).dispatchSubscribe(new Recorder());
        // Nothing is posted to the main looper here, so the loop only sleeps.
        for (int i = 0; i < 500 && events.size() < 2; i++) {
            Thread.sleep(10);
        }

        assertEquals(2, events.size());
        assertNotSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void newThreadObserverGetsItemsAndCompletionInOrder() throws Exception {
        Observable.just("a", "b", "c").observeOn(Observable.Scheduler.NEW_THREAD).dispatchSubscribe(new Recorder() {
            @Override public void onNext(String value) {
                // Stalling on "a" for 200 ms would let "b" and "c" overtake it if items were
                // delivered independently. The ordered list shows that they are delivered one
                // after another.
                if ("a".equals(value)) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ignored) {
                    }
                }
                super.onNext(value);
            }
        });
        for (int i = 0; i < 500 && events.size() < 4; i++) {
            Thread.sleep(10);
        }

        assertEquals(List.of("a", "b", "c", "completed"), events);
    }
}
