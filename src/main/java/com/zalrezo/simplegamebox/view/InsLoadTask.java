/*
 * Loads one instruction off the UI thread and applies it to FloatWindowInsView. fetchInstruction
 * puts the server result in owner.fetchedInfo and saves it through the DAO. applyResult then shows
 * that result, or falls back to the error layout when nothing arrived and no local copy is on
 * screen. The String result is always empty and is used only to trigger onPostExecute.
 */
package com.zalrezo.simplegamebox.view;

import android.os.AsyncTask;

import com.zalrezo.simplegamebox.db.FloatWindowGameTechInsDao;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.util.DownloadHelper;

class InsLoadTask extends
AsyncTask<String, Void, String>{
	final FloatWindowInsView owner;
	@Override
	protected String doInBackground(String... id) {
		return fetchInstruction(id);
	}
	
	@Override
	protected void onPostExecute(String result){
		applyResult(result);
	}

	InsLoadTask(FloatWindowInsView owner) {
		this.owner = owner;
	}
	

	protected String fetchInstruction(String... id) {
		// When the network is not allowed, nothing is fetched and fetchedInfo keeps whatever value
		// it already had, which is null on the first run.
		if(DownloadHelper.isNetworkAllowedForDownload(owner.context)){			
		   owner.fetchedInfo=ApiClient.getGameTechInfo(id[0]);
    		if(owner.fetchedInfo!=null){
    			// Sets the requested id on the result before it is saved.
    			owner.fetchedInfo.setTechId(id[0]);
    			FloatWindowGameTechInsDao.getInstance().insertOrUpdate(owner.fetchedInfo);
    		}
		}
		return "";
	}
	
	
	protected void applyResult(String result) {
	
	if(owner.fetchedInfo!=null){
		owner.showContent();
	    owner.loadInstructions(owner.fetchedInfo);		
	    owner.onLoadFinished();
    }
    else{
		// A local copy already on screen is left in place when the fetch brings nothing.
		if(owner.techInfo == null){
		  // When the network was allowed, the fetch ran but found nothing, so the fixed message is
		  // set and the reload text is hidden. Otherwise the reload text stays available for a
		  // retry.
		  if(DownloadHelper.isNetworkAllowedForDownload(owner.context)){	
		      owner.emptyText.setText("抱歉，暂无您要的攻略！");
	    	  owner.reloadView.setVisibility(android.view.View.GONE);
		}
		owner.showError();	
	}
	
  }
	super.onPostExecute(result);
}
    
}
