/*
 * Shows the channel list with an optional banner ad. A tap tunes the selected remote to that
 * channel, and a long press offers to add or remove it as a favorite. onCreateView builds the
 * adapter, which starts loading the channel list in the background behind a loading dialog. It
 * also sets the static row listeners that getView attaches to each newly inflated row, builds the
 * favorites dialog and starts ChannelProgram's timer. onResume then hands the ListView to
 * ChannelProgram so that the timer ticks can redraw the visible rows. Static fields share the
 * listeners, the dialogs and the long-pressed channel id between instances.
 */
package fr.eltaren.android.FreeTelec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import channels.ChannelList;
import androidx.fragment.app.ListFragment;

public class ChannelListFragment extends ListFragment
{
    ChannelAdapter adapter = null;

    /**
     * Read by getView only when it inflates a new row; they are assigned here before onCreateView
     * returns its view.
     */
    static View.OnClickListener itemClickListener;
    static View.OnLongClickListener itemLongClickListener;
    /**
     * Written by the long-click listener just before the favorites dialog is shown, and read by
     * that dialog's handler.
     */
    static int selectedChannelId;
    /**
     * Cleared in onDestroyView only when it still points at the fragment whose view is going away.
     */
    static ChannelListFragment instance;
    static AlertDialog favoritesDialog;

