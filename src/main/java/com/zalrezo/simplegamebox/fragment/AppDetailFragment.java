/*
 * Shows the detail screen for one app and keeps its download and install button in step with
 * download broadcasts. createContentView binds the views and starts AppDetailLoadTask. Later
 * onStart calls rebuild the banner, screenshots and download state from DownloadInfoDao and
 * register the download receivers, which onStop unregisters. Download and install callbacks filter
 * by app ID or package name, write the new status into appInfo's DownloadInfo, and pass it to
 * updateStatusView, which picks the label, background and update badge. The action button decides
 * what to do from its own displayed text, so the labels set by updateStatusView decide what a tap
 * does.
 */
package com.zalrezo.simplegamebox.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OneKeyShareCallback;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;
import com.zalrezo.mobile.util.FileUtils;
import com.zalrezo.mobile.util.UserSession;
import com.zalrezo.mobile.view.AsyncHorizontalImageView;
import com.zalrezo.mobile.view.ExpandableTextView;
import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.IconTitleAdapter;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.config.StoragePaths;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.dialog.CommentDialog;
import com.zalrezo.simplegamebox.model.AppCommentSummary;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.Apprasial;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppDetailFragment extends AppListBaseFragment implements OnClickListener {

    /**
     * Receives the outcome of submitAppraisal from its worker thread as a Message whose arg1
     * encodes the server result; it is constructed with a reference to this fragment.
     */
    AppDetailHandler handler = new AppDetailHandler(this);

    /**
     * Cleared at the end of every onStart; while it is still true, onStart does no view or
     * receiver work.
     */
    private boolean firstStart = true;
    TextView nameView, downloadCountView, actionButton, statusButton, updateBadge;
    TextView likeCountView, dislikeCountView;
    ExpandableTextView descriptionView;
    IconTitleAdapter shareAdapter;
    String appUuid;
    Dialog shareDialog;
    FrameLayout progressContainer;
    AlertDialog.Builder dialogBuilder;
    RelativeLayout dislikeLayout, likeLayout;
    AsyncHorizontalImageView screenshotsView;
    StaticBannerView bannerView;
    ImageView commentButton, shareButton;
    ProgressBar progressBar;
    /**
     * Every click handler, download callback and the like receiver dereference this and its
     * DownloadingInfo with no null check, so both must be set before the user taps anything or a
     * broadcast for this screen arrives.
     */
    AppInfo appInfo;
    /**
     * Result of DownloadHelper.compareInstalledVersion. Wherever a finished download is shown, 0
     * selects the update label and any other value selects the download label. It is set to -3
     * once installation starts or succeeds, which routes to the download label.
     */
    int installState;
    List<Map<String, Object>> shareItems;
    AppCommentSummary appraisalInfo;
    /**
     * liked chooses the like-or-not flag in submitAppraisal and which success code its result maps
     * to.
     */
    boolean liked = false, disliked = false;
    /**
     * Passed as-is to each CommentDialog.
     */
    int commentType = 0;

    /**
     * Sets the inherited created flag, initializes ShareSDK for the activity and registers the
     * like receiver for the whole fragment lifetime. onDestroy undoes the last two, whereas the
     * download receivers follow onStart and onStop.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        ShareSDK.initSDK(getActivity());
        likeReceiver.register(getActivity(), new IntentFilter("LIKEORDISLIKE_ACTION"));
    }

    /**
     * Inflates with a null parent, binds every view field, wires the listeners and only then
     * starts loading.
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.app_detail_fragment, null);

        nameView = (TextView) contentView.findViewById(R.id.title);

        downloadCountView = (TextView) contentView.findViewById(R.id.download_count);

        likeCountView = (TextView) contentView.findViewById(R.id.like_count);
        dislikeCountView = (TextView) contentView.findViewById(R.id.dislike_count);

        descriptionView = (ExpandableTextView) contentView.findViewById(R.id.expandable_text_view);
        shareButton = (ImageView) contentView.findViewById(R.id.share);

        progressContainer = (FrameLayout) contentView.findViewById(R.id.progress_container);
        actionButton = (TextView) contentView.findViewById(R.id.download_action);
        statusButton = (TextView) contentView.findViewById(R.id.download_status);

        progressBar = (ProgressBar) contentView.findViewById(R.id.app_download_progress);

        bannerView = (StaticBannerView) contentView.findViewById(R.id.banner_view);
        screenshotsView = (AsyncHorizontalImageView) contentView.findViewById(R.id.horizontal_image_view);

        // 截图区域高度固定为 400
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) screenshotsView.getLayoutParams();
        params.height = 400;
        screenshotsView.setLayoutParams(params);

        dislikeLayout = (RelativeLayout) contentView.findViewById(R.id.dislike_layout);

        likeLayout = (RelativeLayout) contentView.findViewById(R.id.like_layout);
        commentButton = (ImageView) contentView.findViewById(R.id.comment);
        shareButton = (ImageView) contentView.findViewById(R.id.share);
        updateBadge = (TextView) contentView.findViewById(R.id.update_badge);

        // Must run after all the findViewById calls above, since it sets listeners on updateBadge,
        // actionButton, progressBar, shareButton and commentButton.
        bindListeners();

        loadAppDetail();
        return contentView;
    }

    /**
     * A retry reruns the same load as initial creation, including the ShareSDK initialization.
     */
    @Override
    public void onRetry() {
        loadAppDetail();
    }

    /**
     * Initializes ShareSDK with the application context, then runs AppDetailLoadTask
     * asynchronously; this method returns before any data arrives.
     */
    private void loadAppDetail() {
        ShareSDK.initSDK(SimpleGameBoxApplication.getInstance().getApplicationContext());
        new AppDetailLoadTask(this).execute();
    }

    private void bindListeners() {
        // Tapping the update badge behaves like the open label: it launches the installed app or
        // falls back to installing the saved file.
        updateBadge.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                openOrInstallApp();

            }
        });

        // The tap is dispatched by comparing the trimmed label with string resources, so behavior
        // follows whatever updateStatusView last wrote. A label such as installing matches no
        // branch, and the tap does nothing.
        actionButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                TextView action = (TextView) v;

                if (action.getText().toString().trim().equals(getActivity().getString(R.string.download_action_download))) {
                    // For download and update alike, a finished file is installed if
                    // tryInstallCompleted accepts it; a new download starts only when that call
                    // returns false.
                    if (!DownloadHelper.tryInstallCompleted(appInfo.getDownloadingInfo(), appInfo.getAppID())) {
                        DownloadHelper.startDownload(context, appInfo);
                    }
                } else if (action.getText().toString().trim().equals(getActivity().getString(R.string.download_action_open))) {
                    // 打开应用
                    openOrInstallApp();
                } else if (action.getText().toString().trim().equals(getActivity().getString(R.string.download_action_update))) {
                    if (!DownloadHelper.tryInstallCompleted(appInfo.getDownloadingInfo(), appInfo.getAppID())) {
                        DownloadHelper.startDownload(context, appInfo);
                    }
                }
            }
        });

        // Tapping the progress bar toggles the transfer. A paused download resumes through
        // startDownload, and a running or waiting one is asked to pause by broadcast. Any other
        // status, such as DISCONNECTION or INSTALLING, is ignored.
        progressBar.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.PAUSE)) {
                    DownloadHelper.startDownload(context, appInfo);
                } else if (appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.DOWNLOADING)) {
                    DownloadHelper.broadcastDownloadPause(context, appInfo.getAppID());
                } else if (appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.WAIT)) {
                    DownloadHelper.broadcastDownloadPause(context, appInfo.getAppID());
                }
            }
        });

        shareButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
    }

    /**
     * Builds the share menu rows. Their order must match positions 0 to 4 in the item click switch
     * of showShareDialog. The last row has only a title and no icon key.
     */
    private List<Map<String, Object>> buildShareItems() {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

        Map<String, Object> item = new HashMap<String, Object>();
        item.put("icon", R.drawable.android_share_sms);
        item.put("title", SimpleGameBoxApplication.getInstance().getString(R.string.n_share_type_mob));
        items.add(item);

        item = new HashMap<String, Object>();
        item.put("icon", R.drawable.android_share_wechat);
        item.put("title", SimpleGameBoxApplication.getInstance().getString(R.string.n_share_type_wx));
        items.add(item);

        item = new HashMap<String, Object>();
        item.put("icon", R.drawable.android_share_qq);
        item.put("title", SimpleGameBoxApplication.getInstance().getString(R.string.n_share_type_qq));
        items.add(item);

        item = new HashMap<String, Object>();
        item.put("icon", R.drawable.android_share_friend);
        item.put("title", SimpleGameBoxApplication.getInstance().getString(R.string.n_share_type_ws));
        items.add(item);

        item = new HashMap<String, Object>();
        item.put("title", SimpleGameBoxApplication.getInstance().getString(R.string.n_share_type_more));
        items.add(item);

        return items;
    }

    /**
     * Creates a fresh builder, adapter and dialog on every call, and keeps the dialog in
     * shareDialog so the item handlers can dismiss it after launching a share.
     */
    private void showShareDialog() {
        dialogBuilder = new AlertDialog.Builder(getActivity());

        View outerView = LayoutInflater.from(SimpleGameBoxApplication.getInstance()).inflate(R.layout.share_dialog_layout, null);

        shareItems = buildShareItems();
        shareAdapter = new IconTitleAdapter(SimpleGameBoxApplication.getInstance(), shareItems);
        ListView listView = (ListView) outerView.findViewById(R.id.share_grid_view);
        listView.setAdapter(shareAdapter);

        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // sms
                        // smsto with no recipient opens a compose screen where the user picks the
                        // number; the message text travels in the sms_body extra.
                        Uri smsToUri = Uri.parse("smsto:");
                        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                        intent.putExtra("sms_body", SimpleGameBoxApplication.getInstance().getString(R.string.n_share_desc_hint) + appInfo.getAppName() + SimpleGameBoxApplication.getInstance().getString(R.string.n_share_desc));
                        getActivity().startActivity(intent);
                        shareDialog.dismiss();
                        break;
                    case 1: // wechat
                        // getPackageInfo throws when the package is absent, which leaves info
                        // null. The null branch below then skips sharing and leaves the dialog
                        // open.
                        PackageInfo info = null;
                        try {
                            info = getActivity().getPackageManager().getPackageInfo("com.tencent.mm", 0);
                        } catch (Throwable t) {
                            DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(R.string.n_alert_wechat_missed));
                        }

                        if (info == null) {
                            DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(R.string.n_alert_wechat_missed));
                        } else {
                            Platform wechat = ShareSDK.getPlatform(getActivity(), Wechat.NAME);
                            Wechat.ShareParams wechatParams = new Wechat.ShareParams();

                            wechatParams.shareType = 1;
                            wechatParams.title = SimpleGameBoxApplication.getInstance().getString(R.string.share_alert_title);
                            wechatParams.text = SimpleGameBoxApplication.getInstance().getString(R.string.n_share_desc_hint) + appInfo.getAppName() + SimpleGameBoxApplication.getInstance().getString(R.string.n_share_desc);

                            wechat.setPlatformActionListener(new OneKeyShareCallback(getActivity()));
                            wechat.share(wechatParams);
                            shareDialog.dismiss();
                        }
                        break;
                    case 2: // qq
                        // OnekeyShare shows its own share UI and reports results to
                        // OneKeyShareCallback; the local dialog is dismissed right after show.
                        OnekeyShare qqShare = new OnekeyShare();
                        qqShare.setCallback(new OneKeyShareCallback(getActivity()));
                        qqShare.setTitle("分享应用");
                        qqShare.setTitleUrl("http://www.studio.example/?action-category-catid-18");
                        qqShare.setComment(SimpleGameBoxApplication.getInstance().getString(R.string.n_share_desc_hint) + appInfo.getAppName() + SimpleGameBoxApplication.getInstance().getString(R.string.n_share_desc));
                        qqShare.setImagePath("");
                        qqShare.setText(SimpleGameBoxApplication.getInstance().getString(R.string.n_share_desc_hint) + appInfo.getAppName() + SimpleGameBoxApplication.getInstance().getString(R.string.n_share_desc));
                        qqShare.show(getActivity());
                        shareDialog.dismiss();
                        break;
                    case 3: // wx timeline
                        // Runs the same installed-package check as case 1, then shares through the
                        // WechatMoments platform instead of Wechat.
                        PackageInfo packageInfo = null;

                        try {
                            packageInfo = getActivity().getPackageManager().getPackageInfo("com.tencent.mm", 0);
                        } catch (Throwable t) {
                            DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(R.string.n_alert_wechat_missed));
                        }

                        if (packageInfo == null) {
                            DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(R.string.n_alert_wechat_missed));
                        } else {
                            Platform wechatMoments = ShareSDK.getPlatform(getActivity(), WechatMoments.NAME);
                            WechatMoments.ShareParams wechatMomentsParams = new WechatMoments.ShareParams();

                            wechatMomentsParams.shareType = 1;
                            wechatMomentsParams.title = SimpleGameBoxApplication.getInstance().getString(R.string.share_alert_title);
                            wechatMomentsParams.text = SimpleGameBoxApplication.getInstance().getString(R.string.n_share_desc_hint) + appInfo.getAppName() + SimpleGameBoxApplication.getInstance().getString(R.string.n_share_desc);
                            wechatMoments.setPlatformActionListener(new OneKeyShareCallback(getActivity()));
                            wechatMoments.share(wechatMomentsParams);
                            shareDialog.dismiss();
                        }
                        break;
                    case 4: // more
                        // Reuses the intent variable declared in case 0, because all switch cases
                        // share one scope. The chooser lets any app that accepts plain text
                        // receive the share message.
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
                        intent.putExtra(Intent.EXTRA_TEXT, SimpleGameBoxApplication.getInstance().getString(R.string.n_share_desc_hint) + appInfo.getAppName() + SimpleGameBoxApplication.getInstance().getString(R.string.n_share_desc));
                        getActivity().startActivity(Intent.createChooser(intent, "更多"));
                        shareDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        // The title is share_alert_title followed directly by the app name.
        dialogBuilder.setTitle(SimpleGameBoxApplication.getInstance().getString(R.string.share_alert_title) + appInfo.getAppName());
        dialogBuilder.setView(outerView);
        shareDialog = dialogBuilder.create();
        shareDialog.show();
    }

    /**
     * Marks the download as OPEN and relabels the action button; the visibility of the progress
     * container is not touched here.
     */
    public void showOpenState() {
        appInfo.getDownloadingInfo().setStatus(DownloadInfo.Status.OPEN);

        updateStatusView(actionButton, appInfo.getDownloadingInfo().getStatus());
    }

    /**
     * Hides the action button, shows the progress container, writes WAIT into the DownloadInfo and
     * labels statusButton; the pause and disconnected variants below follow the same steps.
     */
    public void showWaitState() {
        this.showDownloadingView();
        appInfo.getDownloadingInfo().setStatus(DownloadInfo.Status.WAIT);
        updateStatusView(statusButton, appInfo.getDownloadingInfo().getStatus());
    }

    public void showPauseState() {
        this.showDownloadingView();
        appInfo.getDownloadingInfo().setStatus(DownloadInfo.Status.PAUSE);
        updateStatusView(statusButton, appInfo.getDownloadingInfo().getStatus());
    }

    /**
     * updateStatusView gives DISCONNECTION the same pause text as PAUSE. The stored status stays
     * DISCONNECTION, though, so a progress bar tap does not resume it.
     */
    public void showDisconnectedState() {
        this.showDownloadingView();
        appInfo.getDownloadingInfo().setStatus(DownloadInfo.Status.DISCONNECTION);
        updateStatusView(statusButton, appInfo.getDownloadingInfo().getStatus());
    }

    /**
     * Stores the sizes and path, then computes the percent in floating point and truncates it. For
     * example, 512 of 2048 bytes gives 25, and 2047 of 2048 gives 99.95, which becomes 99. A zero
     * total leaves progress at 0 instead of dividing.
     */
    public void onDownloadProgress(long currentSize, long totalSize, String filePath) {
        appInfo.getDownloadingInfo().setStatus(DownloadInfo.Status.DOWNLOADING);
        appInfo.getDownloadingInfo().setCurrentByte(currentSize);
        appInfo.getDownloadingInfo().setTotalByte(totalSize);
        appInfo.getDownloadingInfo().setFilePath(filePath);
        int progress = 0;
        if (totalSize != 0) {
            progress = (int) ((1.0 * currentSize / totalSize) * 100.0);
        }
        // Sets the bar directly rather than through updateProgress, so reaching 100 here does not
        // swap back to the action button.
        progressBar.setProgress(progress);
        showDownloadingView();
        updateStatusView(statusButton, appInfo.getDownloadingInfo().getStatus());
    }

    /**
     * Resets the bar and relabels the action button. The last updateStatusView call uses the
     * stored status, so its label is the one the button finally shows whenever updateStatusView
     * handles that status.
     */
    public void showDownloadState() {
        progressBar.setProgress(0);
        if (installState == 0) {
            updateStatusView(actionButton, DownloadInfo.Status.UPDATE);
        } else {
            updateStatusView(actionButton, DownloadInfo.Status.DOWNLOAD);
        }

        updateStatusView(actionButton, appInfo.getDownloadingInfo().getStatus());
    }

    /**
     * This and showActionButton set opposite visibilities, so after either call exactly one of the
     * action button and the progress container is visible.
     */
    final void showDownloadingView() {
        actionButton.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
    }

    final void showActionButton() {
        actionButton.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * Only an exact 100 swaps the progress area back to the action button; a value stuck at 99
     * leaves it showing.
     */
    void updateProgress(int progress) {
        progressBar.setProgress(progress);
        if (progress == 100) {
            showActionButton();
        }
    }

    /**
     * 打开已安装的应用，未安装时安装已下载的安装包
     */
    public void openOrInstallApp() {
        // A NameNotFoundException from launchApp is taken to mean the package is not installed.
        // The saved APK is then installed if it exists.
        try {
            DownloadHelper.launchApp(getActivity(), appInfo.getPackageName());
        } catch (PackageManager.NameNotFoundException pnex) {
            if (DownloadHelper.fileExists(appInfo.getDownloadingInfo().getFilePath())) {
                DownloadHelper.installApk(getActivity(), new File(appInfo.getDownloadingInfo().getFilePath()));
            } else {
                // With no file, the stale record is deleted, so a later onStart finds no
                // DownloadInfo and starts from a fresh one with progress 0; the button returns to
                // download and a failure toast is shown.
                DownloadInfoDao.getInstance().deleteById(appInfo.getAppID());
                appInfo.getDownloadingInfo().setStatus(DownloadInfo.Status.DOWNLOAD);
                updateStatusView(actionButton, appInfo.getDownloadingInfo().getStatus());
                DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(R.string.n_alert_install_fail));
            }

        }
    }

    /**
     * 加载截图或默认预设截图
     */
    public void loadScreenshots() {
        // Real screenshots load only when the showIco preference is true and the list is
        // non-empty; otherwise the default background is shown.
        if (DownloadHelper.getPrefBoolean(SimpleGameBoxApplication.getInstance().getApplicationContext(), "showIco")
                && appInfo.getAppScreenPics() != null && !appInfo.getAppScreenPics().isEmpty()) {
            int len = appInfo.getAppScreenPics().size();
            List<String> thumbnailPaths = new ArrayList<String>();

            for (int i = 0; i < len; i++) {
                // Builds one local path per URL in the same order, so index i of both lists refers
                // to the same screenshot.
                thumbnailPaths.add(StoragePaths.imageDir + File.separator + FileUtils.getFileNameWithoutExtension(appInfo.getAppScreenPics().get(i)));
            }

            screenshotsView.setImages(appInfo.getAppScreenPics(), thumbnailPaths, null, 0);

            // Each image view gets a listener that carries its index i, so the handler knows which
            // screenshot was tapped.
            ImageView[] imageViews = screenshotsView.getmImageViews();
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[i].setOnClickListener(new AppDetailImageClickListener(this, i));
            }
            return;
        }

        screenshotsView.setImages(null, null, SimpleGameBoxApplication.getInstance().getResources(), R.drawable.app_default_bg);

        // Clears the listeners so the default image cannot trigger a screenshot handler left over
        // from an earlier load.
        for (ImageView imageView : screenshotsView.getmImageViews()) {
            imageView.setOnClickListener(null);
        }
    }

    /**
     * Chooses the label, text color and background for v, and shows the update badge only for
     * UPDATE. DOWNLOAD and COMPLETED share the download look, and PAUSE and DISCONNECTION share
     * the pause text. WAIT changes only the text. A null or unlisted status changes nothing, since
     * each comparison calls equals on the constant.
     */
    public void updateStatusView(TextView v, DownloadInfo.Status status) {
        if (DownloadInfo.Status.DOWNLOADING.equals(status)) {
            updateBadge.setVisibility(View.GONE);
            v.setTextColor(Color.WHITE);
            v.setText(SimpleGameBoxApplication.getInstance().getString(R.string.download_status_downloading));
        } else if (DownloadInfo.Status.OPEN.equals(status)) {
            updateBadge.setVisibility(View.GONE);
            v.setBackgroundResource(R.drawable.btn_open_bg_selector);
            v.setTextColor(Color.WHITE);
            v.setText(SimpleGameBoxApplication.getInstance().getString(R.string.download_action_open));
        } else if (DownloadInfo.Status.DOWNLOAD.equals(status) || DownloadInfo.Status.COMPLETED.equals(status)) {
            updateBadge.setVisibility(View.GONE);
            v.setBackgroundResource(R.drawable.btn_download_bg_selector);
            v.setTextColor(Color.WHITE);
            v.setText(SimpleGameBoxApplication.getInstance().getString(R.string.download_action_download));
        } else if (DownloadInfo.Status.UPDATE.equals(status)) {
            updateBadge.setVisibility(View.VISIBLE);
            v.setBackgroundResource(R.drawable.btn_update_bg_selector);
            v.setTextColor(Color.WHITE);
            v.setText(SimpleGameBoxApplication.getInstance().getString(R.string.download_action_update));
        } else if (DownloadInfo.Status.WAIT.equals(status)) {
            updateBadge.setVisibility(View.GONE);
            v.setText(SimpleGameBoxApplication.getInstance().getString(R.string.download_status_wait));
        } else if (DownloadInfo.Status.PAUSE.equals(status) || DownloadInfo.Status.DISCONNECTION.equals(status)) {
            updateBadge.setVisibility(View.GONE);
            v.setTextColor(Color.WHITE);
            v.setText(SimpleGameBoxApplication.getInstance().getString(R.string.download_status_pause));
        } else if (DownloadInfo.Status.INSTALLING.equals(status)) {
            updateBadge.setVisibility(View.GONE);
            v.setTextColor(Color.WHITE);
            v.setText(SimpleGameBoxApplication.getInstance().getString(R.string.download_action_installing));
        }
    }

    /**
     * Stops ShareSDK and unregisters the like receiver before the superclass teardown, pairing
     * with onCreate.
     */
    @Override
    public void onDestroy() {
        ShareSDK.stopSDK(getActivity());
        likeReceiver.unregister();
        super.onDestroy();
    }

    public void showCommentDialog() {
        // Any exception while creating or showing the comment dialog is printed and swallowed, so
        // a failed dialog leaves the screen as it was.
        try {
            new CommentDialog(getActivity(), appInfo, commentType).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交评价（点赞或踩）
     */
    public void submitAppraisal() {
        // Submits only when DownloadHelper allows network use; otherwise a toast asks the user to
        // check the connection.
        if (DownloadHelper.isNetworkAllowedForDownload(getActivity())) {
            final Apprasial appraisal = new Apprasial();
            appraisal.setAppID(appInfo.getAppID());
            appraisal.setAppraisalUser(UserSession.getUserName(context));
            appraisal.setAppraisalContent("");

            if (liked) {
                appraisal.setLikeOrNot(true);
            } else {
                appraisal.setLikeOrNot(false);
            }

            // The server call blocks, so it runs on a new thread. That thread touches no views and
            // only sends a Message to handler.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    int result = ApiClient.submitAppraisal(appraisal);
                    Message msg = handler.obtainMessage();

                    // Maps the server result to arg1: -1 gives 0; 0 gives 3 for a like or 4 for a
                    // dislike; 1 gives 2. Any other result sends the message with arg1 as
                    // obtainMessage returned it. liked is read again here, when the response
                    // arrives.
                    switch (result) {
                        case -1:
                            msg.arg1 = 0;
                            break;
                        case 0:
                            if (liked) {
                                msg.arg1 = 3;
                            } else {
                                msg.arg1 = 4;
                            }

                            break;
                        case 1:
                            msg.arg1 = 2;
                            break;
                    }

                    handler.sendMessage(msg);
                }
            }).start();
        } else {
            DownloadHelper.showToast("提交失败，请检查网络是否连接！");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the comment and share views are routed here; any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.comment:
                showCommentDialog();
                break;
            case R.id.share:
                showShareDialog();
                break;
        }
    }

    @Override
    public void onStart() {
        // The first start only clears the flag, since createContentView has just loaded the data.
        // Later starts rebuild the banner, screenshots and download state from the database.
        // Later starts register the receivers again; the first time showContent registers them.
        if (!firstStart) { // 非第一次
            // Needs the banner view, a loaded appInfo and an icon URL. If any of them is missing,
            // this start leaves the views and receivers untouched.
            if (bannerView != null && appInfo != null && appInfo.getIconUrl() != null) {
                DownloadHelper.setBannerUrl(SimpleGameBoxApplication.getInstance(), bannerView, appInfo.getIconUrl());
                loadScreenshots();

                // The database record, if any, replaces appInfo's DownloadInfo; with no record, a
                // new DownloadInfo is used and the bar is reset to 0.
                DownloadInfo info = DownloadInfoDao.getInstance().queryForId(appInfo.getAppID());
                installState = DownloadHelper.compareInstalledVersion(context, appInfo);

                if (info == null) {
                    info = new DownloadInfo();
                    progressBar.setProgress(0);
                }

                // The new info must be attached before updateDownloadStatus, because the branch
                // below reads the status that call leaves on appInfo.
                appInfo.setDownloadingInfo(info);
                DownloadHelper.updateDownloadStatus(context, appInfo);

                // These five statuses mean a transfer is active or pending, so the progress area
                // is shown. A zero total skips the percent; otherwise, for example, 300 of 1200
                // bytes gives 25.
                if (appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.DOWNLOADING) || appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.PAUSE)
                        || appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.DISCONNECTION) || appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.WAIT)
                        || appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.INSTALLING)) {
                    if (appInfo.getDownloadingInfo().getTotalByte() != 0) {
                        updateProgress(((int) (1.0 * appInfo.getDownloadingInfo().getCurrentByte() / appInfo.getDownloadingInfo().getTotalByte() * 100.0)));
                    }
                    showDownloadingView();
                    updateStatusView(statusButton, appInfo.getDownloadingInfo().getStatus());
                } else {
                    updateStatusView(actionButton, appInfo.getDownloadingInfo().getStatus());
                    // After the status label is applied, a COMPLETED download is relabeled by
                    // installState: 0 shows update, and any other value shows download.
                    if (appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.COMPLETED)) {
                        if (installState == 0) {
                            updateStatusView(actionButton, DownloadInfo.Status.UPDATE);
                        } else {
                            updateStatusView(actionButton, DownloadInfo.Status.DOWNLOAD);
                        }
                    }
                    showActionButton();
                }

                // The receivers registered here are unregistered in onStop.
                registerReceivers();
            }
        }

        // Runs on every start, so only the first call ever skips the refresh.
        firstStart = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterReceivers();
        super.onStop();
    }

    @Override
    public void onDownloadWaiting(String appId) {
        // Each download callback ignores broadcasts whose app ID differs from this screen's app.
        if (appId.equals(appInfo.getAppID())) {
            showWaitState();
        }
    }

    @Override
    public void onDownloadStart(Bundle bundle) {
        // Both sizes default to 0 when absent, and a zero total keeps the bar at 0 in the
        // three-argument onDownloadProgress.
        if (bundle.getString("APP_UUID").equals(appInfo.getAppID())) {
            long totalSize = bundle.getLong("DOWNLOAD_PROGRESS_TOTALSIZE", 0);
            long currentSize = bundle.getLong("DOWNLOAD_PROGRESS_DOWNLOADED_SIZE", 0);
            String filePath = bundle.getString("DOWNLOAD_SAVE_PATH");
            onDownloadProgress(currentSize, totalSize, filePath);
        }
    }

    @Override
    public void onDownloadPaused(String appId) {
        if (appId.equals(appInfo.getAppID())) {
            showPauseState();
        }
    }

    @Override
    public void onDownloadDisconnected(String appId) {
        if (appId.equals(appInfo.getAppID())) {
            showDisconnectedState();
        }
    }

    @Override
    public void onDownloadProgress(Bundle bundle) {
        // Uses the broadcast's own percent rather than computing one, and updates only the byte
        // count, not the status. Reaching 100 shows the action button again through
        // updateProgress.
        if (bundle.getString("APP_UUID").equals(appInfo.getAppID())) {
            int percent = bundle.getInt("DOWNLOAD_PROGRESS_PERCENT", 0);
            long downloadedSize = bundle.getLong("DOWNLOAD_PROGRESS_DOWNLOADED_SIZE", 0);
            appInfo.getDownloadingInfo().setCurrentByte(downloadedSize);
            updateProgress(percent);
        }
    }

    @Override
    public void onDownloadDeleted(String appId) {
        if (appId.equals(appInfo.getAppID())) {
            showDownloadState();
        }
    }

    @Override
    public void onDownloadFailed(String appId) {
        // 不需要对下载失败进行任何处理
    }

    @Override
    public void onDownloadComplete(Bundle bundle) {
        if (bundle.getString("APP_UUID").equals(appInfo.getAppID())) {
            // Increments the shown download count locally: 41 becomes 42, and the text reads 42,
            // then the count label, then the app size.
            appInfo.setTotalDownloadCount(appInfo.getTotalDownloadCount() + 1);
            downloadCountView.setText(new StringBuilder(String.valueOf(appInfo.getTotalDownloadCount())).append(SimpleGameBoxApplication.getInstance().getString(R.string.download_count_all_str)).append(appInfo.getAppSize()).toString());

            String filePath = bundle.getString("DOWNLOAD_SAVE_PATH");
            appInfo.setFilePath(filePath);
            appInfo.getDownloadingInfo().setFilePath(filePath);
            // The status becomes COMPLETED, but the label comes from installState: 0 shows update,
            // and anything else shows download.
            appInfo.getDownloadingInfo().setStatus(DownloadInfo.Status.COMPLETED);
            // 根据已安装版本显示
            if (installState == 0) {
                updateStatusView(actionButton, DownloadInfo.Status.UPDATE);
            } else {
                updateStatusView(actionButton, DownloadInfo.Status.DOWNLOAD);
            }
            showActionButton();
        }
    }

    @Override
    public void onInstalling(String appId) {
        if (appId.equals(appInfo.getAppID())) {
            updateStatusView(actionButton, DownloadInfo.Status.INSTALLING);
        }
    }

    @Override
    public void onPackageInstalled(String packageName) {
        // Matches by package name, unlike the other callbacks, which match by app ID.
        if (!packageName.equals(appInfo.getPackageName())) {
            return;
        }
        appInfo.getDownloadingInfo().setStatus(DownloadInfo.Status.COMPLETED);

        if (installState == 0) {
            updateStatusView(actionButton, DownloadInfo.Status.UPDATE);
        } else {
            updateStatusView(actionButton, DownloadInfo.Status.DOWNLOAD);
        }
    }

    @Override
    public void onInstallSucceeded(String appId) {
        if (appId.equals(appInfo.getAppID())) {
            // -3 is non-zero, so later completion paths show the download label instead of update.
            installState = -3;
            showOpenState();
        }

    }

    @Override
    public void onStartInstall(String appId) {
        if (appId.equals(appInfo.getAppID())) {
            // After changing installState, re-applies the stored status to the action button.
            installState = -3;
            updateStatusView(actionButton, appInfo.getDownloadingInfo().getStatus());
        }
    }

    @Override
    public void onAppListChanged(List<String> updatedAppIDs) {
    }

    @Override
    public void refreshAppList() {
    }

    @Override
    public void onDownloadsDeleted(List<String> installedAppIDs) {
    }

    /**
     * Listens for LIKEORDISLIKE_ACTION. A true extra of the same name adds one to the shown like
     * count; a false or absent extra adds one to dislikes. Only the displayed text changes, not
     * the counts held in appInfo.
     */
    private BroadcastReceiver likeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("LIKEORDISLIKE_ACTION", false)) {
                likeCountView.setText(String.format(getString(R.string.submit_like_count), String.valueOf(appInfo.getLikeCount() + 1)));
                dislikeCountView.setText(String.format(getString(R.string.submit_dislike_count), String.valueOf(appInfo.getDislikeCount())));
            } else {
                likeCountView.setText(String.format(getString(R.string.submit_like_count), String.valueOf(appInfo.getLikeCount())));
                dislikeCountView.setText(String.format(getString(R.string.submit_dislike_count), String.valueOf(appInfo.getDislikeCount() + 1)));
            }

            // Both layouts are made non-clickable once either result arrives.
            dislikeLayout.setClickable(false);
            likeLayout.setClickable(false);

        };
    };
}
