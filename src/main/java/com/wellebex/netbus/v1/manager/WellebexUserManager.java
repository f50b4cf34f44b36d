/*
 * Keeps one shared user session (id, access and refresh tokens, profile fields, push flag and
 * login type) and mirrors the real-user part into the "wellebexUser" SharedPreferences file. When
 * a request needs credentials, autoReconnect first tries to restore a saved real user from those
 * preferences and otherwise falls through to anonymousLogin. anonymousLogin queues the request,
 * runs at most one anonymous login at a time, and then resends or fails every queued request
 * together. Both setUserInfo overloads replace the memory and stored state and then notify
 * listeners through postEvent. An app-wide unicode is kept in "wellebexApp" preferences and copied
 * to two files on external storage, so getAppUniCode can fall back to them.
 */
package com.wellebex.netbus.v1.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.wellebex.abs.manager.UserManager;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.entity.RequestParam;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.net.util.CloudUtil;
import com.wellebex.netbus.R;
import com.wellebex.netbus.v1.listener.IUserAnonymousListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.request.UserSettingRequestManager;
import com.wellebex.netbus.v1.response.user.AnonymousUserRes;
import com.wellebex.netbus.v1.response.user.RefreshTokenRes;
import com.wellebex.netbus.v1.response.user.SingleUserRes;
import com.wellebex.netbus.v1.response.user.UserSetRes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * 网络框架的用户管理器类
 * 
 */
public class WellebexUserManager extends UserManager {

	/**
	 * Values for loginType. isUserRealLogined and isUserAnonymousLogined also need isLogined to be
	 * true, and clearUserInfoInMem resets the type to NO_USER_LOGINED.
	 */
	private static final int NO_USER_LOGINED = 0;

	private static final int ANONYMOUS_USER_LOGINED = 1;

	private static final int REAL_USER_LOGINED = 2;

	/**
	 * The session fields below are written only through the static helpers acting on the shared
	 * instance, and clearUserInfoInMem nulls all of them together.
	 */
	private String usId;

	private String refreshToken;

	private String phoneNo;

	private String token;

	private String headPhoto;

	private String realName;

	private String city;

	private String nickName;
	
	private String email;
	
	/**
	 * Set to true by either setUserInfo overload and to false only by clearUserInfoInMem.
	 */
	private boolean isLogined;
	//默认为推送
	private boolean usePush = true;
	
	private int loginType;

	/**
	 * The per-request action that callBack applies to every queued RequestParam once the anonymous
	 * login ends, so success and failure share one drain loop.
	 */
	interface AnonymousLoginCallBack {
		public void callBack(RequestEntity requestEntity,
				ResponseEntity responseEntity, IHttpResponseListener callBack,
				DataSecurityFactory securityFactory); 
	}

	/**
	 * postEvent sends ANONYMOUS_LOGIN only to the anonymous listeners and the other two events
	 * only to the status listeners.
	 */
	private enum UserEvent {
		USER_LOGIN,USER_LOGOUT,ANONYMOUS_LOGIN;
	}

	/**
	 * This runs during class initialization, when the field is still null, so getInstance builds
	 * the instance with its listener lists before any static method can use userManager.
	 */
	private static WellebexUserManager userManager = getInstance();
	/**
	 * Requests waiting for the anonymous login in flight. anonymousLogin creates the list lazily
	 * as a synchronized list, and callBack drains and clears it.
	 */
	private List<RequestParam> requestParam;
	/**
	 * postEvent walks these lists with for-each, so a listener must not register or unregister
	 * from inside its own callback.
	 */
	private ArrayList<IUserStatusListener> userStatusListener;
	private ArrayList<IUserAnonymousListener> userAnonymousListener;
	
	

	/**
	 * Double-checked locking: the second null test stops two threads that both saw null from
	 * building two instances, and initUserInfo runs before the instance is returned.
	 */
	public static WellebexUserManager getInstance() {
		if (userManager == null) {
			synchronized (WellebexUserManager.class) {
				if (userManager == null) {
					userManager = new WellebexUserManager();
					userManager.initUserInfo();
				}
			}
		}

		return userManager;
	}

