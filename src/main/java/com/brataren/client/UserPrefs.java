/*
 * Static accessors for the logged-in user's session, kept as key/value pairs in the private
 * SharedPreferences file "userinfo". Every setter goes through putString or putInt, which open the
 * file and commit one key synchronously; getters return "" or 0 when a key is absent. saveUser
 * copies a login response into these keys, isLoggedIn reads only the ticket, and clear wipes the
 * whole file.
 */
package com.brataren.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.brataren.bean.User;
import com.brataren.model.http.response.ResponseUser;
import com.brataren.util.Logger;
import com.brataren.util.StringUtils;

/**
 * 会话信息
 */
public class UserPrefs {


	/**
	 * pic_path is kept apart from the login data: saveUser never writes it, but clear removes it.
	 */
	public static String getPicPath(Context mContext){
		return getString("pic_path",  mContext);
	}

	public static void setPicPath(Context mContext, String picPath){
		putString("pic_path", picPath, mContext);
	}

	public static String getPhone(Context mContext){
		return getString("phone",  mContext);
	}

	public static void setPhone(Context mContext, String phone){
		putString("phone", phone, mContext);
	}

	public static String getEmail(Context mContext){
		return getString("email",  mContext);
	}

	public static void setEmail(Context mContext, String email){
		putString("email", email, mContext);
	}

	public static String getUsername(Context mContext){
		return getString("username", mContext);
	}

	public static void setUsername(Context mContext, String username){
		putString("username", username, mContext);
	}

	public static int getSex(Context mContext){
		return getInt("sex", mContext);
	}

	public static void setSex(Context mContext, int sex){
		putInt("sex", sex, mContext);
	}

	public static String getSignature(Context mContext){
		return getString("signature", mContext);
	}

	public static void setSignature(Context mContext, String signature){
		putString("signature", signature, mContext);
	}

	public static String getTicket(Context mContext){
		return getString("ticket", mContext);
	}

	public static void setTicket(Context mContext, String ticket){
		putString("ticket", ticket, mContext);
	}

	public static String getNickname(Context mContext){
		return getString("nickname", mContext);
	}

	public static void setNickname(Context mContext, String nickname){
		putString("nickname", nickname, mContext);
	}

	public static int getUserId(Context mContext){
		return getInt("userid", mContext);
	}

	public static void setUserId(Context mContext, int userId){
		putInt("userid", userId, mContext);
	}

	/**
	 * The key "heandpic" is shared with getHeadPic; changing it in one place, or at all, would
	 * stop values already stored on a device from being found.
	 */
	public static void setHeadPic(Context mContext, String pic) {
		putString("heandpic", pic, mContext);
	}

	public static String getHeadPic(Context mContext) {
		return getString("heandpic", mContext);
	}

	public static void setPassword(Context mContext, String pic) {
		putString("password", pic, mContext);
	}

	public static String getPassword(Context mContext) {
		return getString("password", mContext);
	}

	public static void setThirdQq(Context mContext, String pic) {
		putString("third_qq", pic, mContext);
	}

	public static String getThirdQq(Context mContext) {
		return getString("third_qq", mContext);
	}


	public static void setThirdSina(Context mContext, String pic) {
		putString("third_sina", pic, mContext);
	}


	public static String getThirdSina(Context mContext) {
		return getString("third_sina", mContext);
	}
	public static void setLoginType(Context mContext, String pic) {
		putString("login_type", pic, mContext);
	}


	public static String getLoginType(Context mContext) {
		return getString("login_type", mContext);
	}

	/**
	 * Each call opens the file and commits one key; commit() blocks until written and returns
	 * whether it succeeded, which the public setters drop.
	 */
	private static boolean putString(String key, String val, Context mContext){
		SharedPreferences sp = mContext.getSharedPreferences("userinfo", 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, val);
		return editor.commit();
	}

	private static boolean putInt(String key, int val, Context mContext){
		SharedPreferences sp = mContext.getSharedPreferences("userinfo", 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, val);
		return editor.commit();
	}
	
	/**
	 * A missing key comes back as "", never null, so an unset value and a stored empty string look
	 * the same to callers.
	 */
	private static String getString(String key, Context mContext){
		SharedPreferences sp = mContext.getSharedPreferences("userinfo", 0);
		return sp.getString(key, "");
	}
	
	/**
	 * A missing key comes back as 0, so an absent user id or sex cannot be told apart from a
	 * stored 0.
	 */
	private static int getInt(String key, Context mContext){
		SharedPreferences sp = mContext.getSharedPreferences("userinfo", 0);
		return sp.getInt(key, 0);
	}

	/**
	 * Returns without writing anything when the response has no user, so earlier values stay.
	 * Otherwise it writes thirteen keys, one commit each, taking username and loginType from the
	 * arguments rather than from the user object.
	 */
	public static void saveUser(Context context, ResponseUser response, String username, String loginType) {
		User user = response.getUser();
		if (user == null) {
			Logger.warn("user is null");
			return;
		}
		UserPrefs.setNickname(context, StringUtils.nullToEmpty(user.getNickName()));
		UserPrefs.setHeadPic(context, StringUtils.nullToEmpty(user.getHeadPicture()));
		UserPrefs.setTicket(context, StringUtils.nullToEmpty(user.getTicket()));
		UserPrefs.setUserId(context, user.getUserId());
		UserPrefs.setSignature(context, StringUtils.nullToEmpty(user.getSignature()));
		UserPrefs.setSex(context, user.getSex());
		UserPrefs.setUsername(context, StringUtils.nullToEmpty(username));
		UserPrefs.setPhone(context, StringUtils.nullToEmpty(user.getPhone()));
		UserPrefs.setEmail(context, StringUtils.nullToEmpty(user.getEmail()));
		UserPrefs.setPassword(context,StringUtils.nullToEmpty(user.getPassword()));
		UserPrefs.setThirdQq(context,StringUtils.nullToEmpty(user.getThirdQq()));
		UserPrefs.setThirdSina(context,StringUtils.nullToEmpty(user.getThirdSina()));
		UserPrefs.setLoginType(context,StringUtils.nullToEmpty(loginType));
	}

	/**
	 * Removes every key, pic_path included, so the ticket reads as empty afterwards and the int
	 * getters return 0.
	 */
	public static void clear(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("userinfo", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear().commit();
	}

	/**
	 * Logged in means only that the stored ticket is non-empty; no other key is checked.
	 */
	public static boolean isLoggedIn(Context mContext){
		return StringUtils.isNotEmpty(getTicket(mContext));
	}
	
}
