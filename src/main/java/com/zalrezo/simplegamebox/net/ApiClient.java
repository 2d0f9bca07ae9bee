/*
 * Client for the backend REST API, built from static methods on Spring's RestTemplate with a
 * Jackson JSON converter. Most public methods build a URL from server() plus a path and query,
 * then call fetchObject, which sends a GET and converts the message field of the RestJsonWrapper
 * reply into the requested type. submitAppraisal posts through sendRequest directly; POST requests
 * get authentication headers and a signature derived from the application's credential info.
 * Failures are mostly printed and turned into null or -1, so every caller has to handle those
 * values. A fresh RestTemplate is built for each request on one shared request factory.
 */
package com.zalrezo.simplegamebox.net;

import com.zalrezo.mobile.util.JsonUtil;
import com.zalrezo.mobile.util.LogUtil;
import com.zalrezo.mobile.util.PasswordUtil;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.model.AppCommentSummary;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.AppInfoWrapper;
import com.zalrezo.simplegamebox.model.AppSupportedGameWrapper;
import com.zalrezo.simplegamebox.model.AppToolRelationShip;
import com.zalrezo.simplegamebox.model.Apprasial;
import com.zalrezo.simplegamebox.model.CredentialInfo;
import com.zalrezo.simplegamebox.model.FloatGameTechInsList;
import com.zalrezo.simplegamebox.model.FloatGameTechList;
import com.zalrezo.simplegamebox.model.FloatGameTechyInfo;
import com.zalrezo.simplegamebox.model.FloatGameTechyInsInfo;
import com.zalrezo.simplegamebox.model.HotApp;
import com.zalrezo.simplegamebox.model.MobileToolResult;
import com.zalrezo.simplegamebox.model.RestJsonWrapper;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.zalrezo.simplegamebox.model.WindVaneInfo;
import com.zalrezo.simplegamebox.model.WindVaneList;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestTemplate;

public class ApiClient {
    private static ApiClient instance = null;
    /**
     * Shared by every request; createRestTemplate resets its timeouts on each call.
     */
    private static HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();
    private static ObjectMapper objectMapper = new ObjectMapper();

    // 服务器地址：系统属性 simplegamebox.server，默认 http://backend.example
    private static String server() {
        // The base URL is read from a system property on every call, so a change takes effect on
        // the next request; otherwise a built-in default is used.
        return System.getProperty("simplegamebox.server", "http://backend.example");
    }

    /**
     * Builds a new template on each call. It sets 10000 ms, that is 10 s, for both the connect and
     * the read timeout, and appends the Jackson converter so JSON bodies bind to Java classes.
     */
    private static RestTemplate createRestTemplate() {
        RestTemplate mRestTemplate = new RestTemplate();
        if (requestFactory == null) {
            requestFactory = new HttpComponentsClientHttpRequestFactory();
        }
        requestFactory.setConnectTimeout(10000);
        requestFactory.setReadTimeout(10000);
        mRestTemplate.setRequestFactory(requestFactory);
        // set json serializable converter
        mRestTemplate.getMessageConverters().add(new MappingJacksonHttpMessageConverter());
        mRestTemplate.setRequestFactory(requestFactory);
        return mRestTemplate;
    }

