/*
 * Puts the current game's overlay windows on screen through WindowManager and takes them off
 * again: a small logo, an app-tools box, a guide panel, a guide detail, a tool picker, a startup
 * setting and a screenshot share panel, all held by one shared FloatWindowManager. The static
 * currentState selects which one is visible. Click listeners set it and call showForCurrentState,
 * which for most states calls a show method that adds that view and removes the other six. Each
 * add method stores its state before checking whether its view already exists, and each remove
 * method nulls its field, so a later add builds the view afresh. Views are filled from DAO
 * singletons keyed by the static currentPackageName, and choices are saved through
 * AppToolConfigurationDao and SharedPreferences; helpers launch tool apps, filter installed apps,
 * save screenshots and send an image out with ACTION_SEND.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;
import com.zalrezo.mobile.util.PackageUtils;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.config.StoragePaths;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.AppToolConfigurationDao;
import com.zalrezo.simplegamebox.db.AppToolRelationShipDao;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.db.FloatWindowGameTechDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.AppToolConfiguration;
import com.zalrezo.simplegamebox.model.AppToolRelationShip;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.FloatGameTechyInfo;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.view.FloatWindowAppToolsView;
import com.zalrezo.simplegamebox.view.FloatWindowCustomizedToolsSettingView;
import com.zalrezo.simplegamebox.view.FloatWindowGameTechView;
import com.zalrezo.simplegamebox.view.FloatWindowInsView;
import com.zalrezo.simplegamebox.view.FloatWindowLogoView;
import com.zalrezo.simplegamebox.view.FloatWindowShowOnStartupSettingView;
import com.zalrezo.simplegamebox.view.ScreenShareView;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 对整个悬浮窗的管理，包括所有显示子界面的添加、显示、隐藏、删除。
 */
public class FloatWindowManager {
	/**
	 * 悬浮窗当前状态
	 */
	public static int currentState;

	/**
	 * 分享时附带的文字
	 */
	public static String shareText;

	/**
	 * LOGO小按钮，点击后显示或隐藏应用工具箱。
	 */
	private FloatWindowLogoView logoView;

	/**
	 * 专属应用工具箱视图
	 */
    private FloatWindowAppToolsView appToolsView;
	/**
	 * 攻略工具箱视图
	 */
    FloatWindowGameTechView toolPanelView;
	/**
	 * 攻略详情视图
	 */
    FloatWindowInsView toolDetailView;

	/**
	 * 自定义应用工具箱视图
	 */
    FloatWindowCustomizedToolsSettingView customizedToolsView;

	/**
	 * 设置开机是否展示的视图
	 */
    FloatWindowShowOnStartupSettingView startupSettingView;
	/**
	 * 分享视图
	 */
    ScreenShareView sharePanelView;

    /**
     * 截图文件名
     */
    String imageFilename;

	/**
	 * 用于控制在屏幕上添加或移除悬浮窗。
	 */
	private WindowManager windowManager;

	/**
	 * 大悬浮窗的参数，用于设置悬浮窗的位置和大小。
	 */
	private WindowManager.LayoutParams layoutParams;

	/**
	 * LOGO小悬浮窗的参数，用于设置悬浮窗的位置和大小。
	 */
	private WindowManager.LayoutParams logoLayoutParams;

	/**
	 * 被实例化的悬浮窗
	 */
	private static FloatWindowManager instance;