	/**
	 * Must run before any register call or postEvent, because both dereference these lists.
	 */
	private void initUserInfo() {
		userStatusListener = new ArrayList<IUserStatusListener>();
		userAnonymousListener = new ArrayList<IUserAnonymousListener>();

	}

	/**
	 * ArrayList allows duplicates, so a listener registered twice is called twice per event, and
	 * one unRegister removes only one of the copies.
	 */
	public void register(IUserStatusListener userStatusListener) {
		this.userStatusListener.add(userStatusListener);
	}

	public void unRegister(IUserStatusListener userStatusListener) {
		this.userStatusListener.remove(userStatusListener);
	}

	public void register(IUserAnonymousListener userAnonymousListener) {
		this.userAnonymousListener.add(userAnonymousListener);

	}

	public void unRegister(IUserAnonymousListener userAnonymousListener) {
		this.userAnonymousListener.remove(userAnonymousListener);
	}

	/**
	 * Rebuilds the session after a request has lost its credentials. A stored real user is
	 * restored only when its id, access token and refresh token are all present. Only the
	 * anonymous branch uses the request arguments again.
	 */
	public static void autoReconnect(RequestEntity requestEntity,
			ResponseEntity responseEntity,
			IHttpResponseListener callBack,
			DataSecurityFactory securityFactory) {
		// Clearing first means the old in-memory token is gone before any fallback. After this,
		// isUserAnonymousLogined is false unless another anonymous login completes in between.
		clearUserInfoInMem();

		// If the Activity that owns the request is finishing, the method stops after the memory
		// clear, and the request gets no resend and no error callback.
		if (responseEntity.getContext() instanceof Activity) {
			Activity activity = (Activity) responseEntity.getContext();
			if (activity.isFinishing()) {
				return;
			}
		}

		SingleUserRes userInfo = null;
		try {
			// Mode 0 is Context.MODE_PRIVATE. Any exception while reading leaves userInfo null and
			// leads to an anonymous login.
			SharedPreferences userConfig = context
					.getSharedPreferences("wellebexUser", 0);
			// The refresh token is not part of this key check. It is tested for null after the
			// copy.
			if ((userConfig.contains("wellebexUserToken"))
					&& (userConfig.contains("wellebexUserId"))) {
				userInfo = new SingleUserRes();
				userInfo.setUsId(userConfig.getString(
						"wellebexUserId", null));
				userInfo.setAccessToken(userConfig
						.getString("wellebexUserToken", null));
				userInfo.setRefreshToken(userConfig
						.getString("wellebexUserRefreshToken", null));
				

				userInfo.setRealName(userConfig
						.getString("wellebexUserRealName", null));
				userInfo.setPhoneNo(userConfig.getString(
						"wellebexUserPhone", null));

				userInfo.setNickname(userConfig
						.getString("wellebexUserNickName", null));

	

				userInfo.setHeadPhoto(userConfig
						.getString("wellebexUserPhoto", null));
				userInfo.setEmail(userConfig.getString(
						"hundsusnUserEmail", null));
				userInfo.setCity(userConfig.getString(
						"wellebexUserCity", null));
			}
		} catch (Exception e) {
		}
		// Example: the preferences hold a token and an id but no "wellebexUserRefreshToken".
		// getString then returns null, this test fails, and anonymousLogin runs. A successful
		// restore goes through setUserInfo, which rewrites the preferences and posts USER_LOGIN.
		if ((userInfo != null)
				&& (userInfo.getAccessToken() != null)
				&& (userInfo.getUsId() != null)
				&& (userInfo.getRefreshToken() != null)) {
			setUserInfo(userInfo);
		} else {
			anonymousLogin(requestEntity, responseEntity,
					callBack, securityFactory);
		}
	}

