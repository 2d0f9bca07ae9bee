/*
 * Receiver base that guards against registering twice: register stores the Context and sets a
 * flag, and unregister uses that same Context and clears the flag, so the receiver can be
 * registered again afterwards.
 */
package com.zalrezo.mobile.broadcastreceiver;

import android.content.Context;
import android.content.IntentFilter;

/**
 * 广播基类,不要直接使用该类来注册<br>
 * 为了解决广播注册次数过多的问题，建议在需要的全局广播里继承此类，全局单例实现
 */
public abstract class BroadcastReceiver extends android.content.BroadcastReceiver {

    private Context context;
    private boolean registered;

    /**
     * 注册广播，已注册时不重复注册
     *
     * @param c            用于注册的Context，为null时不注册
     * @param intentFilter 广播过滤器
     */
    public void register(Context c, IntentFilter intentFilter) {
        if (c != null) {
            if (!registered) {
                // If registerReceiver throws, the context and flag stay unchanged.
                c.registerReceiver(this, intentFilter);
                this.context = c;
                // Only reached when the flag is false, so the toggle always sets it to true.
                registered = !registered;
            }
        }
    }

    /**
     * 手动注销已注册的广播。
     */
    public void unregister() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = !registered;
        }
    }
}
