/*
 * Background sync of app catalog data. If the network is up, it merges apps from four server lists
 * into one set and writes them to the database. It then passes the ids of everything fetched to a
 * batch delete, so rows outside that set can be dropped. DbUpdateTimerTask starts this task with
 * the daemon service as its context.
 */
package com.zalrezo.simplegamebox.service;

import android.os.AsyncTask;

import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.MobileToolResult;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.util.SystemUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class AppInfoSyncTask extends AsyncTask<Object, Object, Object> {
	
	final DaemonCoreService service;
	
	AppInfoSyncTask(final DaemonCoreService service) {
		
		this.service = service;
		
	}

	@Override
	protected Object doInBackground(Object... params) {

		boolean hasNet = SystemUtil.isNetworkAvailable(service);
		if( !hasNet){
			return null;
		}
		// A HashSet merges the sources, so an app returned by several lists is written once, as
		// far as AppInfo's equals and hashCode treat them as equal.
		Set<AppInfo> appInfos = new HashSet<AppInfo>();
		// A source that returns null is skipped and adds nothing; the other sources are still
		// collected.
		List<AppInfo> appInfoGames = ApiClient.getChannel11301(1, 10000);
		if( appInfoGames!=null){
			appInfos.addAll(appInfoGames);
		}

		List<AppInfo> appInfoHotGames = ApiClient.getHotApps();
		if( appInfoHotGames!=null ){
			appInfos.addAll(appInfoHotGames);
		}

		MobileToolResult result11101 = ApiClient.getChannel11101(1, 10000);
		if( result11101!=null){
			List<AppInfo> appInfos11101 = result11101.getTools();
			if( appInfos11101!=null ){
				appInfos.addAll(appInfos11101);
			}
		}

		MobileToolResult result11201 = ApiClient.getChannel11201(1, 10000);
		if( result11201!=null ){
			List<AppInfo> appInfos11201 = result11201.getTools();
			if( appInfos11201!=null ){
				appInfos.addAll(appInfos11201);
			}
		}

		List<AppInfo> listAppInfos = new ArrayList<AppInfo>(appInfos);
		AppInfoDao.getInstance().batchInsertOrUpdate(listAppInfos);

		// 删除已经下线的appinfo
		List<String> updateAppIDs = new ArrayList<String>();
		for (AppInfo app : appInfos) {
			updateAppIDs.add(app.getAppID());
		}
		// The delete runs after the insert, using the same set of ids that was just written.
		AppInfoDao.getInstance().batchDeleteByIdsToNo(updateAppIDs);

		return null;
	}

}
