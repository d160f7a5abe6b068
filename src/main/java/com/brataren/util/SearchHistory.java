/*
 * Keeps recent search keywords as one comma-joined string in preferences under historyKey.
 * saveSearch and removeSearch each rebuild a BoundedStack of capacity maxSize from the stored
 * string, change it and write it back by popping. getHistory and getHistoryArray only read and
 * split the string. All state is static and every method uses MMIAApp.appContext.
 */
package com.brataren.util;

import android.content.Context;

import com.brataren.client.MMIAApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，以逗号分隔保存在本地
 */
public class SearchHistory {
	
	private static Context appContext = null;
	private static SearchHistory instance = null;
	private static BoundedStack<String> history = null;
	private static int maxSize = 10;
	private static String historyKey = "search_history";
	
	private SearchHistory (Context context) {
		appContext = context;
	}
	
	public static SearchHistory getInstance (Context context) {
		if (instance == null) {
			instance = new SearchHistory(MMIAApp.appContext);
		}
		return instance;
	}
	
	/**
	 * Save search keyword to local.
	 * @param search
	 */
	public static void saveSearch (String search) {
		// Commas are the separator, so a keyword like "a,b" is saved as "a b" to stay one entry.
		if (search.contains(",")) {
			search = search.replace(",", " ");
		}
		history = new BoundedStack<String>(maxSize);
		String saved = PrefsUtils.getString(MMIAApp.appContext, historyKey, "");
		if (StringUtils.isNotEmpty(saved)) {
			String[] array = saved.split(",");
			// Entries are pushed in reverse so that the popping loop below writes them back in
			// stored order.
			for (int i = array.length - 1; i >= 0; i--) {
				history.push(array[i]);
			}
		}
		
		// An existing copy is removed first, so a repeated keyword moves to the newest position
		// instead of appearing twice.
		if (history.contains(search)) {
			history.remove(search);
		}
		history.push(search);
		int size = history.size();
		StringBuilder content = new StringBuilder();
		for (int i = 0; i < size; i++) {
			String key = history.pop();
			content.append(key);
			// No separator follows the last entry: three entries give "x,y,z".
			if (i != size - 1) {
				content.append(",");
			}
		}
		PrefsUtils.putString(MMIAApp.appContext, historyKey, content.toString());
	}

	/**
	 * get the history search list.
	 * @return if the list is exist, return a List<String>, otherwise, return a empty List<String> but not null.
	 */
	public static List<String> getHistory () {
		List<String> list = null;
		String[] array = getHistoryArray();
		if (array != null) {
			list = new ArrayList<String>();
			for (String search : array) {
				list.add(search);
			}
		} else {
			// An empty or missing history gives an empty list, never null.
			list = new ArrayList<String>();
		}
		return list;
	}
	
	public static String[] getHistoryArray () {
		String[] array = null;
		String saved = PrefsUtils.getString(MMIAApp.appContext, historyKey, "");
		// Returns null, not an empty array, when nothing is stored.
		if (StringUtils.isNotEmpty(saved)) {
			array = saved.split(",");
		}
		return array;
	}
	
	public static void removeSearch(String search) {
		if (search.contains(",")) {
			search = search.replace(",", " ");
		}
		history = new BoundedStack<String>(maxSize);
		String saved = PrefsUtils.getString(MMIAApp.appContext, historyKey, "");
		if (StringUtils.isNotEmpty(saved)) {
			String[] array = saved.split(",");
			for (int i = array.length - 1; i >= 0; i--) {
				history.push(array[i]);
			}
		}
		
		if (history.contains(search)) {
			history.remove(search);
		}
		int size = history.size();
		// If the last keyword was removed, the key is deleted instead of storing an empty string.
		if (size == 0) {
			clearHistory();
		} else {
			StringBuilder content = new StringBuilder();
			for (int i = 0; i < size; i++) {
				String key = history.pop();
				content.append(key);
				if (i != size - 1) {
					content.append(",");
				}
			}
			PrefsUtils.putString(MMIAApp.appContext, historyKey, content.toString());
		}
	}
	public static void clearHistory() {
		PrefsUtils.remove(MMIAApp.appContext, historyKey);
	}
}
