/*
 * Callback that gets one message object and may throw checked exceptions.
 */
package common;

public interface MessageNoticeCallback {
    void call(Object message) throws Exception;
}
