/*
 * Package-private Cancelable that keeps the BaseRequest queued by BaseApi.request.
 */
package com.norlalix.net;

final class CancelableRequest implements Cancelable {

	private BaseRequest request;

	protected void setRequest(BaseRequest request) {
		this.request = request;
	}

}
