package com.app.cricketapp.db.annotation;

/**
 * Annotate the fields of the model classes which is not required in DB.
 */
public @interface NotRequiredForDB {

}
