/*
 * Background sync of the supported-game list, run only when the network is up and the server
 * returns a list. It upserts the games and deletes rows whose app ids were not returned. It then
 * rebuilds AppInfo rows from the stored games and prunes them by the same ids. Last, it refreshes
 * game-to-tool relationships if the server returns any. The id list collected first drives all
 * three prunes.
 */
package com.zalrezo.simplegamebox.service;

import android.os.AsyncTask;

import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.AppToolRelationShipDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.AppToolRelationShip;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

class SupportedGameSyncTask extends AsyncTask<Object, Object, Object> {

	final DaemonCoreService service;
	
	SupportedGameSyncTask(final DaemonCoreService service) {
		
		this.service = service;

	}

	@Override
	protected Object doInBackground(Object... params) {   //后台任务
		boolean hasNet = SystemUtil.isNetworkAvailable(service);
		if( !hasNet){
			return null;
		}

		List<SupportedGame> games = ApiClient.getSupportedGames();
		// A null list stops the task before any write, so every table stays as it was. An empty
		// list still runs the prunes, with no ids.
		if( games==null ){  //返回空
			return null;
		}else{

			// 获取需要插入的appids
			List<String> needInserttAppIDs = new ArrayList<String>();
			for (SupportedGame game : games) {
				needInserttAppIDs.add(game.getAppID());
			}

			// The upsert runs before queryAllAsAppInfo, so the AppInfo rebuild reads the refreshed
			// games.
			SupportedGameDao.getInstance().batchInsertOrUpdate(games);	//进行插入或更新
			SupportedGameDao.getInstance().deleteWasteData(needInserttAppIDs);//删除无用数据

			// 强制更新一次AppInfo
			List<AppInfo> toBeSynced = SupportedGameDao.getInstance().queryAllAsAppInfo();  //Converted to AppInfo objects
			AppInfoDao.getInstance().batchInsertOrUpdate(toBeSynced);  //更新数据
			AppInfoDao.getInstance().deleteWasteData(needInserttAppIDs);   //删除无用数据

			// Relationships are written and pruned only when the list is non-empty, so a failed or
			// empty response keeps the old ones.
			List<AppToolRelationShip> appToolRelationShips = ApiClient.getAllData();
			if( appToolRelationShips != null && !appToolRelationShips.isEmpty() ){
				AppToolRelationShipDao.getInstance().batchInsertOrUpdate(appToolRelationShips);
				AppToolRelationShipDao.getInstance().deleteWasteData(needInserttAppIDs);
			}
		}
		return null;
	}

}
