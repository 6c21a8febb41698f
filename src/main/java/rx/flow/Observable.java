/*
 * A small reactive pipeline: a builder holds an OnSubscribe producer and two schedulers, one
 * choosing the thread that runs the producer and one choosing where the consumer hears events.
 * Subscribing wraps the consumer in a ThreadedSubscriber, and the producer talks only to that
 * wrapper. The wrapper routes each onStart, onNext, onError and onCompleted either inline, through
 * MainThreadHandler to the main thread, or through a fresh thread that it joins before returning.
 * Terminal events release the wrapper's reference to the consumer, and the consumer can release it
 * early with unsubscribe, after which later events are dropped.
 */
package rx.flow;

import android.os.Looper;
import android.os.Message;

import app.android.util.MainThreadHandler;

import java.util.Iterator;

public class Observable {

    /**
     * Both schedulers start out null, which dispatchSubscribe and ThreadedSubscriber treat like
     * IMMEDIATE.
     */
    public static <T> ObservableBuilder<T> create(OnSubscribe<T> onSubscribe) {
        ObservableBuilder<T> builder = new ObservableBuilder<>();
        builder.onSubscribe = onSubscribe;
        return builder;
    }

    public static <T> ObservableBuilder<T> from(Iterator<T> data) {
        return create(new FromIterator<>(data));
    }

    /**
     * Varargs form; calling just() with no arguments passes an empty array to FromArray.
     */
    public static <T> ObservableBuilder<T> just(T... data) {
        return create(new FromArray<>(data));
    }

    /**
     * Chainable and mutable; every ThreadedSubscriber it creates reads observeOnScheduler on each
     * event, so changing it later also redirects events of subscriptions already running.
     */
    public static final class ObservableBuilder<T> {

        public OnSubscribe<T> onSubscribe;
        private Scheduler subscribeOnScheduler;
        private Scheduler observeOnScheduler;

        public ObservableBuilder() {
        }

        public ObservableBuilder<T> subscribeOn(Scheduler scheduler) {
            this.subscribeOnScheduler = scheduler;
            return this;
        }

        public ObservableBuilder<T> observeOn(Scheduler scheduler) {
            this.observeOnScheduler = scheduler;
            return this;

        }

        /**
         * Overwrites any schedulers set before: the producer always runs on a new thread and
         * events always go to the main thread; call dispatchSubscribe directly to keep custom
         * schedulers.
         */
        public void subscribe(Subscriber<T> actualSubscriber) {
            subscribeOn(Scheduler.NEW_THREAD);
            observeOn(Scheduler.UI_THREAD);
            dispatchSubscribe(actualSubscriber);
        }

        /*
        * Call the OnSubscribe on the given scheduler and notify Subscriber on Observable.Scheduler
        * */
        public void dispatchSubscribe(Subscriber<T> actualSubscriber) {
            // With no onSubscribe set, the call does nothing and the subscriber receives no events
            // at all.
            if (null != onSubscribe) {
                if (subscribeOnScheduler == Scheduler.UI_THREAD) {
                    UiSubscribeCallback uiSubscribeCallback = new UiSubscribeCallback(this, actualSubscriber);
                    // The producer is handed to MainThreadHandler with UiSubscribeCallback instead
                    // of being run inline, even when the caller is already on the main thread.
                    MainThreadHandler.post(0, uiSubscribeCallback);
                } else if (subscribeOnScheduler == Scheduler.NEW_THREAD) {
                    NewThreadSubscribe newThreadSubscribe = new NewThreadSubscribe(this, actualSubscriber);
                    newThreadSubscribe.start();
                } else {
                    // IMMEDIATE or a null scheduler runs the producer synchronously, so this call
                    // returns only after onSubscribe.call has finished.
                    onSubscribe.call(new ThreadedSubscriber<>(this, actualSubscriber));
                }
            }
        }
    }

    /**
     * The object the producer actually calls; it holds the consumer until release and sends each
     * event to the thread chosen by the builder's observe scheduler.
     */
    static final class ThreadedSubscriber<T> extends Subscriber<T> {

        private Subscriber<T> subscriber;

        private ObservableBuilder<T> builder;

        public ThreadedSubscriber(ObservableBuilder<T> builder, Subscriber<T> subscriber) {
            this.builder = builder;
            this.subscriber = subscriber;
            // Links the consumer back to this wrapper so its unsubscribe can release it;
            // subscribing the same consumer again relinks it to the newest wrapper only.
            subscriber.setProducer(this);
        }

        @Override
        public void onStart() {
            // Once released, the field is null and the event is dropped silently; the same check
            // guards every event method.
            if (null != subscriber) {
                if (builder.observeOnScheduler == Scheduler.UI_THREAD) {
                    // Compares thread ids with the main looper's thread so an event raised on the
                    // main thread is delivered inline instead of queued.
                    long mainThreadId = Looper.getMainLooper().getThread().getId();
                    if (Thread.currentThread().getId() == mainThreadId) {
                        subscriber.onStart();
                    } else {
                        Message message = Message.obtain();
                        message.what = 0;
                        // The callback delivers to the subscriber captured here at send time, not
                        // to the field, so a release after sending does not cancel this queued
                        // event.
                        message.obj = subscriber;
                        UiOnStartCallback onStartCallback = new UiOnStartCallback(this);
                        MainThreadHandler.send(message, onStartCallback);
                    }
                } else if (builder.observeOnScheduler == Scheduler.NEW_THREAD) {
                    NewThreadOnStart newThreadOnStart = new NewThreadOnStart(this);
                    newThreadOnStart.start();
                    // Joining makes the producer wait for each delivery thread, so start, values
                    // and the terminal event reach the consumer in order although each runs on its
                    // own thread.
                    awaitDelivery(newThreadOnStart);
                } else {
                    subscriber.onStart();
                }
            }
        }

