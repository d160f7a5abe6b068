/*
 * Pairs an int type with a list of Recommendation that starts empty; getRecommendations() returns
 * the list itself, so callers fill it in place.
 */
package com.brataren.client;

import com.brataren.bean.Recommendation;

import java.util.ArrayList;
import java.util.List;

public class RecommendationList {
    int type;
    List<Recommendation> recommendations = new ArrayList<Recommendation>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }
}
