package com.norlalix.net;

/**
 * Interface of each list item of request.
 */
public interface ListItem {

}
