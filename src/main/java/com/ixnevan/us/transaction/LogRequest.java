/*
 * Request helper subclass; LogAdapter sends its transaction requests through its sendPath.
 */
package com.ixnevan.us.transaction;

import com.ixnevan.net.http.RequestHelper;

public final class LogRequest extends RequestHelper {
}
