/*
 * Keeps the tab indicator, the options menu and track selection in step with a two-page pager,
 * where page 0 is the playing page and any other page is the playlist page.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.android.widget.PageChangeListener;

class PlayerPageChangeListener implements PageChangeListener {
    final PopAudioPlayer player;

    PlayerPageChangeListener(PopAudioPlayer player){
        this.player = player;
    }

    @Override
    public void onScrollStarted(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        if(positionOffset != 0f){
            // With two tabs, the second tab is the other one: position 0 with offset 0.3 gives tab
            // 0 an offset of 0.7 and tab 1 an offset of 0.3.
            int s2 = (position+1)%2;
            float v = Math.abs(positionOffset);
            player.tabIndicator.setTabOffset(position, 1-v);
            player.tabIndicator.setTabOffset(s2, v);
        }
    }

    @Override
    public void onScrollFinished(int position) {

    }

    @Override
    public void onPageSelected(int position) {
        if(player.tabIndicator!=null)
            player.tabIndicator.selectTab(position);

        if(position==0){
            player.onPlayingPageSelected();
            // Clears the page's flag in pageFlags and cancels any track selection when the playing
            // page is shown.
            player.pageFlags.put("playing",false);
            if(player.trackAdapter.isSelectionMode()){
                player.cancelSelection();
            }
        }else{
            player.onPlaylistPageSelected();
            player.pageFlags.put("playlist",false);
        }

        // Rebuilds the options menu for the newly selected page.
        player.invalidateOptionsMenu();
    }

    @Override
    public void onPageReselected(int position) {

    }
}
