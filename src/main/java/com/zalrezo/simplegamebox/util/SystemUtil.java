package com.zalrezo.simplegamebox.util;

import com.zalrezo.mobile.util.NetworkUtils;

/**
 * 系统状态工具，网络判断即 NetworkUtils 的
 */
public class SystemUtil extends NetworkUtils {
}
