/*
 * Contact lookup, insert and update, each keyed by a user id.
 */
package com.norlalix.database;

import com.norlalix.model.bean.Contact;

public interface ContactDao{

	static final DaoType TYPE = DaoType.ID_CONTACT;
	
	Contact getContact(long userId);
	
	void saveContact(Contact item);
	
	void updateContact(Contact item);
}
