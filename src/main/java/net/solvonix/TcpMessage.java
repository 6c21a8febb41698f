package net.solvonix;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据结构定义
 */


public class TcpMessage implements Serializable {


    /**
     * Body size in bytes, as written in the header.
     */
    public final int length;
    public final int command;
    /**
     * 消息序列号
     */
    public long sequence;

    public String body;


    public TcpMessage(int command, String body) {
        // 长度为发送时的UTF-8字节数
        this(null == body ? 0 : body.getBytes(Charset.forName("UTF-8")).length, command, 0, body);
    }

    public TcpMessage(int length, int command, long sequence, String body) {
        this.length = length;
        this.command = command;
        this.sequence = sequence;
        this.body = body;
    }

    /**
     * Parse many messages from a ByteBuffer, it's important that
     * the ByteBuffer is straight and will try it best to fetch
     * all available messages as a List. It's easy to have half
     * package in socket read, so please make sure remove used
     * bytes.
     *
     * @param in - messages, not empty
     * @return Parsed Message
     */
    public static List<TcpMessage> parseMessages(final ByteBuffer in) {
        final ArrayList<TcpMessage> result = new ArrayList<>();
        // At least a full 17-byte header must remain before a message is read.
        while (in.remaining() >= 17) {
        	TcpMessage msg = null;
            final byte delimiter = in.get();
            // A first byte other than 1 stops parsing; it is not skipped here.
            if (delimiter == 1) {
                final int length = in.getInt();
                if (length < 0) {
                    throw new IllegalArgumentException("invalid message length: " + length);
                }
                final int command = in.getInt();
                // A command above 9999 leaves msg null and ends the loop.
                if (command <= 9999) {
                    final long sequence = in.getLong();
                    msg = new TcpMessage(length, command, sequence,null);
                }
            }
            // A zero-length body leaves body null.
            if (null != msg && msg.length > 0) {
                // Internal data error or network delay
                // wait for enough data in a quick-fail way
                if (msg.length > in.remaining()) {
                    // A body that has not fully arrived ends parsing. The header stays consumed in
                    // the buffer, so the caller counts consumed bytes from the returned list.
                    msg = null;
                } else {
                    final byte[] dst = new byte[msg.length];
                    in.get(dst);
                    msg.body = new String(dst, Charset.forName("UTF-8"));
                }
            }
            if (null == msg) {
                // Bad reading or half package, try to fetch
                // more data from socket
                break;
            }
            result.add(msg);
        }
        return result;
    }

}
