/*
 * Error answer of a Toutiao comment post; nothing of it is read.
 */
package elmemex.com.wp.response;

public class TodayErrorResponse {
}
