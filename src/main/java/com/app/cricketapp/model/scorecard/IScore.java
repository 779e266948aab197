/*
 * Single method returning a view type constant; Batting and Bowling implement it.
 */
package com.app.cricketapp.model.scorecard;

public interface IScore {

    int getViewType();
}