    @SuppressWarnings("rawtypes")
	private static ResponseEntity sendRequest(String url, HttpMethod method, HttpEntity<?> request,
            Class clazz) {
    	ResponseEntity tResponseEntity = null;
        HttpHeaders headers = new HttpHeaders();
        CredentialInfo currentLoginInfo = SimpleGameBoxApplication.getInstance()
                .getCredentialInfo();
        try {
            // Only POST requests carry the auth headers: user name, the timestamp as text, and a
            // signature computed over the credentials, URL, method and the body's JSON. If the
            // credential info or the request is null, the resulting exception is caught. The
            // request then goes out with whichever headers were added before the failure.
            if (method == HttpMethod.POST) {
                headers.add("Content-Type", "application/json");
                headers.add("Remote-Auth-User", currentLoginInfo.getUserName());
                headers.add("Remote-Auth-TimeStamp",
                        SimpleGameBoxApplication.getInstance().getTimeStamp()
                                + "");
                String sign = DownloadHelper
                        .signRequest(currentLoginInfo, url, method,
                                JsonUtil.toJson(request.getBody()));
                headers.add("Remote-Auth-Sign", sign);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpEntity<?> httpEntity = null;
        // A null request sends no body with the computed headers. Otherwise the caller's headers
        // are merged in, and putAll replaces any auth header of the same name.
        if (request == null) {
            httpEntity = new HttpEntity(null, headers);
        } else {
            headers.putAll(request.getHeaders());
            httpEntity = new HttpEntity(request.getBody(), headers);
        }
        try {
            RestTemplate restTemplate = createRestTemplate();
            // Client errors (HttpClientErrorException) are rethrown to the caller. A bad URI, a
            // network failure (ResourceAccessException) or any other exception is printed, and the
            // method returns null.
            tResponseEntity = restTemplate.exchange(new URI(url), method, httpEntity, clazz);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (HttpClientErrorException ex) {
            int statusCode = ex.getStatusCode().value();
            throw ex;
        } catch (ResourceAccessException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return tResponseEntity;
    }

    /*
     * 获取数据对象
     */
    @SuppressWarnings({
            "rawtypes"
    })
    private static Object fetchObject(String url, Class clazz) {
        // Sends a GET with no body and expects a RestJsonWrapper. Its message, for example a JSON
        // map, is converted by a fresh ObjectMapper into clazz. A client error is caught here,
        // logged when the code is 304 or 404, and yields null. An exception from the conversion
        // reaches the caller.
        LogUtil.d("TAG", url);
        Object object = null;
        try {
        	ResponseEntity responseEntity = sendRequest(url, HttpMethod.GET, null,
                    RestJsonWrapper.class);
        	if (responseEntity == null) {
                object = null;
            } else {
            	RestJsonWrapper jsonObj = (RestJsonWrapper) responseEntity.getBody();
                ObjectMapper mapper = new ObjectMapper();
                object = mapper.convertValue(jsonObj.getMessage(), clazz);
                LogUtil.d("getObject", "PostGetForObject");
                if (object == null) {
                    object = null;
                }
            }
        } catch (HttpClientErrorException ex) {
            int statusCode = ex.getStatusCode().value();
            switch (statusCode) {
                case 304:
                    LogUtil.d("InternetService", "Status Code:304");
                    break;
                case 404:
                    LogUtil.d("InternetService", "Status Code:404");
                    break;
                default:
                    break;
            }
        }
        return object;
    }
    //登陆接口
    public static CredentialInfo login(String userName){
      // The password query parameter is derived from the user name by PasswordUtil.encode; the
      // result is whatever fetchObject converts into CredentialInfo.
      return (CredentialInfo) fetchObject((server() + "/account/login"+"?username="+userName+"&password="+PasswordUtil.encode(userName)),CredentialInfo.class);  	
    }
    public static MobileToolResult getChannel11101(int pageIndex,int pageSize){
    	 MobileToolResult tMobileToolResult = null;
         try{
       	 // Paging values go straight into the query; for example (2, 20) produces
       	 // /api/channel?id=11101&pageindex=2&pagesize=20.
       	 tMobileToolResult=(MobileToolResult)fetchObject(server() + "/api/channel?id=11101&pageindex="+pageIndex+"&pagesize="+pageSize,MobileToolResult.class);
        	 	
         }catch(Exception e){
         	e.printStackTrace();
         }
      return tMobileToolResult;	
    }
    public static String getDownloadToolStats(String toolId){
        String str = null;
        try{
      	 // The tool id becomes a path segment, and the message is converted to a String.
      	 str=(String)fetchObject(server() + "/statistics/DownLoadTool/"+toolId,String.class);
       	 	
        }catch(Exception e){
        	e.printStackTrace();
        }
     return str;	
   }
    //取得所有数据
    public static List<AppToolRelationShip> getAllData(){
      List<AppToolRelationShip> appToolRelationShips = null;
      try {
            // The message is first read as a List of Maps, then each Map is converted to
            // AppToolRelationShip. Any failure discards the whole list and returns null, never a
            // partial list.
            Object object = fetchObject(server() + "/api/alldata",
                    List.class);
            if (object != null) {
            	appToolRelationShips = new ArrayList<AppToolRelationShip>();
                for (Map mapObj : (List<Map>) object) {
                	AppToolRelationShip mEntity = (AppToolRelationShip) JsonUtil
                            .convert(mapObj, AppToolRelationShip.class);
                	appToolRelationShips.add(mEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            appToolRelationShips = null;
        }
      return appToolRelationShips;
    }
    
    public static MobileToolResult getChannel11201(int pageIndex,int pageSize){
   	    MobileToolResult tMobileToolResult = null;
        try{
      	 // Same as getChannel11101, but for channel 11201.
      	 tMobileToolResult=(MobileToolResult)fetchObject(server() + "/api/channel?id=11201&pageindex="+pageIndex+"&pagesize="+pageSize,MobileToolResult.class);
       	    
        }catch(Exception e){
        	e.printStackTrace();
        }
     return tMobileToolResult;	
   }
    /**
     * 获取助手详细信息
     * @param appId appId
     */
    public static AppInfo getToolInfo(String appId) {
        AppInfo mAppInfo = null;
        try {
        	AppInfoWrapper info = (AppInfoWrapper) fetchObject(
                    server() + "/api/tool/" + appId, AppInfoWrapper.class);
            // If fetchObject returns null, this dereference throws, the exception is caught, and
            // the method returns null.
            mAppInfo = info.getTool();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAppInfo;
    }
    public static List<SupportedGame> getSupportedGames(){
      List<SupportedGame> games = null;
      try {
        AppSupportedGameWrapper wrapper = (AppSupportedGameWrapper)fetchObject(server() + "/api/game", AppSupportedGameWrapper.class);
        // A null wrapper likewise ends in the catch block and a null list.
        games = wrapper.getGames();
        } catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return games;    	
    }
/**
 * 获取助手评论信息
 * @param appID appId
 */
public static AppCommentSummary getAppraisal(String appID,int pageIndex,int pageSize){
	AppCommentSummary tAppCommentSummary = null;
	try{
		// Fetches one page of appraisals for the app, with the page index and size passed as query
		// parameters.
		tAppCommentSummary = (AppCommentSummary)fetchObject(server() + "/api/appraisal/" + appID+"?pageindex="+pageIndex+"&pagesize="+pageSize, AppCommentSummary.class);
	}catch(Exception ex){
	    ex.printStackTrace();
	}
  return tAppCommentSummary;
	
}
/**
 * 分页取得频道11301的工具列表
 */
public static List<AppInfo> getChannel11301(int pageIndex,int pageSize){
	List<AppInfo> appInfos = null;
	try{
		// Unlike the 11101 and 11201 methods, this returns the tool list taken from the
		// MobileToolResult rather than the wrapper itself.
		appInfos = ((MobileToolResult)fetchObject(server() + "/api/channel?id=11301&pageindex="+pageIndex+"&pagesize="+pageSize,MobileToolResult.class)).getTools();
		
	}catch(Exception ex){
		ex.printStackTrace();
		
	}
  return appInfos;	
}
/**
 * 取得热门应用
 */
public static List<AppInfo> getHotApps(){
	List<AppInfo> appInfos = null;
	try{
		// Channel 11401 is addressed as a path segment rather than through the id query parameter.
		appInfos = ((HotApp)fetchObject(server() + "/api/channel/11401",HotApp.class)).getHots();
	}catch(Exception ex){
		ex.printStackTrace();
		
	}
	
  return appInfos;	
} 
public static List<AppInfo> getToolsByType(String Type){
	List<AppInfo> appInfos = null;
	try{
		// The type is put into the path, and len=1000 is always passed in the query.
		appInfos = ((MobileToolResult)fetchObject(server() + "/api/tooltype/"+Type+"?len=1000",MobileToolResult.class)).getTools();
	}catch(Exception ex){
		ex.printStackTrace();
		
	}
	
  return appInfos;	
} 
public static List<WindVaneInfo> getWindVaneInfos(){
	List<WindVaneInfo> windVaneInfos = null;
	try{
		// Returns the keywords list from channel 10201, or null on any failure.
		windVaneInfos = ((WindVaneList)fetchObject(server() + "/api/channel/10201",WindVaneList.class)).getKeywords();
	}catch(Exception ex){
		ex.printStackTrace();
		
	}
	
  return windVaneInfos;	
} 
public static List<FloatGameTechyInfo> getGameTechList(String gameId){
	List<FloatGameTechyInfo> floatGameTechyInfos = null;
	try{
		// The game id is a path segment; a null reply or a failed conversion yields null.
		floatGameTechyInfos = ((FloatGameTechList)fetchObject(server() + "/api/GameTech/"+gameId,FloatGameTechList.class)).getTechlist();
	}catch(Exception ex){
		ex.printStackTrace();
		
	}
	
  return floatGameTechyInfos;	
} 
public static FloatGameTechyInsInfo getGameTechInfo(String gameId){
	FloatGameTechyInsInfo floatGameTechyInfo = null;
	try{
		// Same pattern as getGameTechList, but unwraps a single tech entry from /api/Tech.
		floatGameTechyInfo = ((FloatGameTechInsList)fetchObject(server() + "/api/Tech/"+gameId,FloatGameTechInsList.class)).getTech();
	}catch(Exception ex){
		ex.printStackTrace();
		
	}
	
  return floatGameTechyInfo;	
} 

public static List<AppInfo> searchTools(String key){
	List<AppInfo> appInfos = null;
	try{
	    // The search key is appended as a path segment.
	    appInfos = ((MobileToolResult)fetchObject(server() + "/search/"+key,MobileToolResult.class)).getTools();
	}catch(Exception ex){
		ex.printStackTrace();
		
	}
	
  return appInfos;	
	
}
public static int submitAppraisal(Apprasial apprasial){
	int code = -1;
	try {
	    LogUtil.d("getObject","submitApprasial");
        // The outcome is read by substring from ResponseEntity's toString: "result=0" gives 0,
        // "result=1002" gives 1, and anything else stays -1. A null response or a rethrown client
        // error is caught and also gives -1.
        ResponseEntity responseEntity = sendRequest(server() + "/api/appraisal/tool/", HttpMethod.POST, new HttpEntity<Object>(
        		apprasial),Object.class);
        String json = null;
    	json = responseEntity.toString();
    	if (json.contains("result=0")) {
    	    code = 0;
    	} else if (json.contains("result=1002")) {
    		code = 1;
    	}

        
    } catch (Exception ex) {
        ex.printStackTrace();
    }
	return code;
}
}
