/*
 * Moves the detail page's video when the user drags the seek bar and refreshes its elapsed/total
 * label; progress goes straight to seekTo, so bar values are used as video positions.
 */
package com.norlalix.ui;

import android.widget.SeekBar;

class DetailSeekListener implements SeekBar.OnSeekBarChangeListener {
    final DetailActivity activity;
    DetailSeekListener(DetailActivity activity) { this.activity = activity; }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Changes made by code, such as setProgress, arrive with fromUser false and are ignored,
        // so they cause no seek.
        if (fromUser) {
            activity.videoView.seekTo(progress);
            activity.durationText.setText(
                    new StringBuilder()
                            .append(activity.timeFormat.format(activity.videoView
                                    .getCurrentPosition())).append("/")
                            .append(activity.timeFormat.format(activity.videoView
                                    .getDuration())).toString());
        }
    }
}
