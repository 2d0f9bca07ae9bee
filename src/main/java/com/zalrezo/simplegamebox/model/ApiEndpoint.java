/*
 * Keeps a fixed catalogue of remote HTTP endpoints as public static constants, each pairing a
 * request name with a full URL. Instances cannot change, because both fields are final and the
 * constructor sets them once. Callers read a constant's URL through getUrl or getAddress, which
 * return the same field, and its name through getName. withSuffix builds more endpoints at run
 * time from the Special constant by appending to both its name and its URL. Names are not unique
 * across constants and some URLs repeat, so neither value alone identifies a constant.
 */
package com.zalrezo.simplegamebox.model;

public final class ApiEndpoint {

    /**
     * Shares the name GetSearchResult with SearchResultV2, so code keyed on getName cannot tell
     * the two apart; only their URLs differ.
     */
    public static final ApiEndpoint SearchResult = new ApiEndpoint(
            "GetSearchResult",
            "http://portal.wandoujia.com/app/search.json");

    public static final ApiEndpoint Rise = new ApiEndpoint("GetRise",
            "http://portal.wandoujia.com/app/risedlist.json");

    /**
     * This URL already carries a query string with t and f, so further parameters have to be
     * joined with & rather than a new ?, as with every URL here that contains ?.
     */
    public static final ApiEndpoint HotList = new ApiEndpoint("GetHot",
            "http://portal.wandoujia.com/app/get.php?t=hot&f=android");

    public static final ApiEndpoint TopList = new ApiEndpoint("GetTop",
            "http://portal.wandoujia.com/app/top.json");

    public static final ApiEndpoint SpecCategory = new ApiEndpoint(
            "GetSpecCategory",
            "http://portal.wandoujia.com/app/category.json");

    public static final ApiEndpoint MustHave = new ApiEndpoint("GetMustHave",
            "http://portal.wandoujia.com/app/installlist.json");

    public static final ApiEndpoint UcList = new ApiEndpoint("GetUCList",
            "http://portal.wandoujia.com/app/ucapp.json");

    public static final ApiEndpoint AppDetailInfo = new ApiEndpoint(
            "GetAppDetailInfo",
            "http://portal.wandoujia.com/app/detail.json");

    /**
     * Ends in a slash, so any appended text becomes a new path segment; Detail holds the identical
     * URL under the name GetDetail.
     */
    public static final ApiEndpoint AppDetailInfoNew = new ApiEndpoint(
            "GetAppDetailInfo_New",
            "http://apps.wandoujia.com/api/v1/apps/");

    public static final ApiEndpoint CommentSave = new ApiEndpoint(
            "GetCommentSave",
            "http://comment.wandoujia.com/comment/comment!getSavedComment.action");

    public static final ApiEndpoint CommentSummary = new ApiEndpoint(
            "GetCommentSummary",
            "http://comment.wandoujia.com/comment/comment!getCommentSummary.action");

    public static final ApiEndpoint CommentSend = new ApiEndpoint(
            "GetCommentSend",
            "http://comment.wandoujia.com/comment/comment!createComment.action");

    public static final ApiEndpoint PhotoSyncImages = new ApiEndpoint(
            "GetPhotoSyncImages",
            "http://photosync.wandoujia.com/image/list");

    public static final ApiEndpoint EnjoySummary = new ApiEndpoint(
            "GetEnjoySummary",
            "http://comment.wandoujia.com/comment/comment!getEnjoySummary.action");

    public static final ApiEndpoint SnsShareResult = new ApiEndpoint(
            "GetSnsShareResult",
            "http://social-services.wandoujia.com/share");

    /**
     * The do=get_profile parameter is part of the stored URL, so any extra parameters must follow
     * it with &.
     */
    public static final ApiEndpoint CheckAccount = new ApiEndpoint(
            "CheckAccount",
            "http://account-http.wandoujia.com/v1/wandoujia/?do=get_profile");

    public static final ApiEndpoint HistoryApps = new ApiEndpoint(
            "GetHistoryApps",
            "http://applist.wandoujia.com/user/appmetalist");

    public static final ApiEndpoint ShortenUrl = new ApiEndpoint(
            "GetShortenUrl",
            "http://tinyurl.com/api-create.php");

    /**
     * This is the only URL in the catalogue that uses https; all the others are plain http. It
     * already carries a source query parameter.
     */
    public static final ApiEndpoint SinaUid = new ApiEndpoint(
            "GetSinaUid",
            "https://api.weibo.com/2/account/get_uid.json?source=YOUR_WEIBO_APP_KEY");

    public static final ApiEndpoint CheckSelfUpdate = new ApiEndpoint(
            "CheckSelfUpdate", "http://m.cfg.wandoujia.com/phoenix/index.php");

