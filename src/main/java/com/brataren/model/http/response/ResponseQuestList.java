/*
 * Adds a topic list to ResponseBase's status and message; the getter hands back that same list,
 * not a copy.
 */
package com.brataren.model.http.response;

import com.brataren.bean.Topic;

import java.util.List;

/**
 * Reply of /discovery/questList and /discovery/topicList.
 */
public class ResponseQuestList extends ResponseBase {

	private List<Topic> topicList;

	public List<Topic> getTopicList() {
		return topicList;
	}
}
