/*
 * Refreshes a game's strategy list from the server off the UI thread and redraws
 * FloatWindowGameTechView. loadTechs stores the result in owner.fetchedList and sets the app id on
 * each entry. It then calls the DAO's deleteByIds with the fetched ids and appId before
 * batch-writing the list, and returns the title passed as the second argument. applyResult shows
 * pages from the new list. When nothing arrived, it keeps a cached list on screen, and only when
 * there is no cached list does it switch to the error layout.
 */
package com.zalrezo.simplegamebox.view;

import android.os.AsyncTask;

import com.zalrezo.simplegamebox.db.FloatWindowGameTechDao;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

class TechInfoLoadTask extends
AsyncTask<String, Void, String>{
	final FloatWindowGameTechView owner;
	@Override
	protected String doInBackground(String... id) {
		return loadTechs(id);
	}
	
	@Override
	protected void onPostExecute(String title){
		applyResult(title);
	}

	TechInfoLoadTask(FloatWindowGameTechView owner) {
		this.owner = owner;
	}
	

	protected String loadTechs(String... id) {
		// When the network is not allowed, nothing is fetched and fetchedList keeps any earlier
		// value.
		if(DownloadHelper.isNetworkAllowedForDownload(owner.context)){	
			owner.fetchedList=ApiClient.getGameTechList(id[0]);
			// The ids are collected in list order, and each entry is tagged with the requested app
			// id.
			List<String> ids=new ArrayList<String>();
				  if(owner.fetchedList!=null){
					  int listcount=owner.fetchedList.size();
					    for(int i=0;i<listcount;i++){
					    	ids.add(owner.fetchedList.get(i).getTechId());
					    	owner.fetchedList.get(i).setAppID(id[0]);
					    }
			    	
			        // The delete runs before the batch write.
			        FloatWindowGameTechDao.getInstance().deleteByIds(ids,owner.appId);
				    FloatWindowGameTechDao.getInstance().batchInsertOrUpdate(owner.fetchedList);
			       }
		}
		// execute must be given two arguments, because id[1] is the title handed to applyResult.
		return id[1];
	}
	
	
	protected void applyResult(String title) {
		owner.titleText.setText(title);
		owner.backButton.setVisibility(android.view.View.GONE);
		if((owner.fetchedList!=null) && (!owner.fetchedList.isEmpty())){
         // The new list replaces techList, so showPages and later redraws use the server data.
         owner.techList=owner.fetchedList;
         owner.loadingLayout.setVisibility(android.view.View.GONE);
		owner.errorLayout.setVisibility(android.view.View.GONE);
		owner.marqueeContainer.setVisibility(android.view.View.VISIBLE);
    	owner.showPages();
			owner.onLoadFinished();
		 }
		 else{
			 // A cached list already shown is kept when the fetch brings nothing.
			 if((owner.techList==null) || (owner.techList.isEmpty())){
				 // When the network was allowed, the fetch ran but was empty, so the fixed message
				 // is set and the reload text is hidden. Otherwise reload stays visible for a
				 // retry.
				 if(DownloadHelper.isNetworkAllowedForDownload(owner.context)){	
					    owner.emptyText.setText("抱歉，暂无您要的攻略！");
				    	owner.reloadView.setVisibility(android.view.View.GONE);	
				      }
					    owner.loadingLayout.setVisibility(android.view.View.GONE);
						owner.marqueeContainer.setVisibility(android.view.View.GONE);
						owner.errorLayout.setVisibility(android.view.View.VISIBLE);
			 }	
		 }
		super.onPostExecute(title);
    }  

}
