/*
 * Logs in with the device UUID in the background. On success it stores the returned credentials on
 * the application object, where other code can read them. A null result leaves the earlier
 * credentials as they were.
 */
package com.zalrezo.simplegamebox.service;

import android.os.AsyncTask;

import com.zalrezo.mobile.util.DeviceUtil;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.model.CredentialInfo;
import com.zalrezo.simplegamebox.net.ApiClient;

class CredentialFetchTask extends AsyncTask<Object, Object, Object> {
	
	final DaemonCoreService service;
	
	CredentialFetchTask(final DaemonCoreService service) {
		
		this.service = service;

	}

	@Override
	protected Object doInBackground(Object... params) {

		String uuid = DeviceUtil.getUuid(service);
		CredentialInfo credentialInfo = ApiClient.login(uuid);
		if( credentialInfo!=null ){
			SimpleGameBoxApplication application = (SimpleGameBoxApplication)service.getApplicationContext();
			application.setCredentialInfo(credentialInfo);
		}

		return null;
	}

}
