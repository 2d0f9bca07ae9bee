/*
 * Lists installed apps with checkable rows and keeps the list current as packages are installed,
 * updated or removed. The list is loaded by InstalledAppsLoadTask, which createContentView starts;
 * loadData is empty here. packageReceiver looks packages up in AppInfoDao by name and edits
 * appList, while removals go through adapter.removeItem. sortApps sorts appList with
 * InstalledAppComparator, which is given this fragment, and compareAppNames and compareAppSizes
 * supply the name and size orderings. onDestroy unregisters the receiver.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;
import com.zalrezo.mobile.util.Logger;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.InstalledAppListAdapter;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InstalledListFragment extends SimpleGameBoxLoadingFragment{

	ListView listView;
	TextView emptyView;
	public InstalledAppListAdapter adapter;

	List<AppInfo> appList;
	List<Fragment> fragments=new ArrayList<Fragment>();

	private AppInfo queryAppInfo(String pkg){
		// Returns whatever the DAO holds for this package name; the receiver treats a null result
		// as "not tracked".
		return AppInfoDao.getInstance().queryByPackageName(pkg);
	}
	
	@Override
	public void loadData() {
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		adapter=new InstalledAppListAdapter(getActivity());
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_installed_list_layout, container,false);
		view.setBackgroundColor(Color.WHITE);
		listView=(ListView) view.findViewById(R.id.list_view);
		listView.setDivider(getResources().getDrawable(R.drawable.listview_line));
		listView.setOnItemClickListener(itemClickListener);
		emptyView=(TextView)view.findViewById(R.id.empty_view);
		emptyView.setText("您还没有添加任何辅助 ");
		new InstalledAppsLoadTask(this).execute();
		return view;
	}
	
	private AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A tap toggles the row's checked state in the adapter and opens nothing.
			adapter.toggleChecked(position);
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 101:
			Logger.log("resultCode"+resultCode);
			break;

		default:
			break;
		}
	}

	BroadcastReceiver packageReceiver=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String pkg = intent.getData().getSchemeSpecificPart();
			// During an app update Android also sends REMOVED and ADDED with EXTRA_REPLACING set.
			// Skipping those leaves the update to the REPLACED branch, so the entry is not dropped
			// and added again.
			boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
			if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && !replacing) {
				// Only apps the database knows are added; a null result from the DAO leaves the
				// list unchanged.
				AppInfo app = queryAppInfo(pkg);
				if (app != null) {
					appList.add(0, app);
				}
			} else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && !replacing) {
				if (indexOfPackage(pkg) != -1) {
					adapter.removeItem(indexOfPackage(pkg));
					// Returns early, so the notifyDataSetChanged call below is not reached on this
					// path.
					return;
				}
			} else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
				int index = indexOfPackage(pkg);
				AppInfo app = queryAppInfo(pkg);
				if (index != -1) {
					// An entry already present is overwritten in place with the DAO result, and an
					// unknown package is added at the top only when the DAO found it.
					appList.set(index, app);
				} else if (app != null) {
					appList.add(0, app);
				}
			}
			adapter.notifyDataSetChanged();			
			
		}
	};
	/**
	 * Linear scan for the first app whose package name equals pkg; it returns -1 for a null pkg, a
	 * null list or no match.
	 */
	final int indexOfPackage(String pkg) {
		int index = -1;
		if (pkg == null) {
			return -1;
		}
		if (appList != null) {
			int i = 0;
			for (AppInfo app : appList) {
				if (pkg.equals(app.getPackageName())) {
					index = i;
					break;
				}
				i++;
			}
		}
		return index;
	}
	@Override
	public void onDestroy() {
		packageReceiver.unregister();
		super.onDestroy();
	}
	
	/**
	 * 排序方法
	 * @param sortType
	 */
	public void sortApps(final int sortType){
		// A null or empty list is left alone, and the adapter is not updated.
		if(appList==null||appList.isEmpty())return;
		Collections.sort(appList, new InstalledAppComparator(this,sortType));
		adapter.setAppList(appList);
	}
	
	/**
	 * Orders by first character only: ASCII letters are kept, and any other first character is
	 * turned into its pinyin string. The two strings are then compared letter by letter, ignoring
	 * case, so "apple" against "Banana" compares "a" with "B" and gives -1. If they tie over the
	 * shorter length, the longer one sorts after, so "b" against "ba" gives -1. Both names must be
	 * non-empty because charAt(0) is read.
	 */
	public int compareAppNames(AppInfo lhs,AppInfo rhs){
		char c1=lhs.getAppName().charAt(0);
		char c2=rhs.getAppName().charAt(0);
		String s1;
		String s2;
		if((c1>='a'&&c1<='z')||(c1>='A'&&c1<='Z')){
			s1=String.valueOf(c1);
		}else{
			s1=DownloadHelper.toPinyin(c1);//获取字符的拼音
		}
		
		if((c2>='a'&&c2<='z')||(c2>='A'&&c2<='Z')){
			s2=String.valueOf(c2);
		}else{
			s2=DownloadHelper.toPinyin(c2);//获取字符的拼音
		}
		
		int minLength=s1.length()>=s2.length()?s2.length():s1.length();//获取字符串最短，防止越界
		int compRet;
		for(int i=0;i<minLength;++i){
			compRet=s1.substring(i, i+1).compareToIgnoreCase(s2.substring(i, i+1));
			if(compRet>0)return 1;
			if(compRet<0)return -1;
		}
		//如果最短长度没有分出大小，排序为字符串长的排在后面
		if(s1.length()>s2.length())return 1;
		if(s1.length()<s2.length())return -1;
		return 0;
	}
	
	/**
	 * Expects a size that ends in a unit letter followed by one more character, such as "12.5MB".
	 * The unit is the second-to-last character, ordered K < M < G, and the number is everything
	 * before it. A larger unit sorts after regardless of the number, so "900KB" against "1.2MB"
	 * gives -1. With equal units the numbers decide, so "12.5MB" against "3MB" gives 1. An unknown
	 * unit on either side makes the pair compare equal.
	 */
	final int compareAppSizes(AppInfo lhs,AppInfo rhs){
		String s1 = lhs.getAppSize();
		String s2 = rhs.getAppSize();
		char sizeType1 = s1.charAt(s1.length()-2);
		char sizeType2 = s2.charAt(s2.length()-2);
		int intSizeType1=-1;
		int intSizeType2=-1;
		if(sizeType1=='K'||sizeType1=='k'){
			intSizeType1=0;
		}else if(sizeType1=='M'||sizeType1=='m'){
			intSizeType1=1;
		}else if(sizeType1=='G'||sizeType1=='g'){
			intSizeType1=2;
		}
		if(sizeType2=='K'||sizeType2=='k'){
			intSizeType2=0;
		}else if(sizeType2=='M'||sizeType2=='m'){
			intSizeType2=1;
		}else if(sizeType2=='G'||sizeType2=='g'){
			intSizeType2=2;
		}
		if(intSizeType1==-1||intSizeType2==-1)return 0;
		if(intSizeType1>intSizeType2)return 1;
		if(intSizeType1==intSizeType2){
			s1=s1.substring(0,s1.length()-2);//获取文件数字大小,去除后面单位
			s2=s2.substring(0,s2.length()-2);
			if(Double.valueOf(s1)>Double.valueOf(s2)){
				return 1;
			}else if(Double.valueOf(s1)<Double.valueOf(s2)){
				return -1;
			}
		}else{
			// Reached only when the second size has the larger unit.
			return -1;
		}
		return 0;
	}
	
	
}
