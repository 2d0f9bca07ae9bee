/*
 * Orders download infos by bytes downloaded so far, smallest first. The service reference is
 * stored but plays no part in comparing.
 */
package com.zalrezo.simplegamebox.service;

import com.zalrezo.simplegamebox.model.DownloadInfo;

import java.util.Comparator;

class DownloadProgressComparator implements Comparator {
	
	final DaemonCoreService service;
	
	DownloadProgressComparator(final DaemonCoreService service) {
		
		this.service = service;
		
	}

	@Override
	public int compare(Object obja, Object objb) {
		DownloadInfo a = (DownloadInfo) obja;
		DownloadInfo b = (DownloadInfo) objb;
		return compareByCurrentByte(a,b);
	}

	public int compareByCurrentByte(DownloadInfo a,DownloadInfo b){
		// Example: 300 and 100 bytes give 200, so the first item sorts after the second.
		long process = a.getCurrentByte() - b.getCurrentByte();
		return (int) process;
	}

}
