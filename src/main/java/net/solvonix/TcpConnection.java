package net.solvonix;

import app.push.client.task.TaskExecutors;
import app.push.client.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一个TCP链接，这里管理了一个线程和响应队列
 *
 */
public class TcpConnection {
    public final Socket socket;
    public final TcpListener listener;
    public final AtomicBoolean running = new AtomicBoolean(false);
	/**
	 * Weak keys drop a future from this map once no caller holds it. Each value is the sequence
	 * number that the future waits for.
	 */
	public final Map<ResponseFuture,Long> pendingRequests = new WeakHashMap<ResponseFuture, Long>();
	
	public SocketAddress remoteAddress;

    /**
     * running is set before onOpened and before the reader starts, so a shutdown from either path
     * sees true and proceeds. The listener must be a TcpController.
     */
    public TcpConnection(Socket socket, TcpListener listener) {
        this.socket = socket;
        this.listener = listener;
        running.getAndSet(true);
        ((TcpController) listener).onOpened(this);
        (new ReadThread("mlp-worker")).start();
    }
    
    public void dispatch(List<TcpMessage> messages) {
        for (TcpMessage msg : messages) {
            // Commands of 9001 and above are pushed messages for the listener. Lower commands are
            // replies, matched to a waiting future by sequence.
            if (this.listener != null && msg.command >= 9001) {
                ((TcpController) this.listener).onMessage(this,msg);
            }
            if (msg.command < 9001) {
            	// Under the lock that TcpSender holds while it adds a future.
            	synchronized (pendingRequests) {
            		for (Map.Entry<ResponseFuture,Long> entry : pendingRequests.entrySet()) {
            			if (!entry.getValue().equals(msg.sequence)) continue;
            			ResponseFuture future = entry.getKey();
            			// The result is set before the countdown, so a waiter released by the latch
            			// always finds it.
            			synchronized (future.latch) {
            				future.result.set(msg);
            				future.latch.countDown();
            			}
            			// Only the first future with a matching sequence gets the reply.
            			break;
            		}
            	}
            }
        }
    }

    /**
     * 关闭TCP连接
     * @param notifyListener - 是否通知监听器
     */
    public void shutdown(boolean notifyListener) {
        // getAndSet makes shutdown run once. Later calls return here.
        if (!running.getAndSet(false)) {
            return;
        }
        try {
            socket.close();
            TcpController controller = (TcpController) listener;
            Logger.getInstance().log("sc " + notifyListener);
            if (notifyListener) {
                // The close notice runs on the executor, not on the calling thread, which may be
                // the reader thread.
                TaskExecutors.executor.execute(new ConnectionClosedTask(controller));
            }
        } catch (Throwable e) {
            // Ignore, socket is shutting down
        }
        running.getAndSet(false);
        // Waiting futures are never counted down after this, so they end by timeout.
        synchronized (pendingRequests) {
            pendingRequests.clear();
        }
    }


    /**
     * 负责读取网络请求到Map，此线程中的所有异常都会让请求失败
     */
    class ReadThread extends Thread {

        public ReadThread(String name) {
            super(name);
            // A daemon thread, so it does not keep the process alive.
            this.setDaemon(true);
        }

        @Override
        public void run() {
            try {
                final InputStream is = socket.getInputStream();
                final ByteArrayOutputStream bos = new ByteArrayOutputStream();
                int len;
                byte[] readBuffer = new byte[8096];

                while (-1 != (len = is.read(readBuffer))) {

                    bos.write(readBuffer, 0, len);

                    // Fast-path trick. If the buffer is not the end of data
                    // skip decode and keep read more bytes
                    if (len >= 8096 && is.available() > 0) {
                        // A read that fills all 8096 bytes while more bytes are already waiting
                        // keeps reading; otherwise what arrived is decoded now.
                        continue;
                    }

                    // Decode and dispatch all available messages
                    bos.flush();
                    byte[] request = bos.toByteArray();
                    final ByteBuffer buff = ByteBuffer.wrap(request);

                    // There are messages remained if we reach here
                    // Don't forget reset bos
                    int validBytes = 0;

                    // Don't believe client, skip message until we reach delimiter
                    while (buff.hasRemaining() && buff.get() != 1) {
                    	// Counts the bytes before the first 0x01 byte. They are skipped and
                    	// treated as consumed.
                    	validBytes++;
                    }
                    // After we found the delimiter, keep only remain bytes for next decode
                    // Reset the internal index to it.
                    buff.position(validBytes);
                    
                    List<TcpMessage> messages = TcpMessage.parseMessages(buff);

                    for (TcpMessage m : messages) {
                    	// Each message uses 17 header bytes: delimiter 1, length 4, command 4,
                    	// sequence 8. A 5-byte body consumes 22.
                    	validBytes = validBytes + 17 + m.length;
                    }
                    // Dispatch the message
                    dispatch(messages);

                    // Only the bytes past the parsed messages are kept, for instance a half
                    // message, so the next read can complete it.
                    bos.reset();
                    if (request.length - validBytes > 0) {
                        bos.write(request, validBytes, request.length - validBytes);
                    }

                }
                // 读到流结尾时对端已关闭，下面关闭连接并通知
            } catch (Throwable e) {
                ((TcpController) listener).onError(TcpConnection.this, e);
            }
            // Reached after an error or at end of stream.
            shutdown(true);
        }

    }


}
