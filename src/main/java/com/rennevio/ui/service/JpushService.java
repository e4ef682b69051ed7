/*
 * Registers a JCommonService subclass for JPush without adding behavior.
 */
package com.rennevio.ui.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