    public static final ApiEndpoint OnlineConfig = new ApiEndpoint(
            "OnlineConfig", "http://m.cfg.wandoujia.com/config/index.php");
    /**
     * createFriendship and backupAppList start with a lower-case letter, unlike most names here,
     * so any case-sensitive lookup by name must match them exactly.
     */
    public static final ApiEndpoint CreateFriendship = new ApiEndpoint(
            "createFriendship",
            "http://social-services.wandoujia.com/createfriendship");


    public static final ApiEndpoint ListTimestamp = new ApiEndpoint(
            "ListTimestamp", "http://photosync.wandoujia.com/restore/list");

    // Sync
    public static final ApiEndpoint SyncAuth = new ApiEndpoint("SyncAuth",
            "http://photosync.wandoujia.com/auth/sign");

    public static final ApiEndpoint SyncRestoreAdd = new ApiEndpoint(
            "SyncRestoreAdd",
            "http://photosync.wandoujia.com/restore/add");

    public static final ApiEndpoint SharePreview = new ApiEndpoint(
            "SharePreview",
            "http://social-services.wandoujia.com/preview/text");

    public static final ApiEndpoint VerifyAccount = new ApiEndpoint(
            "VerifyAccount",
            "http://account.wandoujia.com/v1/wandoujia/online.json");

    public static final ApiEndpoint BackupAppList = new ApiEndpoint(
            "backupAppList",
            "http://photosync.wandoujia.com/user/apps");

    public static final ApiEndpoint AppComments = new ApiEndpoint(
            "GetAppComments",
            "http://apps.wandoujia.com/api/v1/comments");

    public static final ApiEndpoint AppCommentsVote = new ApiEndpoint(
            "GetAppCommentsVote",
            "http://apps.wandoujia.com/api/v1/comments/vote");

    public static final ApiEndpoint AppCommentCaptcha = new ApiEndpoint(
            "GetAppCommentCaptcha",
            "http://apps.wandoujia.com/api/v1/comments/captcha");

    /**
     * Reuses the name GetRise from Rise while pointing at a different URL.
     */
    public static final ApiEndpoint RiseNoteworthy = new ApiEndpoint(
            "GetRise",
            "http://apps.wandoujia.com/api/v1/apps?type=noteworthy");

    /**
     * HotApps and Tag store the same URL with no query string and differ only in their names,
     * GetHotApp and GetTag.
     */
    public static final ApiEndpoint HotApps = new ApiEndpoint(
            "GetHotApp",
            "http://apps.wandoujia.com/api/v1/apps");

    public static final ApiEndpoint AllApps = new ApiEndpoint(
            "GetAllApp",
            "http://apps.wandoujia.com/api/v1/apps?type=total");

    public static final ApiEndpoint Detail = new ApiEndpoint(
            "GetDetail",
            "http://apps.wandoujia.com/api/v1/apps/");

    public static final ApiEndpoint SearchResultV2 = new ApiEndpoint(
            "GetSearchResult", 
            "http://apps.wandoujia.com/api/v2/search/");
    
    public static final ApiEndpoint SearchSuggestion = new ApiEndpoint(
            "GetSearchSuggestionInfo", 
            "http://apps.wandoujia.com/api/v1/search/suggest/");
    
    public static final ApiEndpoint AppCategory = new ApiEndpoint(
            "GetAPPCategory", 
            "http://apps.wandoujia.com/api/v1/categories");
    
    /**
     * Requisites and RequisitesEssentialGames both use the name GetRequisites; only the type query
     * value separates them.
     */
    public static final ApiEndpoint Requisites = new ApiEndpoint(
            "GetRequisites", 
            "http://apps.wandoujia.com/api/v1/apps?type=starter");
    public static final ApiEndpoint RequisitesEssentialGames = new ApiEndpoint(
            "GetRequisites", 
            "http://apps.wandoujia.com/api/v1/apps?type=essentialGames");

    public static final ApiEndpoint History = new ApiEndpoint(
            "GetHistory",
            "http://apps.wandoujia.com/api/v1/applist/user/me");

    public static final ApiEndpoint Recommend = new ApiEndpoint(
            "GetRecommend",
            "http://apps.wandoujia.com/api/v1/recommendations/users");
    
    public static final ApiEndpoint Award = new ApiEndpoint(
            "GetAward",
            "http://apps.wandoujia.com/api/v1/apps?type=award");
    
    public static final ApiEndpoint FeedbackConfig = new ApiEndpoint(
            "GetFeedbackConfig",
            "http://apps.wandoujia.com/api/v1/xibaibai/feedback");
    
