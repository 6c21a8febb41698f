/*
 * Frames outgoing messages and writes them to the current TcpConnection. Before each write it
 * registers a ResponseFuture under the message's sequence number, so a reply parsed by the
 * connection's read thread can complete it.
 */
package net.solvonix;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 消息发送管理
 *
 */
public class TcpSender {

    /**
     * TCP连接
     */
    public TcpConnection connection; 
    
    /**
     * 消息的序列号
     */
	public final AtomicLong sequenceCounter = new AtomicLong();
	
	public final TcpListener listener;
	
	
	public TcpSender(TcpListener listener){
		this.listener = listener;
	}
	
    /**
     * 发送新消息
     * @param msg - Message
     * @return 发送失败时为null
     */
	public ResponseFuture send(TcpMessage msg){
		// A sequence of 0 means unassigned; the counter starts at 0, so the first number it hands
		// out is 1.
		if(msg.sequence == 0){
			msg.sequence = sequenceCounter.incrementAndGet();
		}
		// Reads the field once so the whole send uses one connection, which must already be set.
		TcpConnection conn = connection;
		ResponseFuture future = null;
		ResponseFuture pending = new ResponseFuture();
		// The future is registered before the write so a quick reply finds it; the lock is the
		// same map that dispatch iterates.
		synchronized (conn.pendingRequests) {
			conn.pendingRequests.put(pending, msg.sequence);
		}
		try {
			OutputStream out = conn.socket.getOutputStream();
			// The frame is 17 header bytes (1 delimiter, 4 length, 4 command, 8 sequence) plus the
			// body; a body "hi" with length 2 gives 19 bytes.
			ByteBuffer buffer = ByteBuffer.allocate(msg.length + 17);
			buffer.put((byte) 1);
			buffer.putInt(msg.length);
			buffer.putInt(msg.command);
			buffer.putLong(msg.sequence);
			String body = msg.body;
			if (body != null) {
				buffer.put(body.getBytes(Charset.forName("UTF-8")));
			}
			out.write(buffer.array());
			out.flush();
			// The future is returned only after a successful write; on failure onError is called
			// and null is returned.
			future = pending;
		} catch (Throwable e) {
			((TcpController) conn.listener).onError(conn, e);
		}
		return future;
	}

}