	/**
	 * The static synchronized method holds the class lock, so the queue-or-start decision and the
	 * isLogining flip happen one caller at a time. The drain in callBack runs later on the
	 * response path, outside this lock.
	 */
	private synchronized static void anonymousLogin(
			RequestEntity requestEntity, ResponseEntity responseEntity,
			IHttpResponseListener callBack, DataSecurityFactory securityFactory) {
		if (userManager.requestParam == null) {
			userManager.requestParam = Collections
					.synchronizedList(new ArrayList<RequestParam>());
		}
		// A caller from autoReconnect reaches this branch only when setUserInfo(AnonymousUserRes)
		// ran after its own clearUserInfoInMem. The request is then resent at once with the
		// current credentials.
		if (isUserAnonymousLogined()) {
			requestEntity.addHeadInfo("accessToken", userManager.getToken());
			requestEntity.addHeadInfo("usId", userManager.getUsId());
			requestEntity.addHeadInfo("unicode", getAppUniCode());
			// The body is changed only when it is a BaseJSONObject that already has a "unicode"
			// key. Any other body is resent unchanged.
			if (responseEntity.getJsonData() != null
					&& responseEntity.getJsonData() instanceof BaseJSONObject
					&& responseEntity.getJsonData().has("unicode")) {
				BaseJSONObject json = (BaseJSONObject) responseEntity
						.getJsonData();
				json.put("unicode", getAppUniCode());
			} 
			CloudUtil.ajax(responseEntity.getUrl(), responseEntity.getJsonData(),
					requestEntity, responseEntity.getContext(),
					callBack, securityFactory);
			return;
		}

		// The request is queued before the isLogining check, so a request that arrives while a
		// login is in flight is drained by that same login.
		userManager.requestParam.add(new RequestParam(requestEntity,
				responseEntity, callBack, securityFactory));
		// Only the first caller starts a login. Example: three requests arrive together; all three
		// are queued, one anonymousLogin call is made, and all three are resent with the same
		// token.
		if (!userManager.isLogining) {
			userManager.isLogining = true;
			UserRequestManager.anonymousLogin(responseEntity.getContext(),
					new IHttpRequestListener<AnonymousUserRes>() {

						@Override
						public void onSuccess(AnonymousUserRes result,
								List<AnonymousUserRes> list, String msg) {
							// A success callback with no result is treated like onFail, so the
							// queued requests are not left waiting.
							if (result == null) {
								anonymousFailEvent();
								return;
							}
							// The session is stored and the anonymous listeners are notified
							// before any queued request goes out, so getToken and getUsId already
							// return the new values.
							setUserInfo(result);
							anonymousSucEvent(result.getAccessToken(),
									result.getUsId(), result.getUnicode());

						}

						@Override
						public void onFail(String errorNo, String errorInfo) {
							anonymousFailEvent();
						}

						/**
						 * 匿名登录成功后，带上新的凭证重发所有等待中的请求
						 */
						private void anonymousSucEvent(final String accessToken,
								final String usId, final String unicode) {
							callBack(new AnonymousLoginCallBack() {

								@Override
								public void callBack(RequestEntity requestEntity,
										ResponseEntity responseEntity, IHttpResponseListener callBack,
										DataSecurityFactory securityFactory) {
									requestEntity.addHeadInfo("accessToken", accessToken);
									requestEntity.addHeadInfo("usId", usId);
									requestEntity.addHeadInfo("unicode", unicode);
									if (responseEntity.getJsonData() != null
											&& responseEntity.getJsonData() instanceof BaseJSONObject
											&& responseEntity.getJsonData().has("unicode")) {
										BaseJSONObject json = (BaseJSONObject) responseEntity
												.getJsonData();
										json.put("unicode", unicode);
									}
									CloudUtil.ajax(responseEntity.getUrl(), responseEntity.getJsonData(),
											requestEntity, responseEntity.getContext(),
											callBack, securityFactory);
								}

							});
						}

						/**
						 * 匿名登录失败后，所有等待中的请求按登录失败处理
						 */
						private void anonymousFailEvent() {
							callBack(new AnonymousLoginCallBack() {

								@Override
								public void callBack(RequestEntity requestEntity,
										ResponseEntity responseEntity, IHttpResponseListener callBack,
										DataSecurityFactory securityFactory) {
									// A new ResponseEntity carries the login-failure code and
									// message. handleError gets it together with the original
									// entity and the request's proxy.
									ResponseEntity rs = new ResponseEntity();
									rs.setCode(ErrorCode.ERROR_LOGIN_FAIL);
									rs.setError(context.getString(R.string.anonymous_user_login_failed));
									CloudUtil.handleError(rs, responseEntity, requestEntity.getProxy(),
											securityFactory);
								}

							});
						}

						// Clearing the queue and resetting isLogining after the loop lets the next
						// anonymousLogin start a fresh login instead of queueing forever.
						private void callBack(AnonymousLoginCallBack loginCallBack) {
							for (RequestParam res : userManager.requestParam) {
								loginCallBack.callBack(res.requestEntity, res.responseEntity,
										res.listener, res.securityFactory);
							}
							userManager.requestParam.clear();
							userManager.isLogining = false;
						}

					});
		}
	}