    public static final ApiEndpoint UcChannel = new ApiEndpoint(
            "GetUCChannel",
            "http://apps.wandoujia.com/api/v1/apps?type=ucapp");

	public static final ApiEndpoint AppRoll = new ApiEndpoint(
            "GetAppRoll",
            "http://apps.wandoujia.com/api/v1/apps?type=approll");

    public static final ApiEndpoint Weekly = new ApiEndpoint(
            "GetWeekly",
            "http://apps.wandoujia.com/api/v1/apps?type=weeklys");
	
    public static final ApiEndpoint BiWeekly = new ApiEndpoint(
            "GetBiWeekly",
            "http://apps.wandoujia.com/api/v1/apps?type=biweeklys");
	
    public static final ApiEndpoint Fashion = new ApiEndpoint(
            "GetFashion",
            "http://apps.wandoujia.com/api/v1/boutique?type=fashion");
	
    public static final ApiEndpoint Latest = new ApiEndpoint(
            "GetLaster",
            "http://apps.wandoujia.com/api/v1/boutique?type=latest");
	
    public static final ApiEndpoint Download = new ApiEndpoint(
            "GetDownload",
            "http://apps.wandoujia.com/api/v1/boutique?type=download");

    public static final ApiEndpoint Score = new ApiEndpoint(
            "GetScore",
            "http://apps.wandoujia.com/api/v1/boutique?type=score");
    
    public static final ApiEndpoint Banner = new ApiEndpoint(
            "GetBanner",
            "http://apps.wandoujia.com/api/v1/boutique?type=banner");
    
    /**
     * Uses the same name, GetBanner, as Banner while querying the apps path instead of boutique.
     */
    public static final ApiEndpoint BannerFeaturedGames = new ApiEndpoint(
            "GetBanner",
            "http://apps.wandoujia.com/api/v1/apps?type=featuredgames");

	public static final ApiEndpoint HomePage = new ApiEndpoint(
				"GetHomePage",
				"http://apps.wandoujia.com/api/v1/apps?app_type=mobileindex");
	
    public static final ApiEndpoint CategoryList = new ApiEndpoint(
            "GetCategoryList",
            "http://android.help.wandoujia.com/zendesk/api/v2/ticket_fields/23097146.json");
    
    public static final ApiEndpoint CreateTicket = new ApiEndpoint(
            "CreateTicket",
            "http://android.help.wandoujia.com/zendesk/api/v2/tickets.json");
    
    public static final ApiEndpoint HomePageFeed = new ApiEndpoint(
            "GetHomePageFeed",
            "http://apps.wandoujia.com/api/v1/feeds");
    
    public static final ApiEndpoint HomePageBanner = new ApiEndpoint(
            "GetHomePageBanner",
            "http://apps.wandoujia.com/api/v1/mbanner");
    
    /**
     * withSuffix builds on this constant; because the URL ends in a slash, the suffix becomes the
     * last path segment.
     */
    public static final ApiEndpoint Special = new ApiEndpoint(
            "GetSpecial",
            "http://apps.wandoujia.com/api/v1/special/");
    
    public static final ApiEndpoint Tag = new ApiEndpoint(
            "GetTag",
            "http://apps.wandoujia.com/api/v1/apps");
    
    public static final ApiEndpoint HotQuery = new ApiEndpoint(
            "GetHotQuery",
            "http://apps.wandoujia.com/api/v1/hotQueries");
    /**
     * Full URL, including any query string fixed at construction; getUrl and getAddress both
     * return it unchanged.
     */
    private final String endpointUrl;

    /**
     * Request label passed to the constructor; it is not unique across constants and plays no part
     * in building the URL.
     */
    private final String endpointName;

    /**
     * Takes the name first, then the URL. Nothing is validated, so null or empty values are stored
     * as given.
     */
    public ApiEndpoint(String endpointName, String endpointUrl) {
        this.endpointUrl = endpointUrl;
        this.endpointName = endpointName;
    }

    /**
     * Derives an endpoint from Special. The name gets an underscore and the suffix, and the URL
     * gets the suffix appended directly. For suffix 42 the name becomes GetSpecial_42 and the URL
     * ends in special/42. A null suffix is concatenated as the text null. Each call returns a new
     * object, and equals is not overridden, so two results for the same suffix compare unequal.
     */
    public static ApiEndpoint withSuffix(String suffix) {
        return new ApiEndpoint(Special.endpointName + "_" + suffix,
                               Special.endpointUrl + suffix);
    }

    /**
     * Returns the same value as getAddress.
     */
    public final String getUrl() {
        return endpointUrl;
    }

    public final String getName() {
        return endpointName;
    }

    /**
     * Reads the same field as getUrl, so either accessor gives the same value.
     */
    public final String getAddress() {
        return endpointUrl;
    }

}
