/*
 * Handles the reply to a like toggle from DetailActivity. On success it flips the content's praise
 * mark and, for a logged-in user, removes or appends that user's entry in the liker list and moves
 * the praise count by one. It then refreshes the list, posts the button and count update, and
 * dispatches a LIKE event with the content id and count. Toasts report either outcome, and the
 * praise button is re-enabled at the end in both cases.
 */
package com.norlalix.ui;

import android.widget.Toast;

import com.norlalix.enums.ActionType;
import com.norlalix.model.LikeMark;
import com.norlalix.model.PraiseItem;
import com.norlalix.net.ResultCallback;

class PraiseCallback implements ResultCallback {
	final DetailActivity activity;

	PraiseCallback(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean succeed, int code, Object data) {
		if (succeed) {
			if (activity.contentDetail.getPraiseMark() == LikeMark.YES
					.value) {
				activity.contentDetail.setPraiseMark(LikeMark.NO.value);

				if (DetailActivity.isLoggedIn()) {
					// Only the first entry with the user's id is removed and the count drops by
					// one; if no entry matches, the count is left unchanged.
					for (int i = 0; i < activity.praiseItems.size(); i++) {
						if (activity.praiseItems.get(i).getUserId() == DetailActivity
								.getMyUserId()) {
							activity.praiseItems.remove(i);
							activity.contentItem.setPraiseCount(activity.contentItem
									.getPraiseCount() - 1);
							break;
						}
					}
				}
			} else {
				activity.contentDetail.setPraiseMark(LikeMark.YES.value);
				if (DetailActivity.isLoggedIn()) {
					PraiseItem item = new PraiseItem();
					item.setHeadportrait(DetailActivity.getMyHeadportrait());
					item.setPraiseId(0L);
					item.setUserId(DetailActivity.getMyUserId());
					activity.praiseItems.add(item);
					activity.contentItem.setPraiseCount(activity.contentItem
							.getPraiseCount() + 1);
				}
			}
			activity.praiseAdapter.notifyDataSetChanged();
			activity.praiseButton.post(new PraiseUpdateRunnable(this));
			DetailActivity.dispatchEvent(ActionType.LIKE,
					new int[] { (int) activity.contentItem.getContentId(),
							activity.contentItem.getPraiseCount() });

			String message = activity.contentDetail.getPraiseMark() == LikeMark.YES.value ? "赞成功"
					: "取消赞成功";
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		} else {
			String message = activity.contentDetail.getPraiseMark() == LikeMark.YES.value ? "取消赞失败"
					: "赞失败";
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
		activity.praiseButton.setEnabled(true);
	}

}
