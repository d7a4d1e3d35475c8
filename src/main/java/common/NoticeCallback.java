/*
 * Callback with no arguments that may throw checked exceptions.
 */
package common;

public interface NoticeCallback {
    void call() throws Exception;
}
