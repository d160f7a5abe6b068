/*
 * Collects static helpers used across the app: request serialisation, screen metrics, share
 * windows, clipboard and alert dialogs, login gating, manifest meta-data, and text and date
 * formatting. Most methods are independent and stateless. The exceptions are the static fields.
 * sharePopup and shareDialog hold the last window opened by showSharePopup or showShareDialog, so
 * that dismissShareViews and the share listeners can close it. lastClickTime lets isClickAllowed
 * debounce taps. The share listeners read appContext when they log analytics events.
 */
package com.brataren.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.model.http.request.RequestBase;
import com.brataren.widget.ShareDialog;
import com.brataren.widget.SharePopup;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 应用程序通用工具类
 * 
 */
public class AppUtils {
	
	static Context appContext;
	
	public static String channelName = "";
	
	/**
	 * Replaced on every showSharePopup call. ContentShareListener dismisses whatever this holds
	 * when an item is picked.
	 */
	static SharePopup sharePopup;
	
	/**
	 * Replaced on every showShareDialog call. VideoShareListener dismisses it after handling a
	 * pick.
	 */
	static ShareDialog shareDialog;
	
	/**
	 * 将请求对象的值转换为JSON字符串，当前在每次请求时向服务器传递Channel号
	 * @param request 请求的对象
	 * @return json字符串
	 */
	public static String toJsonWithChannel(RequestBase request) {
		Gson gson = new Gson();
		// Overwrites whatever channel and API version the caller set, so every request serialised
		// here carries this fixed channel literal and version 1, regardless of getChannel.
		request.setChannelNumber("APPCHINA_CHANNEL");
		request.setApiVersion("1");
		return gson.toJson(request);
	}

	
	/**
	 * Epoch milliseconds of the last click that isClickAllowed let through. It starts at 0, so the
	 * first click always passes.
	 */
	private static long lastClickTime = 0;
	
	/**
	 * 获取当前屏幕大小
	 * @param activity Activity 对象
	 * @return  Rect 矩形
	 */
	public static Rect getScreenRect(Activity activity) {
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenWidth = metric.widthPixels;
		int screenHeight = metric.heightPixels;
		return new Rect(0, 0, screenWidth, screenHeight);
	}
	
