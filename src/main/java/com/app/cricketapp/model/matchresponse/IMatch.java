/*
 * Empty marker interface that the match part models implement, giving them one common type.
 */
package com.app.cricketapp.model.matchresponse;

public interface IMatch {
}