	/**
	 * Toggles between the logo (state 0) and the app-tools box (state 1): from 0 it switches to 1,
	 * and from any other state, including 6 or 7, it falls back to 0. showForCurrentState then
	 * adds the matching view and removes the rest.
	 */
	private View.OnClickListener logoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if(currentState == 0) {
				currentState = 1;
				FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance(), 0+"");
			}else {
				currentState = 0;
				FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance(), 0+"");
			}
		}
	};
    /**
     * 关闭工具箱
     */
    private View.OnClickListener closeToolPanelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
			FloatWindowManager.getInstance().hideAllWindows(SimpleGameBoxApplication.getInstance());
			// 关闭后回到LOGO，重绘不会再显示它
			currentState = 0;
			FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance(), 0+"");
        }
    };
	/**
	 * 刷新工具箱
	 */
	private View.OnClickListener reloadToolPanelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Reload works because hideAllWindows nulls every view field but leaves currentState
			// as it was: with state 6 the redraw reaches addToolPanelView, finds toolPanelView
			// null and builds a new FloatWindowGameTechView with fresh data.
			FloatWindowManager.getInstance().hideAllWindows(SimpleGameBoxApplication.getInstance());

			FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance());
		}
	};
	/**
	 * 刷新攻略详情
	 */
	private View.OnClickListener reloadToolDetailListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// With state 7 the redraw enters the case that runs only while toolDetailView is null,
			// which hideAllWindows has just made true; the guide id is fetched again through
			// FloatWindowGameTechDao.queryUnionByAppId for the current game, not taken from the
			// old view.
			FloatWindowManager.getInstance().hideAllWindows(SimpleGameBoxApplication.getInstance());

			FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance());
		}
	};
	/**
	 * 关闭攻略详情
	 */
	private View.OnClickListener closeToolDetailListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			FloatWindowManager.getInstance().hideAllWindows(SimpleGameBoxApplication.getInstance());
			// 关闭后回到LOGO，重绘不会再显示它
			currentState = 0;
			FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance(), 0+"");
		}
	};



	/**
	 * 从攻略详情返回
	 */
	private View.OnClickListener returnToToolPanelListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			FloatWindowManager.getInstance().hideAllWindows(SimpleGameBoxApplication.getInstance());
			// State 6 is set after hideAllWindows and before the redraw so that
			// showForCurrentState routes to showToolPanel and rebuilds the guide panel that
			// showToolDetail had removed.
			currentState = 6;

			FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance());
		}
	};

	/**
	 * 攻略工具箱的点击事件
	 */
	private View.OnClickListener toolPanelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Same hide-then-redraw sequence as the reload listeners, so the window for the
			// unchanged currentState is rebuilt.
			FloatWindowManager.getInstance().hideAllWindows(SimpleGameBoxApplication.getInstance());

			FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance());
		}
	};
	/**
	 * 关闭分享视图
	 */
	private View.OnClickListener closeSharePanelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			FloatWindowManager.getInstance().hideAllWindows(SimpleGameBoxApplication.getInstance());
			// 关闭后回到LOGO，重绘不会再显示它
			currentState = 0;
			FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance(), 0+"");
		}
	};
    /**
     * 关闭自定义攻略设置视图
     */
    private View.OnClickListener closeCustomizedToolsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both calls leave currentState at 2, as addCustomizedToolsSettingView set it, so no
            // window stays on screen and the next showForCurrentState call would open this picker
            // again.
            FloatWindowManager.getInstance().removeCustomizedToolsSettingView(SimpleGameBoxApplication.getInstance());
            FloatWindowManager.getInstance().hideAllWindows(SimpleGameBoxApplication.getInstance());
        }
    };
	/**
	 * 关闭专属应用工具箱窗口的按钮事件
	 */
	private View.OnClickListener closeAppToolsListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
				// Closing the tools goes back to the logo.
				FloatWindowManager.getInstance().removeAppToolsView(SimpleGameBoxApplication.getInstance());
				currentState = 0;

				FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance(), 0+"");
		}
	};
    /**
     * 设置按钮的点击事件
     */
    private View.OnClickListener toolSettingsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // showForCurrentState picks the window from the static currentState, so this shows
            // whichever window that state names at the time of the click.
            showForCurrentState(SimpleGameBoxApplication.getInstance(), 4+"");

        }
    };
    /**
     * 专属应用工具的点击事件
     */
    private View.OnClickListener appToolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object object = v.getTag();
            AppInfo appInfo;
            // Tool views carry their AppInfo as the view tag; a click on a view with no tag, or a
            // tag of another type, does nothing.
            if (object != null && object instanceof AppInfo) {
                appInfo = (AppInfo)object;
            }else {
                return;
            }
            String packageName = appInfo.getPackageName();
            try {
                // If the package cannot be found the exception is only printed; no message reaches
                // the user and the overlay stays as it is.
                DownloadHelper.launchApp(SimpleGameBoxApplication.getInstance(), packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 用户自定义的应用工具的点击事件
     */
    private View.OnClickListener customizedAppToolClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object object = v.getTag();
            AppInfo appInfo;
            // Same tag rule as appToolClickListener: only an AppInfo tag leads to a launch.
            if (object != null && object instanceof AppInfo) {
                appInfo = (AppInfo)object;
            }else {
                return;
            }
            String packageName = appInfo.getPackageName();
            try {
                DownloadHelper.launchApp(SimpleGameBoxApplication.getInstance(), packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 自定义专属应用工具箱
     */
    private View.OnClickListener appToolsSetListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // The tools box is removed first, then addCustomizedToolsSettingView sets currentState
            // to 2 and adds the picker, so later redraws keep the picker rather than the tools
            // box.
            removeAppToolsView(SimpleGameBoxApplication.getInstance());
            addCustomizedToolsSettingView(SimpleGameBoxApplication.getInstance());
        }
    };
    /**
     *  完成自定义选择
     */
    private View.OnClickListener customizedToolsConfirmListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // getCheckedPackageNames gives null for a null list and an empty list when nothing is
            // ticked; both keep the picker open and show a hint.
            List<String> packageNames = getCheckedPackageNames(customizedToolsView.getAvailableToolList());
            if (packageNames == null || packageNames.isEmpty()) {
                DownloadHelper.showToast("您还没有选择常用的应用哦~");
                return;
            }
            String appId = getCurrentAppInfo(SimpleGameBoxApplication.getInstance()).getAppID();
            // The configuration row is keyed by the current game's AppID: the first save creates
            // it with insertOrUpdate, later saves replace its customized list with update.
            AppToolConfiguration toolConfiguration = AppToolConfigurationDao.getInstance().queryForId(appId);
            if (toolConfiguration == null) {
                toolConfiguration = new AppToolConfiguration();
                toolConfiguration.setAppID(appId);
                toolConfiguration.setCustomizedToolList(packageNames);
                AppToolConfigurationDao.getInstance().insertOrUpdate(toolConfiguration);
            }else {
                toolConfiguration.setCustomizedToolList(packageNames);
                AppToolConfigurationDao.getInstance().update(toolConfiguration);
            }
            // Saving comes before the redraw because addAppToolsView reads the list back through
            // getCustomizedAppTools; state 1 after removing the picker makes showForCurrentState
            // open the tools box with the new choice.
            removeCustomizedToolsSettingView(SimpleGameBoxApplication.getInstance());
            currentState = 1;
					FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance(), 0+"");

        }
    };
    /**
     * 完成启动方式设置
     */
    private View.OnClickListener startupConfirmListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            boolean show = startupSettingView.isShow();
            // The choice is kept under IS_START in the private SharedPreferencesFile; commit
            // writes it synchronously before the window is removed.
            SharedPreferences preferences = SimpleGameBoxApplication.getInstance().getSharedPreferences("SharedPreferencesFile", Context.MODE_PRIVATE);
            preferences.edit().putBoolean("IS_START", show).commit();
            removeStartupSettingView(SimpleGameBoxApplication.getInstance());
            showForCurrentState(SimpleGameBoxApplication.getInstance(), 0+"");
        }

    };
    /**
     * 取消分享
     */
    private View.OnClickListener shareCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancelling goes back to the tools box: the share view is removed, which also
            // unregisters shareReceiver, and state 1 selects showAppTools on the redraw.
            removeSharePanel(SimpleGameBoxApplication.getInstance());
            currentState = 1;
					FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance(), 0+"");

        }
    };
    /**
     * 关闭ShareView窗口
     */
    private View.OnClickListener closeShareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only removes the share panel and unregisters shareReceiver; currentState and the
            // other windows are left as they are.
            removeSharePanel(SimpleGameBoxApplication.getInstance());
        }
    };
    /**
     * 分享按钮点击的监听器
     */
    private View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
						// Order matters here: removeSharePanel calls shareReceiver.unregister, so
						// the receiver is registered only after the panel is gone; registering
						// first would be undone at once.
						removeSharePanel(SimpleGameBoxApplication.getInstance());
            //点击后发送广播启动相册
            sendOpenAlbumBroadcast(SimpleGameBoxApplication.getInstance());
            shareReceiver.register(SimpleGameBoxApplication.getInstance(), new IntentFilter("com.zalrezo.simplegamebox.OPEN_ALBUM_ACTION"));
        }
    };
    /** 
     *第三方分享接收广播
     */
    BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The picked image arrives as the intent data; a missing uri, or one without a path,
            // ends with a toast and nothing else.
            Uri uri = intent.getData();
            if (uri == null || uri.getPath() == null) {
            	DownloadHelper.showToast("哇塞！选择不了图片分享？再试试~");
            }else {
                // The chosen image is handed to the share view, the share window is redrawn, and
                // shareScreenshot then starts an ACTION_SEND activity for the file the view names.
                sharePanelView.setImagePathUri(uri);
                FloatWindowManager.getInstance().showForCurrentState(SimpleGameBoxApplication.getInstance(), 4+"");
                FloatWindowManager.getInstance().shareScreenshot(SimpleGameBoxApplication.getInstance());
            }
        }
    };
    
    /**
     * Broadcasts an intent that carries only the action OPEN_ALBUM_ACTION, with no data or extras.
     */
    public static void sendOpenAlbumBroadcast(Context context) {
        Intent intent = new Intent("OPEN_ALBUM_ACTION");
        context.sendBroadcast(intent);
    }
	/**
	 * 根据当前状态显示对应的悬浮窗口
	 */
	public void showForCurrentState(Context context,String...states) {
		// Dispatch is on the static currentState: -1 hide all, 0 logo, 1 app tools, 2 tool picker,
		// 3 startup setting, 4 share panel, 6 guide panel, 7 guide detail; 5 and any other value
		// change nothing.
		int currentState = FloatWindowManager.getCurrentState();
		switch (currentState) {
        // There is no break after case -1, so after every window is hidden control falls into case
        // 0 and the logo is added, which also sets currentState to 0.
        case -1:
            hideAllWindows(context);
        case 0:
            showLogo(context);
            break;
        case 7:{
        	// The detail window is built only when none exists; if toolDetailView is still set,
        	// this case leaves every window as it is. The guide shown is the one queryUnionByAppId
        	// returns for the current game's AppID, and when it returns null no window is added or
        	// removed.
        	if(toolDetailView==null){
        		String currentPkgname=getCurrentPackageName(context);
        		SupportedGameDao supportedGameDao = SupportedGameDao.getInstance();
                SupportedGame supportedGame = supportedGameDao.queryForPackagename(currentPkgname);
                String currentAppId=supportedGame.getAppID();
                FloatGameTechyInfo floatGameTechyInfo=FloatWindowGameTechDao.getInstance().queryUnionByAppId(currentAppId);
                if(floatGameTechyInfo!=null)
                    showToolDetail(context, floatGameTechyInfo.getTechId());
        	}
        }
            break;
        case 1:
					showAppTools(context);
            break;
        case 6:
        	showToolPanel(context);
        	break;
        case 2:
            showCustomizedToolsSetting(context);
            break;
        case 3:
            showStartupSetting(context);
            break;
        case 4:
            showSharePanel(context);
            break;
        default:
            break;
        }
    }
    /**
     * 显示攻略工具箱，隐藏其他窗口。
     */
    final void showToolPanel(Context context) {
    	// Every show method follows one pattern: add its own view first, which stores the matching
    	// currentState, then remove each of the other six views, so only that overlay remains.
    	addToolPanelView(context);
        removeStartupSettingView(context);
        removeSharePanel(context);
        removeLogoView(context);
        removeAppToolsView(context);
        removeCustomizedToolsSettingView(context);
        removeToolDetail(context);
	}
	/**
     * 显示攻略详情，隐藏其他窗口。
     */
	void showToolDetail(Context context,String techId) {
		// techId reaches FloatWindowInsView only when the view is new; if a detail view already
		// exists it is kept and techId is not applied.
		addToolDetailView(context, techId);
		removeStartupSettingView(context);
		removeSharePanel(context);
		removeLogoView(context);
		removeAppToolsView(context);
		removeCustomizedToolsSettingView(context);
		removeToolPanel(context);
	}
	/**
     * 隐藏所有悬浮窗，显示自定义应用配置界面。
     */
    private void showCustomizedToolsSetting(Context context) {
        addCustomizedToolsSettingView(context);
        removeStartupSettingView(context);
        removeSharePanel(context);
        removeLogoView(context);
        removeAppToolsView(context);
		removeToolDetail(context);
		removeToolPanel(context);
    }
    /**
     * 隐藏所有悬浮窗，显示分享界面。
     */
    private void showSharePanel(Context context) {
        // addSharePanel may re-enter showForCurrentState; the nested call comes back here, returns
        // from addSharePanel at once because sharePanelView is already set, and removes the other
        // windows, so these removals then find nothing left to remove.
        addSharePanel(context);
        removeStartupSettingView(context);
        removeLogoView(context);
        removeCustomizedToolsSettingView(context);
        removeAppToolsView(context);
		removeToolDetail(context);
		removeToolPanel(context);
    }
    /**
     * 显示开机启动设置界面，隐藏其他窗口。
     */
    private void showStartupSetting(Context context) {
        addStartupSettingView(context);
        removeSharePanel(context);
        removeToolPanel(context);
        removeLogoView(context);
        removeAppToolsView(context);
        removeCustomizedToolsSettingView(context);
        removeToolDetail(context);
    }
    /**
     * 显示游戏工具，隐藏其他窗口。
     */
    private void showAppTools(Context context) {
        addAppToolsView(context);
        removeStartupSettingView(context);
        removeLogoView(context);
        removeCustomizedToolsSettingView(context);
		removeToolDetail(context);
		removeToolPanel(context);
        removeSharePanel(context);
    }
	/**
	 * 显示LOGO，隐藏除LOGO外的其他窗口。
	 */
    private void showLogo(Context context) {
    	addLogoView(context);
    	removeStartupSettingView(context);
    	removeCustomizedToolsSettingView(context);
    	removeAppToolsView(context);
		removeToolDetail(context);
		removeToolPanel(context);
    	removeSharePanel(context);
	}
	/**
	 * 隐藏所有窗口。
	 */
	public void hideAllWindows(Context context) {
	    	// Removes all seven views without changing currentState; a caller that wants a
	    	// different window next must set the state itself before calling showForCurrentState.
	    	removeAppToolsView(context);
	    	removeLogoView(context);
	    	removeCustomizedToolsSettingView(context);
	    	removeStartupSettingView(context);
	    	removeSharePanel(context);
			removeToolPanel(context);
			removeToolDetail(context);
	}
	/**
	 * 当前游戏的包名
	 */

	public static String currentPackageName;

        /**
         * Returns the static name set through setCurrentPackageName; every DAO lookup in this
         * class is keyed by it.
         */
        public String getCurrentPackageName(Context context) {
		return currentPackageName;
	}
	/**
	 * 根据包名拿到当前包的信息
	 */
	public AppInfo getCurrentAppInfo(Context context) {
	    // Maps the current package name to its stored AppInfo; callers use getAppID on the result
	    // to key the tool configuration.
	    AppInfoDao infoDao = AppInfoDao.getInstance();
	    String packageName = getCurrentPackageName(context);
	    AppInfo appInfo = infoDao.getAppInfoByPackageName(packageName);
	    return appInfo;
	
	}
	/**
	 * 创建设置开机显示视图。
	 */
	private void addStartupSettingView(Context context) {
	    // currentState is stored before the early return, so calling this while the view is
	    // already up still marks state 3; at most one startup view exists at a time.
	    currentState = 3;
	    if (startupSettingView != null) {
	        return;
	    }
	    WindowManager windowManager = getWindowManager(context);
	    // With gravity LEFT|TOP, x and y are offsets from the top-left corner, so half the screen
	    // minus half the view centers it: a 1080 by 1920 screen and a 600 by 400 view give x = 540
	    // - 300 = 240 and y = 960 - 200 = 760.
	    int screenWidth = windowManager.getDefaultDisplay().getWidth();
	    int screenHeight = windowManager.getDefaultDisplay().getHeight();
	    startupSettingView = new FloatWindowShowOnStartupSettingView(context);
	    // A fresh LayoutParams replaces the shared layoutParams field. Its flags stay 0, so unlike
	    // the logo this window can take focus and, lacking FLAG_NOT_TOUCH_MODAL, takes all pointer
	    // events, including those outside it.
	    layoutParams = new LayoutParams();
	    layoutParams.x = screenWidth / 2 - FloatWindowShowOnStartupSettingView.viewWidth / 2;
	    layoutParams.y = screenHeight / 2 - FloatWindowShowOnStartupSettingView.viewHeight / 2;
	    // TYPE_PRIORITY_PHONE puts the window in a system layer above application windows, which
	    // requires the system alert window permission.
	    layoutParams.type = LayoutParams.TYPE_PRIORITY_PHONE;
	    layoutParams.format = PixelFormat.RGBA_8888;
	    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
	    layoutParams.width = FloatWindowShowOnStartupSettingView.viewWidth;
	    layoutParams.height = FloatWindowShowOnStartupSettingView.viewHeight;
	
	    AppToolConfigurationDao toolConfigurationDao = AppToolConfigurationDao.getInstance();
	    // The startup view is filled with the installed tools that AppToolConfigurationDao reports
	    // for this context.
	    List<AppInfo> appInfoList = toolConfigurationDao.getInstalledAppTool(context);
	    startupSettingView.setAppInfoList(appInfoList);
	    startupSettingView.setOnConfirmListener(startupConfirmListener);
	
	    windowManager.addView(startupSettingView, layoutParams);
	}
	/***
	 * 创建自定义应用工具箱悬浮窗，并初始化布局参数。
	 */
	private void addCustomizedToolsSettingView(Context context) {
	    currentState = 2;
	    if (customizedToolsView != null) {
	        return;
	    }
	    WindowManager windowManager = getWindowManager(context);
	    int screenWidth = windowManager.getDefaultDisplay().getWidth();
	    int screenHeight = windowManager.getDefaultDisplay().getHeight();
	    customizedToolsView = new FloatWindowCustomizedToolsSettingView(context);
	    layoutParams = new LayoutParams();
	    layoutParams.x = screenWidth / 2 - FloatWindowCustomizedToolsSettingView.viewWidth / 2;
	    layoutParams.y = screenHeight / 2 - FloatWindowCustomizedToolsSettingView.viewHeight / 2;
	    layoutParams.type = LayoutParams.TYPE_PRIORITY_PHONE;
	    layoutParams.format = PixelFormat.RGBA_8888;
	    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
	    layoutParams.width = FloatWindowCustomizedToolsSettingView.viewWidth;
	    layoutParams.height = FloatWindowCustomizedToolsSettingView.viewHeight;
	    
	    PackageManager packageManager = SimpleGameBoxApplication.getInstance().getPackageManager();
	    // getInstalledPackages(0) lists every installed package with no extra info;
	    // filterInstallableApps then drops system apps and the game's dedicated tools in place
	    // before conversion to AppInfo.
	    List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
	    packageInfos = filterInstallableApps(context, packageInfos);
	    List<AppInfo> infos = DownloadHelper.toAppInfoList(context, packageInfos);
	    
	    AppToolConfigurationDao toolConfigurationDao = AppToolConfigurationDao.getInstance();
	    // Saved choices, keyed by the current game's AppID, preselect the tick boxes; with no
	    // saved configuration the checked flags stay as toAppInfoList set them.
	    AppToolConfiguration configuration = toolConfigurationDao.queryForId(getCurrentAppInfo(context).getAppID());
	    if (configuration != null) {
	        List<String> savedPackageNames = configuration.getCustomizedToolList();
	        markCheckedTools(infos, savedPackageNames);
	    }
	    
	    customizedToolsView.setAvailableToolList(infos);
	    customizedToolsView.setOnConfirmListener(customizedToolsConfirmListener);
	
	    windowManager.addView(customizedToolsView, layoutParams);
	}
	
	/**
	 * 获取选中的应用包名列表
	 */
	List<String> getCheckedPackageNames(List<AppInfo> infos){
	    // A null input gives null; otherwise the result holds the package names of checked entries
	    // in list order and may be empty.
	    if (infos != null) {
	        List<String> packageNames = new ArrayList<String>();
	        for (AppInfo appInfo : infos) {
	            if (appInfo.isChecked()) {
	                packageNames.add(appInfo.getPackageName());
	            }
	        }
	        return packageNames;
	    }
	    return null;
	}
	/**
	 * 创建分享悬浮窗，并初始化布局参数。
	 */
	private void addSharePanel(Context context) {
	    currentState = 4;
	    if (sharePanelView != null) {
	        return;
	    }
	    WindowManager windowManager = getWindowManager(context);
	    int screenWidth = windowManager.getDefaultDisplay().getWidth();
	    int screenHeight = windowManager.getDefaultDisplay().getHeight();
	    
	    String currentPackageName = getCurrentPackageName(context);
		SupportedGameDao supportedGameDao = SupportedGameDao.getInstance();
	    SupportedGame supportedGame = supportedGameDao.queryForPackagename(currentPackageName);
	    // The share view is given the supported game's display name and the current package name.
	    sharePanelView = new ScreenShareView(context, supportedGame.getAppName(), currentPackageName);
	    // With no bitmap, showForCurrentState runs while currentState is already 4; the nested
	    // showSharePanel reaches addSharePanel, which now returns because sharePanelView is set,
	    // and removes the other windows. Control then comes back here and the view is still added.
	    if (sharePanelView.getBitmap() == null) {
	        showForCurrentState(context);
	    }
	    layoutParams = new LayoutParams();
	    layoutParams.x = screenWidth / 2 - ScreenShareView.previewWidth / 2;
	    layoutParams.y = screenHeight / 2 - ScreenShareView.previewHeight / 2;
	    layoutParams.type = LayoutParams.TYPE_PRIORITY_PHONE;
	    layoutParams.format = PixelFormat.RGBA_8888;
	    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
	    layoutParams.width = ScreenShareView.previewWidth;
	    layoutParams.height = ScreenShareView.previewHeight;
	
	    sharePanelView.setOnCancelListener(shareCancelListener);
	    // Share clicks go to a ShareScreenshotListener that holds this manager; cancel and close
	    // use the listeners declared above.
	    sharePanelView.setOnShareListener(new ShareScreenshotListener(this));
	    sharePanelView.setOnCloseWindow(closeSharePanelListener);
	
	    windowManager.addView(sharePanelView, layoutParams);
	}
    
    /**
     * 创建LOGO小悬浮窗并设置点击事件，初始化布局参数。
     */
	private void addLogoView(Context context) {
	    // State 0 is set even when the logo already exists, so showLogo always leaves the manager
	    // in state 0.
	    currentState = 0;
	    if (logoView != null) {
	        return;
	    }
	
	    WindowManager windowManager = getWindowManager(context);
	    if (logoView == null) {
	        logoView = new FloatWindowLogoView(context);
	        // logoLayoutParams is created only once and reused on every later re-add, so any
	        // change made to that object, which the view receives through setParams, carries over
	        // when the logo is shown again.
	        if (logoLayoutParams == null) {
	            logoLayoutParams = new LayoutParams();
	            logoLayoutParams.type = LayoutParams.TYPE_PRIORITY_PHONE;
	            logoLayoutParams.format = PixelFormat.RGBA_8888;
	            // NOT_TOUCH_MODAL lets touches outside the small logo reach the game below, and
	            // NOT_FOCUSABLE keeps key input with the game.
	            logoLayoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
	            logoLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
	            logoLayoutParams.width = FloatWindowLogoView.viewWidth;
	            logoLayoutParams.height = FloatWindowLogoView.viewHeight;
	            // First placement is 40 pixels from the left and top edges.
	            logoLayoutParams.x = 40;
	            logoLayoutParams.y = 40;
	        }
	        logoView.setParams(logoLayoutParams);
	        logoView.setOnClickListener(logoClickListener);
	        windowManager.addView(logoView, logoLayoutParams);
	    }
	}




	/**
	 * 创建攻略工具箱悬浮窗，并初始化布局参数。
	 */
	private void addToolPanelView(Context context) {
		 // As in the other add methods, state 6 is recorded first and an existing panel is kept,
		 // not rebuilt.
		 currentState = 6;
		    if (toolPanelView != null) {
		        return;
		    }

		    WindowManager windowManager = getWindowManager(context);
		    int screenWidth = windowManager.getDefaultDisplay().getWidth();
		    int screenHeight = windowManager.getDefaultDisplay().getHeight();
		    String currentPackageName = getCurrentPackageName(context);

		SupportedGameDao supportedGameDao = SupportedGameDao.getInstance();
		        SupportedGame supportedGame = supportedGameDao.queryForPackagename(currentPackageName);
		    toolPanelView=new FloatWindowGameTechView(context,supportedGame.getAppID(),supportedGame.getAppName());
		    // The panel is built from the supported game's AppID and name; guide taps go to a
		    // ShowToolDetailListener holding this manager, while close and reload use the
		    // hide-and-redraw listeners above.
		    toolPanelView.setOnClick(new ShowToolDetailListener(this));
		    toolPanelView.setCloseOnClick(closeToolPanelListener);
		    toolPanelView.setReloadOnClick(reloadToolPanelListener);

		    layoutParams = new LayoutParams();
		    layoutParams.x = screenWidth / 2 - FloatWindowAppToolsView.viewWidth/ 2;
		    layoutParams.y = screenHeight / 2 - FloatWindowAppToolsView.viewHeight / 2;
		    layoutParams.type = LayoutParams.TYPE_PRIORITY_PHONE;
		    layoutParams.format = PixelFormat.RGBA_8888;
		    layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		    layoutParams.width = FloatWindowGameTechView.frameWidth;
		    layoutParams.height = FloatWindowGameTechView.frameHeight;
		    windowManager.addView(toolPanelView, layoutParams);


	}

	/**
	 * 创建攻略详情悬浮窗
	 */
	private void addToolDetailView(Context context,String techId) {
		// State 7 is recorded even when a detail view already exists, and in that case techId is
		// not used.
		currentState = 7;
		if (toolDetailView != null) {
			return;
		}

		WindowManager windowManager = getWindowManager(context);
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();
		String currentPackageName = getCurrentPackageName(context);
		SupportedGameDao supportedGameDao = SupportedGameDao.getInstance();
		SupportedGame supportedGame = supportedGameDao.queryForPackagename(currentPackageName);
		toolDetailView=new FloatWindowInsView(context,supportedGame.getAppID(),techId,supportedGame.getAppName());
		toolDetailView.setCloseOnClick(closeToolDetailListener);
		// Return taps go to a ToolDetailReturnListener holding this manager; close and reload use
		// the listeners declared above.
		toolDetailView.setReturn(new ToolDetailReturnListener(this));
		toolDetailView.setReloadOnClick(reloadToolDetailListener);

		layoutParams = new LayoutParams();
		layoutParams.x = screenWidth / 2 - FloatWindowAppToolsView.viewWidth/ 2;
		layoutParams.y = screenHeight / 2 - FloatWindowAppToolsView.viewHeight / 2;
		layoutParams.type = LayoutParams.TYPE_PRIORITY_PHONE;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.width = FloatWindowInsView.frameWidth;
		layoutParams.height = FloatWindowInsView.frameHeight;
		windowManager.addView(toolDetailView, layoutParams);
	}
	    /**
    * 创建应用工具箱悬浮窗，并初始化布局参数。
    */
    private void addAppToolsView(Context context) {
        currentState = 1;
        if (appToolsView != null) {
            return;
        }
	
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
	
        String currentPackageName = getCurrentPackageName(context);
	SupportedGameDao supportedGameDao = SupportedGameDao.getInstance();
        SupportedGame supportedGame = supportedGameDao.queryForPackagename(currentPackageName);
      
        appToolsView = new FloatWindowAppToolsView(context, supportedGame);
        layoutParams = new LayoutParams();
        layoutParams.x = screenWidth / 2 - FloatWindowAppToolsView.viewWidth / 2;
        layoutParams.y = screenHeight / 2 - FloatWindowAppToolsView.viewHeight / 2;
        layoutParams.type = LayoutParams.TYPE_PRIORITY_PHONE;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = FloatWindowAppToolsView.viewWidth;
        layoutParams.height = FloatWindowAppToolsView.viewHeight;
	
        // Dedicated tools come from AppToolRelationShipDao by package name and are matched against
        // every stored DownloadInfo; DownloadHelper.claimDownloadInfo reports whether a record
        // matched.
        List<AppInfo> dedicatedInfos = AppToolRelationShipDao.getInstance().getAppToolListByPackageName(currentPackageName); 
        DownloadInfoDao downloadInfoDao=DownloadInfoDao.getInstance();
        List<DownloadInfo> downloadInfos = downloadInfoDao.queryForAll();
        if (dedicatedInfos != null) {
            for (AppInfo appInfo : dedicatedInfos) {
                boolean hasDownloadInfo = DownloadHelper.claimDownloadInfo(downloadInfos, appInfo);
                // A tool with no matching record gets an empty DownloadInfo, so a tool that was
                // never downloaded still carries an info object into the view.
                if (!hasDownloadInfo) {
                    DownloadInfo downloadInfo = new DownloadInfo();
                    appInfo.setDownloadingInfo(downloadInfo);
                }
            }
        }
        appToolsView.setDedicatedToolList(dedicatedInfos);
        // Customized tools are read back for the current game's AppID; a null list, from no id or
        // no saved configuration, is handed to the view as it is.
        List<AppInfo> customizedToolInfos = getCustomizedAppTools(getCurrentAppInfo(context).getAppID(),context);
        appToolsView.setCustomizedAppInfoList(customizedToolInfos);
        appToolsView.setCustomeAppToolClickListener(new CustomizedToolClickListener(this));
        appToolsView.setOnCloseListner(closeAppToolsListener);
        appToolsView.setOnSetListener(appToolsSetListener);
        appToolsView.setOnAppToolClickListener(new DedicatedToolClickListener(this));
        windowManager.addView(appToolsView, layoutParams);
    }
    /**
     * 获取当前的应用自定义的应用工具的info列表
     */
    private List<AppInfo> getCustomizedAppTools(String currentAppId,Context context) {
        // Null comes back when there is no id, no saved configuration or no saved list; an empty
        // saved list gives an empty result.
        if (currentAppId == null) {
            return null;
        }
        AppToolConfigurationDao configurationDao = AppToolConfigurationDao.getInstance();
        AppToolConfiguration configuration = configurationDao.queryForId(currentAppId);
        if (configuration == null) {
            return null;
        }
        List<String> customizedToolList = configuration.getCustomizedToolList();
        if (customizedToolList != null) {
            List<AppInfo> customizedAppInfos = new ArrayList<AppInfo>();
            
            PackageManager packageManager = SimpleGameBoxApplication.getInstance().getPackageManager();
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            packageInfos = filterInstallableApps(context, packageInfos);
            List<AppInfo> infos = DownloadHelper.toAppInfoList(context, packageInfos);
            
            // The result follows the saved order and keeps only names still found among installed,
            // non-system, non-dedicated apps: saved [a, b] with only b installed gives [b]. A name
            // saved twice adds the same AppInfo twice.
            for (String packageName : customizedToolList) {
                for (AppInfo appInfo : infos) {
                    if (appInfo.getPackageName().equals(packageName)) {
                        // The icon is loaded from the package's ApplicationInfo through the
                        // PackageManager and stored on the AppInfo before it is added.
                        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, appInfo.getPackageName());
                        Drawable drawable = packageInfo.applicationInfo.loadIcon(context.getPackageManager());
                        appInfo.setIconDrawable(drawable);
                        customizedAppInfos.add(appInfo);
                    }
                }
            
            }
            return customizedAppInfos;
        }
        return null;
    }
    /**
     * 根据已选的包名列表标记应用是否选中
     */
    private void markCheckedTools(List<AppInfo> allTools,List<String> checkedApps) {
        // Saved names are scanned in order for each app; a match marks it checked and stops, each
        // miss before it marks it unchecked. Saved [x, y]: app y is set false on x, then true on
        // y; app z ends false. An empty saved list leaves every flag untouched, and a null list
        // returns before any change.
        for (AppInfo appInfo : allTools) {
            if (checkedApps == null) {
                return;
            }
            for (String packageName : checkedApps) {
                if (appInfo.getPackageName().equals(packageName)) {
                    appInfo.setChecked(true);
                    break;
                }else {
                    appInfo.setChecked(false);
                }
            }
        }
    }
    /**
     * 去掉系统应用和当前游戏的专属工具，剩下可供自定义的应用
     */
    private List<PackageInfo> filterInstallableApps(Context context,List<PackageInfo> packageInfos){
        // The list passed in is changed in place and returned. Dedicated tools are found from the
        // relationship rows of the current game's AppID, and their tool ids are looked up in
        // AppInfoDao to get the matching package names.
        String currentPackageName = getCurrentPackageName(context);
        SupportedGameDao supportedGameDao = SupportedGameDao.getInstance();
        SupportedGame supportedGame = supportedGameDao.queryForPackagename(currentPackageName);
        List<AppToolRelationShip> dedicatedRelationShips = AppToolRelationShipDao.getInstance().getAppToolListByAppId(supportedGame.getAppID());
        List<String> dedicatedPackageNames = new ArrayList<String>();
        for (AppToolRelationShip relationShip : dedicatedRelationShips) {
            dedicatedPackageNames.add(relationShip.getToolID());
        }
        List<AppInfo> dedicatedInfos = null;
        try {
            dedicatedInfos = AppInfoDao.getInstance().getAppInfoInAppIdList(dedicatedPackageNames);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        

        // Removal goes through the Iterator so elements can be dropped while the list is walked
        // without a ConcurrentModificationException.
        Iterator<PackageInfo> iterator = packageInfos.iterator();
        while (iterator.hasNext()) {
            PackageInfo packageInfo = iterator.next();
            // FLAG_SYSTEM marks apps installed on the system image; they are dropped first and the
            // dedicated check is skipped for them.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                iterator.remove();
                continue;
            }
            // A package whose name equals any dedicated tool's package name is removed once and
            // the inner scan stops.
            for (AppInfo info : dedicatedInfos) {
                if (info.getPackageName().equals(packageInfo.packageName)) {
                    iterator.remove();
                    break;
                }
            }
        }
	    return packageInfos;
    }
    /**
    * 将小悬浮窗从屏幕上移除。
    */
   private void removeLogoView(Context context) {
       // Every remove method does nothing when its view is absent, and nulls the field after
       // removeView so the next add builds a new view.
       if (logoView != null) {
           WindowManager windowManager = getWindowManager(context);
           windowManager.removeView(logoView);
           logoView = null;
       }
   }
   /**
    * 将自定义应用视图从屏幕上移除。
    */
   private void removeCustomizedToolsSettingView(Context context) {
       if (customizedToolsView != null) {
           WindowManager windowManager = getWindowManager(context);
           windowManager.removeView(customizedToolsView);
           customizedToolsView = null;
       }
   }
   /**
    * 移除分享视图。
    */
   private void removeSharePanel(Context context) {
       if (sharePanelView != null) {
           WindowManager windowManager = getWindowManager(context);
           windowManager.removeView(sharePanelView);
           sharePanelView = null;
           // shareReceiver is unregistered every time a share panel is removed, whichever listener
           // triggered the removal.
           shareReceiver.unregister();
       }
   }
	/**
	 * 移除攻略工具箱悬浮窗。
	 */
	private void removeToolPanel(Context context) {
		if (toolPanelView != null) {
			// release is called on the guide panel before it leaves the window manager; the other
			// views get no such call.
			toolPanelView.release();
			WindowManager windowManager = getWindowManager(context);
			windowManager.removeView(toolPanelView);

			toolPanelView = null;
		}
	}

	/**
	 * 移除攻略详情悬浮窗
	 */
	private void removeToolDetail(Context context) {
		if (toolDetailView != null) {
			WindowManager windowManager = getWindowManager(context);
			windowManager.removeView(toolDetailView);
			toolDetailView = null;
		}
	}
    /**
     * 移除开机启动视图。
     */
    private void removeStartupSettingView(Context context) {
        if (startupSettingView != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(startupSettingView);
            startupSettingView = null;
        }
    }
    /**
     * 移除专属应用工具箱视图。
     */
    public void removeAppToolsView(Context context) {
        if (appToolsView != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(appToolsView);
            appToolsView = null;
        }
    }
    /**
    * 如果WindowManager还未创建，则创建一个新的WindowManager返回。否则返回当前已创建的WindowManager。
    */
    private WindowManager getWindowManager(Context context) {
	        // The WindowManager is fetched from the first context passed in and kept for every
	        // later call, whatever context those calls pass.
	        if (windowManager == null) {
	            windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
	        }
	        return windowManager;
   }

    /**
    * 用于获取FloatWindowManager的实例。
    */
    public static FloatWindowManager getInstance() {
        // The instance is created on first use and then held in the static field for the life of
        // the process; all listeners reach it through this method.
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }
	/**
	 * 返回空的包名
	 */
	public static String getEmptyPackageName(Context context) {
		return "";
	}


	public static int getCurrentState() {
		return currentState;
	}
	public static void setCurrentState(int currentState) {
		// Changing the state does not redraw; a showForCurrentState call is needed for the screen
		// to follow.
		FloatWindowManager.currentState = currentState;
	}


	public static void setCurrentPackageName(String currentPackageName) {
		// Sets the package every DAO lookup here uses; the app-tools, picker, share and guide
		// windows call methods on the SupportedGame found for it, so it must name a game known to
		// SupportedGameDao before they are shown.
		FloatWindowManager.currentPackageName = currentPackageName;
	}
    public void grantRootOnFirstRun(Context appContext) {
		SharedPreferences mPrefs = appContext.getSharedPreferences("SharedPreferencesFile", Context.MODE_PRIVATE);
		// APP_FIRST_GET_ROOT defaults to true, so the command runs on the first call after install
		// or data clear; the flag is then set to false whatever the command's outcome, and later
		// calls do nothing.
		if (mPrefs.getBoolean("APP_FIRST_GET_ROOT", true)) {
            // chmod 644 on the app's own package code path gives the owner read-write access and
            // everyone else read access.
            String command = "chmod 644 " + SimpleGameBoxApplication.getInstance().getPackageCodePath();
            DownloadHelper.execShellCommand(command, null);
            // first time
            // Save shared preference
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putBoolean("APP_FIRST_GET_ROOT", false);
            editor.commit();
        }
    }
    /**
     *将图片插入到图库
     */
    public void insertImageToGallery(Context context,File file) {
        ContentValues values = new ContentValues();
        // Only a MediaStore row pointing at the existing file path is inserted, with the type
        // fixed to image/png; the file itself is not copied.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    
    /**
     * 截屏并保存到截图目录
     */
    void captureScreen(Context context) {
        // The capture result comes back as a Message; a Handler built with no Looper argument runs
        // handleMessage on the thread that created it, which must have a Looper.
        DownloadHelper.captureScreen(context, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.obj != null) {
                    // A non-null msg.obj is taken as the Bitmap and saved under the current epoch
                    // milliseconds plus .png, so each capture gets its own name.
                    DownloadHelper.saveBitmap((Bitmap) msg.obj, System.currentTimeMillis() + ".png");
                } else {
                    DownloadHelper.showToast("截屏失败，请先获取root权限");
                }
            }
        });
    }

    /**
     * 拿到图片并放入到第三方分享的逻辑，弹出用于分享的列表
     */
    public void shareScreenshot(Context context) {
        // The file name comes from the share view, so sharePanelView must be set here; the path is
        // screenshotDir and that name joined by a slash.
        imageFilename = sharePanelView.getFilename();
        File file = new File(StoragePaths.screenshotDir +
                "/" + imageFilename);
        // A missing file, or a directory at that path, ends with a toast asking for a new
        // screenshot.
        if (file == null || !file.exists() || !file.isFile()) {
        	DownloadHelper.showToast("图片未找到，请重新截图...");
            return;
        }

        // ACTION_SEND carries the file as EXTRA_STREAM through a file Uri, and shareText as the
        // title, the text and the sms_body extra read by SMS apps.
        Intent intent = new Intent( Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
        intent.putExtra(Intent.EXTRA_TITLE, shareText);
        intent.putExtra("sms_body", shareText);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context here can be the Application, and
        // starting an activity from a non-activity context requires it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