        @Override
        public void onNext(T value) {
            if (null != subscriber) {
                if (builder.observeOnScheduler == Scheduler.UI_THREAD) {
                    long mainThreadId = Looper.getMainLooper().getThread().getId();
                    if (Thread.currentThread().getId() == mainThreadId) {
                        subscriber.onNext(value);
                    } else {
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = subscriber;
                        UiOnNextCallback onNextCallback = new UiOnNextCallback(this, value);
                        MainThreadHandler.send(message, onNextCallback);
                    }
                } else if (builder.observeOnScheduler == Scheduler.NEW_THREAD) {
                    NewThreadOnNext newThreadOnNext = new NewThreadOnNext(this, value);
                    newThreadOnNext.start();
                    awaitDelivery(newThreadOnNext);
                } else {
                    // Values never release the wrapper, so any number of onNext calls can follow
                    // onStart.
                    subscriber.onNext(value);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (null != subscriber) {
                if (builder.observeOnScheduler == Scheduler.UI_THREAD) {
                    long mainThreadId = Looper.getMainLooper().getThread().getId();
                    if (Thread.currentThread().getId() == mainThreadId) {
                        subscriber.onError(e);
                        // Terminal events release the wrapper, so anything the producer sends
                        // afterwards hits the null check and is dropped.
                        release();
                    } else {
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = subscriber;
                        UiOnErrorCallback onErrorCallback = new UiOnErrorCallback(this, e);
                        MainThreadHandler.send(message, onErrorCallback);
                    }
                } else if (builder.observeOnScheduler == Scheduler.NEW_THREAD) {
                    NewThreadOnError newThreadOnError = new NewThreadOnError(this, e);
                    newThreadOnError.start();
                    awaitDelivery(newThreadOnError);
                } else {
                    subscriber.onError(e);
                    release();
                }
            }
        }

        @Override
        public void onCompleted() {
            if (null != subscriber) {
                if (builder.observeOnScheduler == Scheduler.UI_THREAD) {
                    long mainThreadId = Looper.getMainLooper().getThread().getId();
                    if (Thread.currentThread().getId() == mainThreadId) {
                        subscriber.onCompleted();
                        release();
                    } else {
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = subscriber;
                        UiOnCompleteCallback onCompleteCallback = new UiOnCompleteCallback(this);
                        MainThreadHandler.send(message, onCompleteCallback);
                    }
                } else if (builder.observeOnScheduler == Scheduler.NEW_THREAD) {
                    NewThreadOnComplete newThreadOnComplete = new NewThreadOnComplete(this);
                    newThreadOnComplete.start();
                    awaitDelivery(newThreadOnComplete);
                } else {
                    subscriber.onCompleted();
                    release();
                }
            }
        }

        /**
         * Reached after onError or onCompleted and through Subscriber.unsubscribe; it only drops
         * the consumer reference and nothing here stops the producer's own work.
         */
        public void release() {
            this.subscriber = null;
        }

        /**
         * Waits until a new-thread delivery has reached the subscriber, so the next event cannot
         * overtake it.
         */
        private void awaitDelivery(Thread delivery) {
            try {
                delivery.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the delivery thread may still be running then, so
                // the next event can overtake it.
                Thread.currentThread().interrupt();
            }
        }

        Subscriber getSubscriber() {
            return subscriber;
        }
    }

    /**
     * Consumer base class whose callbacks are all empty, so a subclass overrides only the events
     * it needs.
     */
    public static class Subscriber<T> {

        private ThreadedSubscriber<T> producer;

        private void setProducer(ThreadedSubscriber<T> producer) {
            this.producer = producer;
        }

        /**
         * Before any subscription, or after the first call, producer is null and this does
         * nothing.
         */
        public final void unsubscribe() {
            if (null != producer) {
                this.producer.release();
                this.producer = null;
            }
        }
        public void onStart() {
        }

        public void onNext(T value) {
        }

        public void onError(Throwable e) {
        }

        public void onCompleted() {
        }

    }

    public interface OnSubscribe<T> {

        /**
         * Receives the ThreadedSubscriber rather than the consumer passed to subscribe, so every
         * event raised here goes through the scheduler routing.
         */
        void call(Subscriber<T> threadedSubscriber);

    }

    /**
     * Producer template that brackets doSubscribe: onStart first, then onCompleted if doSubscribe
     * returns normally, or onError with whatever Throwable it throws.
     */
    public static abstract class SafeOnSubscribe<T> implements OnSubscribe<T> {

        @Override
        public final void call(Subscriber<T> threadedSubscriber) {
            threadedSubscriber.onStart();

            try {

                doSubscribe(threadedSubscriber);

                threadedSubscriber.onCompleted();
            } catch (Throwable e) {
                threadedSubscriber.onError(e);
            }
        }

        public abstract void doSubscribe(Subscriber<T> threadedSubscriber) throws Throwable;
    }

    /**
     * IMMEDIATE works on the calling thread, UI_THREAD goes through MainThreadHandler, and
     * NEW_THREAD starts a new Thread per subscribe or per delivered event.
     */
    public enum Scheduler {
        IMMEDIATE,
        UI_THREAD,
        NEW_THREAD
    }

}
