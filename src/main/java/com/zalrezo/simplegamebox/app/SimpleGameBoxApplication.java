package com.zalrezo.simplegamebox.app;

import android.content.Context;
import android.content.Intent;

import com.zalrezo.mobile.app.CyjhBaseApplication;
import com.zalrezo.simplegamebox.db.SimpleGameBoxOrmLiteOpenHelper;
import com.zalrezo.simplegamebox.model.CredentialInfo;
import com.zalrezo.simplegamebox.service.DaemonCoreService;

/**
 * 应用的Application，提供全局Context
 */
public class SimpleGameBoxApplication extends CyjhBaseApplication {

    /** 请求签名的密钥，与服务器约定 */
    private static final String SIGN_KEY = "simplegamebox-sign";

    /** 登录凭证，由 CredentialFetchTask 登录后设置 */
    private CredentialInfo credentialInfo;

    /** 启动数据库和后台服务 DaemonCoreService */
    @Override
    public void onCreate() {
        super.onCreate();
        SimpleGameBoxOrmLiteOpenHelper.getInstance();
        startService(new Intent(this, DaemonCoreService.class));
    }

    public static SimpleGameBoxApplication getInstance() {
        return (SimpleGameBoxApplication) CyjhBaseApplication.getInstance();
    }

    public static Context getContext() {
        return getInstance();
    }

    public CredentialInfo getCredentialInfo() {
        return credentialInfo;
    }

    public void setCredentialInfo(CredentialInfo credentialInfo) {
        this.credentialInfo = credentialInfo;
    }

    /** 请求时间戳（毫秒） */
    public long getTimeStamp() {
        return System.currentTimeMillis();
    }

    public String getSignKey() {
        return SIGN_KEY;
    }
}
