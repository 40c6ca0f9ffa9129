/*
 * Marker interface with no methods, implemented by DatabaseManager.
 */
package com.norlalix.database;

public interface DaoProvider{
}