	/**
	 * 显示分享窗口
	 * @param context 片段或者Activity对象
	 * @param parent 父级组件
	 */
	public static void showSharePopup(Activity context, View parent, int shareItemId, String shareText,
			  							String shareTitle, String imgUrl, String url, Handler mHandler, int mType) {
		sharePopup = new SharePopup(context, new ContentShareListener(context, shareItemId, url, shareTitle, shareText, imgUrl, mHandler, mType));
		sharePopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * 显示分享窗口
	 * @param context 片段或者Activity对象
	 * @param parent 父级组件
	 */
	public static void showShareDialog(Activity context, View parent, int shareItemId, String shareText,
			  							String shareTitle, String imgUrl, String url, Handler mHandler, int mType) {
		shareDialog = new ShareDialog(context, new VideoShareListener(context, shareItemId, url, shareTitle, shareText, imgUrl, mHandler, mType));
		shareDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * 关闭分享窗口
	 */
	public static void dismissShareViews() {
		// Checks each field on its own, so this works whichever share method was used last, or if
		// neither was used.
		if (shareDialog != null) {
			shareDialog.dismiss();
		}
		if (sharePopup != null) {
			sharePopup.dismiss();
		}
	}
	
	/**
	 * 将字符串内容复制到剪切板中
	 * @param context 活动视图控制器
	 * @param text 要复制的字符串内容
	 */
	public static void copyToClipboard(Context context, String text) {
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", text)); 
	}
	
	/**
	 * 显示警告框
	 * @param context Activity 对象
	 * @param title 标题
	 * @param message 消息体内容
	 */
	public static void showAlertDialog(Context context, String title, String message) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
		builder.setTitle(title);  
		builder.setMessage(message).setCancelable(false);
		android.support.v7.app.AlertDialog dlg = builder.create();
		dlg.setCanceledOnTouchOutside(true);
		dlg.show();
	}
	
	/**
	 * 检查当前是否登录，如果未登录则显示登录界面
	 * @param ctx 当前Activity 对象
	 * @return true:已登录，false:未登录
	 */
	public static boolean checkLoggedIn(Context ctx) {
		// Treats any non-empty ticket as logged in. Otherwise it launches LoginActivity as a side
		// effect and returns false.
		String ticket = UserPrefs.getTicket(ctx);
		if (StringUtils.isNotEmpty(ticket)) {
			return true;
		} else {
			ctx.startActivity(new Intent(ctx, LoginActivity.class));
			return false;
		}
	}
	
	/**
	 * 获取AndroidManifest.xml下meta-data节点下的对应name的值
	 * @param context 当前Activity 对象
	 * @param key 名称
	 * @return 名称对应的值
	 */
	public static String getMetaDataValue(Context context, String key) {
	    
		// A null context or an empty key returns null at once. A missing package, meta-data bundle
		// or key also ends in null. A present value of any type is returned through toString.
		if (context == null || TextUtils.isEmpty(key)) {
            return null;    
        }    
        String resultData = null;    
        try {    
            PackageManager packageManager = context.getPackageManager();    
            if (packageManager != null) {    
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);    
                if (applicationInfo != null) {    
                    if (applicationInfo.metaData != null) {    
                        // If the key is missing, get returns null and the result stays null.
                        Object value = applicationInfo.metaData.get(key);
                        if (value != null) {
                            resultData = value.toString();
                        }
                    }    
                }    
    
            }    
        } catch (PackageManager.NameNotFoundException e) {    
            e.printStackTrace();
        }    
    
        return resultData;    
    }
	
	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adds 0.5 before truncating, which rounds to the nearest pixel: 3dp at density 1.5 gives
		// 4.5 + 0.5 = 5px.
		int px = (int) (dp * scale + 0.5f);
		return px;
	}
	
	public static int getScreenWidth(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    Display display = windowManager.getDefaultDisplay();
	    return display.getWidth();
	}
	
	public static int getScreenHeight(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    Display display = windowManager.getDefaultDisplay();
	    return display.getHeight();
	}
	
	public static String toHalfWidth(String input){
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288){ //全角空格
				c[i] = (char) 32;
				continue;
			}
			// Full-width forms U+FF01 to U+FF5E shift down by 0xFEE0 onto ASCII 33 to 126. For
			// example, 65313 (full-width A) minus 65248 gives 65, 'A'. Other characters pass
			// through unchanged.
			if (c[i] > 65280 && c[i] < 65375){ // 字符全角
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
    }
	
	/**
	 * 计算字符串的字节长度，中文两个字节，英文一个字节
	 */
	public static int getByteLength(String value) {
	    char[] chars = value.toCharArray();
	    int count = 0;
	    for (int i = 0; i < chars.length; i++) {
	    	char ch = chars[i];
	        // Every char from U+0391 up to U+FFE5 counts as two and everything else as one, so
	        // "a中" measures 3.
	        if (ch >= 0x0391 && ch <= 0xFFE5) {
	            count += 2;
	        } else {
	            count++;
	        }
	    }
	    return count;
	}
	
	/**
	 * 按字节长度截取字符串(中文两个字节，英文一个字节)
	 * 
	 * @param input  原始字符串
	 * @param start  截取开始的字节位置
	 * @param length  要截取的字节长度
	 * @return  截取后的字符串
	 */
	public static String truncateByWidth(String input, int start, int length) {
		// Walks the characters summing widths until start+length is reached, appending only those
		// whose running total passes start. Here any char above 255 counts 2, which is a different
		// test from getByteLength. A wide char that would overshoot the end is dropped: "ab中" with
		// start 0 and length 3 gives "ab". A wide char straddling start is kept whole: "中a" with
		// start 1 and length 2 gives "中a".
		int tempCount = start+length;
		StringBuffer buff = new StringBuffer();
		int count = 0;
		int i = 0;
		for (; (count < tempCount) && (i < input.length()); i++) {
			char c = input.charAt(i);
			if (c > 255) {
				count = count + 2;
				if (count > tempCount) {
					i--;
					break;
				}
			} else {
				count = count + 1;
			}
			if (count > start) {
				buff.append(c);
			}
		}
		if (i == input.length()) {
			return buff.toString();
		}else{
			return buff.toString();
		}
	}
	
	public static boolean isClickAllowed() {
		long curClickTime = System.currentTimeMillis();
		
		// Allows a click only if more than 500 ms have passed since the last allowed one. Rejected
		// clicks do not reset the timer, so steady tapping still lets one click through roughly
		// every 500 ms.
		if ((curClickTime-lastClickTime) > 500) {
			lastClickTime = curClickTime;
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 格式化成 xx万 之类的计数格式
	 * @param count 当前数量
	 * @return 格式化成 xx万 类型的格式
	 */
	public static String formatCount(int count) {
		// Integer division truncates, so 25999 gives "2万". Anything below 10000, negatives
		// included, is printed as is.
		if (count < 10000) {
			return count + "";
		}
		return (count / 10000) + "万";
	}
	
	/**
	 * 格式化成*月*日之类的格式，如2015-12-25 格式化成12月25日
	 */
	public static String formatMonthDay(String date) {
		StringBuffer sb = new StringBuffer("");
		// Expects year-month-day separated by dashes, optionally followed by whitespace and a
		// time. The time is cut off and leading zeros are kept, so "YYYY-MM-DD hh:mm" becomes
		// "MM月DD日". Input without a dash is returned unchanged.
		if ((date.contains("-"))) { //2015-04-21
			String s[] = date.split("-");
			
			date = sb.append(s[1]).append("月")
					.append(s[2].split("\\s+")[0])
					.append("日").toString();
		}
		return date;
	}
	
	/**
	 * 格式化成*月*日之类的格式，非当年的日期加上*年，如2015-12-25 格式化成2015年12月25日
	 * @param date1 日期字符串
	 * @return 格式化后的日期
	 */
	public static String formatYearMonthDay(String date1) {
		// Compares the input's year text with today's year in the device time zone. The same year
		// drops the year ("MM月DD日"), and any other year keeps it ("YYYY年MM月DD日"). Time after
		// whitespace is discarded, and input without a dash comes back unchanged.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String date = format.format(System.currentTimeMillis());
		String currentDate[] = date.split("-"); //2015-03-21
		StringBuffer sb = new StringBuffer("");
		if ((date1.contains("-"))) { //2015-04-21
			String s[] = date1.split("-");
			String dd[] = s[2].split("\\s+");
			if (currentDate[0].equals(s[0])) {
				date1 = sb.append(s[1]).append("月")
						.append(dd[0])
						.append("日").toString();
				return date1;
			} else {
				date1 = sb.append(s[0])
						.append("年")
						.append(s[1]).append("月")
						.append(dd[0])
						.append("日").toString();
			}
		}
		return date1;
	}
	
	/**
	 * 格式化时间戳：当天显示为"今天 HH:mm"，当年显示为*月*日，否则显示为*年*月*日
	 * @param date 时间戳(毫秒)
	 * @return 格式化后的字符串
	 */
	public static String formatPublishTime(long date) {
		// Formats both the timestamp and the current time with the same pattern in the default
		// time zone, then compares the text parts. The same calendar day gives "今天 HH:mm". The
		// same year gives "MM月dd日" with no time. Otherwise the result is "yyyy年MM月dd日".
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		String dateString = format.format(new Date(date));
		String arr[] = dateString.split(" ");
		String currentDate = format.format(System.currentTimeMillis());
		String currentArr[] = currentDate.split(" ");
		if (arr[0].equals(currentArr[0])) {
			dateString = "今天 " + arr[1];
		} else {
			String date1[] = arr[0].split("年");
			String currentDate1[] = currentArr[0].split("年");
			if (date1[0].equals(currentDate1[0])) {
				dateString = date1[1];
				return dateString;
			} else {
				dateString = arr[0];
			}
		}
		return dateString;
	}
	
	/**
	 * 从APK文件名中获取版本号
	 * @return 文件名中"_v"之后的版本号
	 */
	public static String getVersionFromApk(String version) {
		// split takes a regex, so ".apk" matches any character followed by apk. For
		// "name_v1.2.apk" the part before it is "name_v1.2", and the text after "_v" is "1.2". A
		// name containing .apk but no "_v" throws ArrayIndexOutOfBoundsException, and a name
		// without .apk returns an empty string.
		if (version.contains(".apk")) {
			String[] arrays = version.split(".apk");
			return arrays[0].split("_v")[1];
		}
		return "";
	}
}