    AdView adView = null;
    /**
     * Shared by the adapter, which creates and dismisses it, and by onPause, which dismisses it if
     * it is still showing.
     */
    static ProgressDialog loadingDialog;
    boolean initialized = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.list_chaines, container, false);
        if(false == initialized)
            instance = this;

        adView = view.findViewById(R.id.adView);

        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(getContext());
        // The banner is shown only once the purchase query has finished without finding premium.
        // Otherwise it is hidden, and even when shown an ad is requested only if the singleton
        // allows it.
        boolean showAd = FreeTelecActivity.premiumOwned == false && FreeTelecActivity.purchaseQueried == true;
        if(showAd)
        {
            adView.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    adView.getResponseInfo().getMediationAdapterClassName();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error)
                {
                    Log.w("ADS", "onAdFailedToLoad: " + error);
                }
            });

            if (FreeTelecSingleton.getInstance(getActivity()).canShowAds())
            {
                loadAd();
            }
        } else {
            adView.setVisibility(View.GONE);
        }

        final Activity activity = getActivity();
        adapter = new ChannelAdapter(activity);
        setListAdapter(adapter);
        ListView listView = view.findViewById(android.R.id.list);
        listView.setTextFilterEnabled(true);
        listView.setClickable(true);
        listView.setFocusable(true);

        // Tapping a placeholder row does nothing because its holder has no channel. With a
        // selected remote, the tap sends the channel, toasts its name and may show an
        // interstitial.
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                final ChannelViewHolder holder = (ChannelViewHolder) view.getTag();
                Channel channel = holder.channel;
                Boolean debug = FreeTelecApp.debug;
                if(debug)
                {
                }

                if(singleton.selectedTelec != null && channel != null)
                {
                    singleton.selectedTelec.goToChannel(channel.channelId);
                    try
                    {
                        // The toast can fail with a bad window token when the activity's window is
                        // gone; this is logged and the tap still counts.
                        Toast toast = Toast.makeText(activity, holder.channelName.getText(), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    catch(android.view.WindowManager.BadTokenException e)
                    {
                        e.printStackTrace();
                        Log.wtf("BUG", "bad token : " + e);
                    }

                    if(FreeTelecActivity.instance != null)
                    {
                        FreeTelecActivity.instance.showInterstitialIfNeeded();
                    }
                }
                else if(debug)
                {
                    Log.w("Main", "ignore " + singleton.selectedTelec +
                                    " chan: " + channel);
                }
            }
        };

        String[] items = new String[] {"Ajouter aux favoris", "Supprimer des favoris"};
        // The dialog is static and built once per activity, so a recreated activity gets its own.
        // Its handler reads selectedChannelId, so the long-click must set that id before calling
        // show().
        if(null == favoritesDialog || favoritesDialog.getOwnerActivity() != activity)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Favoris");
            // No item starts checked (-1). Index 0 adds the long-pressed channel to the favorites,
            // and any other index removes it.
            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item)
                {
                    Boolean debug = FreeTelecApp.debug;
                    if(debug)
                    {
                    }
                    if(item == 0)
                    {
                        if(debug)
                        {
                        }
                        singleton.addFavorite(selectedChannelId);
                    }
                    else
                    {
                        if(debug)
                        {
                        }
                        singleton.removeFavorite(selectedChannelId);
                    }
                    dialog.dismiss();
                }
            });
            favoritesDialog = builder.create();
            favoritesDialog.setOwnerActivity(activity);
        }

        // Returns false, leaving the event unconsumed, for rows without a holder or channel.
        // Otherwise it records the channel id first, because the dialog's handler reads it, and
        // returns true even when a finishing activity keeps the dialog from showing.
        itemLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view)
            {
                Boolean debug = FreeTelecApp.debug;
                if(debug)
                {
                }
                ChannelViewHolder holder = (ChannelViewHolder)view.getTag();
                if(null == holder)
                {
                    return false;
                }
                Channel channel = holder.channel;
                if(null == channel)
                {
                    return false;
                }
                selectedChannelId = channel.channelId;
                if(null != favoritesDialog && false == activity.isFinishing())
                {
                    try
                    {
                        favoritesDialog.show();
                    }
                    catch(android.view.WindowManager.BadTokenException e)
                    {
                        e.printStackTrace();
                        Log.wtf("BUG", "Bad token : " + e);
                    }
                }
                return true;
            }
        };
        registerForContextMenu(listView);

        // The timer is static, so it is started once per process no matter how many times the view
        // is created.
        if (ChannelProgram.timer == null)
        {
            ChannelProgram.startTimer(activity);
        }
        return view;
    }

    /**
     * Dismissing the loading dialog here keeps it from outliving the paused screen; the banner is
     * paused too.
     */
    @Override
    public void onPause()
    {
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(getContext());

        super.onPause();
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            Boolean debug = FreeTelecApp.debug;
            if(debug)
            {
            }
            loadingDialog.dismiss();
        }
        if(null != adView)
        {
            adView.pause();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The banner goes with the view; a new view makes a new one.
        if(null != adView)
        {
            adView.destroy();
        }
        if(instance == this)
        {
            instance = null;
        }
    }

    /**
     * The argument must not be null, since the comparison unboxes it. True pauses and hides the
     * banner, and false shows it and requests a fresh ad.
     */
    public void setAdsDisabled(Boolean disableAds)
    {
        Boolean debug = FreeTelecApp.debug;
        if(debug)
        {
        }
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(getContext());
        if(disableAds == true)
        {
            if(null != adView)
            {
                adView.pause();
                adView.setVisibility(View.GONE);
            }
        }
        else
        {
            if(null != adView)
            {
                adView.setVisibility(View.VISIBLE);
                adView.loadAd(singleton.buildAdRequest());
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(getContext());

        // ChannelProgram's timer reads the visible rows through this static list view, so ticks do
        // nothing until the first resume.
        ChannelProgram.listView = getListView();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        singleton.setCurrentScreen("Chaines");
        // The banner is resumed only when premium is not owned, matching the check made when ads
        // were set up.
        if (adView != null && FreeTelecActivity.premiumOwned == false)
        {
            adView.resume();
        }
    }

    public void loadAd()
    {
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(getContext());

        Log.i("ADS", "loadAd");
        if(null != adView)
        {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(singleton.buildAdRequest());
        }
    }

    /**
     * Stored as each row view's tag. channel is the channel currently bound to the row, or null
     * for a placeholder row.
     */
    public static class ChannelViewHolder
    {
        ImageView logo;
        TextView channelName;
        TextView programName;
        TextView startTime;
        TextView endTime;
        ProgressBar progressBar;
        Channel channel;
    }

    protected static class ChannelAdapter extends BaseAdapter
    {
        protected LayoutInflater inflater;
        /**
         * Static, so the channel list is loaded once per process and shared by every adapter.
         */
        protected static ChannelList channelRepository;

        /**
         * When the list is not loaded yet, this shows the loading dialog and loads on a new
         * thread. Back on the UI thread it refreshes the rows and dismisses the dialog. The
         * context must be an Activity because of the cast below, and FreeTelecActivity.instance
         * must be set when loading finishes.
         */
        public ChannelAdapter(final Context context)
        {
            inflater = LayoutInflater.from(context);
            final ChannelAdapter adapter = this;

            if(channelRepository == null)
            {
                channelRepository = ChannelList.getInstance();
            }
            if (channelRepository.isLoaded() == false)
            {
                // The dialog is created once per activity and then reused; a failed show() is
                // logged and loading goes on.
                if (loadingDialog == null || loadingDialog.getOwnerActivity() != context)
                {
                    loadingDialog = ProgressDialog.show(context, "", "chargement en cours", true);
                    loadingDialog.setOwnerActivity((Activity) context);
                }
                try
                {
                    loadingDialog.show();
                }
                catch(android.view.WindowManager.BadTokenException e)
                {
                    e.printStackTrace();
                    Log.wtf("BUG", "bad token: " + e);
                }

                new Thread(new Runnable() {
                    @Override
                    public void run()
                    {
                        channelRepository.load(context);
                        FreeTelecActivity.instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                                if (loadingDialog != null && loadingDialog.isShowing())
                                {
                                    Boolean debug = FreeTelecApp.debug;
                                    if(debug)
                                    {
                                    }
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    }
                }).start();
            }
        }

        /**
         * The position is used directly as the repository index. getView treats a null result as a
         * placeholder row.
         */
        public Channel getItem(int position)
        {
            long id = getItemId(position);
            if (id < 0)
            {
                return null;
            }

            return channelRepository.getChannel((int) id);
        }

        public long getItemId(int position)
        {
            return position;
        }

        public String getLoadingMessage()
        {
            return "Chargement en cours ...";
        }

        /**
         * Never less than one, so an empty or still-loading list shows one placeholder row; 0
         * channels gives 1 row.
         */
        public int getCount()
        {
            int count = channelRepository.getChannelCount();
            if(count == 0)
                count = 1;
            return count;
        }

        /**
         * A row view is reused when possible; its listeners are set only when it is first
         * inflated, and its holder is built once and kept as the view's tag.
         */
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view;
            if (convertView == null)
            {
                view = inflater.inflate(R.layout.list_chaine_item, null);
                view.setOnClickListener(itemClickListener);
                view.setOnLongClickListener(itemLongClickListener);
            }
            else
            {
                view = convertView;
            }
            ChannelViewHolder holder = (ChannelViewHolder) view.getTag();
            if (holder == null)
            {
                holder = new ChannelViewHolder();
                holder.logo = view.findViewById(R.id.logo);
                holder.channelName = view.findViewById(R.id.channel_name);
                holder.programName = view.findViewById(R.id.program_name);
                holder.startTime = view.findViewById(R.id.start_time);
                holder.endTime = view.findViewById(R.id.end_time);
                holder.progressBar = view.findViewById(R.id.progress);
                holder.channel = null;
                view.setTag(holder);
            }
            Channel channel = getItem(position);
            // Placeholder row: every field is reset so a recycled row shows nothing left over from
            // the channel it showed before, and a tap on it tunes nothing.
            if (channel == null)
            {
                if(holder.channel != null)
                {
                    holder.channel.bindHolder(null);
                }
                holder.channel = null;
                holder.channelName.setText(getLoadingMessage());
                holder.logo.setImageBitmap(null);
                holder.progressBar.setProgress(0);
                holder.programName.setText("...");
                holder.startTime.setText("--:--");
                holder.endTime.setText("--:--");
                holder.progressBar.setVisibility(View.INVISIBLE);
            }
            else if(holder.channel == null || holder.channel.channelId != channel.channelId)
            {
                if(holder.channel != null)
                {
                    holder.channel.bindHolder(null);
                }
                holder.channel = channel;
                // The label reads as the id, a parenthesis and the name, for example "12) name".
                holder.channelName.setText("" + channel.channelId + ") " + channel.channelName);

                channel.bindHolder(holder);
                channel.updateProgress();
            }
            return view;
        }
    }
}
