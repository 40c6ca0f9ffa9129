/*
 * Keys the DAOs; the constant count also sets the user database version.
 */
package com.norlalix.database;

public enum DaoType {

	ID_FILEANDURL,
	ID_PRIVATELETTER,
	ID_CONTACT,
	ID_SYSMSG,
	ID_CITY;
}
