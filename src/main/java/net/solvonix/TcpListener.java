package net.solvonix;

/**
 * 网络请求的状态改变
 *
 */
public interface TcpListener {
}
