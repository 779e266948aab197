package com.app.cricketapp.db.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotate the fields of the model classes which is not required in DB.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NotRequiredForDB {

}
