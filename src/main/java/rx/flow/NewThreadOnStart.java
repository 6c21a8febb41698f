package rx.flow;

import rx.flow.Observable.ThreadedSubscriber;

public class NewThreadOnStart extends Thread {

    private final ThreadedSubscriber threadedSubscriber;

    public NewThreadOnStart(ThreadedSubscriber threadedSubscriber) {
        this.threadedSubscriber = threadedSubscriber;
    }

    @Override
    public void run() {
        if (null != threadedSubscriber.getSubscriber()) {
            threadedSubscriber.getSubscriber().onStart();
        } else {
            ErrorReporter.getInstance().report(new Throwable("[NewThread/onStart] Network request interrupted as Subscriber is null"));
        }
    }
}
