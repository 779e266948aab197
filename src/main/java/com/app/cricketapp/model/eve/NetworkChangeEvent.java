/*
 * An empty class, so only its type carries meaning wherever an instance is passed.
 */
package com.app.cricketapp.model.eve;

public class NetworkChangeEvent {
}
