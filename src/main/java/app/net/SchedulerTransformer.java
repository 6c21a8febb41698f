package app.net;

import e.a.C;
import e.a.H;
import e.a.I;

public final class SchedulerTransformer implements I {
    @Override
    public H a(C upstream) {
        // Work is subscribed on one scheduler and results are observed on another, so the
        // transformer must be applied before subscribing.
        return upstream.b(e.a.n.b_2.Foa())
                .a(e.a.a.b.b_2.Qma());
    }
}
