/*
 * Marker type that request() returns so callers can hold a queued request.
 */
package com.norlalix.net;

public interface Cancelable {
}