	/**
	 * True from the moment a login starts until callBack finishes draining the queue.
	 */
	private boolean isLogining = false;

	/**
	 * On success only the access token changes, in memory and in preferences. The refresh token,
	 * the id and the login type stay as they were, and failures change nothing.
	 */
	public static void refreshToken() {
		UserRequestManager.refreshToken(context, new IHttpRequestListener<RefreshTokenRes>() {

			@Override
			public void onSuccess(RefreshTokenRes result,
					List<RefreshTokenRes> list, String msg) {
				userManager.token= result.getAccessToken();
				try {
					SharedPreferences appConfig = context.getSharedPreferences("wellebexUser",
							0);
					// commit writes synchronously, and any exception is swallowed, leaving only
					// the in-memory token updated.
					appConfig.edit().putString("wellebexUserToken",result.getAccessToken()).commit();
				} catch (Exception e) {
				}
			}

			@Override
			public void onFail(String errorNo, String errorInfo) {
				//刷新token失败，属于正常现象，如：未登录用户调用此接口，未做其他处理
			}

		});
	}

	/**
	 * On success the full user is stored through setUserInfo, which posts USER_LOGIN, before the
	 * caller gets true. listener may be null.
	 */
	public static void singleLogin(Context context, String userName,
			String userPsw, String picCode,final IHttpRequestListener<Boolean> listener) {
		UserRequestManager.singleLogin(context, userName, userPsw, picCode,
				new IHttpRequestListener<SingleUserRes>() {

					@Override
					public void onSuccess(SingleUserRes result,
							List<SingleUserRes> list,
							String msg) {
						setUserInfo(result);
						if (listener != null) {
							listener.onSuccess(true, null, msg);
						}
					}

					@Override
					public void onFail(String errorNo, String errorInfo) {
						if (listener != null) {
							listener.onFail(errorNo, errorInfo);
						}
					}

				});
	}

	/**
	 * Same as the four-argument form, with ignoreResBean set to false.
	 */
	public static void updatePushSetting(Context context, boolean isPush,
			IHttpRequestListener<UserSetRes> listener) {
		updatePushSetting(context, isPush, false, listener);
	}

	/**
	 * usePush takes the value returned by the server, not the requested isPush. listener may be
	 * null on both paths.
	 */
	public static void updatePushSetting(Context context, boolean isPush,
			boolean ignoreResBean, final IHttpRequestListener<UserSetRes> listener) {
		UserSettingRequestManager.getUserSettingRes(context, isPush,
				ignoreResBean, new IHttpRequestListener<UserSetRes>() {

					@Override
					public void onSuccess(UserSetRes result,
							List<UserSetRes> list, String msg) {
						userManager.usePush = result.isPush();
						if (listener != null) {
							listener.onSuccess(result, list, msg);
						}
					}

					@Override
					public void onFail(String errorNo, String errorInfo) {
						if (listener != null) {
							listener.onFail(errorNo, errorInfo);
						}
					}

				});
	}

	/**
	 * Same as the four-argument form, with ignoreResBean set to false.
	 */
	public static void updateYunPushSetting(Context context, boolean isPush,
			IHttpRequestListener<UserSetRes> listener) {
		updateYunPushSetting(context, isPush, false, listener);
	}

	public static void updateYunPushSetting(Context context, boolean isPush,
			boolean ignoreResBean, final IHttpRequestListener<UserSetRes> listener) {
		UserSettingRequestManager.getYunUserSettingRes(context, isPush,
				ignoreResBean, new IHttpRequestListener<UserSetRes>() {

					@Override
					public void onSuccess(UserSetRes result,
							List<UserSetRes> list, String msg) {
						userManager.usePush = result.isPush();
						if (listener != null) {
							listener.onSuccess(result, list, msg);
						}
					}

					@Override
					public void onFail(String errorNo, String errorInfo) {
						if (listener != null) {
							listener.onFail(errorNo, errorInfo);
						}
					}

				});
	}

