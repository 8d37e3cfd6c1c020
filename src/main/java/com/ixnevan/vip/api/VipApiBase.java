/*
 * Empty final subclass of ApiClient; Captcha calls the inherited sendPath through it.
 */
package com.ixnevan.vip.api;

import com.ixnevan.net.http.ApiClient;

public final class VipApiBase extends ApiClient {

}
