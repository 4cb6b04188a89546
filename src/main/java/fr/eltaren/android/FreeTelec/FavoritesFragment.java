/*
 * Shows the user's favourite channels in the list screen inherited from ChannelListFragment,
 * through an adapter whose count and item ids are read from the favourites held by
 * FreeTelecSingleton and mapped to positions in ChannelList. onCreateView builds the parent's
 * view, installs that adapter and a click listener that sends the tapped channel to the selected
 * remote and shows its name in a toast. The static favoritesInstance points at the fragment whose
 * view is live: it is set at the end of onCreateView and cleared in onDestroyView. onResume lets
 * the sensor choose the orientation and records the screen view.
 */
package fr.eltaren.android.FreeTelec;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import channels.ChannelList;

public class FavoritesFragment extends ChannelListFragment {
    static FavoritesFragment favoritesInstance;

    /**
     * Reads the favourites from the singleton on every call rather than keeping a copy, so a
     * change to them shows on the next call.
     */
    protected static class FavoriteAdapter extends ChannelAdapter {
        private Context context;

        public FavoriteAdapter(Context _context){
            super(_context);
            this.context = _context;
        }

        /**
         * The empty test here is the same as in getCount, which keeps one row when there are no
         * favourites.
         */
        public String getLoadingMessage(){
            FreeTelecSingleton freeTelecSingleton = FreeTelecSingleton.getInstance(context);
            if (freeTelecSingleton.favorites.size() == 0){
                return "Aucune chaine favorite";
            }
            return "Chargement en cours ...";
        }

        public int getCount(){
            FreeTelecSingleton freeTelecSingleton = FreeTelecSingleton.getInstance(context);
            int count = freeTelecSingleton.favorites.size();
            // With no favourites the count is 1, not 0; getItemId then returns -1 for that row,
            // since position 0 is not below size 0.
            if (count == 0){
                return 1;
            }
            return count;
        }

        /**
         * Maps a row to the ChannelList index of the favourite at that position; with three
         * favourites, position 2 gives the index of the third one, and position 3 or more gives
         * -1.
         */
        public long getItemId(int position){
            FreeTelecSingleton freeTelecSingleton = FreeTelecSingleton.getInstance(context);
            ArrayList<Integer> fav = freeTelecSingleton.favorites;
            if (fav != null && position < fav.size()) {
                return ChannelList.getInstance().getChannelIndex(freeTelecSingleton.favorites.get(position));
            }
            return -1;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        initialized = true;
        super.onActivityCreated(savedInstanceState);
        final Activity activity = this.getActivity();
        final FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this.getContext());

        setListAdapter(new FavoriteAdapter(activity));

        final ListView listView = view.findViewById(android.R.id.list);
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // A null item or no selected remote makes the click do nothing.
                Channel channel = (Channel) listView.getItemAtPosition(position);

                if (singleton.selectedTelec != null && channel != null) {
                    singleton.selectedTelec.goToChannel(channel.channelId);
                    // The toast text comes from the row's ChannelViewHolder tag, so every row view
                    // must carry that holder.
                    ChannelViewHolder holder = (ChannelViewHolder)view.getTag();
                    Toast.makeText(activity.getApplicationContext(), holder.channelName.getText(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        favoritesInstance = this;

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check stops an older fragment's teardown from clearing a newer fragment that has
        // already taken the field.
        if (favoritesInstance == this)
            favoritesInstance = null;
    }

    public void onResume() {
        super.onResume();
        final FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this.getContext());
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        singleton.trackView("Favorites");

    }

}