	/**
	 * 登出接口，发送广播
	 */
	public static void clearUserInfo() {
		clearUserInfo(true);
	}

	/**
	 * 清空用户信息
	 * 
	 * @param loginOut
	 *            是否需要触发登出事件
	 */
	public static void clearUserInfo(boolean loginOut) {
		// Memory is cleared before the preferences. If the preference write throws, the in-memory
		// session is still gone.
		clearUserInfoInMem();
		clearUserInfoInXml();

		if (loginOut) {
			userManager.postEvent(UserEvent.USER_LOGOUT);
		}
	}

	/**
	 * Resets only the session. The stored unicode, the request queue and isLogining are untouched,
	 * and usePush returns to its default of true.
	 */
	private static void clearUserInfoInMem() {
		userManager.email = null;
		userManager.headPhoto = null;
		userManager.city = null;
		userManager.nickName = null;
		userManager.phoneNo = null;
		userManager.realName = null;
		userManager.refreshToken = null;
		userManager.token = null;
		userManager.usId = null;
		userManager.usePush = true;
		userManager.loginType = NO_USER_LOGINED;
		userManager.isLogined = false;
	}

	/**
	 * Removes exactly the keys that saveUserInfoInXml writes. The "wellebexApp" preferences
	 * holding the unicode are kept.
	 */
	private static void clearUserInfoInXml() {
		try {
			SharedPreferences userConfig = context
					.getSharedPreferences("wellebexUser", 0);
			android.content.SharedPreferences.Editor userEditor = userConfig
					.edit();
			userEditor.remove("wellebexUserToken");
			userEditor.remove("wellebexUserId");
			userEditor.remove("wellebexUserRefreshToken");
			userEditor.remove("wellebexUserNickName");

			userEditor.remove("wellebexUserRealName");
			userEditor.remove("wellebexUserCity");
			userEditor.remove("wellebexUserPhoto");
			userEditor.remove("hundsusnUserEmail");
			userEditor.remove("wellebexUserPhone");
			userEditor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * 保存用户信息
	 * 
	 * @param userInfo
	 */
	public static void setUserInfo(AnonymousUserRes userInfo) {
		// A null argument changes nothing. An anonymous session is never written to
		// "wellebexUser", only its unicode is saved, and clearUserInfoInXml wipes any saved real
		// user. So after a restart autoReconnect finds no stored user and logs in anonymously
		// again.
		if (userInfo != null) {
			clearUserInfoInMem();
			clearUserInfoInXml();
			userManager.usId = userInfo.getUsId();
			userManager.token = userInfo.getAccessToken();
			userManager.refreshToken = userInfo.getRefreshToken();
			saveAppUniCode(userInfo.getUnicode());
			userManager.isLogined = true;
			userManager.loginType = ANONYMOUS_USER_LOGINED;
			
			userManager.postEvent(UserEvent.ANONYMOUS_LOGIN);
			
		}
	}

	/**
	 * Steps run in order: clear the memory and preferences, save to both, optionally sync the push
	 * setting, then set the flags and post USER_LOGIN. A null argument changes nothing.
	 */
	public static void setUserInfo(SingleUserRes userInfo) {
		if (userInfo != null) {
			clearUserInfoInMem();
			clearUserInfoInXml();
			saveUserInfoInMem(userInfo);
			saveUserInfoInXml(userInfo);
			
			// These defaults apply when the resource lookup throws: needPush false sends no push
			// request, and caller true would pick updatePushSetting.
			boolean needPush = false;
			boolean caller = true;
			try {
				needPush = context.getResources().getBoolean(
						R.bool.wellebex_app_user_push_update_switch);
				caller = context.getResources().getBoolean(
						R.bool.wellebex_app_user_push_caller_hos);
			} catch (Exception e) {
			}
			// The push request is sent with isPush true and ignoreResBean true, and its callbacks
			// ignore the outcome. A success still updates usePush inside updatePushSetting or
			// updateYunPushSetting.
			if (needPush) {
				if (caller) {
					updatePushSetting(context, true, true,
							new IHttpRequestListener<UserSetRes>() {

								@Override
								public void onSuccess(UserSetRes result,
										List<UserSetRes> list, String msg) {
								}

								@Override
								public void onFail(String errorNo,
										String errorInfo) {

								}

							});
				} else {
					updateYunPushSetting(context, true, true,
							new IHttpRequestListener<UserSetRes>() {

								@Override
								public void onSuccess(UserSetRes result,
										List<UserSetRes> list, String msg) {
								}

								@Override
								public void onFail(String errorNo,
										String errorInfo) {

								}

							});
				}
			}
			
			// The push request is asynchronous, so these flags and the USER_LOGIN event come right
			// after it is issued, without waiting for its reply.
			userManager.isLogined = true;
			userManager.loginType = REAL_USER_LOGINED;
			
			
			userManager.postEvent(UserEvent.USER_LOGIN);


		}
	}
	
	/**
	 * Changes only the photo and nickname in memory and in preferences. The login state is
	 * untouched and no event is posted.
	 */
	public static void updateUserInfo(String userHeadPhoto,String userNickName){
		userManager.headPhoto = userHeadPhoto;
		userManager.nickName = userNickName;
		try {
			SharedPreferences userConfig = context
					.getSharedPreferences("wellebexUser", 0);
			android.content.SharedPreferences.Editor userEditor = userConfig
					.edit();
			userEditor.putString("wellebexUserNickName", userNickName);
			userEditor.putString("wellebexUserPhoto", userHeadPhoto);
			userEditor.commit();
		} catch (Exception e) {
		}
	}
	
	/**
	 * ANONYMOUS_LOGIN returns right after its own listeners, so status listeners never see it. The
	 * switch has no ANONYMOUS_LOGIN case because that event never reaches it.
	 */
	public void postEvent(UserEvent userEvent) {
		if (userEvent == UserEvent.ANONYMOUS_LOGIN) {
			for (IUserAnonymousListener userListener1 : userAnonymousListener) {
				userListener1.onAnonymousLogonSuc();
			}
			return;
		}
		for (IUserStatusListener userListener : userStatusListener) {
			switch (userEvent) {
			case USER_LOGIN:
				userListener.onUserLogin();
				break;
			case USER_LOGOUT:
				userListener.onUserLogout();
				break;
			}
		}
	}

	/**
	 * 保存用户信息到内存
	 */
	private static void saveUserInfoInMem(SingleUserRes userInfo) {
		userManager.token = userInfo.getAccessToken();
		userManager.refreshToken = userInfo.getRefreshToken();
		userManager.city = userInfo.getCity();
		userManager.email = userInfo.getEmail();
		userManager.headPhoto = userInfo.getHeadPhoto();
		userManager.nickName = userInfo.getNickname();
		userManager.phoneNo = userInfo.getPhoneNo();
		userManager.realName = userInfo.getRealName();
		userManager.usId = userInfo.getUsId();
	}

	/**
	 * 保存用户信息到磁盘
	 */
	private static void saveUserInfoInXml(SingleUserRes userInfo) {
		try {
			SharedPreferences userConfig = context
					.getSharedPreferences("wellebexUser", 0);
			android.content.SharedPreferences.Editor userEditor = userConfig
					.edit();
			userEditor.putString("wellebexUserToken", userInfo.getAccessToken());
			userEditor.putString("wellebexUserId", userInfo.getUsId());
			userEditor.putString("wellebexUserRefreshToken", userInfo.getRefreshToken());
			userEditor.putString("wellebexUserNickName", userInfo.getNickname());
			userEditor.putString("wellebexUserRealName", userInfo.getRealName());
			userEditor.putString("wellebexUserCity", userInfo.getCity());
			userEditor.putString("wellebexUserPhoto", userInfo.getHeadPhoto());
			userEditor.putString("hundsusnUserEmail", userInfo.getEmail());
			userEditor.putString("wellebexUserPhone", userInfo.getPhoneNo());
			userEditor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * Both conditions must hold. After clearUserInfoInMem, isLogined is false, so this returns
	 * false whatever loginType held before.
	 */
	public static boolean isUserRealLogined() {
		return userManager.isLogined && userManager.loginType == REAL_USER_LOGINED;
	}

	public static boolean isUserAnonymousLogined() {
		return userManager.isLogined && userManager.loginType == ANONYMOUS_USER_LOGINED;
	}
	
	
	/**
	 * Looks in three places in order: the "wellebexApp" preferences, then a "wellebexApp"
	 * properties file at the external storage root, then "com.wellebex/wellebexApp". Returns null
	 * if none holds the key. A value found in a file is not copied back into the preferences.
	 */
	public static String getAppUniCode(){
		String result = null;
		try {
			
			SharedPreferences appConfig = getAppSharedPreferences();
			result = appConfig.getString("wellebexUniCode",null);
		} catch (Exception e) {
		}
		if(result == null){
			// The files are read only while external storage is mounted. Otherwise a missing
			// preference value returns null.
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				//外部存储
				FileInputStream baseFos = null;
				try {
					File baseFile = new File(Environment.getExternalStorageDirectory(), "wellebexApp");
					baseFos  = new FileInputStream(baseFile);
					Properties properties = new Properties();
					properties.load(baseFos);
					result = properties.getProperty("wellebexUniCode",null);
				} catch (Exception e) {
				}  finally {
					if (baseFos != null) {
						try {
							baseFos.close();
						} catch (Exception e) {
						}
					}
				}
				if(result == null){
					FileInputStream extraFos = null;
					try {
						File baseDir = new File(Environment.getExternalStorageDirectory(), "com.wellebex");
						if (baseDir.exists()) {
							File extraFile = new File(baseDir,"wellebexApp");
							extraFos = new FileInputStream(extraFile);
							Properties properties1 = new Properties();
							properties1.load(extraFos);

							result = properties1.getProperty("wellebexUniCode",null);
						}
					} catch (Exception e) {
					}  finally {
						if (extraFos != null) {
							try {
								extraFos.close();
							} catch (Exception e) {
							}
						}
					}
				}
			}
			
		}
		
		return result;
		
	}
	
	/**
	 * If the preference write throws, the method returns before touching any file. Otherwise both
	 * external copies are overwritten (append false) with the same single property.
	 */
	private static void saveAppUniCode(String uniCode){
		try {
			SharedPreferences appConfig = getAppSharedPreferences();
			appConfig.edit().putString("wellebexUniCode",uniCode).commit();
		} catch (Exception e) {
			return;
		}
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			FileOutputStream baseFos = null;
			FileOutputStream extraFos = null;
			try {
				Properties properties = new Properties();
				properties.put("wellebexUniCode",uniCode);
				File baseFile = new File(Environment.getExternalStorageDirectory(), "wellebexApp");
				baseFos = new FileOutputStream(baseFile, false);

				File baseDir = new File(Environment.getExternalStorageDirectory(), "com.wellebex");
				// The folder is created when missing so that the second copy, the one read last by
				// getAppUniCode, can be written.
				if (!baseDir.exists()) {
					baseDir.mkdirs();
				}
				File extraFile = new File(baseDir,"wellebexApp");
				extraFos = new FileOutputStream(extraFile, false);
				
				properties.store(baseFos, "");

				properties.store(extraFos, "");
			} catch (Exception e) {
			}  finally {
				if (baseFos != null) {
					try {
						baseFos.close();
					} catch (Exception e) {
					}
				}
				if (extraFos != null) {
					try {
						extraFos.close();
					} catch (Exception e) {
					}
				}
			}
			
		}
	}
	
	/**
	 * Declares Exception so that each caller's try block covers a failure here, and every caller
	 * swallows it.
	 */
	private static SharedPreferences getAppSharedPreferences() throws Exception{
		SharedPreferences appConfig = context.getSharedPreferences("wellebexApp",
				0);
		return appConfig;
	}

	public String getUsId() {
		return usId;
	}

	public String getToken() {
		return token;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public String getNickName() {
		return nickName;
	}

	public String getRealName() {
		return realName;
	}

	public String getCity() {
		return city;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * true by default. It returns to true on clearUserInfoInMem and otherwise follows the last
	 * push-setting response.
	 */
	public boolean isUsePush() {
		return usePush;
	}

	public void setUsePush(boolean usePush) {
		this.usePush = usePush;
	}
}
