/*
 * Process-wide holder for the in-memory log text that is shown on screen.
 */
package app.constant

object BufferHolder {
    /** 用来记录内存中日志 （用于在界面显示，放置在内存） */
    var buffer = StringBuilder("")
}
