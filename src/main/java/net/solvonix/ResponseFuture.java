/*
 * One-shot holder for a reply matched by sequence number. TcpConnection.dispatch sets result and
 * counts the latch down once, while waiters block on the latch. It cannot be cancelled, and both
 * get variants read result only after the latch opens.
 */
package net.solvonix;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public class ResponseFuture implements Future<TcpMessage> {

	public final CountDownLatch latch = new CountDownLatch(1);
	
	public final AtomicReference<TcpMessage> result = new AtomicReference<TcpMessage>();
	
	public ResponseFuture(){
	}
	
	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		// Cancellation is not supported: cancel returns false and isCancelled stays false.
		return false;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public boolean isDone() {
		return latch.getCount() == 0;
	}

	public TcpMessage awaitResult(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		boolean done = false;
		// latch.await returns false on timeout; for example, awaitResult(3, SECONDS) with no reply
		// throws TimeoutException after about three seconds.
		done = latch.await(timeout, unit);
		if(!done){
			throw new TimeoutException("tcp get msg timeout");
		}
		return result.get();
	}

	@Override
	public TcpMessage get() throws InterruptedException, ExecutionException {
		latch.await();
		return result.get();
	}

	@Override
	public TcpMessage get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		return awaitResult(timeout, unit);
	}
}
